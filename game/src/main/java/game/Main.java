package game;

import static org.lwjgl.opengl.GL11.*;

import game.menus.BackgroundScene;
import game.menus.LevelSelectedMenu;
import game.menus.ZoneMenu;

import media.Window;

import runtime.ComponentManager;

/**
 * The game's start: opens the window, fills the contexts and runs the main loop until the window
 * is closed.
 */
public class Main {

    public static void main(String[] args) {
        Window window = new Window(1280, 720, "Slingshot", true);

        createContexts();

        while (window.isOpen()) {
            ComponentManager.update();
            glClear(GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT);
            ComponentManager.draw();
            window.nextFrame();
        }
        window.destroy();
    }

    /**
     * Creates the zones and fills the contexts: 0 the level being played, 1 the level menu, 2 the
     * zone menu, which is selected first.
     */
    public static void createContexts() {
        GameState.createZones();

        ComponentManager.addLogicComponent(0, () -> GameState.getCurrentLevel().update());
        ComponentManager.addDrawableComponent(0, () -> GameState.getCurrentLevel().draw());

        LevelSelectedMenu levelMenu = new LevelSelectedMenu(background());
        ComponentManager.addLogicComponent(1, levelMenu);
        ComponentManager.addDrawableComponent(1, levelMenu);

        ZoneMenu zoneMenu = new ZoneMenu(background());
        ComponentManager.addLogicComponent(2, zoneMenu);
        ComponentManager.addDrawableComponent(2, zoneMenu);

        ComponentManager.selectContext(2);
    }

    private static BackgroundScene background() {
        return new BackgroundScene("game/images/levels/ground_01.png", "game/images/levels/skie_01.png",
                "game/images/levels/paralax_01_01.png", "game/images/levels/paralax_01_02.png",
                "game/images/levels/paralax_01_03.png", new float[]{0.58f, 0.8f, 0.87f}, new float[]{0.0391f, 0.074f, 0.223f});
    }
}
