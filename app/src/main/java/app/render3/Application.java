package app.render3;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.lwjgl.glfw.GLFWCursorPosCallback;
import org.lwjgl.glfw.GLFWErrorCallback;
import org.lwjgl.glfw.GLFWFramebufferSizeCallback;
import org.lwjgl.glfw.GLFWKeyCallback;
import org.lwjgl.glfw.GLFWMouseButtonCallback;
import org.lwjgl.system.Callback;

import app.vectors.VectorTable;

import app.natives.loader.NativeLoader;

// Native methods are implemented in the library loaded by the static initializer.
public final class Application {
    public boolean running;
    public int mouseY, mouseX;

    public long windowHandle;
    public static Vector3f[] palette;
    public int keyState;
    public boolean vsync;
    public int cursorMode;
    public int width, height;
    public int frameCount;
    public int scrollX;

    /**
     * Matrices and camera vectors are public and unset until assigned; nothing here initializes
     * them.
     */
    public Matrix4f projectionMatrix;
    public Matrix4f viewMatrix;
    public FloatBuffer matrixBuffer;
    public Vector3f cameraUp;
    public Vector3f cameraTarget;
    public Vector3f cameraPosition;
    public float cameraYaw;
    public float cameraPitch;
    public Callback debugCallback;
    public float nearPlane;
    public float farPlane;
    public boolean fullscreen;
    public int monitorIndex;
    public int swapInterval;

    /**
     * Keeping these callback objects in fields keeps them reachable, so they cannot be garbage
     * collected while the instance lives.
     */
    public GLFWErrorCallback errorCallback;
    public GLFWKeyCallback keyCallback;
    public GLFWCursorPosCallback cursorCallback;
    public GLFWMouseButtonCallback mouseCallback;
    public GLFWFramebufferSizeCallback resizeCallback;

    static {
        // The library loads before palette is assigned; if loading throws, class initialization
        // fails and palette is never set.
        System.load(NativeLoader.path(Application.class));
        // Copies the array reference, not its elements, so writes through either name change the
        // same Vector3f objects.
        palette = VectorTable.firstVectors;
    }

    public native void m();

    public native void l() throws IOException;

    public native void g();

    public native void i();

    public native void d();

    public native void e() throws IOException;

    public native void a() throws IOException;

    public native void c();

    public native void q();

    public native void s();

    public native void p();

    public native void o();

    public native void n();

    public native void r();

    /**
     * The JVM calls this like any static main, but its body runs in the native library loaded
     * above.
     */
    public static native void main(String[] args);

    public static native int c(int... values);

    public static native long a(long value);

    public static native float a(float... values);

    public static native double a(double value);

    public static native Object a(Object... values);

    private static native Application b(Application... applications);

    private static native int b();

    private static native int j();

    private static native ByteBuffer b(int... values);

    private static native FloatBuffer b(ByteBuffer... buffers);

    private static native int k();

    private static native int f();

    private static native int a(Application... applications);

    private static native int h();

    private static native ByteBuffer a(int... values);

    private static native FloatBuffer a(ByteBuffer... buffers);
}
