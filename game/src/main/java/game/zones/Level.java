package game.zones;

import static org.lwjgl.opengl.GL11.*;

import game.GameState;
import game.items.Bird;
import game.items.Block;
import game.items.Camera;
import game.items.DynamicItem;
import game.items.Egg;
import game.items.Pig;
import game.items.Slingshot;
import game.menus.Button;

import gui.FrameManager;

import input.InputController;

import java.util.ArrayList;

import media.Renderer;
import media.Window;
import media.image.TexturesLibrary;
import media.sound.SoundPlayer;

import physics.d2d.common.MathUtils;

import runtime.ComponentManager;
import runtime.DrawableComponent;
import runtime.LogicComponent;

/**
 * A level: its items, scene and camera, and the play of it. A level is completed when all its
 * birds are dead; it fails when the slingshot is out of pigs and the world is at rest with birds
 * alive. Either way a click then goes back to the level menu.
 */
public abstract class Level implements LogicComponent, DrawableComponent {

    /**
     * The ground under every level, its top at the bottom of the screen's own units.
     */
    public static final Block GROUND = new Block();

    static {
        float top = (float) Window.instance.RENDERER.denormY(-1);
        GROUND.set(new float[]{-200f, top - 10f, 200f, top - 10f, 200f, top, -200f, top}, Float.MAX_VALUE, 0.8f);
        GROUND.BODY.transform(0f, top - 5f);
    }

    /**
     * Physics steps are at most this long, so that a fast pig can't skip the slingshot's catch.
     */
    private static final float STEP = 1f / 120f;

    public final ArrayList<Block> BLOCKS = new ArrayList<>();
    public final ArrayList<Bird> BIRDS = new ArrayList<>();
    public final ArrayList<Egg> EGGS = new ArrayList<>();
    public final ArrayList<Pig> PIGS = new ArrayList<>();

    protected Camera camera;
    protected Slingshot slingshot;
    protected String ground, sky, paralax1, paralax2, paralax3;
    protected float[] clearColor, groundBaseColor;

    private MathUtils.Vec2 tlc, brc;
    private final boolean[] landZones = new boolean[10];
    private final FrameManager FRAMES = new FrameManager();
    private int deadBirds;
    private String outcome;
    private long time;
    private float pending;

    public void createLevel() {
        createItems();
    }

    /**
     * Creates the items, the camera and the slingshot, and sets the scene's images and colours.
     */
    public abstract void createItems();

    /**
     * Places the items of the level and adds their bodies to GameState.WORLD.
     */
    protected abstract void buildLevel();

    /**
     * Starts the level anew, as it is built, with the slingshot loaded with its pigs.
     */
    public void start() {
        GameState.WORLD.clear();
        GameState.WORLD.addBody(GROUND.BODY);
        BLOCKS.forEach(DynamicItem::initialize);
        BIRDS.forEach(DynamicItem::initialize);
        EGGS.forEach(DynamicItem::initialize);
        PIGS.forEach(DynamicItem::initialize);
        java.util.Arrays.fill(landZones, false);
        deadBirds = 0;
        outcome = null;
        time = 0;
        pending = 0f;

        buildLevel();
        slingshot.setAmmo(PIGS);

        Renderer r = Window.instance.RENDERER;
        TexturesLibrary.TextureMetadata mt = TexturesLibrary.getTexMetadata("game/images/gui/ig_b_view.png");
        FRAMES.addStaticFrame("ig-b-view", new Button((float) r.denormX(0.9f), (float) r.denormY(0.85f), 8f,
                (float) r.denormW(mt.getNormW()), (float) r.denormH(mt.getNormH()), "game/images/gui/ig_b_view.png") {
            @Override
            public void actionPerformed() {
                camera.toggleView();
            }
        });
        FRAMES.addAutoAdaptableFrame("slingshot", slingshot.getSensor());
    }

    public int getTotalNumberOfEggs() {
        return EGGS.size();
    }

    /**
     * The rectangle the birds overfly, by its top-left and bottom-right corners.
     */
    public void setOverfly(MathUtils.Vec2 tlc, MathUtils.Vec2 brc) {
        this.tlc = tlc;
        this.brc = brc;
    }

    public MathUtils.Vec2 getTlc() { return tlc; }
    public MathUtils.Vec2 getBrc() { return brc; }

    public boolean[] getLandZones() { return landZones; }

    public void setLandZones(int i, boolean taken) {
        landZones[i] = taken;
    }

    public int getPlayerLevel() {
        return GameState.getPlayerLevel();
    }

    public Slingshot getSlingshot() {
        return slingshot;
    }

    public void killBird(Bird bird) {
        deadBirds++;
        if (deadBirds == BIRDS.size() && outcome == null) {
            GameState.completeLevel(this);
            end("game/audio/sfx/lv_comp.wav", "game/images/gui/ig_im_comp.png");
        }
    }

    private void end(String sound, String image) {
        SoundPlayer.playOnce(sound);
        outcome = image;
    }

