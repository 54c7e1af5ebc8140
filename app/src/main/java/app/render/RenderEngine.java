/*
 * Holds a renderer's window handle, viewport size, camera matrices, a 256-slot chunk table and
 * many counters, with nearly all behavior in native methods bound by the static block. Java code
 * here runs only while an instance is built (matrix setup and a started SessionInfo) and in four
 * factories that turn GLFW window, key, cursor and mouse-button events into calls on matching
 * native overloads. main is itself native, so the library has to be loaded before it runs, which
 * class initialization guarantees.
 */
package app.render;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.engine2.MeshData;
import app.engine2.SessionInfo;
import app.gfx2.VertexLayout;
import app.natives.loader.NativeLoader;
import app.scene2.NativeBuffer;

import org.joml.Matrix4f;
import org.joml.Matrix4x3f;
import org.joml.Vector3f;
import org.lwjgl.glfw.GLFWCursorPosCallbackI;
import org.lwjgl.glfw.GLFWFramebufferSizeCallbackI;
import org.lwjgl.glfw.GLFWKeyCallbackI;
import org.lwjgl.glfw.GLFWMouseButtonCallbackI;
import org.lwjgl.system.Callback;

public class RenderEngine {
    /**
     * Subtracting a value from itself gives 0.
     */
    private static final int ZERO = 0b00111110 - 0b00111110;
    private static final int FOUR = 0b00000100;
    private static final int FIVE = 0b00000101;
    /**
     * Sixteen one bits, that is 65535, the largest value an unsigned 16-bit number can hold.
     */
    private static final int MAX_UNSIGNED_SHORT = 0b1111111111111111;

    private long windowHandle;
    /**
     * The viewport starts at 1600 by 940 pixels, a width-over-height ratio of about 1.70.
     */
    private int viewportWidth = 1600;
    private int viewportHeight = 940;
    private final Matrix4f projectionMatrix = new Matrix4f();
    /**
     * JOML's lookAt multiplies onto the identity here, giving a view transform for an eye at (-40,
     * 60, 140) facing (90, 0, 40) with +Y up; the viewing direction works out to (130, -60, -100).
     */
    private final Matrix4x3f viewMatrix = new Matrix4x3f().lookAt(
            -40.0f, 60.0f, 140.0f,
            90.0f, 0.0f, 40.0f,
            0.0f, 1.0f, 0.0f
    );
    private final Matrix4f modelMatrix = new Matrix4f();
    private final Matrix4f mvpMatrix = new Matrix4f();
    /**
     * Starts at (0, 0, 0), not at the eye point used for the view matrix.
     */
    private final Vector3f cameraPosition = new Vector3f();
    /**
     * Package-visible, so other classes in app.render can reach it; all 256 slots start null.
     */
    final Chunk[] chunks = new Chunk[256];
    private Callback debugCallback;
    private final SessionInfo settings;

    {
        // Runs for every instance before any constructor body, creating and starting a SessionInfo
        // so the final settings field is assigned exactly once.
        SessionInfo session = new SessionInfo();
        session.start();
        settings = session;
    }

    /**
     * These counters start at zero by Java default, and no Java code in this class changes them.
     */
    private int chunkCount;
    private int batchCount;
    private int vertexBufferSize;
    private int indexBufferSize;
    private int vertexOffset;
    private int indexOffset;
    private int drawCount;
    private int uploadCount;
    private int pendingCount;
    private int freeCount;
    private int lodLevel;
    private int maxChunks;
    private int renderDistance;
    private int frameIndex;
    private int visibleCount;
    private int culledCount;
    private int sortedCount;
    private int groupCount;
    private int slotCount;
    private int pageCount;
    private int tileCount;
    private int entryCount;

    /**
     * All 349 entries start false.
     */
    private final boolean[] visibleFlags = new boolean[349];
    private boolean dirty;
    private double cameraYaw;
    private double cameraPitch;

    static {
        // Loads the native library as the class initializes; the JVM finishes initialization
        // before calling the native main, so the library is present for it, and a native call made
        // without it would throw UnsatisfiedLinkError.
        System.load(NativeLoader.path(RenderEngine.class));
    }

    private native void a(long handle, double xpos, double ypos);

    private native void a(long handle, int key, int scancode, int action, int mods);

    private native void d(int width, int height);

    private native void a(long handle, int width, int height);

    private native void a(long handle, int button, int action, int mods);

    private native void ae();

    private native void p();

    private native void f();

    private native void ac();

    private native void s();

    private static native void g();

    private native void r() throws IOException;

    private static native void ab();

    private static native int a(String name, int... args) throws IOException;

    private native void c(long handle, int... args);

    private native void a(long handle, int... args);

    private native void af();

    private native void b(long handle, int... args);

    private native void h();

    private native void i() throws IOException;

    private native void l() throws IOException;

    private static native boolean e(int... args);

