/*
 * The zone menu builds its buttons once, from the zones already in GameState, so createZones must
 * run before it. Each button selects its zone and switches to context 1, the level menu. Every
 * update asks GameState again whether each zone is open, then swaps that button's image and
 * enables or disables it. This way a zone unlocks on the first frame after enough eggs are broken.
 * draw paints the background first and the frames over it.
 */
package game.menus;

import game.Configuration;
import game.GameState;

import gui.FrameManager;

import java.util.ArrayList;

import media.Renderer;
import media.Window;
import media.image.TexturesLibrary;

import runtime.ComponentManager;
import runtime.DrawableComponent;
import runtime.LogicComponent;

/**
 * The first screen: one button per zone of GameState, a locked zone showing its _b image and
 * disabled, and the setting of the flight path, over a background scene.
 */
public class ZoneMenu implements LogicComponent, DrawableComponent {

    private final BackgroundScene SCENE;
    private final FrameManager FRAME_MANAGER = new FrameManager();
    private final ArrayList<Button> ZONES = new ArrayList<>();

    public ZoneMenu(BackgroundScene scene) {
        Renderer renderer = Window.instance.RENDERER;
        SCENE = scene;
        int count = GameState.ZONES.size();

        for (int i = 0; i < count; i++) {
            // A final copy of the loop index lets each button's action keep its own zone number.
            final int zone = i;
            // Each button is sized from its open image, and the locked image is assumed to have
            // the same size.
            String image = image(zone, true);
            TexturesLibrary.TextureMetadata metadata = TexturesLibrary.getTexMetadata(image);
            // Buttons are spaced 5 units apart around x = 0. With two zones, they sit at (0 - 0.5)
            // * 5 = -2.5 and (1 - 0.5) * 5 = 2.5.
            Button button = new Button((zone - (count - 1) * 0.5f) * 5f, 0.5f, 5f,
                    (float) renderer.denormW(metadata.getNormW()), (float) renderer.denormH(metadata.getNormH()), image) {
                @Override
                public void actionPerformed() {
                    GameState.selectZone(zone);
                    ComponentManager.selectContext(1);
                }
            };
            ZONES.add(button);
            FRAME_MANAGER.addStaticFrame("zm-b-zone" + zone, button);
        }

        TexturesLibrary.TextureMetadata metadata = TexturesLibrary.getTexMetadata("game/images/gui/mm_cb_path.png");
        // The path setting sits near the top-right corner, at 0.9 and 0.85 of the screen's half
        // sizes, and is tied to Configuration.path.
        FRAME_MANAGER.addStaticFrame("zm-cb-path", new ConfigButton((float) renderer.denormX(0.9f), (float) renderer.denormY(0.85f), 5f,
                (float) renderer.denormW(metadata.getNormW()), (float) renderer.denormH(metadata.getNormH()),
                "game/images/gui/mm_cb_path.png", Configuration.path));
    }

    /**
     * zona1.png for the first zone; zonaN_nb.png for zone N while it is open, zonaN_b.png while it
     * is locked.
     */
    private static String image(int zone, boolean open) {
        // Zone 0 has a single image, because it is always open.
        if (zone == 0)
            return "game/images/zones/zona1.png";
        // Image names count from 1: for zone index 1, this gives zona2_nb.png when open and
        // zona2_b.png when locked.
        return "game/images/zones/zona" + (zone + 1) + (open ? "_nb.png" : "_b.png");
    }

    @Override
    public void update() {
        for (int i = 0; i < ZONES.size(); i++) {
            // Openness is asked again every frame, so a zone whose lock changes during a run is
            // shown right away.
            boolean open = GameState.isZoneOpen(i);
            ZONES.get(i).setTexture(image(i, open));
            ZONES.get(i).setEnabled(open);
        }
        FRAME_MANAGER.update();
        SCENE.update();
    }

    @Override
    public void draw() {
        SCENE.draw();
        FRAME_MANAGER.draw();
    }
}
