/*
 * Level-selection screen for the selected zone: four level buttons and a return button laid over a
 * scrolling background scene, all held in one FrameManager. Each frame, update reads the selected
 * zone and the first locked level from GameState, swaps the level textures, locks or unlocks
 * levels, and rebuilds the background only when the zone changes. In zone 0, pressing the first
 * level starts a chain of five strip images instead; each next button swaps in the following
 * strip, and a final close button restores the level buttons and enters level 0. draw renders the
 * scene first and the frames over it.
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
 * Implements both component roles so the runtime can call update and draw on the same object; both
 * work on the shared FRAME_MANAGER and SCENE.
 */
public class LevelSelectedMenu implements LogicComponent, DrawableComponent {
    /**
     * Depth shared by the level buttons, the return button and the strips; the next buttons use 6
     * or 8 and the close button uses 8.
     */
    private final float Z;
    /**
     * Holds every button on screen; the set of string keys registered here decides what is shown,
     * so every action removes and adds buttons by exactly these keys.
     */
    private final FrameManager FRAME_MANAGER;

    private final Button RETURN;
    /**
     * NEXT through NEXT3 and CLOSE share one position; during the chain each is added as the
     * previous one is removed.
     */
    private final Button NEXT;
    private final Button NEXT1;
    private final Button NEXT2;
    private final Button NEXT3;

    /**
     * Strip images for the zone 0 chain; their actions are empty, and each is disabled when it is
     * added.
     */
    private final Button C1;
    private final Button C2;
    private final Button C3;
    private final Button C4;
    private final Button C5;

    /**
     * L1 to L4 stand for level indices 0 to 3 of the selected zone.
     */
    private final Button L1;
    private final Button L2;
    private final Button L3;
    private final Button L4;
    private final Button CLOSE;

    /**
     * Not final because update replaces it when the zone changes; until the first update it is the
     * scene passed to the constructor.
     */
    private BackgroundScene SCENE;
    /**
     * The zone SCENE was built for; -1 before the first update.
     */
    private int sceneZone = -1;

