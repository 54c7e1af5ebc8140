/*
 * Plays real levels through GameState: each test picks a zone and level, then either steps the
 * shared world directly or runs level frames with synthetic input. Together the tests check level
 * contents, settling, a slingshot launch, level completion, land zones and zone unlocking.
 * MethodOrderer runs the one test annotated Order(1) first, while zone 1 is still locked.
 * GameState is static, so progress made by one test stays for the next.
 */
package game.zones;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import game.GameState;
import game.items.Bird;
import game.items.Block;
import game.items.DynamicItem;
import game.items.Egg;
import game.items.Pig;
import game.items.Slingshot;

import gui.Frame;

import input.InputController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import media.TestWindow;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.Test;

import physics.d2d.dynamics.Body;

import runtime.ComponentManager;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class LevelTest {

    @BeforeAll
    static void zones() {
        TestWindow.get();
        // The zones are kept in static state across tests, so they are built only while the list
        // is still empty.
        if (GameState.ZONES.isEmpty())
            GameState.createZones();
    }

    /**
     * The level is selected through GameState and context 0 is selected, so that the level the
     * game now holds is the one returned.
     */
    static Level start(int zone, int level) {
        GameState.selectZone(zone);
        GameState.selectLevelAtSelectedZone(level);
        ComponentManager.selectContext(0);
        return GameState.getCurrentLevel();
    }

    @SuppressWarnings("unchecked")
    static List<Body> worldBodies() throws ReflectiveOperationException {
        // The world's private BODIES list is read by reflection, to check which bodies the level
        // added.
        Field f = GameState.WORLD.getClass().getDeclaredField("BODIES");
        f.setAccessible(true);
        return (List<Body>) f.get(GameState.WORLD);
    }

    /** Steps the world alone for the given seconds and says how far any block moved. */
    static float settle(Level level, float seconds) {
        // Each block's position is recorded, the world is stepped 120 times per second, and the
        // largest Manhattan distance is taken. For example, 3 seconds gives 360 steps.
        float[][] before = new float[level.BLOCKS.size()][];
        for (int i = 0; i < before.length; i++)
            before[i] = new float[]{level.BLOCKS.get(i).BODY.position.x, level.BLOCKS.get(i).BODY.position.y};
        for (int i = 0; i < seconds * 120; i++)
            GameState.WORLD.step(1 / 120f);
        float moved = 0;
        for (int i = 0; i < before.length; i++) {
            Body b = level.BLOCKS.get(i).BODY;
            moved = Math.max(moved, Math.abs(b.position.x - before[i][0]) + Math.abs(b.position.y - before[i][1]));
        }
        return moved;
    }

    /** One frame of the main loop; input given before it is seen by it alone. */
    static void frame(Level level) {
        level.update();
        level.draw();
        // nextFrame comes last, so an event posted between frames is seen by the next frame only.
        InputController.nextFrame();
    }

    /** Runs the level's frames for the given milliseconds of real time after a first frame. */
    static void run(Level level, long millis) throws InterruptedException {
        frame(level);
        long end = System.currentTimeMillis() + millis;
        // The loop runs on wall-clock time rather than a frame count, so timed behaviour such as
        // the reload delay gets real time.
        while (System.currentTimeMillis() < end) {
            frame(level);
            Thread.sleep(5);
        }
    }

    /** Puts the cursor over the scene point (x, y) of the level's camera, as last drawn. */
    static void cursorAt(float x, float y) {
        // The current matrices are captured, and the pixel-to-scene mapping is treated as linear
        // and inverted. ax is scene units per pixel and bx is the scene value at pixel 0. With
        // mapToSceneX(640) = 11 and mapToSceneX(0) = -5, ax is 0.025, and x = 11 maps back to
        // pixel 640.
        Frame.loadMViewMatrix();
        double ax = Frame.mapToSceneX(1) - Frame.mapToSceneX(0), bx = Frame.mapToSceneX(0);
        double ay = Frame.mapToSceneY(1) - Frame.mapToSceneY(0), by = Frame.mapToSceneY(0);
        InputController.onCursorPos((x - bx) / ax, (y - by) / ay);
    }

    @Test
    void level41BuildsAndStandsStill() throws ReflectiveOperationException {
        // The level at index 0 of zone 1, the one this class calls 41.
        Level level = start(1, 0);
        assertEquals(40, level.BLOCKS.size());
        assertEquals(6, level.BIRDS.size());
        assertEquals(6, level.EGGS.size());
        assertEquals(4, level.PIGS.size());

        List<Body> bodies = worldBodies();
        assertTrue(bodies.contains(Level.GROUND.BODY));
        List<DynamicItem> items = new ArrayList<>(level.BLOCKS);
        items.addAll(level.BIRDS);
        items.addAll(level.EGGS);
        items.addAll(level.PIGS);
        items.forEach(item -> assertTrue(bodies.contains(item.BODY)));
        // The world is expected to hold exactly these items and the ground.
        assertEquals(items.size() + 1, bodies.size());

        // After three seconds of stepping, no block may have moved 0.05 or more.
        assertTrue(settle(level, 3f) < 0.05f);
        level.BLOCKS.forEach(b -> assertTrue(b.isEnabled));
    }

    @Test
    void aPigPulledAndReleasedFliesAndItsPathIsSampled() throws InterruptedException {
        Level level = start(1, 0);
        Slingshot slingshot = level.getSlingshot();
        Pig pig = level.PIGS.get(0);

        // The pig hops into the pouch after the reload delay; the pouch holds it still.
        long end = System.currentTimeMillis() + 5000;
        // The pig's mass reaches Float.MAX_VALUE once the pouch holds it. The frames are polled in
        // 50 ms runs for up to 5 s.
        while (pig.BODY.mass != Float.MAX_VALUE && System.currentTimeMillis() < end)
            run(level, 50);
        assertEquals(Float.MAX_VALUE, pig.BODY.mass);

        // The pull starts 2.1 above the slingshot and is then dragged 2 left and 1 down. Two
        // frames let the drag be seen before the pig's x is checked against the cursor.
        float px = slingshot.X, py = slingshot.Y + 2.1f;
        cursorAt(px, py);
        frame(level);
        InputController.onMouseButton(0, GLFW_PRESS);
        frame(level);
        cursorAt(px - 2f, py - 1f);
        frame(level);
        frame(level);
        assertEquals(px - 2f, pig.BODY.position.x, 0.01f);
        InputController.onMouseButton(0, GLFW_RELEASE);
        frame(level);
        // Releasing the button is expected to launch the pig rightward at more than 15.
        assertTrue(pig.BODY.velocity.x > 15f);

        run(level, 500);
        // After half a second the sampler is tracking the pig and has recorded more than five path
        // points for the single shot.
        assertSame(pig, slingshot.getSampler().getCurrentProjectile());
        assertTrue(pig.BODY.position.x > px + 3f);
        assertTrue(slingshot.getSampler().getPath().size() > 5);
        assertEquals(1, slingshot.getShots());
    }

    /** Throws a body down onto what it rests on, so that it lands as a fresh, hard contact. */
    static void slam(DynamicItem item) {
        // The body is raised 0.5 and given a downward speed of 40, enough to break what the tests
        // slam.
        item.BODY.transform(item.BODY.position.x, item.BODY.position.y + 0.5f);
        item.BODY.velocity.set(0f, -40f);
    }

    @Test
    void killingTheLastBirdCompletesTheLevelAndOpensTheNext() throws InterruptedException {
        Level level = start(1, 0);
        assertEquals(1, GameState.getFirstLockedLevelAtSelectedZone());
        int playerLevel = level.getPlayerLevel();

        List<Bird> birds = level.BIRDS;
        // Every bird but the last is slammed; the last one gets only a nudge of 0.5, which it must
        // survive, so the level stays open.
        for (int i = 0; i < birds.size() - 1; i++)
            slam(birds.get(i));
        birds.get(birds.size() - 1).BODY.velocity.set(0f, -0.5f);
        run(level, 2800);
        assertEquals(1, GameState.getFirstLockedLevelAtSelectedZone());

        // Slamming the last bird unlocks level index 2 and raises the player level by one.
        slam(birds.get(birds.size() - 1));
        run(level, 2800);
        assertEquals(2, GameState.getFirstLockedLevelAtSelectedZone());
        assertEquals(playerLevel + 1, level.getPlayerLevel());

        // The outcome waits for a click, which goes back to the level menu.
        run(level, 50);
        assertEquals(0, ComponentManager.getSelectedContext());
        // A release alone, with one update, moves from context 0 to context 1.
        InputController.onMouseButton(0, GLFW_RELEASE);
        level.update();
        assertEquals(1, ComponentManager.getSelectedContext());
    }

    @Test
    void aBirdWithEveryLandZoneTakenOverfliesUntilOneIsFree() {
        Level level = start(1, 0);
        Bird bird = level.BIRDS.get(0);
        Pig pig = level.PIGS.get(0);
        // The pig is put 3 above the bird and made the current projectile, and all ten land zones
        // are marked taken.
        pig.BODY.transform(bird.BODY.position.x, bird.BODY.position.y + 3f);
        level.getSlingshot().getSampler().setCurrentProjectile(pig);
        for (int i = 0; i < 10; i++)
            level.setLandZones(i, true);

        // The world is stepped until the bird rises above getBrc().y, or for at most 1000 steps.
        for (int i = 0; i < 1000 && bird.BODY.position.y <= level.getBrc().y; i++) {
            GameState.WORLD.step(1 / 120f);
            bird.update();
        }
        // Many updates without world steps keep the bird in the air while every zone is taken.
        for (int i = 0; i < 5100; i++)
            bird.update();
        level.setLandZones(9, false);
        // Freeing zone 9 for one update should see the bird take it again.
        bird.update();
        assertTrue(level.getLandZones()[9]);
    }

    @Test
    @Order(1)
    void breakingHalfOfAZonesEggsOpensTheNext() throws InterruptedException {
        Zone zone = GameState.ZONES.get(0);
        // Zone 0 holds 8 eggs, and 4 of them are needed to open zone 1.
        assertEquals(8, zone.totalNumberOfEggsAtZone);
        assertEquals(4, zone.numberOfEggsToCompleteZone);
        assertFalse(GameState.isZoneOpen(1));

        Level level = start(0, 3);
        level.EGGS.forEach(LevelTest::slam);
        run(level, 300);
        level = start(0, 2);
        // A push of 1 unit/s leaves egg 1 whole and zone 1 locked; slamming that egg breaks it and
        // opens the zone.
        level.EGGS.get(1).BODY.velocity.set(0f, -1f);
        run(level, 300);
        assertTrue(level.EGGS.get(1).isEnabled);
        assertFalse(GameState.isZoneOpen(1));

        slam(level.EGGS.get(1));
        run(level, 300);
        assertFalse(level.EGGS.get(1).isEnabled);
        assertTrue(GameState.isZoneOpen(1));
    }

    @Test
    void zone3sLevelsStandStillOnTheGround() {
        // Every level of zone 0 must settle below 0.02 in three seconds, with each block, bird and
        // egg above the ground height and still enabled.
        for (Level level : GameState.ZONES.get(0).LEVELS) {
            start(0, GameState.ZONES.get(0).LEVELS.indexOf(level));
            assertFalse(level.BIRDS.isEmpty());
            assertFalse(level.EGGS.isEmpty());
            assertTrue(settle(level, 3f) < 0.02f, level.getClass().getSimpleName());
            float ground = Level.GROUND.stack(0f);
            List<DynamicItem> items = new ArrayList<>(level.BLOCKS);
            items.addAll(level.BIRDS);
            items.addAll(level.EGGS);
            items.forEach(item -> assertTrue(item.BODY.position.y > ground && item.isEnabled));
        }
    }
}
