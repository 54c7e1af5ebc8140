/*
 * A pig is a nine-sided polygon body with radius 0.42 and mass 5. setLaunched marks it as flying
 * and plays the launch sound. After that, the contact callback sets impacted once, and draw uses
 * that flag to choose the pig's image. initialize puts the body and both flags back to their
 * starting values for each start of a level.
 */
package game.items;

import java.util.HashMap;

import media.image.TexturesLibrary;

import physics.d2d.collision.geom.Poly;
import physics.d2d.dynamics.constraints.ContactConstraint;
import physics.d2d.dynamics.constraints.ContactListener;

/**
 * The slingshot's projectile. It counts as impacted from its first contact after its launch.
 */
public class Pig extends DynamicItem {

    public final float RADIUS = 0.42f;
    private final float MASS = 5f;
    private final Poly SHAPE;
    private boolean launched;
    private boolean impacted;

    public Pig() {
        float[] geom = new float[2 * 9];
        Poly.genRegularPolygon(RADIUS, geom);
        SHAPE = new Poly(geom);
        BODY.setContactListener(new ContactListener() {
            @Override
            protected void onContactMake(HashMap<String, ContactConstraint> constraints) {
                // Contacts before launch, such as resting in the pouch or on the ground, don't
                // count as impacts.
                if (launched && !impacted) {
                    impacted = true;
                    playSfx("game/audio/sfx/pig_collision.wav");
                }
            }

            @Override
            protected void onContactBreak() {
            }
        });
        initialize();
    }

    @Override
    public void initialize() {
        // This resets the shape and mass, so a pig reused from an earlier attempt starts with its
        // starting body.
        BODY.set(SHAPE, MASS);
        // The slingshot reads a true applyAirDrag as "still to be hopped into the pouch".
        BODY.applyAirDrag = true;
        // Both flags are cleared so that a restarted level shows the alive image and counts the
        // first impact again.
        launched = false;
        impacted = false;
        isEnabled = true;
    }

    /**
     * Each call plays the launch sound again, so the slingshot should call it once per shot.
     */
    public void setLaunched() {
        launched = true;
        playSfx("game/audio/sfx/pig_launch.wav");
    }

    public boolean hasImpacted() {
        return impacted;
    }

    @Override
    public void draw() {
        // Once impacted, a pig keeps the impacted image until the next initialize.
        String image = impacted ? "game/images/pigs/pig_impacted.png" : "game/images/pigs/pig_alive.png";
        drawTexture(TexturesLibrary.getTexId(image), RADIUS, RADIUS);
    }
}
