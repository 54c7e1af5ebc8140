/*
 * Holds one polygon corner as a Feature of its parent shape and index, with a mutable position.
 */
package physics.d2d.collision.geom;

import physics.d2d.common.MathUtils;

public class PolyVertex extends Feature {
    /**
     * Poly.transform overwrites this in place with the world position, and PolyFace reads it
     * through v0 and v1 to build its tangent and normal.
     */
    public MathUtils.Vec2 p = new MathUtils.Vec2(0, 0);

    public PolyVertex(CollisionShape cs, int index) {
        super(cs, index);
    }

    @Override
    public String toString() {
        return "PolyVertex{" +
                "parent=" + PARENT.ID +
                ", index=" + INDEX +
                ", p=" + p +
                '}';
    }
}
