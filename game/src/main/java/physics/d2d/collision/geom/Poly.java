package physics.d2d.collision.geom;

import java.util.HashMap;

import physics.d2d.collision.geom.query.CollisionQuery;
import physics.d2d.collision.geom.query.CollisionQueryCache;
import physics.d2d.collision.geom.query.PolyPolyCollisionQuery;
import physics.d2d.common.MathUtils;

/**
 * Convex polygon collision shape. local holds the centred vertices and never changes after
 * construction. vertices and faces hold world positions that transform rebuilds. Face i always
 * runs from vertex i to vertex i+1, and the last face wraps back to vertex 0.
 */
public class Poly extends CollisionShape {

    /**
     * Vertices in local space
     */
    public final MathUtils.Vec2[] local;

    /**
     * Individual vertices
     */
    public final PolyVertex[] vertices;

    /**
     * Individual faces
     */
    public final PolyFace[] faces;

    /**
     *
     * @param geom Vertices of the poly, all convex.
     * They are serialized, ie: [ v0x, v0y, v1x, v1y ... ] composing faces in that order: v0-v1, v1-v2 ... v[n-1]-v0.
     * The vertices will be automatically centered around the local origin. That is, the average of the vertices
     * coincides with (0,0) in local space.
     */
    public Poly(float[] geom) {
        // Two floats per vertex; a trailing odd value is ignored by both loops below.
        int vc = geom.length / 2;

        local = new MathUtils.Vec2[vc];
        vertices = new PolyVertex[vc];
        faces = new PolyFace[vc];

        float ox = 0;
        float oy = 0;
        // Centring uses the plain vertex average, not the area centroid. Example:
        // (0,0),(2,0),(2,2),(0,2) average to (1,1), giving local vertices
        // (-1,-1),(1,-1),(1,1),(-1,1).
        float invVC = 1f / vc;

        for (int i=0; i<geom.length-1; i+=2) {
            ox += geom[i];
            oy += geom[i+1];
        }

        ox *= invVC;
        oy *= invVC;

        for (int i=0; i<vc; ++i) {
            int index = 2*i;
            float vix = geom[index] - ox;
            float viy = geom[index+1] - oy;

            local[i] = new MathUtils.Vec2(vix, viy);

            // Until transform is called, the world positions equal the centred local ones.
            vertices[i] = new PolyVertex(this, i);
            vertices[i].p.set(vix, viy);
        }

        // Faces are built in a second pass because face i also needs vertex i+1, which the first
        // loop has not created yet.
        for (int i=0; i<vc; ++i) {
            faces[i] = new PolyFace(this, i);
            faces[i].set(vertices[i], vertices[(i+1) % vc]);
        }
    }

    /**
     * Moment of inertia estimated from the local bounding box, w wide and h high. If the shorter
     * side is at least 0.8 of the longer and the polygon is not a quad, the result is 0.4 * mass *
     * longer side squared. Otherwise it is mass * (w*w + h*h) / 12. Example: a 2x2 quad of mass 3
     * gives 3 * 8 / 12 = 2.
     */
    @Override
    public float computeInertialTensor(float mass) {
        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;

        float minY = Float.MAX_VALUE;
        float maxY = -Float.MAX_VALUE;

        for (MathUtils.Vec2 v : local) {
            if (minX > v.x) minX = v.x;
            if (maxX < v.x) maxX = v.x;
            if (minY > v.y) minY = v.y;
            if (maxY < v.y) maxY = v.y;
        }

        float w = maxX - minX;
        float h = maxY - minY;
        float d;

        if (w > h) {
            d = h / w;
            if (d >= 0.8f && local.length != 4) {
                return 0.4f * mass * w * w;
            } else {
                return (mass * (w*w + h*h)) / 12f;
            }
        } else {
            // Equal sides land here, so a square gives d = 1. A zero-size box gives 0/0 = NaN,
            // which fails the test and yields 0.
            d = w / h;
            if (d >= 0.8f && local.length != 4) {
                return 0.4f * mass * h * h;
            } else {
                return (mass * (w*w + h*h)) / 12f;
            }
        }
    }

