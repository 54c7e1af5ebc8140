/*
 * Pins two bodies at a shared point by sequential impulses. set records the anchor in each body's
 * local frame. preSolve, once per step, rotates the anchors to world arms, builds and inverts the
 * 2x2 effective mass with softness on the diagonal, computes a bias from anchor drift and
 * reapplies P as a warm start. solve, called repeatedly, applies M * (bias - dv - softness * P)
 * and adds it to P. The static Mat22.MR and Vec2.VR registers serve as scratch, so nothing in them
 * survives between calls.
 */
package physics.d2d.dynamics.constraints;

import physics.d2d.common.MathUtils.Mat22;
import physics.d2d.common.MathUtils.Vec2;
import physics.d2d.dynamics.Body;

public class Joint {

    public Body body1;
    public Body body2;
    public Anchor anchor;
    /**
     * Added to the effective-mass diagonal and scaled by P in solve, so larger values let the pin
     * stretch; set resets it to 0, a rigid pin.
     */
    public float softness;
    /**
     * Fraction of the anchor drift corrected per step, scaled by invDt in preSolve.
     */
    public float biasFactor;

    public Joint() {
        anchor = new Anchor();
    }

    /**
     * Stores (anchor - position) in each body's frame by rotating with the transpose of its
     * rotation. The current poses define the pin. Resets softness, biasFactor and the accumulated
     * P.
     */
    public void set(Body b1, Body b2, float anchorPosX, float anchorPosY) {

        this.body1 = b1;
        this.body2 = b2;

        Mat22.MR[0].rot(body1.rotation);
        Mat22.MR[1].rot(body2.rotation);
        Mat22.MR[2].set(Mat22.MR[0]); // rot1
        Mat22.MR[2].transpose();
        Mat22.MR[3].set(Mat22.MR[1]); // rot2
        Mat22.MR[3].transpose();

        Vec2.VR[0].set(anchorPosX, anchorPosY);
        Vec2.VR[0].sub(body1.position);
        anchor.localAnchor1.set(Vec2.VR[0]);
        Mat22.MR[2].mul(anchor.localAnchor1);

        Vec2.VR[0].set(anchorPosX, anchorPosY);
        Vec2.VR[0].sub(body2.position);
        anchor.localAnchor2.set(Vec2.VR[0]);
        Mat22.MR[3].mul(anchor.localAnchor2);

        softness = 0.0f;
        biasFactor = 0.2f;
        anchor.P.set(0.0f, 0.0f);

    }

