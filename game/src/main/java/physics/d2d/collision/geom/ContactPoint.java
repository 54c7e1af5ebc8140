package physics.d2d.collision.geom;

import physics.d2d.common.MathUtils;

/**
 * One point of a collision manifold: the features that made it (id), where it is, the contact
 * normal and the signed depth to the reference face.
 */
public class ContactPoint {
    public String id;
    public final MathUtils.Vec2 p = new MathUtils.Vec2(0, 0);
    public final MathUtils.Vec2 normal = new MathUtils.Vec2(0, 0);
    public float depth;

    public void set(ContactPoint cp) {
        this.id = cp.id;
        this.p.set(cp.p);
        this.normal.set(cp.normal);
        this.depth = cp.depth;
    }

    @Override
    public String toString() {
        return "ContactPoint{id=" + id + ", p=" + p + ", normal=" + normal + ", depth=" + depth + '}';
    }
}
