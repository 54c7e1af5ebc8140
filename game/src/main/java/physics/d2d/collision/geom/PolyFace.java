package physics.d2d.collision.geom;

import physics.d2d.common.MathUtils;

/**
 * Edge from v0 to v1 of a polygon. set caches tangent and normal, which go stale when the vertices
 * move, so set must be called again after any move.
 */
public class PolyFace extends Feature {
    public PolyVertex v0;
    public PolyVertex v1;

    /**
     * Unit vector pointing from v0 to v1
     */
    public final MathUtils.Vec2 tangent = new MathUtils.Vec2(0, 0);

    /**
     * The perpendicular of the "tangent"
     */
    public final MathUtils.Vec2 normal = new MathUtils.Vec2(0, 0);


    public PolyFace(CollisionShape cs, int index) {
        super(cs, index);
    }

    public void set(PolyVertex v0, PolyVertex v1) {
        this.v0 = v0;
        this.v1 = v1;
        tangent.set(this.v1.p);
        tangent.sub(this.v0.p);
        tangent.normalize();
        normal.set(tangent);
        normal.crossVS(1);
    }

    /**
     * Returns the signed shortest distance of the point to the face line (along perpendicular),
     * negative if the point is behind the face
     * @param point The point (2D)
     * @return The distance
     */
    public float getDistanceToPoint(MathUtils.Vec2 point) {
        // Vector from v0 to the point
        MathUtils.Vec2.VR[0].set(point);
        // This method overwrites the shared scratch vectors VR[0], VR[1] and VR[2], so callers
        // must not keep values in them across the call.
        MathUtils.Vec2.VR[0].sub(v0.p);

        // Calculate the parameter for projection on "tangent" axis
        float t = MathUtils.Vec2.VR[0].dot(tangent) / tangent.dot(tangent);

        // Calculate the projected point
        MathUtils.Vec2.VR[1].set(tangent);
        MathUtils.Vec2.VR[1].mul(t);
        MathUtils.Vec2.VR[1].add(v0.p);

        // Calculate the vector from the line to the point (dot > 0 if the point is ahead)
        MathUtils.Vec2.VR[2].set(point);
        MathUtils.Vec2.VR[2].sub(MathUtils.Vec2.VR[1]);

        float distance = MathUtils.Vec2.VR[2].length();

        if (MathUtils.Vec2.VR[2].dot(normal) < 0)
            distance = - distance; // Invert to signal the point is behind the face

        return distance;
    }

    /**
     * Returns the side of a point respect the edge line, as the cross product of (v1 - v0) and (point - v0):
     * 0 if on the line, the sign tells the side.
     * @param point Point
     * @return Side
     */
    public float getSideOfPoint(MathUtils.Vec2 point) {
        float dif1 = v1.p.x - v0.p.x;
        float dif2 = point.y - v0.p.y;
        float dif3 = v1.p.y - v0.p.y;
        float dif4 = point.x - v0.p.x;

        // The result is not normalised and grows with edge length, so only its sign should be
        // compared. Example: v0 (0,0), v1 (1,0) and point (0,1) give 1.
        return (dif1 * dif2) - (dif3 * dif4);
    }

    /**
     * Calculates the intersection point of the lines through this face and another face
     * @param f The other face
     * @param result The cross point
     */
    public void getCrossPoint(PolyFace f, MathUtils.Vec2 result) {
        // Line-line intersection in determinant form

        float x1 = v0.p.x;
        float y1 = v0.p.y;
        float x2 = v1.p.x;
        float y2 = v1.p.y;
        float x3 = f.v0.p.x;
        float y3 = f.v0.p.y;
        float x4 = f.v1.p.x;
        float y4 = f.v1.p.y;

        // This intersects lines, not segments, so the point may lie outside both faces. Parallel
        // lines make aux zero and the result infinite or NaN. Example: (0,0)-(2,2) and (0,2)-(2,0)
        // give aux = -8 and the point (1,1).
        float aux = x1*y3 - x2*y3 - x1*y4 + x2*y4 -y1*x3 + y2*x3 + y1*x4 - y2*x4;
        aux = 1f / aux;

        float px = x1*y2*x3 - y1*x2*x3 - x1*y2*x4 + y1*x2*x4 - x1*x3*y4 + x2*x3*y4 + x1*y3*x4 - x2*y3*x4;
        float py = x1*y2*y3 - y1*x2*y3 - x1*y2*y4 + y1*x2*y4 - y1*x3*y4 + y2*x3*y4 + y1*y3*x4 - y2*y3*x4;

        px *= aux;
        py *= aux;

        result.set(px, py);
    }

    @Override
    public String toString() {
        return "PolyFace{" +
                "parent=" + PARENT.ID +
                ", index=" + INDEX +
                ", v0=" + v0 +
                ", v1=" + v1 +
                ", tangent=" + tangent +
                ", normal=" + normal +
                '}';
    }
}