    public void preSolve(float invDt) {

        // World arms come from the current rotation each step, so the pin follows both bodies as
        // they turn.
        Mat22.MR[0].rot(body1.rotation);
        Mat22.MR[1].rot(body2.rotation);

        anchor.r1.set(anchor.localAnchor1);
        Mat22.MR[0].mul(anchor.r1);

        anchor.r2.set(anchor.localAnchor2);
        Mat22.MR[1].mul(anchor.r2);

        // Translational part of K: (invMass1 + invMass2) times the identity.
        Mat22.MR[2].col1.x = body1.invMass + body2.invMass;
        Mat22.MR[2].col1.y = 0.0f;
        Mat22.MR[2].col2.x = 0.0f;
        Mat22.MR[2].col2.y = body1.invMass + body2.invMass;

        // Rotational part from r1: invI1 * [[ry^2, -rx*ry], [-rx*ry, rx^2]]; the next block does
        // the same for r2 with invI2.
        Mat22.MR[3].col1.x = body1.invI * anchor.r1.y * anchor.r1.y;
        Mat22.MR[3].col1.y = -body1.invI * anchor.r1.x * anchor.r1.y;
        Mat22.MR[3].col2.x = -body1.invI * anchor.r1.x * anchor.r1.y;
        Mat22.MR[3].col2.y = body1.invI * anchor.r1.x * anchor.r1.x;

        Mat22.MR[4].col1.x = body2.invI * anchor.r2.y * anchor.r2.y;
        Mat22.MR[4].col1.y = -body2.invI * anchor.r2.x * anchor.r2.y;
        Mat22.MR[4].col2.x = -body2.invI * anchor.r2.x * anchor.r2.y;
        Mat22.MR[4].col2.y = body2.invI * anchor.r2.x * anchor.r2.x;

        Mat22.MR[5].set(Mat22.MR[2]);
        Mat22.MR[5].add(Mat22.MR[3]);
        Mat22.MR[5].add(Mat22.MR[4]);

        Mat22.MR[5].col1.x += softness;
        Mat22.MR[5].col2.y += softness;

        // M holds the inverse of K, so solve needs only a multiply.
        anchor.M.set(Mat22.MR[5]);
        anchor.M.invert();

        Vec2.VR[0].set(body1.position);
        Vec2.VR[0].add(anchor.r1);
        Vec2.VR[1].set(body2.position);
        Vec2.VR[1].add(anchor.r2);

        Vec2.VR[2].set(Vec2.VR[1]);
        Vec2.VR[2].sub(Vec2.VR[0]);

        // bias = -biasFactor * invDt * (p2 - p1): a drift of (0.1, 0) with invDt 60 and biasFactor
        // 0.2 gives (-1.2, 0).
        anchor.bias.set(Vec2.VR[2]);
        anchor.bias.mul(invDt);
        anchor.bias.mul(-biasFactor);

        // Warm start: P is subtracted from body1 and added to body2, with angular parts r × P.
        Vec2.VR[0].set(anchor.P);
        Vec2.VR[0].mul(body1.invMass);
        body1.velocity.sub(Vec2.VR[0]);

        body1.angularVelocity -= body1.invI * anchor.r1.cross(anchor.P);

        Vec2.VR[0].set(anchor.P);
        Vec2.VR[0].mul(body2.invMass);
        body2.velocity.add(Vec2.VR[0]);

        body2.angularVelocity += body2.invI * anchor.r2.cross(anchor.P);

    }

    public void solve() {
        // Relative velocity of the two anchor points, v2 + w2 × r2 - v1 - w1 × r1, in VR[2].
        Vec2.VR[0].set(anchor.r2);
        Vec2.VR[0].crossSV(body2.angularVelocity);
        Vec2.VR[1].set(anchor.r1);
        Vec2.VR[1].crossSV(body1.angularVelocity);
        Vec2.VR[2].set(body2.velocity);
        Vec2.VR[2].add(Vec2.VR[0]);
        Vec2.VR[2].sub(body1.velocity);
        Vec2.VR[2].sub(Vec2.VR[1]);

        // The softness * P term lets the accumulated impulse relax the constraint; it is zero when
        // softness is 0.
        Vec2.VR[3].set(anchor.P);
        Vec2.VR[3].mul(softness);

        Vec2.VR[4].set(anchor.bias); // M * (bias - Jv - softness * P)
        Vec2.VR[4].sub(Vec2.VR[2]);
        Vec2.VR[4].sub(Vec2.VR[3]);
        // VR[4] now holds the impulse increment, which is applied to both bodies and then added to
        // P.
        anchor.M.mul(Vec2.VR[4]);

        Vec2.VR[0].set(Vec2.VR[4]);
        Vec2.VR[0].mul(body1.invMass);
        body1.velocity.sub(Vec2.VR[0]);
        body1.angularVelocity -= body1.invI * anchor.r1.cross(Vec2.VR[4]);

        Vec2.VR[0].set(Vec2.VR[4]);
        Vec2.VR[0].mul(body2.invMass);
        body2.velocity.add(Vec2.VR[0]);
        body2.angularVelocity += body2.invI * anchor.r2.cross(Vec2.VR[4]);

        anchor.P.add(Vec2.VR[4]);
    }
}