    @Override
    public void update() {
        if (outcome != null) {
            if (InputController.isMsRelease(0))
                ComponentManager.selectContext(1);
            return;
        }
        FRAMES.update();

        // Real time runs the physics in fixed steps; the slingshot looks at each step's result.
        long now = System.nanoTime();
        pending += time == 0 ? STEP : Math.min((now - time) * 1e-9f, 0.1f);
        time = now;
        do {
            slingshot.update();
            if (pending >= STEP) {
                GameState.WORLD.step(STEP);
                pending -= STEP;
            }
        } while (pending >= STEP);

        BLOCKS.forEach(DynamicItem::update);
        BIRDS.forEach(DynamicItem::update);
        EGGS.forEach(DynamicItem::update);
        PIGS.forEach(DynamicItem::update);

        if (outcome == null && slingshot.isFinishedAmmo() && GameState.WORLD.isSlept() && deadBirds < BIRDS.size())
            end("game/audio/sfx/lv_fail.wav", "game/images/gui/ig_im_fail.png");
    }

    @Override
    public void draw() {
        drawScene(camera, ground, sky, paralax1, paralax2, paralax3, slingshot, BLOCKS, BIRDS, EGGS, FRAMES, clearColor, groundBaseColor);
        if (outcome != null) {
            Renderer r = Window.instance.RENDERER;
            TexturesLibrary.TextureMetadata mt = TexturesLibrary.getTexMetadata(outcome);
            drawImage(mt.getId(), 0f, 0f, (float) r.denormW(mt.getNormW()) * 0.5f, (float) r.denormH(mt.getNormH()) * 0.5f, 9f, 0f, 1f);
        }
    }

    /**
     * Draws a level's scene through camera: the sky, three parallax layers, the ground, and then
     * whichever of the slingshot, blocks, birds, eggs and frames are given (a background passes
     * none of them).
     */
    public static void drawScene(Camera camera, String ground, String sky, String paralax1, String paralax2, String paralax3,
                                 Slingshot slingshot, ArrayList<Block> blocks, ArrayList<Bird> birds, ArrayList<Egg> eggs,
                                 FrameManager frames, float[] clearColor, float[] groundColor) {
        glClearColor(clearColor[0], clearColor[1], clearColor[2], 1f);
        glClear(GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT);
        Renderer r = Window.instance.RENDERER;
        r.setOrthographic();

        // Sky and parallax stay on the screen; the layers slide with the camera, the nearer the faster.
        float hw = (float) r.denormX(1);
        float hh = (float) r.denormY(1);
        glLoadIdentity();
        drawImage(TexturesLibrary.getTexId(sky), 0f, 0f, hw, hh, -90f, 0f, 1f);
        String[] layers = {paralax1, paralax2, paralax3};
        for (int i = 0; i < 3; i++) {
            float height = hh * (0.9f - 0.2f * i);
            float shift = (camera.ox + camera.centerX()) * (0.02f + 0.02f * i);
            drawImage(TexturesLibrary.getTexId(layers[i]), 0f, -hh + height * 0.5f, hw, height * 0.5f, -80f + 10f * i, shift, 2f);
        }

        camera.apply();
        float top = GROUND.stack(0f);
        drawImage(TexturesLibrary.getTexId(ground), 0f, top - 1f, 200f, 1f, -50f, 0f, 100f);
        glColor3f(groundColor[0], groundColor[1], groundColor[2]);
        glBegin(GL_QUADS);
        glVertex3f(-200f, top - 2f, -50f);
        glVertex3f(-200f, top - 200f, -50f);
        glVertex3f(200f, top - 200f, -50f);
        glVertex3f(200f, top - 2f, -50f);
        glEnd();

        if (slingshot != null)
            slingshot.draw();
        if (blocks != null)
            blocks.forEach(DynamicItem::draw);
        if (birds != null)
            birds.forEach(DynamicItem::draw);
        if (eggs != null)
            eggs.forEach(DynamicItem::draw);
        if (frames != null)
            frames.draw();
    }

    /**
     * A texture on a rectangle centred on (x, y), its picture side by side repeat times and moved
     * across by shift of its widths.
     */
    private static void drawImage(int texture, float x, float y, float hw, float hh, float z, float shift, float repeat) {
        glColor3f(1f, 1f, 1f);
        glEnable(GL_TEXTURE_2D);
        glBindTexture(GL_TEXTURE_2D, texture);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_REPEAT);
        glBegin(GL_QUADS);
        glTexCoord2f(shift, 0f);
        glVertex3f(x - hw, y + hh, z);
        glTexCoord2f(shift, 1f);
        glVertex3f(x - hw, y - hh, z);
        glTexCoord2f(shift + repeat, 1f);
        glVertex3f(x + hw, y - hh, z);
        glTexCoord2f(shift + repeat, 0f);
        glVertex3f(x + hw, y + hh, z);
        glEnd();
        glDisable(GL_TEXTURE_2D);
    }
}
