/*
 * Drives the menus as a player would, by feeding cursor and mouse events to InputController and
 * running frames of the ComponentManager loop. Results are read from the selected context and from
 * GameState. By the assertions, a click on a zone in context 2 leads to context 1, and starting a
 * level leads to context 0. Zones, levels and contexts are static and shared, so the tests set the
 * context they need before they click.
 */
package game.menus;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import game.Configuration;
import game.GameState;
import game.Main;
import game.zones.Level;

import input.InputController;

import java.util.List;

import media.Renderer;
import media.TestWindow;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import runtime.ComponentManager;

class MenuTest {

    static Renderer renderer;

    @BeforeAll
    static void contexts() {
        renderer = TestWindow.get().RENDERER;
        // The contexts are built once for all tests, on the renderer of the shared hidden window.
        Main.createContexts();
    }

    /** One frame of the main loop. */
    static void frame() {
        ComponentManager.update();
        ComponentManager.draw();
        InputController.nextFrame();
    }

    /** A click of mouse button 0 at the screen point (x, y), in the screen's own units. */
    static void click(double x, double y) {
        click(x, y, MenuTest::frame);
    }

    /** The same click, with frame running one frame of the screen clicked on. */
    static void click(double x, double y, Runnable frame) {
        // Screen units become pixels. x / denormX(1) gives -1..1, which is shifted and scaled to
        // 0..WIDTH. y is flipped because pixel rows grow downward. For example, x = 0 gives WIDTH
        // / 2, and y = denormY(1) gives row 0, the top.
        InputController.onCursorPos((x / renderer.denormX(1) + 1) / 2 * renderer.WIDTH, (1 - y / renderer.denormY(1)) / 2 * renderer.HEIGHT);
        // A frame runs after each event, so the hover, the press and the release are each seen in
        // a frame of their own.
        frame.run();
        InputController.onMouseButton(0, GLFW_PRESS);
        frame.run();
        InputController.onMouseButton(0, GLFW_RELEASE);
        frame.run();
    }

    @Test
    void fromTheZonesThroughTheStripsIntoTheLevelsAsTheyOpen() {
        ComponentManager.selectContext(2);
        frame();
        // The assertions expect the right-hand click to change nothing and the left-hand one to
        // select zone 0 and context 1.
        click(2.5, 0.5);
        assertEquals(2, ComponentManager.getSelectedContext());
        click(-2.5, 0.5);
        assertEquals(1, ComponentManager.getSelectedContext());
        assertEquals(0, GameState.getSelectedZoneIndex());

        // With no level completed, this point leaves the menu in context 1.
        click(3, 3);
        assertEquals(1, ComponentManager.getSelectedContext());

        click(-3.5, 3);
        // The corner point (0.9, -0.85) in the -1..1 range, converted to screen units, is used as
        // the next button.
        double nextX = renderer.denormX(0.9), nextY = renderer.denormY(-0.85);
        for (int strip = 0; strip < 4; strip++) {
            click(-3.5, 3);
            assertEquals(1, ComponentManager.getSelectedContext());
            click(nextX, nextY);
        }
        assertEquals(1, ComponentManager.getSelectedContext());
        // Through the four passes the context stays 1; only this further click enters context 0
        // with the zone's first level.
        click(nextX, nextY);
        assertEquals(0, ComponentManager.getSelectedContext());
        Level first = GameState.ZONES.get(0).LEVELS.get(0);
        assertSame(first, GameState.getCurrentLevel());

        // Once the first level is completed, the same point that did nothing before starts the
        // second level.
        GameState.completeLevel(first);
        ComponentManager.selectContext(1);
        click(3, 3);
        assertEquals(0, ComponentManager.getSelectedContext());
        assertSame(GameState.ZONES.get(0).LEVELS.get(1), GameState.getCurrentLevel());

        ComponentManager.selectContext(1);
        // The lower-left corner point leads back to context 2.
        click(renderer.denormX(-0.9), renderer.denormY(-0.85));
        assertEquals(2, ComponentManager.getSelectedContext());
    }

    @Test
    void theOtherLevelMenuStartsTheLevelOfEachButton() {
        // The menu is built on its own and run through its own frame, so only its update and draw
        // take the clicks.
        LevelSelectedMenuZ2 menu = new LevelSelectedMenuZ2(new BackgroundScene("game/images/levels/ground_01.png",
                "game/images/levels/skie_01.png", "game/images/levels/paralax_01_01.png", "game/images/levels/paralax_01_02.png",
                "game/images/levels/paralax_01_03.png", new float[]{0.58f, 0.8f, 0.87f}, new float[]{0.0391f, 0.074f, 0.223f}));
        Runnable frame = () -> {
            menu.update();
            menu.draw();
            InputController.nextFrame();
        };
        GameState.selectZone(0);
        List<Level> levels = GameState.ZONES.get(0).LEVELS;
        // The first three levels are completed, so that all four buttons are expected to start a
        // level.
        levels.subList(0, 3).forEach(GameState::completeLevel);

        // L2, L1, L3 and L4, each a level of the selected zone.
        double[][] buttons = {{3, 3}, {-3.5, 3}, {-3.5, -2}, {3, -2}};
        int[] expected = {1, 0, 2, 3};
        for (int i = 0; i < buttons.length; i++) {
            // Each successful click switches to context 0, so context 1 is selected again before
            // the next one.
            ComponentManager.selectContext(1);
            click(buttons[i][0], buttons[i][1], frame);
            assertEquals(0, ComponentManager.getSelectedContext());
            assertSame(levels.get(expected[i]), GameState.getCurrentLevel());
        }
        assertEquals(2, GameState.ZONES.size());
    }

    @Test
    void theConfigButtonTurnsThePathOffAndOn() {
        ComponentManager.selectContext(2);
        // One frame first lets the menu of context 2 run before the config button is clicked.
        frame();
        assertTrue(Configuration.path.isEnabled());
        // A click at the upper-right corner point is expected to switch the path off; a second
        // click switches it on again.
        click(renderer.denormX(0.9), renderer.denormY(0.85));
        assertFalse(Configuration.path.isEnabled());
        click(renderer.denormX(0.9), renderer.denormY(0.85));
        assertTrue(Configuration.path.isEnabled());
    }
}