    /**
     * Builds every button up front but registers only the level buttons and the return button. The
     * chain buttons' actions refer to fields assigned later in this constructor, which works
     * because those fields are read only on a click, after construction has finished.
     */
    public LevelSelectedMenu(BackgroundScene scene) {
        Renderer renderer = Window.instance.RENDERER;
        SCENE = scene;

        FRAME_MANAGER = new FrameManager();
        Z = 5f;

        TexturesLibrary.TextureMetadata metadata = TexturesLibrary.getTexMetadata("game/images/gui/back.png");
        // The return button is 85% of its texture size as converted by the renderer; its position
        // is the normalized point (-0.9, -0.85) converted the same way.
        float menuWidth = (float) renderer.denormW(metadata.getNormW()) * 0.85f;
        float menuHeight = (float) renderer.denormH(metadata.getNormH()) * 0.85f;
        RETURN = new Button((float) renderer.denormX(-0.9f), (float) renderer.denormY(-0.85f), Z, menuWidth, menuHeight
                , "game/images/gui/back.png") {

            @Override
            public void actionPerformed() {
                // Leaves this menu by switching the component manager to context 2.
                ComponentManager.selectContext(2);
            }
        };
        metadata = TexturesLibrary.getTexMetadata("game/images/levels/nivel_01.png");
        // Level buttons keep their texture's full converted size and sit at fixed world positions,
        // L1 at (-3.5, 3).
        menuWidth = (float) renderer.denormW(metadata.getNormW());
        menuHeight = (float) renderer.denormH(metadata.getNormH());
        L1 = new Button(-3.5f, 3f, Z, menuWidth, menuHeight, "game/images/levels/nivel_01.png") {

            @Override
            public void actionPerformed() {
                // Zone 0 sends the first level into the strip chain; every other zone enters level
                // 0 at once.
                int zone = GameState.getSelectedZoneIndex();
                if (zone == 0) {
                    // First zone: show the intro strips before entering the level
                    FRAME_MANAGER.removeFrame("zm-b-l1");
                    FRAME_MANAGER.removeFrame("zm-b-l2");
                    FRAME_MANAGER.removeFrame("zm-b-l3");
                    FRAME_MANAGER.removeFrame("zm-b-l4");
                    FRAME_MANAGER.removeFrame("zm-b-l4");
                    FRAME_MANAGER.removeFrame("zm-b-return");

                    FRAME_MANAGER.addAutoAdaptableFrame("cinta-01",C1);
                    FRAME_MANAGER.addStaticFrame("zm-b-next", NEXT);
                    C1.setEnabled(false);

                }else {
                    // Level index 0 is selected before the context switch, so the context switched
                    // to sees the new selection.
                    GameState.selectLevelAtSelectedZone(0);
                    ComponentManager.selectContext(0);
                }
                // Runs on both paths, so starting the zone 0 chain also starts this clip.
                GameState.BG_SOUND.playClip("game/audio/music/ambient_z1.wav");
            }
        };

        // NEXTS
        metadata = TexturesLibrary.getTexMetadata("game/images/gui/next.png");
        // All next buttons share this 85% size; CLOSE later reuses these two variables for its own
        // texture.
        float nextWidth = (float) renderer.denormW(metadata.getNormW()) * 0.85f;
        float nextHeight = (float) renderer.denormH(metadata.getNormH()) * 0.85f;
        // First step of the chain, at depth 6: pressing it shows strip 2 and puts NEXT1 in its own
        // place.
        NEXT = new Button((float) renderer.denormX(0.9f), (float) renderer.denormY(-0.85f), 6f,nextWidth, nextHeight,
                "game/images/gui/next.png") {
            @Override
            public void actionPerformed() {
                // Every step follows one pattern: show the following strip and a new next button
                // under a new key, then drop the current strip and button by their keys.
                FRAME_MANAGER.addAutoAdaptableFrame("cinta-02",C2);
                C2.setEnabled(false);
                FRAME_MANAGER.addStaticFrame("zm-b-next1", NEXT1);
                FRAME_MANAGER.removeFrame("cinta-01");
                FRAME_MANAGER.removeFrame("zm-b-next");


            }
        };


        // Removes strip 2 and itself, then shows strip 3 with NEXT2.
        NEXT1 = new Button((float) renderer.denormX(0.9f), (float) renderer.denormY(-0.85f), 8f,nextWidth, nextHeight,
                "game/images/gui/next.png") {
            @Override
            public void actionPerformed() {
                FRAME_MANAGER.removeFrame("cinta-02");
                FRAME_MANAGER.removeFrame("zm-b-next1");
                FRAME_MANAGER.addAutoAdaptableFrame("cinta-03",C3);
                FRAME_MANAGER.addStaticFrame("zm-b-next2", NEXT2);
                C3.setEnabled(false);

            }
        };


        // Removes strip 3 and itself, then shows strip 4 with NEXT3.
        NEXT2 = new Button((float) renderer.denormX(0.9f), (float) renderer.denormY(-0.85f), 8f,nextWidth, nextHeight,
                "game/images/gui/next.png") {
            @Override
            public void actionPerformed() {
                FRAME_MANAGER.removeFrame("cinta-03");
                FRAME_MANAGER.removeFrame("zm-b-next2");
                FRAME_MANAGER.addAutoAdaptableFrame("cinta-04",C4);
                FRAME_MANAGER.addStaticFrame("zm-b-next3", NEXT3);
                C4.setEnabled(false);

            }
        };


        // Last next step: removes strip 4 and itself, then shows strip 5 with CLOSE in place of a
        // next button.
        NEXT3 = new Button((float) renderer.denormX(0.9f), (float) renderer.denormY(-0.85f), 8f,nextWidth, nextHeight,
                "game/images/gui/next.png") {
            @Override
            public void actionPerformed() {
                FRAME_MANAGER.removeFrame("cinta-04");
                FRAME_MANAGER.removeFrame("zm-b-next3");
                FRAME_MANAGER.addAutoAdaptableFrame("cinta-05",C5);
                FRAME_MANAGER.addStaticFrame("zm-b-close", CLOSE);
                C5.setEnabled(false);

            }
        };


        metadata = TexturesLibrary.getTexMetadata("game/images/zones/cinta_01.png");
        // Strips are scaled to 24% of their own texture size and centered at the origin, so strips
        // of different sizes keep their proportions.
        float zoneWidth = (float) renderer.denormW(metadata.getNormW()) * 0.24f;
        float zoneHeight = (float) renderer.denormH(metadata.getNormH()) * 0.24f;
        // Empty action: the strip only shows an image, and the next buttons do the advancing.
        C1 = new Button(0f, 0f, Z, zoneWidth, zoneHeight, "game/images/zones/cinta_01.png") {

            @Override
            public void actionPerformed() {

            }
        };
        metadata = TexturesLibrary.getTexMetadata("game/images/zones/cinta_02.png");
        zoneWidth = (float) renderer.denormW(metadata.getNormW()) * 0.24f;
        zoneHeight = (float) renderer.denormH(metadata.getNormH()) * 0.24f;
        C2 = new Button(0f, 0f, Z, zoneWidth, zoneHeight, "game/images/zones/cinta_02.png") {

            @Override
            public void actionPerformed() {

            }
        };
        metadata = TexturesLibrary.getTexMetadata("game/images/zones/cinta_03.png");
        zoneWidth = (float) renderer.denormW(metadata.getNormW()) * 0.24f;
        zoneHeight = (float) renderer.denormH(metadata.getNormH()) * 0.24f;
        C3 = new Button(0f, 0f, Z, zoneWidth, zoneHeight, "game/images/zones/cinta_03.png") {

            @Override
            public void actionPerformed() {

            }
        };
        metadata = TexturesLibrary.getTexMetadata("game/images/zones/cinta_04.png");
        zoneWidth = (float) renderer.denormW(metadata.getNormW()) * 0.24f;
        zoneHeight = (float) renderer.denormH(metadata.getNormH()) * 0.24f;
        C4 = new Button(0f, 0f, Z, zoneWidth, zoneHeight, "game/images/zones/cinta_04.png") {

            @Override
            public void actionPerformed() {

            }
        };
        metadata = TexturesLibrary.getTexMetadata("game/images/zones/cinta_05.png");
        zoneWidth = (float) renderer.denormW(metadata.getNormW()) * 0.24f;
        zoneHeight = (float) renderer.denormH(metadata.getNormH()) * 0.24f;
        C5 = new Button(0f, 0f, Z, zoneWidth, zoneHeight, "game/images/zones/cinta_05.png") {

            @Override
            public void actionPerformed() {

            }
        };

        //CLOSE
        metadata = TexturesLibrary.getTexMetadata("game/images/gui/close.png");
        nextWidth = (float) renderer.denormW(metadata.getNormW()) * 0.85f;
        nextHeight = (float) renderer.denormH(metadata.getNormH()) * 0.85f;
        // Ends the chain. It drops strip 5 and itself and puts the level and return buttons back
        // under their original keys, so the menu is whole when it is shown again. It then enters
        // level 0 of the zone through context 0.
        CLOSE = new Button((float) renderer.denormX(0.9f), (float) renderer.denormY(-0.85f), 8f,nextWidth, nextHeight,
                "game/images/gui/close.png") {
            @Override
            public void actionPerformed() {

                FRAME_MANAGER.removeFrame("cinta-05");
                FRAME_MANAGER.removeFrame("zm-b-close");

                FRAME_MANAGER.addStaticFrame("zm-b-l1", L1);
                FRAME_MANAGER.addStaticFrame("zm-b-l2", L2);
                FRAME_MANAGER.addStaticFrame("zm-b-l3", L3);
                FRAME_MANAGER.addStaticFrame("zm-b-l4", L4);
                FRAME_MANAGER.addStaticFrame("zm-b-return", RETURN);
                GameState.selectLevelAtSelectedZone(0);
                ComponentManager.selectContext(0);

            }
        };

        metadata = TexturesLibrary.getTexMetadata("game/images/levels/nivel_02.png");
        menuWidth = (float) renderer.denormW(metadata.getNormW());
        menuHeight = (float) renderer.denormH(metadata.getNormH());
        // L2 to L4 enter level indices 1 to 3 directly in every zone; update keeps them disabled
        // while they are locked.
        L2 = new Button(3f, 3f, Z, menuWidth, menuHeight, "game/images/levels/nivel_02.png") {

            @Override
            public void actionPerformed() {
                GameState.selectLevelAtSelectedZone(1);
                ComponentManager.selectContext(0);
                GameState.BG_SOUND.playClip("game/audio/music/ambient_z1.wav");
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
                GameState.BG_SOUND.playClip("game/audio/music/ambient_z1.wav");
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
                GameState.BG_SOUND.playClip("game/audio/music/ambient_z1.wav");
            }
        };
        // Initial visible set; the chain and CLOSE remove and re-add these same keys.
        FRAME_MANAGER.addStaticFrame("zm-b-l1", L1);
        FRAME_MANAGER.addStaticFrame("zm-b-l2", L2);
        FRAME_MANAGER.addStaticFrame("zm-b-l3", L3);
        FRAME_MANAGER.addStaticFrame("zm-b-l4", L4);
        FRAME_MANAGER.addStaticFrame("zm-b-return", RETURN);
    }


