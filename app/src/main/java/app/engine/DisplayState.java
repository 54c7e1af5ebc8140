/*
 * Declares a display object whose methods are all native, implemented in a library that the static
 * initializer loads before any of them can run. The public fields hold the window handle, size,
 * user data, visibility, a transform, a buffer and GLFW callbacks.
 */
package app.engine;

import java.nio.FloatBuffer;

import org.joml.Matrix4f;
import org.lwjgl.glfw.GLFWErrorCallback;
import org.lwjgl.glfw.GLFWFramebufferSizeCallback;
import org.lwjgl.glfw.GLFWKeyCallback;

import app.natives.loader.NativeLoader;

public final class DisplayState {
    public native void create();

    public native void destroy();

    public native void show();

    public native void hide();

    public native void resize();

    public native void flush();

    public native void refresh();

    public static native void main(String[] args);

    public static native int total(int... kind);

    /**
     * An int argument binds here by widening to long, not to the int varargs form. For example,
     * total(5) resolves to total(long), because Java tries varargs forms only when no fixed-arity
     * overload fits.
     */
    public static native long total(long s);

    public static native float total(float... mask);

    public static native double total(double d);

    public static native Object total(Object... saves);

    private static native int nextId();

    static {
        System.load(NativeLoader.path(DisplayState.class));
    }

    public long windowHandle;
    public int width;
    public int height;
    public Object userData;
    public boolean visible;

    public Matrix4f transform;
    public FloatBuffer buffer;
    public GLFWErrorCallback errorCallback;
    public GLFWKeyCallback keyCallback;
    public GLFWFramebufferSizeCallback resizeCallback;
}
