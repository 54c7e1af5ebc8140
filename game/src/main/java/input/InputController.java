package input;

import static org.lwjgl.glfw.GLFW.*;

/**
 * The cursor and the mouse buttons, fed by GLFW's callbacks. A press or release is seen during the
 * one frame that follows it: the main loop calls nextFrame before it polls the events.
 */
public class InputController {

    /**
     * Cursor position in window pixels, y running downward.
     */
    public static double cursorX, cursorY;

    private static final boolean[] PRESSED = new boolean[GLFW_MOUSE_BUTTON_LAST + 1];
    private static final boolean[] RELEASED = new boolean[GLFW_MOUSE_BUTTON_LAST + 1];

    public static void install(long window) {
        glfwSetCursorPosCallback(window, (w, x, y) -> onCursorPos(x, y));
        glfwSetMouseButtonCallback(window, (w, button, action, mods) -> onMouseButton(button, action));
    }

    public static void onCursorPos(double x, double y) {
        cursorX = x;
        cursorY = y;
    }

    public static void onMouseButton(int button, int action) {
        if (action == GLFW_PRESS)
            PRESSED[button] = true;
        else if (action == GLFW_RELEASE)
            RELEASED[button] = true;
    }

    public static void nextFrame() {
        java.util.Arrays.fill(PRESSED, false);
        java.util.Arrays.fill(RELEASED, false);
    }

    public static boolean isMsPress(int button) {
        return PRESSED[button];
    }

    public static boolean isMsRelease(int button) {
        return RELEASED[button];
    }
}
