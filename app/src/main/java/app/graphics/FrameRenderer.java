/*
 * Declares a renderer whose behaviour lives entirely in a native library loaded when the class
 * initializes. The Java side holds a GLFW window handle, OpenGL object names, callback objects and
 * a vertex FloatBuffer as public fields, and every method, main included, is native.
 */
package app.graphics;

import java.nio.FloatBuffer;

import org.joml.Matrix4f;
import org.joml.Vector4f;
import org.lwjgl.glfw.GLFWErrorCallback;
import org.lwjgl.glfw.GLFWFramebufferSizeCallback;
import org.lwjgl.glfw.GLFWKeyCallback;

import app.natives.loader.NativeLoader;

public final class FrameRenderer
{
    static
    {
        // Runs during class initialization, so the library is loaded before main or any other
        // native method can be called; a load failure aborts initialization.
        System.load(NativeLoader.path(FrameRenderer.class));
    }

    public GLFWErrorCallback errorCallback;
    public long windowHandle;
    public int  vertexArray;
    public int  program;
    public GLFWKeyCallback keyCallback;
    public GLFWFramebufferSizeCallback framebufferCallback;
    public FloatBuffer vertexBuffer;

    public native void b();
    public native void k();
    public native void a();
    public native void j();
    public native void i();
    public native void a(boolean... lists);
    public native void c();

    public static native void main(String[] args);
    public static native int a(int... numbers);
    /**
     * The compiler picks the overload: a(5) binds here, because widening int to long is tried
     * before any varargs form, and a(2.5f) binds to a(double) rather than a(float...).
     */
    public static native long a(long number);
    public static native float a(float... numbers);
    public static native double a(double number);
    public static native Object a(Object... objects);

    private static native long d();
    private static native Matrix4f e();
    private static native Matrix4f f();
    private static native Matrix4f g();
    private static native Vector4f h();
}
