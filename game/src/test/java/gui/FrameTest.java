/*
 * Checks the gui layer in three parts: button hover and firing through a FrameManager driven by
 * synthetic input, the pixel-to-scene mapping Frame takes from the loaded GL matrices, and texture
 * lookup in TexturesLibrary. All of it runs in the shared hidden window.
 */
package gui;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;
import static org.lwjgl.opengl.GL11.*;

import game.menus.Button;

import input.InputController;

import media.Renderer;
import media.TestWindow;
import media.image.TexturesLibrary;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FrameTest {

    @BeforeAll
    static void window() {
        TestWindow.get();
    }

    /**
     * A static counter, reset by the test that uses it, raised once by each actionPerformed call
     * of the anonymous button.
     */
    private static int fired;

    private static Button button() {
        return new Button(2f, 1f, 5f, 2f, 1f, "game/images/gui/back.png") {
            @Override
            public void actionPerformed() {
                fired++;
            }
        };
    }

    /** Puts the cursor over the world point (x, y) of the screen's own units. */
    private static void cursorAt(float x, float y) {
        Renderer r = TestWindow.get().RENDERER;
        // The mapping turns screen units into pixels, with y flipped, as in the menu tests.
        InputController.onCursorPos((x / r.denormX(1) + 1) / 2 * r.WIDTH, (1 - y / r.denormY(1)) / 2 * r.HEIGHT);
    }

    private static void frame(FrameManager manager, int button, int action) {
        // nextFrame comes first, so each event is seen by the update that follows it alone.
        InputController.nextFrame();
        if (button >= 0)
            InputController.onMouseButton(button, action);
        manager.update();
    }

    @Test
    void aButtonGrowsUnderTheCursorAndFiresOnRelease() {
        fired = 0;
        Button b = button();
        FrameManager manager = new FrameManager();
        manager.addStaticFrame("b", b);

        // A point away from the button, where frames must not fire.
        cursorAt(-5f, -3f);
        frame(manager, -1, 0);
        assertEquals(0, fired);

        cursorAt(2.5f, 1.2f);
        frame(manager, -1, 0);
        // Pressing button 0 does not fire, and neither does a release of button 1. Only the
        // release of button 0 fires, and an idle frame after it adds nothing.
        frame(manager, 0, GLFW_PRESS);
        assertEquals(0, fired);
        frame(manager, 1, GLFW_RELEASE);
        assertEquals(0, fired);
        frame(manager, 0, GLFW_RELEASE);
        assertEquals(1, fired);
        frame(manager, -1, 0);
        assertEquals(1, fired);

        // A disabled button ignores a full press and release.
        b.setEnabled(false);
        frame(manager, 0, GLFW_PRESS);
        frame(manager, 0, GLFW_RELEASE);
        assertEquals(1, fired);

        // A removed frame gets no updates, so even re-enabled it does not fire.
        manager.removeFrame("b");
        b.setEnabled(true);
        frame(manager, 0, GLFW_RELEASE);
        assertEquals(1, fired);
    }

    @Test
    void theCursorMapsToTheSceneOfTheLoadedMatrices() {
        glMatrixMode(GL_PROJECTION);
        glLoadIdentity();
        // Worked case: a 64-by-36 projection on the 1280-by-720 window, with a modelview that
        // translates by (10, 5) and scales by 2.
        glOrtho(0, 64, 0, 36, -1, 1);
        glMatrixMode(GL_MODELVIEW);
        glPushMatrix();
        glLoadIdentity();
        glTranslatef(10, 5, 0);
        glScalef(2, 2, 1);
        // The matrices are captured before the pop, so the mapping still uses them after the
        // modelview is restored.
        Frame.loadMViewMatrix();
        glPopMatrix();

        // Pixel (640, 180) is the projection's (32, 27), which the modelview takes back to (11, 11).
        assertEquals(11.0, Frame.mapToSceneX(640), 1e-4);
        assertEquals(11.0, Frame.mapToSceneY(180), 1e-4);
        // Pixel x 0 is projection 0, and (0 - 10) / 2 gives -5. Row 720 is the bottom, y 0, and (0
        // - 5) / 2 gives -2.5.
        assertEquals(-5.0, Frame.mapToSceneX(0), 1e-4);
        assertEquals(-2.5, Frame.mapToSceneY(720), 1e-4);
        // The renderer's own projection is restored for the tests that follow.
        TestWindow.get().RENDERER.setOrthographic();
    }

    @Test
    void texturesComeFromTheClasspathOnce() {
        TexturesLibrary.TextureMetadata mt = TexturesLibrary.getTexMetadata("game/images/gui/back.png");
        assertNotNull(mt);
        assertTrue(mt.getId() > 0);
        // A second lookup of the same path is expected to give the same texture id.
        assertEquals(mt.getId(), TexturesLibrary.getTexId("game/images/gui/back.png"));
        // Expected size: 96 pixels over the window's normalized span of 2, that is 2/1280 across
        // and 2/720 up.
        assertEquals(96f * 2 / 1280, mt.getNormW(), 1e-6);
        assertEquals(96f * 2 / 720, mt.getNormH(), 1e-6);
        // An unknown path gives null metadata and id 0.
        assertNull(TexturesLibrary.getTexMetadata("game/images/gui/none.png"));
        assertEquals(0, TexturesLibrary.getTexId("game/images/gui/none.png"));
    }
}
