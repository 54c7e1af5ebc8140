/*
 * Declares game-loop state whose methods are all native. Its public fields hold a transform, a
 * vertex buffer, timing, an index, level, speed, depth, score, lives, mode and round, plus two
 * class-wide counts. The static initializer loads the implementing library and sets capacity and
 * limit only after that load succeeds.
 */
package app.gfx;

import java.io.IOException;
import java.nio.FloatBuffer;

import org.joml.Matrix4f;
import org.lwjgl.glfw.GLFWFramebufferSizeCallback;
import org.lwjgl.glfw.GLFWKeyCallback;
import org.lwjgl.opengl.GLCapabilities;
import org.lwjgl.system.Callback;

import app.natives.loader.NativeLoader;

public final class GameState {
    public native void init();

    public native void load() throws IOException;

    public native void start() throws IOException;

    public native void reset();

    public native static void boot() throws IOException;

    public native void step(float... params);

    public native void resume();

    public native void update();

    public native void render() throws IOException;

    public native static void main(String[] args) throws IOException;

    public native static int total(int... kind);

    public native static long total(long s);

    /**
     * The float varargs form is named scale, so total(5.0f) binds to total(double) by widening,
     * and total(5) binds to total(long).
     */
    public native static float scale(float... mask);

    public native static double total(double d);

    public native static Object total(Object... saves);

    private native static int nextId();

    private native static long elapsed();

    private native static int countStates(GameState... states);

    private native static float timeLeft();

    private native static float spawnRate();

    private native static float difficulty();

    private native static FloatBuffer vertexData();

    private native static int slotCount();

    static {
        System.load(NativeLoader.path(GameState.class));
        // 8 + 72 and 18 + 62 both equal 80, so capacity and limit start equal.
        capacity = 8 + 72;
        limit    = 18 + 62;
    }

    /**
     * These fields are declared after the static block and have no initializers, so the values set
     * there survive. Adding an initializer here would reset them, because static initializers run
     * in text order. They are public and non-final, so any code can change them.
     */
    public static int capacity;
    public static int limit;

    public Matrix4f transform;
    public FloatBuffer buffer;

    public long startTime;

    public int index;

    public int level;

    public float speed;
    public GLCapabilities capabilities;
    public GLFWKeyCallback keyCallback;
    public GLFWFramebufferSizeCallback resizeCallback;
    public Callback callback;
    public int depth;

    public int score;
    public int	lives;
    public int mode;
    public int round;
}
