/*
 * Runs a slingshot as a per-tick state machine: after setAmmo it hops each pig in turn onto the
 * pouch, lets the player drag it with the mouse while the cursor is over a hover sensor, and on
 * release launches it opposite to the pull. update moves through EMPTY, RELOADING, LOADED,
 * ARMORED, AIMING and SHOOTING, recolouring the sensor frame at every transition, while draw
 * renders the fork, the elastic, every pig and, optionally, the recorded flight path.
 * computeSlingMeasures serves both: it derives the pull vector, its length and the six elastic
 * vertices, and it writes into the shared Vec2.VR scratch slots, so callers must not hold values
 * in those slots across the call. The nested Sampler is handed each launched pig by the SHOOTING
 * step and records its positions until it impacts.
 */
package game.items;

import game.Configuration;

import gui.Frame;

import input.InputController;

import java.util.ArrayList;

import media.Renderer;
import media.Window;
import media.image.TexturesLibrary;

import static org.lwjgl.opengl.GL11.*;

import physics.d2d.common.MathUtils;
import physics.d2d.common.MathUtils.Vec2;
import physics.d2d.dynamics.Body;

import runtime.DrawableComponent;
import runtime.LogicComponent;

/**
 * The sling anchor (X_, Y_) sits two units above the base point, and a loaded pig rests at (X_, Y_
 * + 0.1).
 */
public class Slingshot implements LogicComponent, DrawableComponent {
    /**
     * Records positions of a single projectile at timed intervals until it reports an impact;
     * setCurrentProjectile must run before update has anything to sample.
     */
    public static class Sampler implements LogicComponent {
        private enum States { SAMPLING, INACTIVE };
        /**
         * Cleared whenever a new projectile is set, so it holds only the latest shot; getPath
         * hands out this same list, so drawing sees it grow.
         */
        private final ArrayList<Vec2> PATH;
        private Pig currentProjectile;
        /**
         * Minimum interval between samples in milliseconds, default 20, measured against
         * wall-clock time.
         */
        private long samplingRate;
        private States state;
        private long time;

        public Sampler() {
            PATH = new ArrayList<>();
            samplingRate = 20;
            state = States.INACTIVE;
        }

        public void setCurrentProjectile(Pig currentProjectile) {
            this.currentProjectile = currentProjectile;
            this.PATH.clear();
            this.state = States.SAMPLING;
            // Resetting the timer here makes the first point land samplingRate ms after the shot
            // rather than at once.
            this.time = System.currentTimeMillis();
        }

        public Pig getCurrentProjectile() { return currentProjectile; }
        public void setSamplingRate(long samplingRate) { this.samplingRate = samplingRate; }
        public ArrayList<Vec2> getPath() { return PATH; }

        @Override
        public void update() {
            if (state == States.SAMPLING) {
                // Once impact is reported, sampling stops until the next setCurrentProjectile, but
                // the path is kept for drawing.
                if(currentProjectile.hasImpacted())
                    state = States.INACTIVE;
                else {
                    long elapsed = System.currentTimeMillis() - time;
                    if (elapsed >= samplingRate) {
                        float x = currentProjectile.BODY.position.x;
                        float y = currentProjectile.BODY.position.y;
                        Vec2 p = new Vec2(x, y);
                        PATH.add(p);
                        // The timer is reset to now, not advanced by samplingRate, so the real
                        // spacing depends on the tick rate: with ticks every 16 ms and a rate of
                        // 20, samples come every 32 ms.
                        time = System.currentTimeMillis();
                    }
                }
            }
        }

    }

    /**
     * Wait in milliseconds after a shot, or after setAmmo, before the next pig is brought to the
     * pouch or EMPTY is reached.
     */
    private static final long RELOAD_DELAY = 1500L;
    public final float X;
    public final float Y;
    public final float Z;
    private final float X_;
    private final float Y_;

