/*
 * Resolves contact between two bodies by sequential impulses. The constructor orders the bodies by
 * ID, mixes their friction and restitution, builds an "id1-id2" key and fills contact points from
 * the shapes' collision manifold. update merges a fresh manifold, carrying accumulated impulses
 * over to points whose id matches. preSolve runs once per step before repeated solve calls: it
 * computes effective masses and bias and reapplies stored impulses as a warm start, then solve
 * applies clamped normal and friction impulse increments. Scratch vectors here, and the
 * MathUtils.Vec2.VR registers, are static and shared by every instance, so instances must not be
 * solved concurrently.
 */
package physics.d2d.dynamics.constraints;

import java.util.ArrayList;

import physics.d2d.collision.geom.query.CollisionQuery;
import physics.d2d.common.MathUtils;
import physics.d2d.dynamics.Body;

public class ContactConstraint {

    public Body body1, body2;
    public float friction;
    public float restitution;
    public ArrayList<ContactPoint> contactPoints;
    public String id;

    /**
     * Upper limit for massNormal and massTangent. If both bodies have zero invMass and invI,
     * kNormal is 0, 1/0 gives float +Infinity, and the min turns it into 15.
     */
    private static final float mClamp = 15.0f;
    /**
     * Static scratch list for update, shared by all instances and cleared at each call.
     */
    private static final ArrayList<ContactPoint> update_mergedCPoints = new ArrayList<>();

    public ContactConstraint(Body b1, Body b2) {
        this.contactPoints = new ArrayList<>();

        // Ordering by ID makes body1, body2 and the key independent of argument order, so (7, 3)
        // and (3, 7) both give "3-7".
        if (b1.ID < b2.ID) {
            this.body1 = b1;
            this.body2 = b2;
        } else {
            this.body1 = b2;
            this.body2 = b1;
        }

        // Geometric mean of the two frictions: 0.4 and 0.9 give sqrt(0.36) = 0.6.
        this.friction = (float) Math.sqrt(this.body1.friction * this.body2.friction);
        this.restitution = this.body1.restitution > this.body2.restitution ? this.body1.restitution : this.body2.restitution;
        this.id = "" + this.body1.ID + "-" + this.body2.ID;

        // Collides in ID order, so the manifold comes from body1's shape colliding with body2's.
        collide(body1, body2, contactPoints);
    }

    /**
     * For each new point, a linear search finds the first old point with the same id. A matched
     * old object takes the new geometry but keeps its Pn and Pt for warm starting; unmatched new
     * points enter as they are; old points with no match are dropped.
     */
    public void update(ArrayList<ContactPoint> newCPoints) {

        int numNewCPoints = newCPoints.size();
        int numContactPoints = contactPoints.size();

        update_mergedCPoints.clear();

        for (int i = 0; i < numNewCPoints; i++) {
            ContactPoint cNew = newCPoints.get(i);

            int k = -1;
            for (int j = 0; j < numContactPoints; j++) {
                ContactPoint cOld = contactPoints.get(j);
                if (cNew.id.equals(cOld.id)) {
                    k = j;
                    break;
                }
            }
            if (k > -1) {
                ContactPoint cOld = contactPoints.get(k);
                // Saved first because set copies Pn and Pt from the new point, which would wipe
                // the accumulated impulses.
                float auxPn = cOld.Pn;
                float auxPt = cOld.Pt;
                cOld.set(cNew);
                cOld.Pn = auxPn;
                cOld.Pt = auxPt;
                update_mergedCPoints.add(cOld);
            } else {
                update_mergedCPoints.add(cNew);
            }

        }
        // Copied back into contactPoints because the merged list is the shared static scratch.
        contactPoints.clear();
        update_mergedCPoints.stream().forEach((cp) -> {
            contactPoints.add(cp);
        });
    }

