package game.items;

import game.GameState;
import game.zones.Level;

import java.util.HashMap;

import media.image.TexturesLibrary;

import org.lwjgl.opengl.GL11;

import physics.d2d.collision.geom.Poly;
import physics.d2d.collision.geom.PolyVertex;
import physics.d2d.common.MathUtils;
import physics.d2d.dynamics.Body;
import physics.d2d.dynamics.constraints.ContactConstraint;
import physics.d2d.dynamics.constraints.ContactListener;

/**
 * Clase que define la taxonomía de un enemigo tipo ave.
 *
 */
public class Bird extends DynamicItem {

    public enum Types {
        NONE, BIRD_RED, BIRD_BLUE, BIRD_YELLOW
    }

    /* Enumeración de los estados en los que puede estar el objeto:
    ALIVE, FLYING, DYING, DEAD, OVERFLY, LAND, RECOVERY*/
    private enum States {
        ALIVE, FLYING, DYING, DEAD, OVERFLY, LAND, RECOVERY
    }

    public final float RADIUS = 0.42f;
    private final Level LEVEL;
    private final int PIECES_COUNT = 30; // número de piezas en que se divide el objeto al quebrarse.
    private final Body[] PIECES; // array que representa las piezas en las que se divide.
    private long time; // pivote que asocia un valor entero al instante de inicio del quebramiento del objeto.
    private States state; // estado actual del objeto.
    private float ax = 0f;
    private float ay = 0f;
    private float recoveredTime = 0f;
    private float flightTime = 0f;
    private boolean landing = false;
    private float maxPlayerLevel = 10f;
    private int landIndex = -1;
    private boolean landAssigned = false;
    protected float resistance;
    protected float overflyTime;
    protected float recoveryTime;
    protected float minFlightSpeed;
    protected float maxFlightSpeed;
    private MathUtils.Vec2[] vertices = new MathUtils.Vec2[4];
    private int[] textures;
    private int pos;
    private int veces = 0;
    private Types type;

    /**
     * Único constructor que tiene solo un argumento correspondiente al nivel del
     * juego donde estará el ave.
     *
     * @param level referencia del nivel.
     */
    public Bird(Level level) {
        LEVEL = level; // asigna el parámetro "level" a la variable final "LEVEL" de la clase.
        int sides = 9;
        float[] geom = new float[2*sides];
        float radius = RADIUS;
        float mass = 6;
        Poly.genRegularPolygon(radius, geom);
        Poly shape = new Poly(geom);
        BODY.set(shape, mass);
        BODY.setContactListener(new ContactListener() {
            @Override
            protected void onContactMake(HashMap<String, ContactConstraint> ccs) {
                // While landing, any contact ends the landing and starts RECOVERY, so touching
                // down never kills the bird. Otherwise only an impulse above resistance sets
                // DYING.
                if (!landing) {
                    float Pn = getMaxNormalImpulse(ccs);
                    if (Pn > resistance) {
                        state = States.DYING;
                        playSfx("game/audio/sfx/bird_dead_01.wav");
                    }
                }
                else {
                    state = States.RECOVERY;
                    landing = false;
                }
            }

            @Override
            protected void onContactBreak() {
            }
        });
        state = States.ALIVE;
        PIECES = new Body[PIECES_COUNT];
        // Each piece is a triangle of radius 0.42*0.3 = 0.126 and mass 6/30 = 0.2. Pieces are not
        // collidable, so they only scatter.
        float difr = RADIUS * 0.3f;
        float difm = mass / PIECES_COUNT;
        for (int i = 0; i < PIECES_COUNT; i++) {
            PIECES[i] = new Body();
            sides = 3;
            geom = new float[2*sides];
            Poly.genRegularPolygon(difr, geom);
            shape = new Poly(geom);
            PIECES[i].set(shape, difm);
            PIECES[i].isCollidable = false;
        }
    }

