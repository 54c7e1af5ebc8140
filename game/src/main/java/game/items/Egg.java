/*
 * An egg is a nine-sided polygon body with mass 1 that breaks on its first impact whose greatest
 * normal impulse is above 8. The contact callback marks it broken, plays a sound and records its
 * name. The next update takes its body out of the world and stops drawing it. initialize undoes
 * the break, so a restarted level shows the egg whole.
 */
package game.items;

import game.GameState;
import game.zones.Level;

import java.util.HashMap;

import media.image.TexturesLibrary;

import physics.d2d.collision.geom.Poly;
import physics.d2d.dynamics.constraints.ContactConstraint;
import physics.d2d.dynamics.constraints.ContactListener;

/**
 * An egg that the birds guard. An impact harder than its resistance breaks it, and GameState
 * keeps it broken, by its name, for the rest of the run.
 */
public class Egg extends DynamicItem {

    public final float RADIUS = 0.3f;
    public final String NAME;
    private final Poly SHAPE;
    private final float resistance = 8f;
    private boolean broken;

    public Egg(String name, Level level) {
        NAME = name;
        // Nine x, y pairs make the nine corners of the egg's outline.
        float[] geom = new float[2 * 9];
        Poly.genRegularPolygon(RADIUS, geom);
        SHAPE = new Poly(geom);
        BODY.setContactListener(new ContactListener() {
            @Override
            protected void onContactMake(HashMap<String, ContactConstraint> ccs) {
                // The broken flag lets only one break count, even if more contacts come before
                // update removes the body.
                if (!broken && getMaxNormalImpulse(ccs) > resistance) {
                    broken = true;
                    playSfx("game/audio/sfx/egg_break_01.wav");
                    GameState.breakEgg(NAME);
                }
            }

            @Override
            protected void onContactBreak() {
            }
        });
        // Calling initialize here gives a new egg its body shape and an enabled state before any
        // level places it.
        initialize();
    }

    @Override
    public void initialize() {
        BODY.set(SHAPE, 1f);
        broken = false;
        isEnabled = true;
    }

    @Override
    public void update() {
        // The body is removed here, outside the contact callback, and clearing isEnabled keeps the
        // removal to a single call.
        if (broken && isEnabled) {
            GameState.WORLD.removeBody(BODY);
            isEnabled = false;
        }
    }

    @Override
    public void draw() {
        if (isEnabled)
            drawTexture(TexturesLibrary.getTexId("game/images/birds/egg.png"), RADIUS, RADIUS);
    }
}
