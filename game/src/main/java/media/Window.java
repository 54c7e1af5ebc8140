package media;

import static org.lwjgl.glfw.GLFW.*;
import static org.lwjgl.system.MemoryUtil.NULL;

import input.InputController;

import org.lwjgl.glfw.GLFWErrorCallback;
import org.lwjgl.opengl.GL;

/**
 * The GLFW window, its GL context (current on the thread that made it) and its renderer.
 */
public class Window {

    public static Window instance;

    public final long HANDLE;
    public final Renderer RENDERER;

    public Window(int width, int height, String title, boolean visible) {
        GLFWErrorCallback.createPrint(System.err).set();
        if (!glfwInit())
            throw new IllegalStateException("GLFW could not start: is there a display?");

        glfwDefaultWindowHints();
        glfwWindowHint(GLFW_VISIBLE, visible ? GLFW_TRUE : GLFW_FALSE);
        glfwWindowHint(GLFW_RESIZABLE, GLFW_FALSE);
        HANDLE = glfwCreateWindow(width, height, title, NULL, NULL);
        if (HANDLE == NULL)
            throw new IllegalStateException("GLFW could not open a window");

        glfwMakeContextCurrent(HANDLE);
        GL.createCapabilities();
        glfwSwapInterval(1);
        InputController.install(HANDLE);

        RENDERER = new Renderer(width, height);
        instance = this;
    }

    public boolean isOpen() {
        return !glfwWindowShouldClose(HANDLE);
    }

    /**
     * Shows the frame just drawn and takes in the input events that came meanwhile.
     */
    public void nextFrame() {
        glfwSwapBuffers(HANDLE);
        InputController.nextFrame();
        glfwPollEvents();
    }

    public void destroy() {
        glfwDestroyWindow(HANDLE);
        glfwTerminate();
    }
}