    /**
     * Runs every frame. It re-reads the selected zone and the first locked level, so a change in
     * either shows without rebuilding the menu. The scene is built again only when the zone
     * changes, so that it goes on scrolling.
     */
    @Override
    public void update() {
        //LEVELS
        int nivel = GameState.getFirstLockedLevelAtSelectedZone();
        // Only zones 0 to 3 are handled. For any other index no block runs, the textures and scene
        // stay as they were, and sceneZone still takes the new value.
        int zona = GameState.getSelectedZoneIndex();
        // Each zone block sets its own background and level textures. A level at index i is locked
        // when i >= nivel; for example, nivel = 2 leaves L2 open (1 >= 2 is false) and locks L3
        // and L4 (2 >= 2, 3 >= 2) with the locked image.
        if (zona == 0) {
            float[] clearColor = new float[]{0.58f, 0.8f, 0.87f};
            float[] groundBaseColor = new float[]{0.0391f,0.074f,0.223f};
            // sceneZone starts at -1, so the first update for zones 0 to 3 always builds a scene;
            // after that, the old SCENE keeps its scroll state until the zone differs.
            if (zona != sceneZone) {
                SCENE = new BackgroundScene("game/images/levels/ground_01.png",
                        "game/images/levels/skie_01.png",
                        "game/images/levels/paralax_01_01.png",
                        "game/images/levels/paralax_01_02.png",
                        "game/images/levels/paralax_01_03.png",
                        clearColor,
                        groundBaseColor);
            }
            // L1 is never locked here; only its texture follows the zone.
            L1.setTexture("game/images/levels/nivel_01.png");
            if (1 >= nivel) {
                L2.setTexture("game/images/levels/nivel_B.png");
                L2.setEnabled(false);
            } else {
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
        }

        // Zones 1 to 3 repeat the zone 0 rule with their own background images, colours and the
        // _1, _2 or _3 level textures.
        if (zona == 1) {
            float[] clearColor = new float[]{0.9411f, 0.8823f, 0.545f};
            float[] groundBaseColor = new float[]{0.1843f, 0.0941f, 0.0549f};
            if (zona != sceneZone) {
                SCENE = new BackgroundScene("game/images/levels/ground_03.png",
                        "game/images/levels/skie_05.png",
                        "game/images/levels/paralax_04_03.png",
                        "game/images/levels/paralax_03_01.png",
                        "game/images/levels/skie_02.png",
                        clearColor,
                        groundBaseColor);
            }
            L1.setTexture("game/images/levels/nivel_01_1.png");
            if (1 >= nivel) {
                L2.setTexture("game/images/levels/nivel_B.png");
                L2.setEnabled(false);
            } else {
                L2.setTexture("game/images/levels/nivel_02_1.png");
                L2.setEnabled(true);
            }
            if (2 >= nivel) {
                L3.setTexture("game/images/levels/nivel_B.png");
                L3.setEnabled(false);
            } else {
                L3.setTexture("game/images/levels/nivel_03_1.png");
                L3.setEnabled(true);
            }
            if (3 >= nivel) {
                L4.setTexture("game/images/levels/nivel_B.png");
                L4.setEnabled(false);
            } else {
                L4.setTexture("game/images/levels/nivel_04_1.png");
                L4.setEnabled(true);
            }
        }
        if (zona == 2) {
            float[] clearColor = new float[]{0.6901f, 0.9176f, 0.9529f};
            float[] groundColor = new float[]{0.1137f, 0.0705f, 0.047f};
            if (zona != sceneZone) {
                SCENE = new BackgroundScene("game/images/levels/ground_04.png",
                        "game/images/levels/skie_03.png",
                        "game/images/levels/paralax_04_03.png",
                        "game/images/levels/paralax_04_03.png",
                        "game/images/levels/paralax_02_03.png",
                        clearColor,
                        groundColor);
            }
            L1.setTexture("game/images/levels/nivel_01_2.png");
            if (1 >= nivel) {
                L2.setTexture("game/images/levels/nivel_B.png");
                L2.setEnabled(false);
            } else {
                L2.setTexture("game/images/levels/nivel_02_2.png");
                L2.setEnabled(true);
            }
            if (2 >= nivel) {
                L3.setTexture("game/images/levels/nivel_B.png");
                L3.setEnabled(false);
            } else {
                L3.setTexture("game/images/levels/nivel_03_2.png");
                L3.setEnabled(true);
            }
            if (3 >= nivel) {
                L4.setTexture("game/images/levels/nivel_B.png");
                L4.setEnabled(false);
            } else {
                L4.setTexture("game/images/levels/nivel_04_2.png");
                L4.setEnabled(true);
            }
        }
        if (zona == 3) {
            float[] clearColor = new float[]{0.9372f, 0.847f, 0.4509f};
            float[] groundColor = new float[]{0.2431f, 0.1215f, 0.0823f};
            if (zona != sceneZone) {
                SCENE = new BackgroundScene("game/images/levels/ground_05.png",
                        "game/images/levels/skie_06.png",
                        "game/images/levels/paralax_04_02.png",
                        "game/images/levels/paralax_04_03.png",
                        "game/images/levels/paralax_04_01.png",
                        clearColor,
                        groundColor);
            }
            L1.setTexture("game/images/levels/nivel_01_3.png");
            if (1 >= nivel) {
                L2.setTexture("game/images/levels/nivel_B.png");
                L2.setEnabled(false);
            } else {
                L2.setTexture("game/images/levels/nivel_02_3.png");
                L2.setEnabled(true);
            }
            if (2 >= nivel) {
                L3.setTexture("game/images/levels/nivel_B.png");
                L3.setEnabled(false);
            } else {
                L3.setTexture("game/images/levels/nivel_03_3.png");
                L3.setEnabled(true);
            }
            if (3 >= nivel) {
                L4.setTexture("game/images/levels/nivel_B.png");
                L4.setEnabled(false);
            } else {
                L4.setTexture("game/images/levels/nivel_04_3.png");
                L4.setEnabled(true);
            }
        }
        // Recorded after the zone blocks, so next frame's comparison sees this frame's zone.
        sceneZone = zona;
        // Buttons update before the scene advances, and both run on every frame, including during
        // the strip chain.
        FRAME_MANAGER.update();
        SCENE.update();
    }




    @Override
    public void draw() {
        // The scene is drawn first so the buttons and strips appear over the background.
        SCENE.draw();
        FRAME_MANAGER.draw();
    }
}
