package game.menus;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import game.Configuration;
import game.GameState;
import game.Main;
import game.zones.Level;

import input.InputController;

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
        InputController.onCursorPos((x / renderer.denormX(1) + 1) / 2 * renderer.WIDTH, (1 - y / renderer.denormY(1)) / 2 * renderer.HEIGHT);
        frame();
        InputController.onMouseButton(0, GLFW_PRESS);
        frame();
        InputController.onMouseButton(0, GLFW_RELEASE);
        frame();
    }

    @Test
    void fromTheZonesThroughTheStripsIntoTheLevelsAsTheyOpen() {
        ComponentManager.selectContext(2);
        frame();
        click(2.5, 0.5);
        assertEquals(2, ComponentManager.getSelectedContext());
        click(-2.5, 0.5);
        assertEquals(1, ComponentManager.getSelectedContext());
        assertEquals(0, GameState.getSelectedZoneIndex());

        click(3, 3);
        assertEquals(1, ComponentManager.getSelectedContext());

        click(-3.5, 3);
        double nextX = renderer.denormX(0.9), nextY = renderer.denormY(-0.85);
        for (int strip = 0; strip < 4; strip++) {
            click(-3.5, 3);
            assertEquals(1, ComponentManager.getSelectedContext());
            click(nextX, nextY);
        }
        assertEquals(1, ComponentManager.getSelectedContext());
        click(nextX, nextY);
        assertEquals(0, ComponentManager.getSelectedContext());
        Level first = GameState.ZONES.get(0).LEVELS.get(0);
        assertSame(first, GameState.getCurrentLevel());

        GameState.completeLevel(first);
        ComponentManager.selectContext(1);
        click(3, 3);
        assertEquals(0, ComponentManager.getSelectedContext());
        assertSame(GameState.ZONES.get(0).LEVELS.get(1), GameState.getCurrentLevel());

        ComponentManager.selectContext(1);
        click(renderer.denormX(-0.9), renderer.denormY(-0.85));
        assertEquals(2, ComponentManager.getSelectedContext());
    }

    @Test
    void theConfigButtonTurnsThePathOffAndOn() {
        ComponentManager.selectContext(2);
        frame();
        assertTrue(Configuration.path.isEnabled());
        click(renderer.denormX(0.9), renderer.denormY(0.85));
        assertFalse(Configuration.path.isEnabled());
        click(renderer.denormX(0.9), renderer.denormY(0.85));
        assertTrue(Configuration.path.isEnabled());
    }
}