    /**
     * Rebuilds the body as a 9-sided polygon of the same radius with mass 3, and returns the bird
     * to ALIVE and enabled.
     */
    @Override
    public void initialize() {
        int sides = 9;
        float[] geom = new float[2*sides];
        float radius = RADIUS;
        float mass = 3;
        Poly.genRegularPolygon(radius, geom);
        Poly shape = new Poly(geom);
        BODY.set(shape, mass);
        state = States.ALIVE;
        isEnabled = true;
    }

    @Override
    public void update() {
        if (state != States.DEAD) {
            if (state == States.DYING) {
                // isEnabled turns false here, so the pieces are launched only once. Later updates
                // only wait for the timer.
                if (isEnabled) {    // si está habilitado el objeto, entonces...
                    GameState.WORLD.removeBody(BODY); // remueva el cuerpo del objeto ave de Mundo.
                    isEnabled = false;  // y deshabilite el cuerpo.
                    for (Body piece : PIECES) { // para cada pieza, asigne parámetros aleatorios a sus velocidades.
                        float vx = MathUtils.random(-5f, 5f);
                        float vy = MathUtils.random(-5f, 5f);
                        float va = MathUtils.random(-20f, 20f);
                        piece.transform(BODY.position);
                        piece.velocity.set(vx, vy);
                        piece.angularVelocity = va;
                        GameState.WORLD.addBody(piece); // añade las piezas hechas del objeto al mundo.
                    }
                    // Starts the 2.5 s window during which the pieces stay in the world.
                    time = System.currentTimeMillis();  // captura y guarda el tiempo actual.
                } else if (System.currentTimeMillis() - time >= 2500) { // si ha pasado más de 2.5s desde el pivote "time", entonces...
                    for (Body piece : PIECES) { // para cada pieza, las remueva del mundo.
                        GameState.WORLD.removeBody(piece);
                    }
                    // DEAD stops all further updating and drawing of this bird.
                    state = States.DEAD; // establezca el estado del objeto ave como muerto.
                    LEVEL.killBird(this);  // y notifique su muerte al nivel.
                }
            } else if (state == States.ALIVE) {
                Pig projectile = LEVEL.getSlingshot().getSampler()
                        .getCurrentProjectile(); // capture el proyectil actual.
                // pos indexes textures: 0 is the resting image, 1 to 3 are the fly frames.
                pos = 0;
                if (projectile != null) {
                    // VR entries are shared scratch vectors; VR[1] ends up as the offset from the
                    // bird to the projectile.
                    MathUtils.Vec2.VR[0].set(BODY.position);
                    MathUtils.Vec2.VR[1].set(projectile.BODY.position);
                    MathUtils.Vec2.VR[1].sub(MathUtils.Vec2.VR[0]);
                    // A projectile closer than 4 units makes the bird take off straight up at 15,
                    // passing through other bodies until it is inside the level.
                    if (MathUtils.Vec2.VR[1].length() < 4) {
                        BODY.angularVelocity = 0f;
                        BODY.velocity.set(0f,15f);
                        GameState.WORLD.removeBody(BODY);
                        GameState.WORLD.addBody(BODY);
                        state = States.FLYING;
                        BODY.isCollidable = false;
                    }
                }
            }
            else if (state == States.FLYING) {
                BODY.collisionKey = "bird";
                BODY.angularVelocity = 0f;
                BODY.rotation = 0f;
                pos = 1;
                Pig projectile = LEVEL.getSlingshot().getSampler()
                        .getCurrentProjectile(); // capture el proyectil actual.
                // The current projectile's horizontal speed steers the bird while it climbs at 10;
                // with none, it climbs straight up.
                float vx = projectile != null ? projectile.BODY.velocity.x : 0f;
                BODY.velocity.set(vx,10f);
                GameState.WORLD.removeBody(BODY);
                GameState.WORLD.addBody(BODY);

                // The bird starts overflying once its height lies between brc.y and tlc.y. Any
                // land zone it still holds is released so it can pick one again later.
                if (LEVEL.getBrc().y < BODY.position.y && LEVEL.getTlc().y > BODY.position.y) {
                    ax = 10f;
                    ay = 2f;
                    pos = 2;
                    state = States.OVERFLY;
                    BODY.isCollidable = true;
                    if (landAssigned) {
                        LEVEL.setLandZones(landIndex, false);
                        landAssigned = false;
                    }
                }
            }
            else if (state == States.OVERFLY) {
                // Math.random()*3 + 1 lies in [1, 4), so the floor picks fly frame 1, 2 or 3.
                pos = (int) Math.floor((Math.random() * 3) + 1);
                BODY.angularVelocity = 0f;
                BODY.rotation = 0f;
                BODY.velocity.set(ax,ay);

                // Crossing a level edge replaces the matching velocity component with a random
                // speed pointing back inward. The new value is applied on the next update.
                if (LEVEL.getBrc().x < BODY.position.x)
                    ax = -MathUtils.random(minFlightSpeed,maxFlightSpeed);
                if (LEVEL.getTlc().x > BODY.position.x)
                    ax = MathUtils.random(minFlightSpeed,maxFlightSpeed);
                if (LEVEL.getBrc().y > BODY.position.y)
                    ay = MathUtils.random(minFlightSpeed,maxFlightSpeed);
                if (LEVEL.getTlc().y < BODY.position.y)
                    ay = -MathUtils.random(minFlightSpeed,maxFlightSpeed);

                // Flight time grows by 0.01 per update, so overflyTime is measured in updates
                // divided by 100. For example, 3.0 means 300 updates.
                flightTime += 0.01f;
                if (flightTime >= overflyTime) {
                    float brx = LEVEL.getBrc().x;
                    float tlx = LEVEL.getTlc().x;
                    boolean[] landZones = LEVEL.getLandZones();
                    if (!landAssigned) {
                        // Zones are indexed by player level minus one. The zone matching the
                        // player level is taken if free; otherwise the search walks up to 10, then
                        // back down to 1. With every zone taken the bird goes on overflying and
                        // searches again on the next update.
                        if (!landZones[LEVEL.getPlayerLevel() - 1]) {
                            LEVEL.setLandZones(LEVEL.getPlayerLevel() - 1,true);
                            landIndex = LEVEL.getPlayerLevel() - 1;
                            landAssigned = true;
                        }
                        else {
                            // busca una zona de aterrizaje libre, primero hacia arriba y luego hacia abajo.
                            int i = LEVEL.getPlayerLevel();
                            boolean increment = true;
                            while (landZones[i - 1]) {
                                if (increment)
                                    if (i < maxPlayerLevel)
                                        i++;
                                    else
                                        increment = false;
                                else
                                    if (i > 1)
                                        i--;
                                    else
                                        break;
                            }
                            if (!landZones[i - 1]) {
                                LEVEL.setLandZones(i - 1,true);
                                landIndex = i - 1;
                                landAssigned = true;
                            }
                        }
                    }
                    // Each land zone is (brx - tlx) / maxPlayerLevel wide. With tlx = 0, brx = 20
                    // and landIndex = 3, the width is 2 and x_land = 0 + 3*2 = 6. The test below
                    // then holds for 5 < x < 7, which is x_land plus or minus (width - 1).
                    float x_land = tlx + landIndex*((brx - tlx) / maxPlayerLevel);
                    if (landAssigned && (x_land + 1f) - (brx - tlx) / maxPlayerLevel < BODY.position.x && (x_land - 1f) + (brx - tlx) / maxPlayerLevel > BODY.position.x) {
                        state = States.LAND;
                        flightTime = 0f;
                    }
                }
            }
            else if (state == States.LAND) {
                pos = 1;
                // Descends at 5 per update; landing makes the next contact start RECOVERY instead
                // of the impulse test.
                BODY.velocity.set(0f,-5f);
                BODY.angularVelocity = 0f;
                BODY.rotation = 0f;
                GameState.WORLD.removeBody(BODY);
                BODY.isCollidable = true;
                GameState.WORLD.addBody(BODY);
                landing = true;
            }
            else if (state == States.RECOVERY) {
                pos = 0;
                // collisionKey is "bird" only while airborne and is cleared once on the ground.
                BODY.collisionKey = null;
                recoveredTime += 0.01f;
                // Recovery uses the same 0.01 per update step; returning to ALIVE lets the bird
                // take off again.
                if (recoveredTime >= recoveryTime) {
                    state = States.ALIVE;
                    recoveredTime = 0f;
                }
            }
        }
    }

