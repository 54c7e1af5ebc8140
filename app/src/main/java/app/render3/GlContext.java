package app.render3;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.lwjgl.glfw.GLFWKeyCallback;
import org.lwjgl.opengl.GLCapabilities;
import org.lwjgl.system.Callback;

import app.natives.loader.NativeLoader;

// Native methods are implemented in the library loaded by the static initializer.
public final class GlContext {
    /**
     * Holding capabilities and callbacks in fields keeps those objects reachable for the
     * instance's lifetime.
     */
    public  GLCapabilities glCapabilities;

    public  GLFWKeyCallback keyboardCallback;
    public long surfaceHandle;
    public int frameIndex;

    public int currentFrame;
    public int imageCount;
    public int queueFamily;
    public int swapchainWidth;
    public int swapchainHeight;

    public  Callback messageCallback;

    static {
        // Loaded during class initialization, so every native below, main included, needs this
        // library to be present.
        System.load(NativeLoader.path(GlContext.class));
    }

    public native void k();

    public native void j() throws IOException;

    public native void c() throws IOException;

    public native void a();

    public static native void e() throws IOException;

    public native void m();

    public native void l();

    public native void n() throws IOException;

    /**
     * Declared native, yet the launcher finds it like any static main; it may throw IOException.
     */
    public static native void main(String[] args) throws IOException;

    public static native int a(int... values);

    public static native long a(long value);

    public static native float a(float... values);

    public static native double a(double value);

    public static native Object a(Object... values);

    private static native int a(GlContext... contexts);

    private static native FloatBuffer b();

    private static native IntBuffer f();

    private static native IntBuffer g();

    private static native IntBuffer h();

    private static native ByteBuffer a(IntBuffer first, IntBuffer second, IntBuffer... rest);

    private static native int i();

    private static native int d();
}