    /**
     * Rebuilds world vertices from the fixed local ones on every call, so repeated rotations never
     * accumulate error. Mat22.MR[0] is a shared scratch matrix and must not change between rot and
     * the last mul.
     */
    @Override
    public void transform(MathUtils.Vec2 position, float rotation) {
        int vc = local.length;

        MathUtils.Mat22.MR[0].rot(rotation);

        for (int i=0; i<vc; ++i) {
            vertices[i].p.set(local[i]);
            MathUtils.Mat22.MR[0].mul(vertices[i].p);
            vertices[i].p.add(position);
        }

        // Faces are refreshed only after every vertex has moved, because face i reads vertex i+1.
        for (int i=0; i<vc; ++i) {
            faces[i].set(vertices[i], vertices[(i+1) % vc]);
        }
    }

    /**
     * IDs are ordered so both shapes of a pair produce the same key "a-b" and the same a/b roles,
     * which the AB and BA parts of the cached entry rely on. Returns null unless the other shape's
     * runtime class is Poly or a supertype of it.
     */
    @Override
    public CollisionQuery overlap(CollisionShape shape) {
        CollisionShape a, b;
        if (this.ID < shape.ID) {
            a = this; b = shape;
        } else {
            a = shape; b = this;
        }

        String key = a.ID + "-" + b.ID;

        CollisionQuery query = CollisionQueryCache.CACHE.get(key);

        if (shape.getClass().isAssignableFrom(Poly.class)) {
            return overlapPolyPoly((Poly)a, (Poly)b, (PolyPolyCollisionQuery)query, key);
        } else {
            return null;
        }
    }

    /**
     * Separating axis test that reuses earlier results. The cached query object is updated in
     * place and returned. On a hit where the shapes were apart, only the previous separating face
     * is re-tested, and its stored distances are not refreshed. Otherwise all faces of A, then all
     * faces of B, are searched.
     */
    private static PolyPolyCollisionQuery overlapPolyPoly(Poly a, Poly b, PolyPolyCollisionQuery cacheEntry, String cacheEntryKey) {
        PolyPolyCollisionQuery query = cacheEntry;
        PolyFace f;

        // Check cached data for previously computed result
        if (query != null) {
            // A cache entry exists ...
            if (!query.overlap) {
                // ... and the shapes are not overlapping, so there exists an axis that separates them.

                // The axis is checked to be still valid or not (separating the shapes)
                if (query.faceQueryAB.bestSeparatingDistance > 0) {
                    // The separating axis is the A-B edge normal(since the distance is positive)
                    f = query.faceQueryAB.bestSeparatingFace;

                    // B is the other shape
                    if (b.isValidSeparatingAxis(f))
                        return query; // the separating axis is still valid
                } else {
                    // The separating axis is the B-A edge normal
                    f = query.faceQueryBA.bestSeparatingFace;

                    if (a.isValidSeparatingAxis(f))
                        return query;

                }
            }
        } else {
            // No cached entry found;
            query = new PolyPolyCollisionQuery();
            // The entry is stored before it is filled, so the object filled below is the one the
            // cache holds.
            CollisionQueryCache.CACHE.put(cacheEntryKey, query);
        }

        // If here, then there is no cache entry, or the separating axis was no longer valid.
        // Then, check for faces that solve the problem
        a.queryFaceDirections(b, query.faceQueryAB);

        // When A's faces separate, B's faces are not queried and faceQueryBA keeps older values.
        // The cached check above reads BA only when AB's distance is not positive, so it never
        // uses those values.
        if (query.faceQueryAB.bestSeparatingDistance > 0f) {
            query.overlap = false;
            return query;
        }

        b.queryFaceDirections(a, query.faceQueryBA);

        if (query.faceQueryBA.bestSeparatingDistance > 0f) {
            query.overlap = false;
            return query;
        }
        // No face of either shape separates them
        // So if here, then both shapes are overlapping !
        query.overlap = true;
        return query;
    }

    // --------------------------------------------------------------------------------------------
    // queryFaceDirections supplementaries variables (for querying)
    // --------------------------------------------------------------------------------------------
    private static final MathUtils.Vec2 qfd_normal = new MathUtils.Vec2(0, 0);
    /**
     * Static scratch vectors shared by every Poly, so face queries on different shapes must not
     * run concurrently.
     */
    private static final MathUtils.Vec2 qfd_suppVertex = new MathUtils.Vec2(0, 0);

