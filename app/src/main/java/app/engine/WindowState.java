/*
 * Declares a window and render-loop state object whose methods are all native. Its public fields
 * cover window and framebuffer size, viewport, input, timing, camera vectors, JOML matrices and
 * GLFW callbacks. The static initializer first loads the implementing library and only then points
 * the shared colors array at VectorTable.firstVectors. If loading throws, colors is never assigned
 * and the class cannot initialize.
 */
package app.engine;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import app.natives.loader.NativeLoader;
import app.vectors.VectorTable;
import org.joml.Matrix4f;
import org.joml.Matrix4x3f;
import org.joml.Vector3f;
import org.lwjgl.glfw.GLFWCursorPosCallback;
import org.lwjgl.glfw.GLFWErrorCallback;
import org.lwjgl.glfw.GLFWFramebufferSizeCallback;
import org.lwjgl.glfw.GLFWKeyCallback;
import org.lwjgl.glfw.GLFWMouseButtonCallback;
import org.lwjgl.system.Callback;

public final class WindowState {
    public native void init();

    public native void loadShaders() throws IOException;

    public native void shutdown();

    public native void loadTextures() throws IOException;

    public native void loadMeshes() throws IOException;

    public native void update();

    public native void render();

    public native void onFrame();

    public native void onResize();

    public native void pollEvents();

    public native int getFps();

    public native void swapBuffers();

    public native void resetView();

    public native void updateCamera();

    public native void drawOverlay();

    public static native void main(String[] args);

    /**
     * Fixed-arity overloads reached by widening win before varargs forms are tried. So checksum(5)
     * binds to checksum(long), and checksum(5.0f) binds to checksum(double).
     */
    public static native int checksum(int... offsets);

    public static native long checksum(long count);

    public static native float checksum(float... weights);

    public static native double checksum(double diff);

    public static native Object checksum(Object... entries);

    private static native ByteBuffer toBuffer(WindowState... states);

    private static native FloatBuffer asFloats(ByteBuffer... buffers);

    private static native int frameLimit();

    private static native int countStates(WindowState... states);

    private static native ByteBuffer packStates(WindowState... states);

    private static native FloatBuffer asFloatBuffer(ByteBuffer... buffers);

    private static native WindowState copyState(WindowState state);

    private static native int nextId();

    private static native String label();

    private static native int slotCount();

    static {
        System.load(NativeLoader.path(WindowState.class));
        // This assigns the array reference, not a copy. Every WindowState therefore shares one
        // array, and writes to its elements through either name are seen through both.
        colors = (VectorTable.firstVectors);
    }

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
    public long startTime;
    public int mouseX;
    public int mouseY;
    public int lastMouseX;
    public int lastMouseY;
    public int scrollX, scrollY;

    public int fpsCounter;
    public int frameCount;

    public int keyCode;
    public int mouseButton;
    public int action;

    public float deltaX;
    public float deltaY;
    public boolean dragging;

    public float zoom;
    public float angle;
    public int tickCount;
    /**
     * A handle of 0 means no GLFW window.
     */
    public long windowHandle;

    public int phase;

    public Matrix4f projection;
    /**
     * Matrix4x3f holds affine transforms only, and perspective projection uses the Matrix4f above.
     */
    public Matrix4x3f view;
    public Matrix4f viewProjection;
    public Vector3f cameraPos, cameraTarget;
    public Vector3f cameraUp, lightDir;

    /**
     * This field is declared after the static block. An initializer added here would run after
     * that block and overwrite the array it assigned.
     */
    public static Vector3f[] colors;
    /**
     * LWJGL callbacks wrap native memory that is released only by free(). They stay reachable
     * while these fields refer to them.
     */
    public GLFWErrorCallback errorCallback;
    public GLFWKeyCallback keyCallback;
    public GLFWFramebufferSizeCallback resizeCallback;
    public GLFWCursorPosCallback cursorCallback;
    public GLFWMouseButtonCallback buttonCallback;
    public Callback callback;
}