    public native void a(
            List chunkList,
            ByteBuffer byteBuffer,
            ByteBuffer byteBuffer1,
            ShortBuffer shortBuffer,
            ShortBuffer... shortBuffers
    );

    private static native void a(VertexLayout VL, long offset, ShortBuffer... shortBuffers);

    private native void a(VertexLayout VL, ShortBuffer... shortBuffers);

    private static native byte a(int... args);

    private static native void a(VertexLayout VL, long i, long v, long o, long c, ByteBuffer... byteBuffers);

    private static native void c(VertexLayout VL, ByteBuffer... byteBuffers);

    private static native void b(VertexLayout VL, ByteBuffer... byteBuffers);

    private static native void a(VertexLayout VL, ByteBuffer... byteBuffers);

    private native void c(ArrayList... lists);

    private native int a(ShortBuffer... buffers);

    private native int b(ShortBuffer... buffers);

    private native int b(ByteBuffer... buffers);

    private native int a(ByteBuffer... buffers);

    private native void a(ArrayList... lists);

    private native void j();

    private native void b(NativeBuffer... buffers);

    private native void c(NativeBuffer... buffers);

    private native void a(NativeBuffer... buffers);

    private static native ArrayList a(Batch.BatchEntry... entries);

    private native void a(
            Batch batch,
            NativeBuffer nativeBuffer,
            NativeBuffer nativeBuffer1,
            NativeBuffer... bufferArrays
    );

    private native void a(float... values);

    private native void b(float... values);

    private native void ad();

    private native void ah();

    private static native int a(long originX, long originY, long originZ, long cell, int... args);

    private native MeshData e() throws IOException;

    private native ArrayList a(MeshData... meshes);

    private native BoundingBox h(ArrayList list);

    private native void y();

    private native void ag() throws IOException;

    public static native void main(String[] args) throws IOException;

    private static native ByteBuffer c(RenderEngine... engines);

    private static native int b(int... args);

    private static native int c(int... args);

    private static native int d(int value);

    private static native int a(long x, long y, int... args);

    private static native int b(long x, long y, int... args);

    private static native int c(long x, long y, int... args);

    private static native int t();

    private static native Batch.BatchEntry a(Batch... batches);

    private static native ArrayList u();

    private static native LinkedList v();

    private static native int w();

    private static native int x();

    private static native Batch b(ArrayList... lists);

    private static native NativeBuffer m();

    private static native NativeBuffer n();

    private static native NativeBuffer o();

    private static native int a(List... lists);

    private static native RenderEngine z();

    private static native SessionInfo b(RenderEngine... engines);

    private static native long aa();

    private static native long a(SessionInfo session, long value);

    private static native long a(long value);

    private static native double a(SessionInfo... sessions);

    private static native int a(VertexLayout... layouts);

    private static native ByteBuffer d(ArrayList list);

    private static native ByteBuffer e(ArrayList... lists);

    private static native ShortBuffer f(ArrayList list);

    private static native ShortBuffer g(ArrayList... lists);

    private static native int a(
            RenderEngine engine,
            ArrayList batches,
            ByteBuffer byteBuffer,
            ByteBuffer byteBuffer1,
            ShortBuffer shortBuffer,
            ShortBuffer... shortBuffers
    );

    private static native int a(RenderEngine engine, ByteBuffer... buffers);

    private static native int a(RenderEngine engine, ShortBuffer... buffers);

    private static native int b(RenderEngine engine, ShortBuffer... buffers);

    private static native ByteBuffer a(RenderEngine... engines);

    private static native int k();

    private static native float q();

    private static native ArrayList a();

    private static native LinkedList b();

    private static native int c();

    private static native int d();

    /**
     * The lambda keeps engine reachable and passes window, width and height on unchanged; both
     * a(long, int, int) and a(long, double, double) accept a long and two ints without varargs,
     * and Java picks the int version because it is more specific.
     */
    private static GLFWFramebufferSizeCallbackI framebufferCallback(RenderEngine engine) {
        return (window, width, height) -> engine.a(window, width, height);
    }

    /**
     * All five arguments pass through; a(long, int, int, int, int) matches exactly in the
     * non-varargs phase, so a(long, int...) and a(long, long, long, long, int...) are never
     * considered.
     */
    private static GLFWKeyCallbackI keyCallback(RenderEngine engine) {
        return (window, key, scancode, action, mods) -> engine.a(window, key, scancode, action, mods);
    }

    /**
     * The coordinates arrive as doubles, so only a(long, double, double) fits; the int overloads
     * would need a narrowing cast.
     */
    private static GLFWCursorPosCallbackI cursorPosCallback(RenderEngine engine) {
        return (window, x, y) -> engine.a(window, x, y);
    }

    /**
     * Button, action and mods pass through to the exact a(long, int, int, int) match, which is
     * chosen before any varargs overload is tried.
     */
    private static GLFWMouseButtonCallbackI mouseButtonCallback(RenderEngine engine) {
        return (window, button, action, mods) -> engine.a(window, button, action, mods);
    }
}