    /**
     * NONE leaves textures unchanged. Drawing indexes textures[pos], so a colour type must be set
     * before draw.
     */
    public void set(Types type) {
        switch(type) {
            case BIRD_RED:
                textures = new int[]{TexturesLibrary.getTexId("game/images/birds/bird_red.png"),
                                     TexturesLibrary.getTexId("game/images/birds/bird_red_fly_0.png"),
                                     TexturesLibrary.getTexId("game/images/birds/bird_red_fly_1.png"),
                                     TexturesLibrary.getTexId("game/images/birds/bird_red_fly_2.png")};
                break;

            case BIRD_BLUE:
                textures = new int[]{TexturesLibrary.getTexId("game/images/birds/bird_blue.png"),
                                     TexturesLibrary.getTexId("game/images/birds/bird_blue_fly_0.png"),
                                     TexturesLibrary.getTexId("game/images/birds/bird_blue_fly_1.png"),
                                     TexturesLibrary.getTexId("game/images/birds/bird_blue_fly_2.png")};
                break;

            case BIRD_YELLOW:
                textures = new int[]{TexturesLibrary.getTexId("game/images/birds/bird_yellow.png"),
                                     TexturesLibrary.getTexId("game/images/birds/bird_yellow_fly_0.png"),
                                     TexturesLibrary.getTexId("game/images/birds/bird_yellow_fly_1.png"),
                                     TexturesLibrary.getTexId("game/images/birds/bird_yellow_fly_2.png")};
                break;
        }
    }

