/*
 * Declares player state whose methods are all native. They cover setup and lifecycle calls (init,
 * loading, spawn, reset, respawn) and per-frame actions (jump, move, die, collide, update). Public
 * fields hold integer position, velocity, counters and stats, float friction, speed and gravity, a
 * key-state array, and JOML vectors and matrices. The library is loaded in the static initializer
 * before any of these methods can run.
 */
package app.gfx;

import java.io.IOException;

import org.joml.Matrix4f;
import org.joml.Matrix4x3f;
import org.joml.Vector3f;
import org.lwjgl.glfw.GLFWCursorPosCallback;
import org.lwjgl.glfw.GLFWErrorCallback;
import org.lwjgl.glfw.GLFWFramebufferSizeCallback;
import org.lwjgl.glfw.GLFWKeyCallback;
import org.lwjgl.glfw.GLFWMouseButtonCallback;
import org.lwjgl.system.Callback;

import app.natives.loader.NativeLoader;

public final class PlayerState{
    public long windowHandle;
    public int width;
    public int height;
    public boolean visible;
    public int posX;
    public int posY;
    /**
     * These integer position and velocity fields are separate from the Vector3f position and
     * velocity declared below. Writing one set does not change the other.
     */
    public int velocityX;
    public int velocityY;
    public int frame;

    public int stateCount;
    public int stage;
    public int mouseY;
    public int keyCode;
    public int button;
    public int actionCount;
    public int lives;

    public int score;
    public int health;
    public int ammo;
    public int level;

    public float friction;
    public float speed;
    public float gravity;
    public boolean grounded;


    /**
     * This array is null until assigned, and its length is not fixed here.
     */
    public boolean[] keyStates;

    public native void init();

    public native void loadLevel() throws IOException;

    public native void loadTextures() throws IOException;

    public native void loadMeshes() throws IOException;

    public native void spawn() throws IOException;

    public native void reset();

    public native void respawn();

    public native void jump();

    public native void move(float... params);

    public native void die();

    public native void collide();

    public native void update();

    public native void run() throws Exception;

    public native static void main(String[] args) throws Exception;

    /**
     * Fixed-arity forms reached by widening win before varargs forms, so total(5) binds to
     * total(long) and total(5.0f) binds to total(double).
     */
    public native static int total(int... kind);

    public native static long total(long s);

    public native static float scale(float... mask);

    public native static double total(double d);

    public native static Object total(Object... saves);

    private native static int nextId();

    private native static PlayerState copyState(PlayerState... states);

    private native static float fallSpeed();

    private native static float jumpForce();

    private native static int countLives();

    static {
        System.load(NativeLoader.path(PlayerState.class));
    }

    public Matrix4f model;
    /**
     * Matrix4x3f holds affine transforms only, while model and projection use the full Matrix4f.
     */
    public Matrix4x3f view;
    public Matrix4f projection;
    public Vector3f position;
    public Vector3f velocity;
    public Vector3f forward, up;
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