    private ArrayList<Pig> ammo;
    private Pig nextProjectile;
    private int nextProjectileIndex;
    /**
     * Holds the pig's mass as read before RELOADING pins it with Float.MAX_VALUE; the launch
     * restores it from here.
     */
    private float nextProjectileMass;

    private enum States { LOADED, ARMORED, AIMING, SHOOTING, RELOADING, EMPTY }
    private States state;
    private final Frame SENSOR;
    /**
     * Set only by the sensor's enter and exit callbacks; read when choosing LOADED or ARMORED.
     */
    private boolean isSensorActive;
    private final Sampler SAMPLER;

    private long time;
    private int shots;

    private final float SLING_MAX_LENGTH;
    private final Vec2 AIMING_VECTOR;
    private final Vec2[] SLING_VERTEX;
    private float slingLength;
    private float slingPower;

    /**
     * Starts EMPTY with no ammo; the sensor is a 4 by 6.95 frame just above the base and one unit
     * in front. draw iterates the ammo list, so setAmmo must run before the first draw.
     */
    public Slingshot(float x, float y, float z) {
        this.X = x;
        this.Y = y;
        this.Z = z;
        this.X_ = x;
        this.Y_ = y + 2;
        SENSOR = new Frame(x, y + 0.5f, z + 1, 4, 6.95f) {
            @Override public void onCursorEnter() { isSensorActive = true; }
            @Override public void onCursorExit() { isSensorActive = false; }
            @Override public void onCursorMove() { }
            @Override public void onCursorPress() { }
            @Override public void onCursorRelease() { }
            @Override public void onCursorDrag() { }
            @Override public void onCursorScroll() { }
        };
        SENSOR.setVisible(false);

        this.ammo = null;
        this.nextProjectileIndex = -1;
        this.nextProjectileMass = Float.MAX_VALUE;
        this.nextProjectile = null;
        this.state = States.EMPTY;

        SENSOR.setColor(0.4f, 0.4f, 0.4f);
        SAMPLER = new Sampler();

        AIMING_VECTOR = new Vec2(0, 0);
        SLING_VERTEX = new Vec2[6];
        for(int i = 0; i < 6; i++) SLING_VERTEX[i] = new Vec2(0, 0);
        slingLength = 0;
        SLING_MAX_LENGTH = 3;
        slingPower = 10;
    }

    public Frame getSensor() { return SENSOR; }
    public Sampler getSampler() { return SAMPLER; }

    /**
     * Keeps the given list itself, records the first pig's real mass before it gets pinned, and
     * enters RELOADING with a fresh timer so the first pig arrives after RELOAD_DELAY. The
     * non-empty check is only an assert.
     */
    public void setAmmo(ArrayList<Pig> ammo) {
        assert !ammo.isEmpty();
        this.ammo = ammo;

        nextProjectileIndex = 0;
        nextProjectile = this.ammo.get(nextProjectileIndex);
        nextProjectileMass = nextProjectile.BODY.mass;

        state = States.RELOADING;
        SAMPLER.PATH.clear();
        SENSOR.setColor(1, 1, 0);
        time = System.currentTimeMillis();
    }
    public boolean isFinishedAmmo() { return state == States.EMPTY; }
    public void setSlingPower(float power) { slingPower = power; }

