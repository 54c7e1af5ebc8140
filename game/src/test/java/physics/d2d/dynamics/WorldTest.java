/*
 * Builds small worlds of boxes under gravity and steps them at 1/120 s. The tests check that a box
 * comes to rest, that a box made non-collidable falls through, that a reused joint carries no
 * impulse from its last use, and which hit and break events a listener receives. Each test makes
 * its own World, so no state is shared between them.
 */
package physics.d2d.dynamics;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;

import org.junit.jupiter.api.Test;

import physics.d2d.common.MathUtils.Vec2;
import physics.d2d.dynamics.constraints.ContactConstraint;
import physics.d2d.dynamics.constraints.ContactListener;
import physics.d2d.dynamics.constraints.Joint;

class WorldTest {

    /**
     * Float.MAX_VALUE as mass gives the immovable ground and pins used below.
     */
    private static Body box(float w, float h, float mass, float x, float y) {
        Body b = new Body();
        b.set(w, h, mass);
        b.transform(x, y);
        return b;
    }

    /** Keeps the largest normal impulse of the body's contacts in maxImpulse[0], and counts their breaks. */
    private static void listen(Body body, float[] maxImpulse, int[] breaks) {
        // One-element arrays serve as mutable holders that the anonymous listener can write to.
        body.setContactListener(new ContactListener() {
            @Override
            protected void onContactMake(HashMap<String, ContactConstraint> constraints) {
                maxImpulse[0] = Math.max(maxImpulse[0], getMaxNormalImpulse(constraints));
            }

            @Override
            protected void onContactBreak() {
                breaks[0]++;
            }
        });
    }

    @Test
    void aDroppedBoxComesToRestOnTheGround() {
        World world = new World(new Vec2(0, -10), 10);
        // The 20-by-1 ground centred at -0.5 has its top at 0, so a unit crate rests with its
        // centre at 0.5.
        Body ground = box(20, 1, Float.MAX_VALUE, 0, -0.5f);
        Body crate = box(1, 1, 1, 0, 2);
        world.addBody(ground);
        world.addBody(crate);

        // Up to 2400 steps, that is 20 s, stopping as soon as the world sleeps.
        for (int i = 0; i < 2400 && !world.isSlept(); i++) {
            world.step(1 / 120f);
        }

        assertTrue(world.isSlept());
        assertEquals(0.5f, crate.position.y, 0.03f);
        assertEquals(0f, crate.position.x, 0.01f);
    }

    @Test
    void aBoxMadeNonCollidableFallsThroughWhatItRestedOn() {
        World world = new World(new Vec2(0, -10), 10);
        Body ground = box(20, 1, Float.MAX_VALUE, 0, -0.5f);
        Body crate = box(1, 1, 1, 0, 0.5f);
        world.addBody(ground);
        world.addBody(crate);
        for (int i = 0; i < 120; i++) {
            world.step(1 / 120f);
        }
        assertEquals(0.5f, crate.position.y, 0.03f);

        // Once the crate is not collidable, it falls freely. Half a second at 10 drops it about
        // 1.25, from 0.5 to about -0.75.
        crate.isCollidable = false;
        for (int i = 0; i < 60; i++) {
            world.step(1 / 120f);
        }
        assertTrue(crate.position.y < -0.5f);
    }

    @Test
    void aJointSetOnNewBodiesBringsNoImpulseFromItsLastUse() {
        World hanging = new World(new Vec2(0, -10), 10);
        Body pin = box(1, 1, Float.MAX_VALUE, 0, 0);
        Body weight = box(1, 1, 100, 0, -2);
        Joint joint = new Joint();
        // The joint is first loaded with impulse by holding a mass of 100 under gravity for one
        // second.
        joint.set(pin, weight, 0, 0);
        hanging.addBody(pin);
        hanging.addBody(weight);
        hanging.JOINTS.add(joint);
        for (int i = 0; i < 120; i++) {
            hanging.step(1 / 120f);
        }

        // At rest on the ground and pinned where it lies, with no gravity: nothing pushes it.
        World world = new World(new Vec2(0, 0), 10);
        Body ground = box(20, 1, Float.MAX_VALUE, 0, -0.5f);
        Body crate = box(1, 1, 1, 0, 0.5f);
        Body peg = box(1, 1, Float.MAX_VALUE, 0, 0.5f);
        // The peg does not collide, so the joint is its only link to the crate. With no gravity
        // and the crate already at rest, any impulse seen would come from the joint's earlier use.
        peg.isCollidable = false;
        float[] maxImpulse = {0};
        listen(crate, maxImpulse, new int[1]);
        joint.set(crate, peg, 0, 0.5f);
        world.addBody(ground);
        world.addBody(crate);
        world.addBody(peg);
        world.JOINTS.add(joint);
        for (int i = 0; i < 60; i++) {
            world.step(1 / 120f);
        }
        assertEquals(0f, maxImpulse[0], 0.01f);
    }

    @Test
    void aListenerReportsTheHitAndTheBreakOnce() {
        World world = new World(new Vec2(0, -10), 10);
        Body ground = box(20, 1, Float.MAX_VALUE, 0, -0.5f);
        Body crate = box(1, 1, 1, 0, 1);
        // The maximum starts at the lowest float, so any reported impulse replaces it.
        float[] maxImpulse = {-Float.MAX_VALUE};
        int[] breaks = {0};
        listen(crate, maxImpulse, breaks);
        world.addBody(ground);
        world.addBody(crate);

        for (int i = 0; i < 120; i++) {
            world.step(1 / 120f);
        }
        assertTrue(maxImpulse[0] > 0);
        assertEquals(0, breaks[0]);

        // Lifting the crate to 20 at zero speed ends its ground contact, which must be reported as
        // exactly one break.
        crate.velocity.set(0, 0);
        crate.transform(0, 20);
        for (int i = 0; i < 30; i++) {
            world.step(1 / 120f);
        }
        assertEquals(1, breaks[0]);
    }
}
