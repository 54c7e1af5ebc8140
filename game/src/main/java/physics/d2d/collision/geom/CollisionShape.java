package physics.d2d.collision.geom;

import physics.d2d.collision.geom.query.CollisionQuery;
import physics.d2d.common.MathUtils;

/**
 * Base of every collision shape. IDs follow creation order, so a pair of shapes can be ordered
 * and joined into one key such as "3-7".
 */
public abstract class CollisionShape {

    private static long nextId = 0L;
    public final long ID;

    public CollisionShape() {
        ID = CollisionShape.nextId++;
    }

    public abstract float computeInertialTensor(float mass);

    public abstract void transform(MathUtils.Vec2 position, float rotation);

    public abstract CollisionQuery overlap(CollisionShape shape);

    public abstract CollisionQuery collide(CollisionShape shape);
}
