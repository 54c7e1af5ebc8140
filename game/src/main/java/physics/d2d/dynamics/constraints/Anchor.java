/*
 * Holds a pin joint's working state: anchors in each body's frame, world arms r1 and r2, the
 * inverted effective-mass matrix M, the position bias and the accumulated impulse P.
 */
package physics.d2d.dynamics.constraints;

import physics.d2d.common.MathUtils;

public class Anchor {

    public MathUtils.Mat22 M;
    public MathUtils.Vec2 localAnchor1, localAnchor2;
    public MathUtils.Vec2 r1, r2, bias;
    public MathUtils.Vec2 P;

    public Anchor() {
        M = new MathUtils.Mat22();
        localAnchor1 = new MathUtils.Vec2(0.0f, 0.0f);
        localAnchor2 = new MathUtils.Vec2(0.0f, 0.0f);
        r1 = new MathUtils.Vec2(0.0f, 0.0f);
        r2 = new MathUtils.Vec2(0.0f, 0.0f);
        bias = new MathUtils.Vec2(0.0f, 0.0f);
        P = new MathUtils.Vec2(0.0f, 0.0f);
    }
}