    /**
     * invDt is the inverse time step. It scales the penetration bias, so it must be nonzero for
     * correction to occur.
     */
    public void preSolve(float invDt) {

        // Separations below -0.02 get a push-out bias: with separation -0.05 and invDt 60, bias =
        // 0.06 * 60 * 0.05 = 0.18.
        float allowedPenetration = -0.02f;
        float biasFactor = 0.06f;

        int numContactPoints = contactPoints.size();

        for (int i = 0; i < numContactPoints; i++) {

            ContactPoint c = contactPoints.get(i);

            // The normal is flipped in place, so the flipped direction persists into solve.
            if (body1.collisionShape.ID > body2.collisionShape.ID) {
                c.normal.opposite();
            }

            c.r1.set(c.position);
            c.r1.sub(body1.position);

            c.r2.set(c.position);
            c.r2.sub(body2.position);

            float rn1 = c.r1.dot(c.normal);
            float rn2 = c.r2.dot(c.normal);

            // Effective mass along the normal: invMass1 + invMass2 + invI * (|r|^2 - (r·n)^2) per
            // body, and the bracket equals (r × n)^2.
            float kNormal = body1.invMass + body2.invMass;

            kNormal += body1.invI * (c.r1.dot(c.r1) - rn1 * rn1)
                    + body2.invI * (c.r2.dot(c.r2) - rn2 * rn2);

            c.massNormal = 1.0f / kNormal;
            c.massNormal = Math.min(c.massNormal, mClamp);

            // Tangent direction for friction, derived from the normal with a scalar cross by 1.
            preSolve_tangent.set(c.normal);
            preSolve_tangent.crossVS(1.0f);

            float rt1 = c.r1.dot(preSolve_tangent);
            float rt2 = c.r2.dot(preSolve_tangent);

            float kTangent = body1.invMass + body2.invMass;

            kTangent += body1.invI * (c.r1.dot(c.r1) - rt1 * rt1)
                    + body2.invI * (c.r2.dot(c.r2) - rt2 * rt2);

            c.massTangent = 1.0f / kTangent;
            c.massTangent = Math.min(c.massTangent, mClamp);

            // Relative velocity at the contact: v2 + w2 × r2 - v1 - w1 × r1.
            MathUtils.Vec2.VR[0].set(c.r2);
            MathUtils.Vec2.VR[0].crossSV(body2.angularVelocity);
            MathUtils.Vec2.VR[1].set(c.r1);
            MathUtils.Vec2.VR[1].crossSV(body1.angularVelocity);
            preSolve_dv.set(body2.velocity);
            preSolve_dv.add(MathUtils.Vec2.VR[0]);
            preSolve_dv.sub(body1.velocity);
            preSolve_dv.sub(MathUtils.Vec2.VR[1]);

            float vn = preSolve_dv.dot(c.normal);

            if (c.separation < allowedPenetration) {
                c.bias = biasFactor * invDt * -c.separation;
            } else {
                c.bias = 0.0f;
            }

            // Restitution applies only when approaching faster than 1 unit: vn = -3 with
            // restitution 0.5 adds 1.5 to bias.
            if (vn < -1.0f) {
                c.bias -= restitution * vn;
            }

            // Warm start: the previous step's accumulated normal and tangent impulse is applied
            // again, subtracted from body1 and added to body2.
            MathUtils.Vec2.VR[0].set(c.normal);
            MathUtils.Vec2.VR[0].mul(c.Pn);
            MathUtils.Vec2.VR[1].set(preSolve_tangent);
            MathUtils.Vec2.VR[1].mul(c.Pt);
            preSolve_P.set(MathUtils.Vec2.VR[0]);
            preSolve_P.add(MathUtils.Vec2.VR[1]);

            MathUtils.Vec2.VR[0].set(preSolve_P);
            MathUtils.Vec2.VR[0].mul(body1.invMass);
            body1.velocity.sub(MathUtils.Vec2.VR[0]);
            body1.angularVelocity -= body1.invI * c.r1.cross(preSolve_P);

            MathUtils.Vec2.VR[0].set(preSolve_P);
            MathUtils.Vec2.VR[0].mul(body2.invMass);
            body2.velocity.add(MathUtils.Vec2.VR[0]);
            body2.angularVelocity += body2.invI * c.r2.cross(preSolve_P);
        }
    }

