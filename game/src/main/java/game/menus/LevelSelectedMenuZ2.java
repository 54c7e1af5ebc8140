/*
 * Builds a level-selection screen from RETURN and four level buttons, each registered with its own
 * FrameManager under a string key. Each update reads the first locked level for the selected zone,
 * then sets each of L2 to L4 either to its own texture and enabled, or to nivel_B and disabled. It
 * then forwards update to the frame manager and the scene, and draw renders the scene under the
 * buttons. Clicking an open level selects it by 0-based index and switches to context 0.
 */
package game.menus;

import game.GameState;

import gui.FrameManager;

import media.Renderer;
import media.Window;
import media.image.TexturesLibrary;

import runtime.ComponentManager;
import runtime.DrawableComponent;
import runtime.LogicComponent;

/**
 * Level picker with the same 2x2 grid and RETURN layout, but its textures and background scene
 * stay fixed whichever zone is selected.
 */
public class LevelSelectedMenuZ2 implements LogicComponent, DrawableComponent {
    private final float Z;
    private final FrameManager FRAME_MANAGER;

    private final Button RETURN;


    private final Button L1;
    private final Button L2;
    private final Button L3;
    private final Button L4;

    /**
     * Taken from the constructor and never reassigned; this class only forwards update and draw
     * calls to it.
     */
    private final BackgroundScene SCENE;

    public LevelSelectedMenuZ2(BackgroundScene scene) {
        Renderer renderer = Window.instance.RENDERER;
        SCENE = scene;

        FRAME_MANAGER = new FrameManager();
        Z = 5f;

        TexturesLibrary.TextureMetadata metadata = TexturesLibrary.getTexMetadata("game/images/gui/back.png");
        // RETURN is 85% of the back texture's world size, so a texture 2.0 units wide gives a
        // button 1.7 units wide.
        float menuWidth = (float) renderer.denormW(metadata.getNormW()) * 0.85f;
        float menuHeight = (float) renderer.denormH(metadata.getNormH()) * 0.85f;
        RETURN = new Button((float) renderer.denormX(-0.9f), (float) renderer.denormY(-0.85f), Z, menuWidth, menuHeight
                , "game/images/gui/back.png") {

            @Override
            public void actionPerformed() {
                // Context 2 is also where RETURN leads in the other level menu.
                ComponentManager.selectContext(2);
            }
        };
        metadata = TexturesLibrary.getTexMetadata("game/images/levels/nivel_01.png");
        // Level buttons keep their texture's full size and sit at fixed world coordinates: x is
        // -3.5 or 3 and y is 3 or -2.
        menuWidth = (float) renderer.denormW(metadata.getNormW());
        menuHeight = (float) renderer.denormH(metadata.getNormH());
        L1 = new Button(-3.5f, 3f, Z, menuWidth, menuHeight, "game/images/levels/nivel_01.png") {

            @Override
            public void actionPerformed() {
                GameState.selectLevelAtSelectedZone(0);
                ComponentManager.selectContext(0);
                // Only L1 starts the ambient clip here; L2 to L4 select their level and switch
                // context without calling playClip.
                GameState.BG_SOUND.playClip("game/audio/music/ambient_z1.wav");
            }
        };

        metadata = TexturesLibrary.getTexMetadata("game/images/levels/nivel_02.png");
        menuWidth = (float) renderer.denormW(metadata.getNormW());
        menuHeight = (float) renderer.denormH(metadata.getNormH());
        L2 = new Button(3f, 3f, Z, menuWidth, menuHeight, "game/images/levels/nivel_02.png") {

            @Override
            public void actionPerformed() {
                GameState.selectLevelAtSelectedZone(1);
                ComponentManager.selectContext(0);
            }
        };
        metadata = TexturesLibrary.getTexMetadata("game/images/levels/nivel_03.png");
        menuWidth = (float) renderer.denormW(metadata.getNormW());
        menuHeight = (float) renderer.denormH(metadata.getNormH());
        L3 = new Button(-3.5f, -2f, Z, menuWidth, menuHeight, "game/images/levels/nivel_03.png") {

            @Override
            public void actionPerformed() {
                GameState.selectLevelAtSelectedZone(2);
                ComponentManager.selectContext(0);
            }
        };

        metadata = TexturesLibrary.getTexMetadata("game/images/levels/nivel_04.png");
        menuWidth = (float) renderer.denormW(metadata.getNormW());
        menuHeight = (float) renderer.denormH(metadata.getNormH());
        L4 = new Button(3f, -2f, Z, menuWidth, menuHeight, "game/images/levels/nivel_04.png") {

            @Override
            public void actionPerformed() {
                GameState.selectLevelAtSelectedZone(3);
                ComponentManager.selectContext(0);
            }
        };
        // Each button needs its own key in the frame manager; reusing a key would mean one button
        // is addressed where another was meant.
        FRAME_MANAGER.addStaticFrame("zm-b-l1", L1);
        FRAME_MANAGER.addStaticFrame("zm-b-l2", L2);
        FRAME_MANAGER.addStaticFrame("zm-b-l3", L3);
        FRAME_MANAGER.addStaticFrame("zm-b-l4", L4);
        FRAME_MANAGER.addStaticFrame("zm-b-return", RETURN);
    }


    /**
     * Same locking rule as the other level menu: 0-based level i is locked while i >= nivel. With
     * nivel 3, L1 to L3 are open and only L4 shows nivel_B. L1 is never locked.
     */
    @Override
    public void update() {
        //LEVELS
        int nivel = GameState.getFirstLockedLevelAtSelectedZone();
        // With nivel 0 or 1, all three checks are true and L2 to L4 are all locked. With nivel 4
        // or more, all three are open.
        if (1 >= nivel) {
            L2.setTexture("game/images/levels/nivel_B.png");
            L2.setEnabled(false);
        } else {
            // Unlocking puts back the same texture the constructor used and re-enables the button.
            // Because this runs every frame, a newly unlocked level shows on the next update.
            L2.setTexture("game/images/levels/nivel_02.png");
            L2.setEnabled(true);
        }
        if (2 >= nivel) {
            L3.setTexture("game/images/levels/nivel_B.png");
            L3.setEnabled(false);
        } else {
            L3.setTexture("game/images/levels/nivel_03.png");
            L3.setEnabled(true);
        }
        if (3 >= nivel) {
            L4.setTexture("game/images/levels/nivel_B.png");
            L4.setEnabled(false);
        } else {
            L4.setTexture("game/images/levels/nivel_04.png");
            L4.setEnabled(true);
        }
        // Button states are settled before the frame manager and scene advance, so draw always
        // renders this frame's lock state.
        FRAME_MANAGER.update();
        SCENE.update();
    }




    @Override
    public void draw() {
        // Background first, then buttons on top.
        SCENE.draw();
        FRAME_MANAGER.draw();
    }
}