    private void computeSlingMeasures() {
        assert state == States.AIMING || state == States.SHOOTING;

        Vec2.VR[0].set(X_, Y_);
        Body b = nextProjectile.BODY;
        // Subtracting 0.1 makes the pull vector relative to the pouch point (X_, Y_ + 0.1), where
        // the elastic is drawn and a loaded pig rests, so a resting pig gives length 0.
        Vec2.VR[1].set(b.position.x, b.position.y - 0.1f);
        Vec2.VR[1].sub(Vec2.VR[0]);   // sling elongation vector

        Vec2.VR[2].set(Vec2.VR[1]);
        AIMING_VECTOR.set(Vec2.VR[2]);    // aiming vector
        // The aim is the pull reversed: a pig pulled to (-2, -1) from the pouch gives an aim of
        // (2, 1), and with sling power 10 a launch velocity of (20, 10).
        AIMING_VECTOR.opposite();
        slingLength = Vec2.VR[2].length();

        // Pulls of 0.2 or less count as none: slingLength becomes 0, which AIMING treats as a
        // cancelled shot and SHOOTING as the pig having left the pouch.
        if(slingLength > 0.2f) {
            // computes the sling shape
            Vec2.VR[2].normalize();         // normalized sling elongation vector
            Vec2.VR[3].set(Vec2.VR[2]);   // projectile-body vertex vector
            Vec2.VR[3].mul(nextProjectile.RADIUS + 0.1f);
            // Pushing the tip past the pig by its radius plus 0.1 makes the band wrap around the
            // far side of the pig.
            Vec2.VR[1].add(Vec2.VR[3]);   // sling tip 'origin'
            Vec2.VR[2].crossSV(1.0f);   // sling flap vector
            // The flap half-width stays 0.25 up to a length of 2 and then shrinks: at the maximum
            // length of 3 it is 0.25 / 1.5, about 0.167.
            float reduction = Math.max(slingLength * 0.5f, 1.0f);
            Vec2.VR[2].mul(0.25f * (1.0f / reduction));

            SLING_VERTEX[0].set(Vec2.VR[1]);   // sling tip (left flap)
            SLING_VERTEX[0].add(Vec2.VR[2]);
            SLING_VERTEX[1].set(Vec2.VR[1]);   // sling tip (right flap)
            SLING_VERTEX[1].sub(Vec2.VR[2]);
            // The ends are fixed fork-arm points in pouch-local coordinates; vertices 2 and 3 join
            // the front band, 4 and 5 the back band.
            SLING_VERTEX[2].set(-0.52f, 0.07f);  // sling end 1 (left flap)
            SLING_VERTEX[2].sub(Vec2.VR[2]);
            SLING_VERTEX[3].set(-0.52f, 0.07f);  // sling end 1 (right flap)
            SLING_VERTEX[3].add(Vec2.VR[2]);
            SLING_VERTEX[4].set(0.56f, 0.07f);  // sling end 2 (left flap)
            SLING_VERTEX[4].sub(Vec2.VR[2]);
            SLING_VERTEX[5].set(0.56f, 0.07f);  // sling end 2 (right flap)
            SLING_VERTEX[5].add(Vec2.VR[2]);
        } else
                slingLength = 0;
    }

