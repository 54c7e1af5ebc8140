/*
 * Runs a 2D rigid-body simulation over a list of bodies, a list of joints and a map of contact
 * constraints keyed by body pair. Each step first rebuilds contacts in a broad phase, then adds
 * gravity, drag and applied forces to the velocities. It then prepares every contact and joint,
 * solves them for a fixed number of iterations, fires contact listeners, and finally moves the
 * bodies with their corrected velocities. A running count of sleeping bodies is kept alongside
 * each body's flag, so every place that flips a flag also adjusts the count; isSlept reports
 * whether all bodies are at rest.
 */
package physics.d2d.dynamics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import physics.d2d.common.MathUtils.Vec2;
import physics.d2d.dynamics.constraints.ContactConstraint;
import physics.d2d.dynamics.constraints.Joint;

public class World
{
    /**
     * Copied in the constructor, so later changes to the caller's vector do not alter gravity.
     */
    private final Vec2 GRAVITY;
    private final int ITERATIONS;
    /**
     * Largest per-step change in each position coordinate, and in rotation, for which a body still
     * counts as resting.
     */
    private final float POSITION_ERR = 0.00001f;
    private final float ROTATION_ERR = 0.00001f;

    private final ArrayList<Body> BODIES;

    public final ArrayList<Joint> JOINTS;
    /**
     * Keyed by the pair id, the two body IDs with the lower first as in "3-7", so each pair has at
     * most one stored constraint.
     */
    public final HashMap<String, ContactConstraint> CONTACTS;

    /**
     * Must equal the number of bodies whose isSlept flag is set; every flag change below is paired
     * with an update of this count.
     */
    private long sleepingBodiesCount;

    public World(Vec2 gravity, int iterations)
    {
        this.GRAVITY = new Vec2(gravity.x, gravity.y);
        this.ITERATIONS = iterations;
        this.BODIES = new ArrayList<>();
        this.JOINTS = new ArrayList<>();
        this.CONTACTS = new HashMap<>();

        this.sleepingBodiesCount = 0L;
    }

    /**
     * Flags are reset before the list is emptied so that bodies added again later start awake;
     * addBody marks the static ones again.
     */
    public void clear()
    {
        this.CONTACTS.clear();
        this.JOINTS.clear();

        this.BODIES.stream().forEach((b) -> {
            b.isSlept = false;
        });
        
        this.sleepingBodiesCount = 0L;
        this.BODIES.clear();
    }

    public void addBody(Body b)
    {
        this.BODIES.add(b);
        // Static bodies never move, so they are counted as sleeping from the moment they are
        // added.
        if(b.invMass == 0.0f)
        {
            b.isSlept = true;
            ++this.sleepingBodiesCount;
        }
    }

    public void removeBody(Body b)
    {
        // Comparing sizes tells whether b was actually in the list; only then is its sleep state
        // undone and the count decremented.
        int aux = this.BODIES.size();

        this.BODIES.remove(b);

        if(aux != this.BODIES.size())
        {
            if(b.isSlept)
            {
                --this.sleepingBodiesCount;
                b.isSlept = false;
            }

            // All contacts are dropped, not only those of b, so no constraint keeps referring to a
            // removed body; the next broad phase rebuilds the rest. Joints are not touched.
            this.CONTACTS.clear();
        }
    }

    public boolean isSlept()
    {
        // An empty world counts as asleep, since 0 equals 0.
        return (this.sleepingBodiesCount == this.BODIES.size());
    }

    /**
     * Checks each unordered pair once (j > i), which is O(n^2) in the number of bodies. Listeners
     * are emptied first so they only hear about this step's contacts.
     */
    private void broadPhase()
    {
        // Clear contact listeners
        this.BODIES.stream()
                .filter(b -> b.contactListener != null)
                .forEach(b -> b.contactListener.clear());

        // Detect
        int numBodies = this.BODIES.size();
        for(int i = 0; i < numBodies; ++i)
        {
            Body bi = this.BODIES.get(i);

            for(int j = i + 1; j < numBodies; ++j)
            {
                Body bj = this.BODIES.get(j);
                // Skips pairs where both are static, where either is non-collidable, or where both
                // share the same non-null collision key, and drops any constraint stored for them.
                if
                (
                    (bi.invMass != 0.0f || bj.invMass != 0.0f) &&
                    (bi.isCollidable && bj.isCollidable) &&
                    (bi.collisionKey == null || bj.collisionKey == null || !bi.collisionKey.equals(bj.collisionKey))
                )
                {
                    // A fresh constraint is built for every eligible pair. When one with the same
                    // id is already stored, only the new contact points are handed to it through
                    // update, so the stored object persists across steps, while the listeners
                    // receive the fresh object.
                    ContactConstraint cc = new ContactConstraint(bi, bj);

                    if(cc.contactPoints.size() > 0)
                    {
                        if(!this.CONTACTS.containsKey(cc.id))
                        {
                            this.CONTACTS.put(cc.id, cc);
                        }
                        else
                        {
                            this.CONTACTS.get(cc.id).update(cc.contactPoints);
                        }
                        
                        if(bi.contactListener != null)
                        {
                            bi.contactListener.addContactConstraint(cc);
                        }

                        if(bj.contactListener != null)
                        {
                            bj.contactListener.addContactConstraint(cc);
                        }
                    }
                    else
                    {
                        // No contact points this step, so any constraint kept for the pair is
                        // dropped.
                        this.CONTACTS.remove(cc.id);
                    }
                }
                else
                {
                    // The same id as ContactConstraint's: the lower body ID first.
                    this.CONTACTS.remove(bi.ID < bj.ID ? bi.ID + "-" + bj.ID : bj.ID + "-" + bi.ID);
                }
            }
        }
    }

