/*
 * Represents a rigid body for the simulation: its pose, linear and angular velocity, accumulated
 * force and torque, friction and restitution. It also holds mass and rotational inertia with their
 * inverses, and a polygon collision shape. A new body is static (infinite mass, zero inverses) and
 * has no shape. One of the set methods assigns a shape and mass properties and resets the motion
 * state; the transform methods then move the body and push its pose into the shape so the two stay
 * in step. World, in the same package, reads and writes the protected sleep flag and listener.
 */
package physics.d2d.dynamics;

import physics.d2d.collision.geom.CollisionShape;
import physics.d2d.collision.geom.Poly;
import physics.d2d.common.MathUtils.Vec2;
import physics.d2d.dynamics.constraints.ContactListener;

public class Body
{
    /**
     * Counter shared by all bodies; each constructor takes its value and increments it, so IDs
     * follow creation order starting at 0.
     */
    private static long nextId = 0L;
    public final long ID;

    public Vec2 position;
    public float rotation;

    public Vec2 velocity;
    public float angularVelocity;

    public Vec2 force;
    public float torque;

    public float friction;
    public float restitution;

    /**
     * An inverse of 0 stands for infinite mass or inertia; World treats invMass == 0 as a static
     * body and never integrates it.
     */
    public float mass;
    public float invMass;
    public float I;
    public float invI;

    /**
     * Stays null until a set method runs, and every transform method dereferences it.
     */
    public Poly collisionShape;
    /**
     * When true, World subtracts 0.05 times the velocity from the body's acceleration each step.
     */
    public boolean applyAirDrag;

    protected boolean isSlept;
    protected ContactListener contactListener;
    public boolean isCollidable;
    public String collisionKey;

    public Body()
    {
        ID = Body.nextId++;
        this.position = new Vec2(0.0f, 0.0f);
        this.rotation = 0.0f;
        this.velocity = new Vec2(0.0f, 0.0f);
        this.angularVelocity = 0.0f;
        this.force = new Vec2(0.0f, 0.0f);
        this.torque = 0.0f;
        this.friction = 0.4f;
        this.restitution = 0.0f;
        this.mass = Float.MAX_VALUE;
        this.invMass = 0.0f;
        this.I = Float.MAX_VALUE;
        this.invI = 0.0f;
        this.applyAirDrag = true;
        this.isSlept = false;
        this.isCollidable = true;
        this.collisionKey = null;
    }

    public void set(float w, float h, float mass)
    {
        // Half extents put the box's centre on the local origin. For example, w = 2 and h = 4 give
        // the corners (-1,2), (-1,-2), (1,-2), (1,2), which run counterclockwise from the top-left
        // with y pointing up.
        float dw = w * 0.5f;
        float dh = h * 0.5f;

        float vertex[] =
        {
            -dw, dh,
            -dw, -dh,
            dw, -dh,
            dw, dh
        };

        this.collisionShape = new Poly(vertex);

        this.mass = mass;
        // Any mass below Float.MAX_VALUE is treated as dynamic; passing Float.MAX_VALUE makes the
        // body static with zero inverses.
        if(this.mass < Float.MAX_VALUE)
        {
            this.invMass = 1.0f / this.mass;
            this.I = this.collisionShape.computeInertialTensor(this.mass);
            this.invI = 1.0f / this.I;
        }
        else
        {
            this.invMass = 0.0f;
            this.I = Float.MAX_VALUE;
            this.invI = 0.0f;
        }

        // Motion state and material are reset to the constructor defaults. The shape is not placed
        // here; only the transform methods place it.
        this.position.set(0.0f, 0.0f);
        this.rotation = 0.0f;
        this.velocity.set(0.0f, 0.0f);
        this.angularVelocity = 0.0f;
        this.force.set(0.0f, 0.0f);
        this.torque = 0.0f;
        this.friction = 0.4f;
        this.restitution = 0.0f;
    }

    public void set(CollisionShape cs, float mass)
    {
        // The cast throws ClassCastException for any shape that is not a Poly.
        this.collisionShape = (Poly)cs;

        this.mass = mass;
        if(this.mass < Float.MAX_VALUE)
        {
            this.invMass = 1.0f / this.mass;
            this.I = this.collisionShape.computeInertialTensor(mass);
            this.invI = 1.0f / this.I;
        }
        else
        {
            this.invMass = 0.0f;
            this.I = Float.MAX_VALUE;
            this.invI = 0.0f;
        }

        this.position.set(0.0f, 0.0f);
        this.rotation = 0.0f;
        this.velocity.set(0.0f, 0.0f);
        this.angularVelocity = 0.0f;
        this.force.set(0.0f, 0.0f);
        this.torque = 0.0f;
        this.friction = 0.4f;
        this.restitution = 0.0f;
    }

    public void transform(Vec2 position, float rotation)
    {
        this.position.set(position);
        this.rotation = rotation;

        this.collisionShape.transform(this.position, this.rotation);
    }

    public void transform(float positionX, float positionY, float rotation)
    {
        this.position.set(positionX, positionY);
        this.rotation = rotation;

        this.collisionShape.transform(this.position, this.rotation);
    }

    /**
     * Moves the body but keeps its current rotation.
     */
    public void transform(Vec2 position)
    {
        this.position.set(position);
        this.collisionShape.transform(this.position, this.rotation);
    }

    public void transform(float positionX, float positionY)
    {
        this.position.set(positionX, positionY);
        this.collisionShape.transform(this.position, this.rotation);
    }

    /**
     * Rotates the body in place about its current position.
     */
    public void transform(float rotation)
    {
        this.rotation = rotation;
        this.collisionShape.transform(this.position, this.rotation);
    }

    public void setContactListener(ContactListener contactListener)
    {
        this.contactListener = contactListener;
    }

    public boolean isSlept()
    {
        return this.isSlept;
    }
}