    @Override
    public void draw() {
        if (state != States.DEAD) {
            if (state == States.DYING) {
                // A dying bird gives its land zone back so another bird can use it.
                if (landAssigned) {
                    LEVEL.setLandZones(landIndex,false);
                    landAssigned = false;
                }
                GL11.glColor3f(r,g,b);
                for (Body piece : PIECES) {
                    GL11.glBegin(GL11.GL_POLYGON);
                    for (PolyVertex v : piece.collisionShape.vertices)
                        GL11.glVertex2f(v.p.x, v.p.y);
                    GL11.glEnd();
                }
            }
            else {
                // Builds a square of side 2*RADIUS, rotates each corner by the body rotation and
                // moves it to the body position.
                float r = RADIUS;
                vertices[0] = new MathUtils.Vec2(-r,r);
                vertices[1] = new MathUtils.Vec2(-r,-r);
                vertices[2] = new MathUtils.Vec2(r,-r);
                vertices[3] = new MathUtils.Vec2(r,r);
                for (MathUtils.Vec2 v : vertices) {
                    // MR[0] is a shared scratch matrix and is reset for every corner.
                    MathUtils.Mat22.MR[0].rot(BODY.rotation);
                    MathUtils.Mat22.MR[0].mul(v);
                    v.add(BODY.position);
                }
                GL11.glEnable(GL11.GL_TEXTURE_2D);
                GL11.glBindTexture(GL11.GL_TEXTURE_2D,textures[pos]);
                GL11.glBegin(GL11.GL_POLYGON);
                GL11.glTexCoord2f(0f,0f);
                GL11.glVertex2f(vertices[0].x, vertices[0].y);
                GL11.glTexCoord2f(0f,1f);
                GL11.glVertex2f(vertices[1].x, vertices[1].y);
                GL11.glTexCoord2f(1f,1f);
                GL11.glVertex2f(vertices[2].x, vertices[2].y);
                GL11.glTexCoord2f(1f,0f);
                GL11.glVertex2f(vertices[3].x, vertices[3].y);
                GL11.glEnd();
                GL11.glDisable(GL11.GL_TEXTURE_2D);
            }
        }
    }
}
