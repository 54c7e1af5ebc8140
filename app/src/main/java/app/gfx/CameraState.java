/*
 * Declares a camera-side state object whose methods are all native. Its public fields hold the
 * window handle and size, a frame counter, a state value, timing, an OpenGL capabilities object,
 * GLFW callbacks, a buffer and a normal matrix. The implementing library is loaded in the static
 * initializer, which runs before any native method or constructor call.
 */
package app.gfx;

import java.io.IOException;
import java.nio.FloatBuffer;

import org.joml.Matrix3f;
import org.lwjgl.glfw.GLFWErrorCallback;
import org.lwjgl.glfw.GLFWFramebufferSizeCallback;
import org.lwjgl.glfw.GLFWKeyCallback;
import org.lwjgl.opengl.GLCapabilities;
import org.lwjgl.system.Callback;

import app.natives.loader.NativeLoader;

public final class CameraState {
    public long windowHandle;
    public int width;
    public int height;
    public int frame;
    public int state;
    /**
     * In LWJGL, a capabilities object describes one OpenGL context and is used on the thread where
     * that context is current.
     */
    public GLCapabilities capabilities;
    public GLFWErrorCallback errorCallback;
    public GLFWKeyCallback keyCallback;
    public GLFWFramebufferSizeCallback resizeCallback;
    public Callback callback;
    public FloatBuffer buffer;
    public Matrix3f normal;
    public float time;
    public long startTime;

    public native void init();

    public native void load() throws IOException;

    public native void tick() throws IOException;

    public native void draw();

    public native void release();

    public native void finish();

    public native static void main(String[] args);

    public native static int total(int... kind);

    public native static long total(long s);

    public native static float total(float... mask);

    public native static double total(double d);

    public native static Object total(Object... saves);

    private native static int nextId();

    private native static long sumTimes(CameraState... states);

    /**
     * A call like blend(state, t) binds to this fixed-arity form, not the varargs one below, even
     * when no weights are meant. Reaching the varargs form with no weights needs an explicit empty
     * float array. An int time such as 5 also lands here by widening to long.
     */
    private native static float blend(CameraState state, long time);

    private native static float blend(CameraState state, long base, float... weights);

    static {
        System.load(NativeLoader.path(CameraState.class));
    }
}