    /**
     * Checks whether the given face (of the other shape) still separates it from this shape.
     */
    private boolean isValidSeparatingAxis(PolyFace face) {
        // Supporting vertex (on this shape)
        qfd_normal.set(face.normal);
        qfd_normal.opposite();
        // Reversing the normal makes the support vertex this shape's point deepest toward the
        // face. A side of exactly zero (touching) counts as no longer separated.
        this.getSupportVertex(qfd_normal, qfd_suppVertex);

        // If the side is (strict) negative, there is no collision (because
        // there is a separating axis, just here "face")
        return face.getSideOfPoint(qfd_suppVertex) < 0;
    }

    /**
     * Checks the distance from each face of this shape to the support vertex of the other shape
     * and stores in "result" the face with the largest distance, together with that distance.
     */
    private void queryFaceDirections(Poly b, PolyPolyCollisionQuery.PolyFaceQuery result) {
        // With no faces, the face stays null and the distance stays -Float.MAX_VALUE.
        result.bestSeparatingFace = null;
        result.bestSeparatingDistance = -Float.MAX_VALUE;

        // Poly A
        for (PolyFace f : faces) {
            // Supporting vertex (on B)
            qfd_normal.set(f.normal);
            qfd_normal.opposite();
            b.getSupportVertex(qfd_normal, qfd_suppVertex);

            // A positive value means a gap along this face's normal. When every value is zero or
            // negative, the largest one is the smallest penetration.
            float distance = f.getDistanceToPoint(qfd_suppVertex);

            // See if this distance is bigger than the largest distance found so far
            if (distance > result.bestSeparatingDistance) {
                result.bestSeparatingDistance = distance;
                result.bestSeparatingFace = f;
            }
        }
    }

    /**
     * Computes the support vertex (vertex farthest point in a certain direction)
     * @param direction Direction
     * @param result Resultant vertex
     */
    private void getSupportVertex(MathUtils.Vec2 direction, MathUtils.Vec2 result) {
        // Strict > keeps the first of several equally far vertices. With no vertices, result is
        // left unchanged.
        float bestProjection = -Float.MAX_VALUE;

        for (PolyVertex v : vertices) {
            float projection = v.p.dot(direction);

            if (projection > bestProjection) {
                bestProjection = projection;
                result.set(v.p);
            }
        }
    }

    /**
     * Same pair ordering, cache key and type check as overlap.
     */
    @Override
    public CollisionQuery collide(CollisionShape shape) {
        CollisionShape a, b;
        if (this.ID < shape.ID) {
            a = this; b = shape;
        } else {
            a = shape; b = this;
        }

        String key = a.ID + "-" + b.ID;

        CollisionQuery query = CollisionQueryCache.CACHE.get(key);

        if (shape.getClass().isAssignableFrom(Poly.class)) {
            return collidePolyPoly((Poly)a, (Poly)b, (PolyPolyCollisionQuery)query, key);
        } else {
            return null;
        }
    }

    private static final HashMap<String, ContactPoint> collide_cpMap = new HashMap<String, ContactPoint>();

    /**
     * Runs the overlap test, then picks a reference face and clips the other shape's incident face
     * against it, giving zero to two contact points.
     */
    private static PolyPolyCollisionQuery collidePolyPoly(Poly a, Poly b, PolyPolyCollisionQuery cacheEntry, String cacheEntryKey) {
        // same method as overlapPolyPoly, but now we compute the full manifold (up to two contact points)
        PolyPolyCollisionQuery query = overlapPolyPoly(a, b, cacheEntry, cacheEntryKey);
        // Clearing here stops a pair that has separated from keeping contacts from an earlier
        // call.
        if (!query.overlap) {
            query.manifold.clear();
            return query;
        }

        // There is collision
        query.flipCNormals = false; // assume not flip

        float dA = query.faceQueryAB.bestSeparatingDistance;
        PolyFace fA = query.faceQueryAB.bestSeparatingFace;
        float dB = query.faceQueryBA.bestSeparatingDistance;
        PolyFace fB = query.faceQueryBA.bestSeparatingFace;

        // Both distances are zero or negative here. The 5% factor favours A: its face is chosen
        // unless its distance is more than 5% deeper than B's. Example: dB = -0.20 gives a
        // threshold of -0.21, so dA = -0.205 still picks A.
        if (dA > dB * 1.05f) {
            query.referenceFace = fA;
            query.minPenetrationDepth = dA;
            query.incidentFace = b.getMostAntiparallelFace(fA);
        } else {
            query.referenceFace = fB;
            query.minPenetrationDepth = dB;
            query.incidentFace = a.getMostAntiparallelFace(fB);
            // Records that B supplied the reference face; findContactPoints then negates every
            // contact normal.
            query.flipCNormals = true;
        }

        findContactPoints(query);

        return query;
    }

