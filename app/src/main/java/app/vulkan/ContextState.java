/*
 * Groups a graphics context's state as public fields: a pointer, major and minor version numbers,
 * GLCapabilities, GLFW error, key and framebuffer callbacks, a debug callback and an initialized
 * flag. Every method, main included, is native, with the library loaded by the static block when
 * the class initializes.
 */
package app.vulkan;

import org.lwjgl.glfw.GLFWErrorCallback;
import org.lwjgl.glfw.GLFWFramebufferSizeCallback;
import org.lwjgl.glfw.GLFWKeyCallback;
import org.lwjgl.opengl.GLCapabilities;
import org.lwjgl.system.Callback;

import app.natives.loader.NativeLoader;

public final class ContextState {
    public long contextPointer;
    public int majorVersion;
    public int minorVersion;
    public GLCapabilities capabilities;
    public GLFWErrorCallback errorCallback;
    public GLFWKeyCallback keyCallback;
    public GLFWFramebufferSizeCallback framebufferCallback;
    public Callback debugCallback;
    /**
     * Starts false, and every other field here starts at its zero or null default.
     */
    public boolean initialized;

    static {
        System.load(NativeLoader.path(ContextState.class));
    }

    public static native void main(String[] args);

    public native void b();

    public native void a();

    public native void c();

    public native void d();

    public native static Object a(Object... values);

    public native static double a(double v);

    public native static float a(float... values);

    public native static long a(long v);

    public native static int a(int... values);
}