    /**
     * Each call applies an increment per point toward zero relative velocity. Totals are clamped
     * rather than increments, so later iterations can take back earlier impulse.
     */
    public void solve() {

        int numContactPoints = contactPoints.size();

        for (int i = 0; i < numContactPoints; i++) {
            ContactPoint c = contactPoints.get(i);

            MathUtils.Vec2.VR[0].set(c.r2);
            MathUtils.Vec2.VR[0].crossSV(body2.angularVelocity);
            MathUtils.Vec2.VR[1].set(c.r1);
            MathUtils.Vec2.VR[1].crossSV(body1.angularVelocity);
            solve_dv.set(body2.velocity);
            solve_dv.add(MathUtils.Vec2.VR[0]);
            solve_dv.sub(body1.velocity);
            solve_dv.sub(MathUtils.Vec2.VR[1]);

            float vn = solve_dv.dot(c.normal);

            // Velocity target is bias, not zero, so penetration and restitution add outward speed.
            float dPn = -c.massNormal * (vn - c.bias);

            // The accumulated normal impulse stays at 0 or above so contacts only push: with Pn =
            // 2 and dPn = -3, newImpulse is 0 and the applied dPn becomes -2.
            float newImpulse = Math.max(c.Pn + dPn, 0.0f);
            dPn = newImpulse - c.Pn;
            c.Pn = newImpulse;

            solve_Pn.set(c.normal);
            solve_Pn.mul(dPn);

            solve_tangent.set(c.normal);
            solve_tangent.crossVS(1.0f);

            // vt uses solve_dv measured before this point's normal impulse was applied.
            float vt = solve_dv.dot(solve_tangent);

            float dPt = c.massTangent * (-vt);

            // Coulomb limit from the updated Pn: friction 0.5 and Pn 4 keep Pt within [-2, 2].
            float maxPt = friction * c.Pn;

            float oldTangentImpulse = c.Pt;
            c.Pt = MathUtils.clamp(oldTangentImpulse + dPt, -maxPt, maxPt);
            dPt = c.Pt - oldTangentImpulse;

            solve_Pt.set(solve_tangent);
            solve_Pt.mul(dPt);

            // Normal and friction increments are combined so each body is updated once per point.
            solve_P.set(solve_Pn);
            solve_P.add(solve_Pt);

            MathUtils.Vec2.VR[0].set(solve_P);
            MathUtils.Vec2.VR[0].mul(body1.invMass);
            body1.velocity.sub(MathUtils.Vec2.VR[0]);
            body1.angularVelocity -= body1.invI * c.r1.cross(solve_P);

            MathUtils.Vec2.VR[0].set(solve_P);
            MathUtils.Vec2.VR[0].mul(body2.invMass);
            body2.velocity.add(MathUtils.Vec2.VR[0]);
            body2.angularVelocity += body2.invI * c.r2.cross(solve_P);
        }
    }

    /**
     * Appends one ContactPoint per manifold entry without clearing the list first; impulses start
     * at 0.
     */
    private static void collide(Body bodyA, Body bodyB, ArrayList<ContactPoint> contactPoints) {

        CollisionQuery query = bodyA.collisionShape.collide(bodyB.collisionShape);
        int manifoldSize = query.manifold.size();

        for (int i = 0; i < manifoldSize; i++) {
            ContactPoint cp = new ContactPoint();
            cp.id = query.manifold.get(i).id;
            cp.position.set(query.manifold.get(i).p);

            cp.normal.set(query.manifold.get(i).normal);
            // The manifold depth is stored as separation, and preSolve applies push-out bias only
            // when it is below -0.02.
            cp.separation = query.manifold.get(i).depth;
            contactPoints.add(cp);
        }
    }

    /**
     * Static scratch vectors that avoid allocation in the per-step methods; shared by all
     * instances.
     */
    private static final MathUtils.Vec2 preSolve_tangent = new MathUtils.Vec2(0.0f, 0.0f);
    private static final MathUtils.Vec2 preSolve_dv = new MathUtils.Vec2(0.0f, 0.0f);
    private static final MathUtils.Vec2 preSolve_P = new MathUtils.Vec2(0.0f, 0.0f);

    private static final MathUtils.Vec2 solve_tangent = new MathUtils.Vec2(0.0f, 0.0f);
    private static final MathUtils.Vec2 solve_dv = new MathUtils.Vec2(0.0f, 0.0f);
    private static final MathUtils.Vec2 solve_Pn = new MathUtils.Vec2(0.0f, 0.0f);
    private static final MathUtils.Vec2 solve_Pt = new MathUtils.Vec2(0.0f, 0.0f);
    private static final MathUtils.Vec2 solve_P = new MathUtils.Vec2(0.0f, 0.0f);
}