    /**
     * Returns the face whose normal has the smallest dot with f's normal, meaning the one pointing
     * most against it. The first face wins on ties, and the result is null if this shape has no
     * faces.
     */
    private PolyFace getMostAntiparallelFace(PolyFace f) {
        float min = Float.MAX_VALUE;
        PolyFace bestFace = null;

        for (PolyFace face : faces) {
            float dot = face.normal.dot(f.normal);
            if ( dot < min) {
                min = dot;
                bestFace = face;
            }
        }

        return bestFace;
    }

    /**
     * Clips the incident face to the strip between the reference face's two neighbouring faces,
     * then drops points in front of the reference face. The manifold ends with 0, 1 or 2 points.
     */
    private static void findContactPoints(PolyPolyCollisionQuery query) {
        query.manifold.clear();

        // ####################################
        // Get the clipping edges from the reference face
        // ####################################
        PolyFace ref = query.referenceFace;
        Poly parent = (Poly)ref.PARENT;
        int faceCount = parent.faces.length;
        int prev, next;

        // Neighbours wrap around the face array, which relies on a face's INDEX matching its
        // position in faces. Example with 4 faces: index 0 gives 3 and 1, and index 3 gives 2 and
        // 0. In the last branch the modulo never changes the value.
        if (ref.INDEX == 0) {
            prev = faceCount-1;
            next = 1;
        } else if (ref.INDEX == faceCount-1){
            prev = faceCount-2;
            next = 0;
        } else {
            prev = (ref.INDEX - 1) % faceCount;
            next = (ref.INDEX + 1) % faceCount;
        }

        PolyFace clippingEdge1 = parent.faces[prev];
        PolyFace clippingEdge2 = parent.faces[next];

        // ####################################
        // Clip incident edge against clipping edges
        // ####################################
        PolyFace inc = query.incidentFace;

        // A side of zero or above counts as kept.
        float ces11 = clippingEdge1.getSideOfPoint(inc.v0.p);
        float ces12 = clippingEdge1.getSideOfPoint(inc.v1.p);

        // Both vertices on the kept side
        if (ces11 >= 0 && ces12 >= 0) {
            // Keep whole edge
            ContactPoint cp1 = new ContactPoint();
            ContactPoint cp2 = new ContactPoint();

            // Each id names the features that produced the point. A kept endpoint gets "V" plus
            // its vertex index, and a clipped point gets two "F" face indices. The same contact
            // therefore gets the same id across calls while the same features touch.
            cp1.id = inc.PARENT.ID + "V" + inc.v0.INDEX;
            cp1.p.set(inc.v0.p);

            cp2.id = inc.PARENT.ID + "V" + inc.v1.INDEX;
            cp2.p.set(inc.v1.p);

            query.manifold.add(cp1);
            query.manifold.add(cp2);
        }
        // v0 clipped, v1 kept
        else if (ces11 < 0 && ces12 >= 0) {
            ContactPoint cp1, cp2;
            cp1 = new ContactPoint();
            cp2 = new ContactPoint();

            // The endpoints gave different side values, so the incident line is not parallel to
            // this clipping line and the crossing is finite. VR[0] is shared scratch and is read
            // at once, before any getDistanceToPoint call overwrites it.
            clippingEdge1.getCrossPoint(inc, MathUtils.Vec2.VR[0]);
            cp1.p.set(MathUtils.Vec2.VR[0]);

            cp1.id = clippingEdge1.PARENT.ID + "F" + clippingEdge1.INDEX + "-" + inc.PARENT.ID + "F" + inc.INDEX;

            cp2.id = inc.PARENT.ID + "V" + inc.v1.INDEX;
            cp2.p.set(inc.v1.p);

            query.manifold.add(cp1);
            query.manifold.add(cp2);
        }
        // v0 kept, v1 clipped
        else if (ces11 >= 0 && ces12 < 0) {
            ContactPoint cp1, cp2;
            cp1 = new ContactPoint();
            cp2 = new ContactPoint();

            cp1.id = inc.PARENT.ID + "V" + inc.v0.INDEX;
            cp1.p.set(inc.v0.p);

            clippingEdge1.getCrossPoint(inc, MathUtils.Vec2.VR[0]);
            cp2.p.set(MathUtils.Vec2.VR[0]);

            cp2.id = clippingEdge1.PARENT.ID + "F" + clippingEdge1.INDEX + "-" + inc.PARENT.ID + "F" + inc.INDEX;

            query.manifold.add(cp1);
            query.manifold.add(cp2);
        } else {
            // Both endpoints lie outside the first clipping edge, so there is no contact.
            query.manifold.clear();
            return;
        }

        // ####################################
        // Clip points against clipping edge 2 (CES2)
        // ####################################
        float ces21, ces22;
        // These are the points left by the first clip. A replacement point is still the crossing
        // with the whole incident line, so it stays on that line.
        ces21 = clippingEdge2.getSideOfPoint(query.manifold.get(0).p);
        ces22 = clippingEdge2.getSideOfPoint(query.manifold.get(1).p);

        // Both points on the kept side (respect to CE2)
        // Keep the whole thing
        if (ces21 >= 0 && ces22 >= 0) {
            // nothing to do
        } else {
            if (ces21 < 0 && ces22 >= 0) {
                clippingEdge2.getCrossPoint(inc, MathUtils.Vec2.VR[0]);
                query.manifold.get(0).p.set(MathUtils.Vec2.VR[0]);
                query.manifold.get(0).id = clippingEdge2.PARENT.ID + "F" + clippingEdge2.INDEX + "-" + inc.PARENT.ID + "F" + inc.INDEX;
            } else if (ces21 >= 0 && ces22 < 0) {
                clippingEdge2.getCrossPoint(inc, MathUtils.Vec2.VR[0]);
                query.manifold.get(1).p.set(MathUtils.Vec2.VR[0]);
                query.manifold.get(1).id = clippingEdge2.PARENT.ID + "F" + clippingEdge2.INDEX + "-" + inc.PARENT.ID + "F" + inc.INDEX;
            } else {
                query.manifold.clear();
                return;
            }
        }

        // ####################################
        // Keep only points behind the reference edge
        // ####################################
        float rs1 = ref.getSideOfPoint(query.manifold.get(0).p);
        // Both sides are read before anything is removed. If point 0 is in front, point 1 moves
        // into slot 0, so the second removal drops whichever point is now last. With both in
        // front, the manifold ends empty.
        float rs2 = ref.getSideOfPoint(query.manifold.get(1).p);

        if (rs1 < 0) {
            query.manifold.get(0).set(query.manifold.get(1));
            query.manifold.remove(1);
        }

        if (rs2 < 0) {
            query.manifold.remove(query.manifold.size() - 1);
        }

        // ####################################
        // Flip normals if ref and inc have been swaped
        // and calculate penetration depth
        // ####################################
        for (int i=0, len=query.manifold.size(); i<len; ++i) {
            query.manifold.get(i).normal.set(ref.normal);

            if (query.flipCNormals)
                query.manifold.get(i).normal.opposite();

            // Depth is the signed distance to the reference face line, with the same sign
            // convention as the face queries.
            query.manifold.get(i).depth = ref.getDistanceToPoint(query.manifold.get(i).p);
        }
    }

