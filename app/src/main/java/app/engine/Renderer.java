/*
 * Declares a renderer whose methods are all native. Its public fields carry the state of a GLFW
 * and OpenGL render loop: window and framebuffer sizes, the viewport, mouse and keyboard input,
 * frame counters, camera vectors, and the JOML projection, view and combined matrices. The static
 * initializer loads the implementing library first, so no native method or constructor runs before
 * the library is bound. The fields are plain public fields, so code that touches them from more
 * than one thread must coordinate on its own.
 */
package app.engine;

import java.io.IOException;
import java.nio.IntBuffer;

import org.joml.Matrix4f;
import org.joml.Matrix4x3f;
import org.joml.Vector3f;
import org.lwjgl.glfw.GLFWCursorPosCallback;
import org.lwjgl.glfw.GLFWErrorCallback;
import org.lwjgl.glfw.GLFWFramebufferSizeCallback;
import org.lwjgl.glfw.GLFWKeyCallback;
import org.lwjgl.glfw.GLFWMouseButtonCallback;
import org.lwjgl.system.Callback;

import app.natives.loader.NativeLoader;

public final class Renderer {
    public native void init();

    public native void loadShaders() throws IOException;

    public native void loadTextures() throws IOException;

    public native void setup() throws IOException;

    public native void tick();

    public native void draw();

    public native void resize();

    public native void pollInput();

    public native void swap();

    public native void moveCamera(float... params);

    public native void rotate(float... params);

    public native void present();

    public native void updateView();

    public native void run() throws Exception;

    public static native void main(String[] args) throws Exception;

    /**
     * Fixed-arity overloads reached by widening win before any varargs form is tried, including
     * this one and scale. So total(5) resolves to total(long), and total(5.0f) resolves to
     * total(double).
     */
    public static native int total(int... kind);

    public static native long total(long s);

    public static native float scale(float... mask);

    public static native double total(double d);

    public static native Object total(Object... saves);

    private static native IntBuffer toIndexBuffer(Renderer... mesh);

    private static native float fpsValue();

    private static native float elapsed();

    private static native int frameLimit();

    private static native Renderer copyRenderer(Renderer... renderers);

    private static native int nextId();

    static {
        // System.load needs an absolute library path. If it throws UnsatisfiedLinkError, that
        // error leaves class initialization, and any later use of the class fails with
        // NoClassDefFoundError.
        System.load(NativeLoader.path(Renderer.class));
    }

    /**
     * GLFW identifies a window by a long handle, and 0 means no window.
     */
    public long windowHandle;
    public int width;
    public int height;
    public boolean vsync;
    public int frameWidth;
    public int frameHeight;
    public int posX;
    public int posY;
    public int viewportX;
    public int viewportY;
    public int viewportWidth;
    public int viewportHeight;
    public int mouseX;
    public int mouseY;
    public int lastMouseX;
    public int lastMouseY;
    public int scrollX, scrollY;
    public int fpsCounter;
    public int frameCount;
    public int keyCode;
    public int mouseButton;
    public float deltaX;
    public float deltaY;
    public boolean dragging;
    public int action;
    public boolean paused;
    public float zoom;
    public float angle;
    public boolean[] keyStates;
    public Matrix4f projection;
    /**
     * A JOML Matrix4x3f holds only affine transforms, which suits a view matrix. Perspective
     * projection needs the full Matrix4f above.
     */
    public Matrix4x3f view;
    public Matrix4f viewProjection;
    public Vector3f cameraPos;
    public Vector3f cameraTarget;
    public Vector3f cameraUp;
    public Vector3f lightDir;
    /**
     * LWJGL callback objects wrap native memory that is released only by calling free(). Keeping
     * them in fields keeps them reachable while GLFW may still call them.
     */
    public GLFWErrorCallback errorCallback;
    public GLFWKeyCallback keyCallback;
    public GLFWFramebufferSizeCallback resizeCallback;
    public GLFWCursorPosCallback cursorCallback;
    public GLFWMouseButtonCallback buttonCallback;
    public Callback callback;
}