    public void step(float dt)
    {
        // Returns before 1/dt is taken, so a zero step changes nothing.
        if(dt == 0.0f)
        {
            return;
        }

        float invDt = 1.0f / dt;

        // Broad phase
        this.broadPhase();

        // Prepare forces for integration
        for(Body b : this.BODIES)
        {
            if(b.invMass == 0.0f)
            {
                continue;
            }

            // Velocity gains dt*(force*invMass + gravity - drag), where drag is 0.05*velocity. For
            // example, v = (10,0), gravity (0,-10), no force and dt = 0.1 give (-0.5,-10)*0.1, so
            // v becomes (9.95,-1). Gravity is added regardless of mass.
            Vec2.VR[0].set(b.force);
            Vec2.VR[1].set(b.velocity);
            Vec2.VR[1].mul(b.applyAirDrag ? 0.05f : 0.0f);

            Vec2.VR[0].mul(b.invMass);
            Vec2.VR[0].add(this.GRAVITY);
            Vec2.VR[0].sub(Vec2.VR[1]);
            Vec2.VR[0].mul(dt);
            b.velocity.add(Vec2.VR[0]);

            // Angular velocity gains torque only, with no drag.
            b.angularVelocity += dt*b.invI*b.torque;
        }

        // Prepare collision constraints
        Set<String> ids = this.CONTACTS.keySet();
        // ids is a live view of the map's keys, but the map does not change until the next broad
        // phase, so preSolve and every solve pass see the same constraints.
        ids.stream().forEach(id -> {
            this.CONTACTS.get(id).preSolve(invDt);
        });

        // Prepare joints constraints
        this.JOINTS.stream().forEach(joint -> {
            joint.preSolve(invDt);
        });

        // Apply constraints
        for(int i = 0; i < this.ITERATIONS; ++i)
        {
            // Each of the ITERATIONS passes solves every contact and then every joint; with 0
            // iterations no constraint is applied. Listeners fire after solving, before any
            // position moves.
            ids.stream().forEach(id -> {
                this.CONTACTS.get(id).solve();
            });

            this.JOINTS.stream().forEach(joint -> {
                joint.solve();
            });
        }

        // Trigger contact listeners
        this.BODIES.stream()
                .filter(b -> b.contactListener != null)
                .forEach(b -> b.contactListener.trigger());

        // Integration & Sleeping
        for(Body b : this.BODIES)
        {
            if(b.invMass == 0.0f)
            {
                // Marks any static body not yet flagged, such as one whose invMass became 0 after
                // addBody.
                if(!b.isSlept)
                {
                    b.isSlept = true;
                    ++this.sleepingBodiesCount;
                }
                
                continue;
            }

            // The pose before integration is kept to measure how far the body moved this step.
            float px = b.position.x;
            float py = b.position.y;
            float rt = b.rotation;

            // Integration
            Vec2.VR[0].set(b.velocity);
            // Position uses the velocity already corrected by the solver. Force and torque are
            // cleared afterwards, so an applied force lasts one step.
            Vec2.VR[0].mul(dt);
            b.position.add(Vec2.VR[0]);
            b.rotation += dt * b.angularVelocity;
            b.force.set(0.0f, 0.0f);
            b.torque = 0.0f;

            b.collisionShape.transform(b.position, b.rotation);

            // Sleeping
            float difx = Math.abs(px - b.position.x);
            float dify = Math.abs(py - b.position.y);
            float difr = Math.abs(rt - b.rotation);

            // A body rests when it moved at most POSITION_ERR along each axis and turned at most
            // ROTATION_ERR. The flag does not stop integration, so a resting body is still moved
            // on the next step.
            boolean sleeping = 
                    difx <= this.POSITION_ERR &&
                    dify <= this.POSITION_ERR &&
                    difr <= this.ROTATION_ERR;

            // The count changes only on transitions, which keeps it equal to the number of set
            // flags.
            if(b.isSlept)
            {
                if(!sleeping)
                {
                    --this.sleepingBodiesCount;
                }
            }
            else if(sleeping)
            {
                ++this.sleepingBodiesCount;
            }

            b.isSlept = sleeping;
        }
    }
}
