package gui;

import input.InputController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;

import media.Renderer;
import media.Window;

/**
 * Frames by key. A static frame stands in screen units, where the buttons are drawn; an
 * auto-adaptable one stands in the scene that the GL matrices last loaded show, so it follows the
 * camera.
 */
public class FrameManager {

    private final LinkedHashMap<String, Frame> FRAMES = new LinkedHashMap<>();
    private final HashSet<Frame> AUTO_ADAPTABLE = new HashSet<>();
    private final HashSet<Frame> UNDER_CURSOR = new HashSet<>();

    public void addStaticFrame(String key, Frame frame) {
        removeFrame(key);
        FRAMES.put(key, frame);
    }

    public void addAutoAdaptableFrame(String key, Frame frame) {
        removeFrame(key);
        FRAMES.put(key, frame);
        AUTO_ADAPTABLE.add(frame);
    }

    public void removeFrame(String key) {
        Frame frame = FRAMES.remove(key);
        if (frame != null) {
            AUTO_ADAPTABLE.remove(frame);
            if (UNDER_CURSOR.remove(frame))
                frame.onCursorExit();
        }
    }

    public void update() {
        Renderer r = Window.instance.RENDERER;
        double sx = r.denormX(2.0 * InputController.cursorX / r.WIDTH - 1.0);
        double sy = r.denormY(1.0 - 2.0 * InputController.cursorY / r.HEIGHT);
        Frame.loadMViewMatrix();
        double ax = Frame.mapToSceneX(InputController.cursorX);
        double ay = Frame.mapToSceneY(InputController.cursorY);

        boolean pressed = false, released = false;
        for (int button = 0; button < 8; button++) {
            pressed |= InputController.isMsPress(button);
            released |= InputController.isMsRelease(button);
        }

        // A frame's action may add or remove frames, so the loop runs over a copy.
        for (Frame frame : new ArrayList<>(FRAMES.values())) {
            if (!FRAMES.containsValue(frame))
                continue;
            boolean inside = AUTO_ADAPTABLE.contains(frame) ? frame.contains(ax, ay) : frame.contains(sx, sy);
            if (inside && UNDER_CURSOR.add(frame))
                frame.onCursorEnter();
            else if (!inside && UNDER_CURSOR.remove(frame))
                frame.onCursorExit();

            if (inside && pressed)
                frame.onCursorPress();
            if (inside && released)
                frame.onCursorRelease();
        }
    }

    public void draw() {
        for (Frame frame : new ArrayList<>(FRAMES.values()))
            frame.draw();
    }
}
