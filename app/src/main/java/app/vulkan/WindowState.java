/*
 * Holds a window's handle, size, position, flags, an untyped user object and GLFW callbacks as
 * public fields; every method, main included, is native and can be called once the static block
 * has loaded the library.
 */
package app.vulkan;

import org.lwjgl.glfw.GLFWErrorCallback;
import org.lwjgl.glfw.GLFWFramebufferSizeCallback;
import org.lwjgl.glfw.GLFWKeyCallback;
import org.lwjgl.system.Callback;

import app.natives.loader.NativeLoader;

public final class WindowState {
    public long handle;
    public int width;
    public int height;
    public boolean resizable;
    public boolean vsync;
    public Object userData;
    public int xPos;
    public int yPos;
    /**
     * focused and iconified are ints, not booleans, and start at 0 like the position and size
     * fields.
     */
    public int focused;
    public int iconified;
    public GLFWErrorCallback errorCallback;
    public GLFWKeyCallback keyCallback;
    public GLFWFramebufferSizeCallback framebufferCallback;
    public Callback callbacks;

    static {
        System.load(NativeLoader.path(WindowState.class));
    }

    public static native void main(String[] args);

    /**
     * Overloads resolve as in GraphicsState: one int or long argument selects a(long), and one
     * float or double selects a(double).
     */
    public static native Object a(Object... items);

    private static native WindowState a(WindowState... others);

    public static native double a(double handle);

    public static native long a(long handle);

    public static native float a(float... values);

    public static native int a(int... ints);

    public native void c();
    public native void f();
    public native void b();
    public native void a();
    public native void e();
    public native void g();
    public native void d();
    public native void h();
}