    @Override
    public void update() {
        // The sampler ticks first and in every state, so a launched pig keeps being recorded while
        // the next one reloads.
        SAMPLER.update();

        switch(state) {
            case LOADED:
                if(isSensorActive) {
                    state = States.ARMORED;
                    SENSOR.setColor(1, 0, 0);
                }
             break;

            case ARMORED:
                if(!isSensorActive) {
                    state = States.LOADED;
                    SENSOR.setColor(0, 0, 1);
                }

                // Mouse button 0 pressed while armed starts aiming.
                if(InputController.isMsPress(0)) {
                    state = States.AIMING;
                    SENSOR.setColor(0, 1, 0);
                }
                break;

            case AIMING:
                if(InputController.isMsRelease(0)) {
                    Body b = nextProjectile.BODY;
                    computeSlingMeasures();
                    if(slingLength > 0) {
                        float px = b.position.x;
                        float py = b.position.y;
                        // Position is read before the real mass replaces the pinning mass and is
                        // reapplied afterwards, so the pig launches from where it was released.
                        b.set(b.collisionShape, nextProjectileMass);
                        b.transform(px, py);

                        b.velocity.set(slingPower * AIMING_VECTOR.x, slingPower * AIMING_VECTOR.y);
                        // Random spin between -7 and 0 radians per second.
                        b.angularVelocity = MathUtils.random(-7.0f, 0.0f);

                        state = States.SHOOTING;
                        SENSOR.setColor(1, 1, 1);
                        nextProjectile.setLaunched();
                    }
                    else {
                        // A pull too short to fire puts the pig back in the pouch, still carrying
                        // the pinning mass.
                        b.transform(X_, Y_ + 0.1f);

                        if (isSensorActive) {
                            state = States.ARMORED;
                            SENSOR.setColor(1, 0, 0);
                        } else {
                            state = States.LOADED;
                            SENSOR.setColor(0, 0, 1);
                        }
                    }
                    break;
                }

                float px;
                float py;

                Frame.loadMViewMatrix();
                // The pig follows the cursor directly once it is mapped into scene coordinates
                // with the model-view matrix loaded.
                px = (float)Frame.mapToSceneX(InputController.cursorX);
                py = (float)Frame.mapToSceneY(InputController.cursorY);
                nextProjectile.BODY.transform(px, py);

                // clamps the projectile to the maximum sling length
                computeSlingMeasures();
                if(slingLength > SLING_MAX_LENGTH) {
                    // Pulled pigs stay within three units of the anchor: a cursor five units
                    // straight left of it puts the pig three units left.
                    Vec2.VR[0].set(AIMING_VECTOR);
                    Vec2.VR[0].opposite();
                    Vec2.VR[0].normalize();
                    Vec2.VR[0].mul(SLING_MAX_LENGTH);
                    px = Vec2.VR[0].x + X_;
                    py = Vec2.VR[0].y + Y_;

                    nextProjectile.BODY.transform(px, py);
                }
                break;

            case SHOOTING:
                // update sling measures
                computeSlingMeasures();
                // The shot counts only once the released pig returns within 0.2 of the pouch point
                // while passing through the fork.
                if(slingLength == 0) {
                    // The sampler receives the launched pig before nextProjectile moves on.
                    SAMPLER.setCurrentProjectile(nextProjectile);

                    nextProjectileIndex++;
                    // After the last pig, nextProjectile keeps pointing at it, and index == size
                    // later tells RELOADING to go EMPTY.
                    if(nextProjectileIndex < ammo.size()) {
                        nextProjectile = ammo.get(nextProjectileIndex);
                        nextProjectileMass = nextProjectile.BODY.mass;
                    }
                    shots++;
                    state = States.RELOADING;
                    SENSOR.setColor(1, 1, 0);
                    time = System.currentTimeMillis();
                }
                break;

            case RELOADING:
                long delay = System.currentTimeMillis() - time;
                if(delay >= RELOAD_DELAY) {
                    if(nextProjectileIndex == ammo.size()) {
                        state = States.EMPTY;
                        SENSOR.setColor(0.4f, 0.4f, 0.4f);
                    }
                    else {
                        Body b = nextProjectile.BODY;
                        // The pig's applyAirDrag acts as a phase flag here. When it is true the
                        // hop is given and the flag cleared; when it is false, the pig is waited
                        // on until it is within 0.15 of the pouch. The timer is not reset, so this
                        // check runs on every tick after the delay.
                        if(!b.applyAirDrag) {
                            Vec2.VR[0].set(X_, Y_ + 0.1f);
                            Vec2.VR[1].set(b.position);
                            Vec2.VR[1].sub(Vec2.VR[0]);
                            float dist = Vec2.VR[1].length();

                            if (dist < 0.15f) {
                                // On arrival the pig is pinned in the pouch with Float.MAX_VALUE
                                // mass and angle 0, and the flag is set again.
                                b.set(b.collisionShape, Float.MAX_VALUE);
                                b.transform(Vec2.VR[0], 0);
                                b.applyAirDrag = true;

                                if (isSensorActive) {
                                    state = States.ARMORED;
                                    SENSOR.setColor(1, 0, 0);
                                } else {
                                    state = States.LOADED;
                                    SENSOR.setColor(0, 0, 1);
                                }
                            }
                        }
                        else {
                            float x = Math.abs(X_ - b.position.x);
                            float y = Math.abs(Y_ + 0.1f - b.position.y);
                            // 65°, or 5° steeper than the pouch where it lies higher up, since a
                            // real result needs y < x·tan(shotAngle).
                            float shotAngle = Math.max(65, (float) Math.toDegrees(Math.atan2(y, x)) + 5);

                            // Solves x·tan(shotAngle) − 5x²/vx² = y for vx, a parabola under
                            // downward acceleration 10, so the pig hops onto the sling. Example at
                            // 65°: x = 2, y = 1 gives a2 ≈ −3.29, vx ≈ 2.47, vy ≈ 5.29, t ≈ 0.81.
                            float rad = (float)(shotAngle * Math.PI) / 180.0f;
                            float a1 = -5.0f * x * x;
                            float a2 = (float)(y - Math.tan(rad) * x);
                            float vx = (float)Math.sqrt(a1 / a2);
                            float vy = (float)(vx * Math.tan(rad));
                            float t = x / vx;
                            b.applyAirDrag = false;
                            // This gives one full backward turn during the flight time: with t ≈
                            // 0.81 that is about -7.76 radians per second.
                            b.angularVelocity = (float)(-2 * Math.PI / t);

                            // The signs aim the hop back toward the pouch horizontally, and make
                            // it fall when the pig starts above Y_.
                            vx = b.position.x > X_ ? -vx : vx;
                            vy = b.position.y > Y_ ? -vy : vy;
                            b.velocity.set(vx, vy);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void draw() {
        Renderer r = Window.instance.RENDERER;
        r.setOrthographic();

        // draw the frame
        glEnable(GL_TEXTURE_2D);
        glPushMatrix();
        glTranslatef(X, Y, Z);

        // The back fork is a textured quad at depth -0.5 relative to Z, behind the elastic at
        // ±0.4.
        TexturesLibrary.TextureMetadata mt = TexturesLibrary.getTexMetadata("game/images/levels/slingshot_02.png");
        assert mt != null;
        glBindTexture(GL_TEXTURE_2D, mt.getId());
        glBegin(GL_QUADS);
            glTexCoord2f(0, 0);
            glVertex3f(-0.25f, 3, -0.5f);
            glTexCoord2f(0, 1);
            glVertex3f(-0.25f, -2, -0.5f);
            glTexCoord2f(1, 1);
            glVertex3f(0.875f, -2, -0.5f);
            glTexCoord2f(1, 0);
            glVertex3f(0.875f, 3, -0.5f);
        glEnd();
        glPopMatrix();
        glDisable(GL_TEXTURE_2D);

        // draw the elastic
        glPushMatrix();
        // The elastic is drawn in pouch-local coordinates, the same frame computeSlingMeasures
        // uses for SLING_VERTEX.
        glTranslatef(X_, Y_ + 0.1f, Z);

        float xl_ = -0.8f;
        float xr_ = +0.4f;
        float yl_ = 0.34f;
        float yr_ = 0.24f;
        float z_ = 0.4f;

        if(state == States.AIMING || state == States.SHOOTING) {
            // Recomputed every frame so the bands follow the pig; this also overwrites the VR
            // scratch slots.
            computeSlingMeasures();

            glColor3f(0.1875f, 0.0898f, 0.03125f);

            if (slingLength > 0) {
                Vec2[] v = SLING_VERTEX;
                // Front band at depth +0.4 runs from the tip to end 1, and the back band at -0.4
                // runs to end 2.
                glBegin(GL_QUADS);
                    glVertex3f(v[1].x, v[1].y, z_);
                    glVertex3f(v[0].x, v[0].y, z_);
                    glVertex3f(v[3].x, v[3].y, z_);
                    glVertex3f(v[2].x, v[2].y, z_);
                    glVertex3f(v[1].x, v[1].y, -z_);
                    glVertex3f(v[0].x, v[0].y, -z_);
                    glVertex3f(v[5].x, v[5].y, -z_);
                    glVertex3f(v[4].x, v[4].y, -z_);
                glEnd();
            }
            else {
                glBegin(GL_QUADS);
                glVertex3f(xl_, yl_, z_);
                glVertex3f(xl_, -yl_, z_);
                glVertex3f(xl_, -yl_, -z_);
                glVertex3f(xl_, yl_, -z_);
                glEnd();

                glBegin(GL_QUADS);
		        glVertex3f(xl_, yl_, -z_);
		        glVertex3f(xl_, -yl_, -z_);
		        glVertex3f(xr_, -yr_, -z_);
		        glVertex3f(xr_, yr_, -z_);
                glEnd();

            }
        }
        else {
            glColor3f(0.1875f, 0.0898f, 0.03125f);

            // Rest shape: a strip at x = -0.8 spanning depth ±0.4, plus a back band that narrows
            // from half-height 0.34 to 0.24 toward x = 0.4.
            glBegin(GL_QUADS);
            glVertex3f(xl_, yl_, z_);
            glVertex3f(xl_, -yl_, z_);
            glVertex3f(xl_, -yl_, -z_);
            glVertex3f(xl_, yl_, -z_);
            glEnd();

            glBegin(GL_QUADS);
            glVertex3f(xl_, yl_, -z_);
            glVertex3f(xl_, -yl_, -z_);
            glVertex3f(xr_, -yr_, -z_);
            glVertex3f(xr_, yr_, -z_);
            glEnd();
        }
        glPopMatrix();

        // draw the projectiles
        glPushMatrix();
        glTranslatef(0, 0, Z);
        // Every pig in the list is drawn, launched or not.
        ammo.stream().forEach(pig -> pig.draw());
        glPopMatrix();

        // draws path sampled by the sampler
        if(Configuration.path.isEnabled()) {
            glPushMatrix();
            glTranslatef(0, 0, Z);

            // draw sampled projectile path
            glColor3f(1.0f, 1.0f, 1.0f);
            glPointSize(2);
            glBegin(GL_POINTS);
            SAMPLER.getPath().stream().forEach(v -> glVertex2f(v.x, v.y));
            glEnd();

            // draw the same path again with larger grey points
            glColor3f(0.4f, 0.4f, 0.4f);
            glPointSize(4);
            glBegin(GL_POINTS);
            SAMPLER.getPath().stream().forEach(v -> glVertex2f(v.x, v.y));
            glEnd();
            // Point size goes back to 1 so later point drawing keeps the default.
            glPointSize(1);

            glPopMatrix();
        }

        // draw the holder
        glEnable(GL_TEXTURE_2D);
        glPushMatrix();
        glTranslatef(X, Y, Z);

        // The holder is drawn last, in front at depth +0.5 relative to Z.
        mt = TexturesLibrary.getTexMetadata("game/images/levels/slingshot_01.png");
        assert mt != null;
        glBindTexture(GL_TEXTURE_2D, mt.getId());
        glBegin(GL_QUADS);
        glTexCoord2f(0, 0);
        glVertex3f(-1.125f, 3, 0.5f);
        glTexCoord2f(0, 1);
        glVertex3f(-1.125f, 0.05f, 0.5f);
        glTexCoord2f(1, 1);
        glVertex3f(0.1f, 0.05f, 0.5f);
        glTexCoord2f(1, 0);
        glVertex3f(0.1f, 3, 0.5f);
        glEnd();
        glPopMatrix();
        glDisable(GL_TEXTURE_2D);
    }

    /**
     * Counts pigs that left the pouch since construction; setAmmo does not reset it.
     */
    public int getShots() { return shots; }
}
