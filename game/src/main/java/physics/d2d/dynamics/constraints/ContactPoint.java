/*
 * One contact between two bodies, plus solver state carried across steps: geometry from collision,
 * the accumulated impulses Pn and Pt reused for warm starting, and the effective masses and bias
 * cached by preSolve. FeaturePair and ClipVertex record which edges produced a clipped point. set
 * copies every field, id included.
 */
package physics.d2d.dynamics.constraints;

import physics.d2d.common.MathUtils;

public class ContactPoint {

    public static enum EdgeNumbers {

        NO_EDGE,
        EDGE1,
        EDGE2,
        EDGE3,
        EDGE4;
    }

    public static enum Axis {

        FACE_A_X,
        FACE_A_Y,
        FACE_B_X,
        FACE_B_Y;
    }

    /**
     * Records the incoming and outgoing edge on each of the two shapes; flip swaps the shape-1 and
     * shape-2 edges.
     */
    public static class FeaturePair {

        public EdgeNumbers inEdge1;
        public EdgeNumbers outEdge1;
        public EdgeNumbers inEdge2;
        public EdgeNumbers outEdge2;

        public FeaturePair() {
            inEdge1 = EdgeNumbers.NO_EDGE;
            outEdge1 = EdgeNumbers.NO_EDGE;
            inEdge2 = EdgeNumbers.NO_EDGE;
            outEdge2 = EdgeNumbers.NO_EDGE;
        }

        public void set(FeaturePair fp) {
            this.inEdge1 = fp.inEdge1;
            this.inEdge2 = fp.inEdge2;
            this.outEdge1 = fp.outEdge1;
            this.outEdge2 = fp.outEdge2;
        }

        /**
         * This overloads rather than overrides Object.equals, so hash-based collections and
         * Object-typed calls still compare by identity.
         */
        public boolean equals(FeaturePair fp) {
            return (inEdge1 == fp.inEdge1)
                    && (outEdge1 == fp.outEdge1)
                    && (inEdge2 == fp.inEdge2)
                    && (outEdge2 == fp.outEdge2);
        }

        public void flip() {
            EdgeNumbers aux;
            aux = inEdge1;
            inEdge1 = inEdge2;
            inEdge2 = aux;

            aux = outEdge1;
            outEdge1 = outEdge2;
            outEdge2 = aux;
        }
    }

    public static class ClipVertex {

        public MathUtils.Vec2 v;
        public FeaturePair fp;

        public ClipVertex() {
            v = new MathUtils.Vec2(0.0f, 0.0f);
            fp = new FeaturePair();
        }

        public void set(ClipVertex cv) {
            v.set(cv.v);
            fp.set(cv.fp);
        }
    }

    public MathUtils.Vec2 position, normal;
    public MathUtils.Vec2 r1, r2;
    /**
     * Copied from manifold depth; preSolve adds push-out bias only when this is below -0.02.
     */
    public float separation;
    public float Pn;
    public float Pt;
    /**
     * Cached by preSolve and capped at 15; solve multiplies velocity errors by these to get
     * impulses.
     */
    public float massNormal;
    public float massTangent;
    public float bias;
    public FeaturePair feature;
    /**
     * Key used by ContactConstraint.update to match a point with the previous step's and keep its
     * impulses.
     */
    public String id;

    public ContactPoint() {
        position = new MathUtils.Vec2(0.0f, 0.0f);
        normal = new MathUtils.Vec2(0.0f, 0.0f); //from B1 --> B2
        r1 = new MathUtils.Vec2(0.0f, 0.0f);
        r2 = new MathUtils.Vec2(0.0f, 0.0f);
        separation = 0.0f;
        Pn = 0.0f; // accumulated normal impulse
        Pt = 0.0f; // accumulated tangent impulse
        massNormal = 0.0f;
        massTangent = 0.0f;
        bias = 0.0f;
        feature = new FeaturePair();
    }

    /**
     * Copies values into this point's own vectors, so the two points share no Vec2 or FeaturePair
     * objects afterward.
     */
    public void set(ContactPoint cp) {
        this.position.set(cp.position);
        this.normal.set(cp.normal);
        this.r1.set(cp.r1);
        this.r2.set(cp.r2);
        this.separation = cp.separation;
        this.Pn = cp.Pn;
        this.Pt = cp.Pt;
        this.massNormal = cp.massNormal;
        this.massTangent = cp.massTangent;
        this.bias = cp.bias;
        this.feature.set(cp.feature);
        this.id = cp.id;
    }

}
