/*
 * Extends the generic collision result with the state of a polygon-versus-polygon test. It holds
 * one face query per direction, A against B and B against A, plus the chosen reference and
 * incident faces and the smallest penetration depth. The faces start null, and the distances start
 * at the float extremes.
 */
package physics.d2d.collision.geom.query;

import physics.d2d.collision.geom.PolyFace;

public class PolyPolyCollisionQuery extends CollisionQuery
{
    public PolyFaceQuery faceQueryAB;
    public PolyFaceQuery faceQueryBA;
    public PolyFace referenceFace;
    public PolyFace incidentFace;
    public float minPenetrationDepth;

    public PolyPolyCollisionQuery()
    {
        this.faceQueryAB = new PolyFaceQuery();
        this.faceQueryBA = new PolyFaceQuery();
        this.referenceFace = null;
        this.incidentFace = null;
        // Float.MAX_VALUE exceeds any finite depth, so any finite depth compared against it with
        // less-than is smaller.
        this.minPenetrationDepth = Float.MAX_VALUE;
    }

    /**
     * Declared as an inner, non-static class, so each instance keeps a reference to its enclosing
     * query and can only be created through one, as the constructor does.
     */
    public class PolyFaceQuery
    {
        public PolyFace bestSeparatingFace = null;
        /**
         * -Float.MAX_VALUE is the most negative finite float, below any finite separation
         * distance.
         */
        public float bestSeparatingDistance = -Float.MAX_VALUE;

        @Override
        public String toString()
        {
            return "PolyFaceQuery{" +
                    "bestSeparatingFace=" + bestSeparatingFace +
                    ", bestSeparatingDistance=" + bestSeparatingDistance +
                    '}';
        }
    }

    @Override
    public String toString()
    {
        // Builds a multi-line dump with one tab-indented line per field, then each manifold entry
        // on its own doubly indented line; manifold must be non-null here.
        String txt = "PolyPolyCollisionQuery{"
                     + "\n\toverlap=" + overlap
                     + "\n\tfaceQueryAB=" + faceQueryAB
                     + "\n\tfaceQueryBA=" + faceQueryBA
                     + "\n\treferenceFace=" + referenceFace
                     + "\n\tincidentFace=" + incidentFace
                     + "\n\tminPenetrationDepth=" + minPenetrationDepth
                     + "\n\tmanifoldSize=" + manifold.size()
                     + "\n\tmanifold=";

        for(int i = 0; i < manifold.size(); ++i)
        {
            txt += "\n\t\t" + manifold.get(i);
        }

        txt += "\n}";

        return txt;
    }
}