    /**
     * Fills localVertices in place with n = length / 2 points. The first is at (radius, 0), and
     * each next one is 2*PI/n further by increasing angle. Example: 8 floats and radius 1 give
     * about (1,0),(0,1),(-1,0),(0,-1).
     */
    public static void genRegularPolygon(float radius, float[] localVertices) {
        // vertices evenly spaced on a circle, starting on the +x axis
        int n = localVertices.length/ 2;
        float angle = (float)((2*Math.PI)/n);
        for (int i=0; i<n; ++i) {
            localVertices[2*i    ] = (float)(radius * Math.cos(i*angle));
            localVertices[2*i + 1] = (float)(radius * Math.sin(i*angle));
        }
    }

    @Override
    public String toString() {
        String txt="";

        txt += "Poly {\n";
        txt += "\tID = " + ID + "\n";

        txt += "\tLocal vertices:\n";
        for (MathUtils.Vec2 v : local) {
            txt += "\t\t" + v + "\n";
        }
        txt += "\n";

        txt += "\tGlobal vertices:\n";
        for (PolyVertex v : vertices) {
            txt += "\t\t" + v + "\n";
        }
        txt += "\n";

        txt += "\tGlobal faces:\n";
        for (PolyFace f : faces) {
            txt += "\t\t" + f + "\n";
        }

        txt += "}";

        return txt;
    }
}
