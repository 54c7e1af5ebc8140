package game;

import static org.lwjgl.opengl.GL11.*;

import media.Window;

import runtime.ComponentManager;

/**
 * The game's start: opens the window, fills the contexts and runs the main loop until the window
 * is closed.
 */
public class Main {

    public static void main(String[] args) {
        Window window = new Window(1280, 720, "Slingshot", true);

        GameState.createZones();

        // Context 0: the level being played.
        ComponentManager.addLogicComponent(0, () -> GameState.getCurrentLevel().update());
        ComponentManager.addDrawableComponent(0, () -> GameState.getCurrentLevel().draw());

        ComponentManager.selectContext(2);

        while (window.isOpen()) {
            ComponentManager.update();
            glClear(GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT);
            ComponentManager.draw();
            window.nextFrame();
        }
        window.destroy();
    }
}
