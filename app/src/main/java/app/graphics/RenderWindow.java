/*
 * Models a GLFW window with public fields for size, position, viewport, mouse and key input,
 * timing, camera matrices and vectors, and callback objects, all driven by native methods. Class
 * initialization loads the library, takes a shared vector array from VectorTable, then sets a
 * system property from two decoded strings.
 */
package app.graphics;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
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

import app.vectors.VectorTable;

import text.decode.StringDecoder;

import app.natives.loader.NativeLoader;

public final class RenderWindow
{
    static
    {
        System.load(NativeLoader.path(RenderWindow.class));
    }

    /**
     * GLFW window handle; 0 means no window.
     */
    public long windowHandle;
    public int  windowWidth;
    public int  windowHeight;
    public boolean fullscreen;
    public int  posX;
    public int  posY;
    public int  viewportX;
    public int  viewportY;
    public int  viewportWidth;
    public int  viewportHeight;
    public int  frameCount;
    public int  cursorX;
    public int  cursorY;
    public int  mouseButton;
    public int  keyCode;
    public int  scanCode;
    public int  action;
    public int  modifiers;
    public int  lastX;
    public int  lastY;
    public int  deltaX;
    public int  deltaY;
    public float mouseSensitivity;
    public float moveSpeed;
    public boolean paused;
    public float zoom;
    public float elapsed;
    public long startTime;
    public Matrix4f projectionMatrix;
    public Matrix4x3f viewMatrix;
    public Matrix4f modelMatrix;
    public Vector3f cameraPosition;
    public Vector3f cameraTarget;
    public Vector3f cameraUp;
    public Vector3f lightDirection;
    public GLFWErrorCallback errorCallback;
    public GLFWKeyCallback keyCallback;
    public GLFWFramebufferSizeCallback framebufferCallback;
    public GLFWCursorPosCallback cursorCallback;
    public GLFWMouseButtonCallback mouseButtonCallback;
    public Callback nativeCallback;
    /**
     * Copies the array reference, not the elements, so element changes through either name are
     * seen by both, while reassigning one later does not update the other.
     */
    public static Vector3f[] axisVectors = VectorTable.firstVectors;

    /**
     * Static initializers run in source order, so the library load and the axisVectors assignment
     * both happen before this block; moving it above the field changes that order.
     */
    static
    {
        // System property with encoded key and value, set once the vector table is in place
        System.setProperty(StringDecoder.decode(""),
                StringDecoder.decode(""));
    }

    public native void k();



    public native void j() throws IOException;
    public native void e() throws IOException;

    public native void a() throws IOException;



    public native void m();
    public native void l();
    public native void d();
    public native void g();
    public native void c();
    public native void p();
    public native void h();
    public native void r();

    public native void o();
    public native void n();
    public native void q();

    public static native void main(String[] args);
    public static native int a(int... numbers);
    public static native long a(long number);
    public static native float a(float... numbers);
    public static native double a(double number);
    public static native Object a(Object... objects);

    private static native int f();
    private static native int b();
    private static native RenderWindow c(RenderWindow... sources);
    private static native RenderWindow a(RenderWindow target, RenderWindow... source);
    private static native ByteBuffer a(RenderWindow... dummyVar);
    private static native FloatBuffer a(ByteBuffer... buffers);
    private static native int i();
    private static native IntBuffer b(RenderWindow... dummyVar);
}
