/*
 * Declares a renderer whose work is done in a native library, loaded when the class is
 * initialized. The Java side keeps per-instance state for that native code to use: counters, scene
 * sizes, flags, default matrices and a fixed 256-slot chunk array. It also declares native entry
 * points for input events, buffer filling, batching and drawing. The only Java logic is a set of
 * small factories that wrap native methods as GLFW callbacks, Consumer instances and a
 * SevenIntConsumer, so Java APIs can call into native code. No native method can be bound until
 * the static block has loaded the library.
 */
package app.render;

import app.render3.SevenIntConsumer;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.function.Consumer;

import app.engine2.MeshData;
import app.gfx2.VertexLayout;
import app.scene2.NativeBuffer;

import org.joml.Matrix4f;
import org.joml.Matrix4x3f;
import org.lwjgl.glfw.GLFWCursorPosCallbackI;
import org.lwjgl.glfw.GLFWFramebufferSizeCallbackI;
import org.lwjgl.glfw.GLFWKeyCallbackI;
import org.lwjgl.glfw.GLFWMouseButtonCallbackI;
import org.lwjgl.system.Callback;

import app.natives.loader.NativeLoader;

public class GeometryRenderer {

    // The method bodies of this class live in a native library.
    static {
        // Runs once at class initialization, before any native method here can be called.
        // System.load expects a file path rather than a library name. If loading fails,
        // initialization fails and later uses of the class throw errors instead of retrying.
        System.load(NativeLoader.path(GeometryRenderer.class));
    }

    private static final int FLAG_ZERO = 0;
    private static final int FLAG_FOUR = 4;
    private static final int FLAG_FIVE = 5;
    private static final int FLAG_MASK = 65535;

    private                 long      handle;
    private                 int       vertexStride = 1600;
    private                 int       indexStride  = 940;

    /**
     * JOML's no-argument constructor builds an identity matrix, so the projection leaves points
     * unchanged until something overwrites it.
     */
    private final           Matrix4f  projectionMatrix = new Matrix4f();
    // eye (-40, 60, 140), center (90, 0, 40), up (0, 1, 0)
    private final           Matrix4x3f viewMatrix      = new Matrix4x3f().lookAt(
            -40.0F, 60.0F, 140.0F, 90.0F, 0.0F, 40.0F, 0.0F, 1.0F, 0.0F
    );
    /**
     * Also starts as identity. final fixes only the reference, so the matrix can still be changed
     * in place.
     */
    private final           Matrix4f  modelMatrix      = new Matrix4f();
    /**
     * Package-private, so other classes in app.render can reach it. All 256 slots start null. An
     * index outside 0 to 255 throws ArrayIndexOutOfBoundsException when the array is used from
     * Java.
     */
    final           Chunk[]   meshes       = new Chunk[256];
    /**
     * An LWJGL Callback owns native memory that stays allocated until its free() method is called,
     * so replacing this reference does not release the old callback.
     */
    private                 Callback  errorCallback;

    /**
     * Like the other int fields below, these counters start at zero as Java defaults.
     */
    private                 int       drawCount;
    private                 int       lineCount;
    private                 int       triangleCount;
    private                 int       pointCount;

    private                 int       vertexBase;
    private                 int       indexBase;
    private                 int       colorBase;
    private                 int       normalBase;

    private                 int       uvBase;
    private                 int       sceneWidth;
    private                 int       sceneHeight;
    private                 int       sceneDepth;

    private                 int       layerIndex;
    private                 int       layerCount;
    private                 int       groupIndex;
    private                 int[]     indexData;

    private                 boolean   visible;
    /**
     * dirty starts true while visible and paused start false, so a new renderer begins marked as
     * needing an update.
     */
    private                 boolean   dirty        = true;

    private                 int       animFrame;
    private                 int       animSpeed;
    private                 int       loopCount;
    private                 int       sampleCount;

    private                 int       bucketCount;
    private                 int       queueSize;
    private                 int       slotIndex;
    private                 int       sortKey;

    private                 float     opacity;
    /**
     * The length is fixed at construction and every entry starts false. Indices must stay within
     * the array bounds or Java access throws.
     */
    private final           boolean[] enabledFlags = new boolean[349];
    private                 boolean   paused;
    private                 double    timeElapsed;
    private                 double    timeDelta;

    /**
     * The event natives are instance methods, so they run against a specific renderer. That is why
     * the callback factories below must capture one.
     */
    private native void onCursorMove(long window, double x, double y);

    private native void onKey(long window, int key, int scancode, int action, int mods);

    /**
     * Varargs let a caller pass any number of ints, including none. Native code then receives a
     * possibly empty array, never a missing argument.
     */
    private native void writeIndices(long handle, int... mask);

    private native void onResize(long window, int width, int height);

    private native void onMouseButton(long window, int button, int action, int mods);

    private native void allocateBuffers();

    private native void uploadMatrices();

    private native void prepareShaders();

    private native void flushDraw();

    private native void finishFrame();

    /**
     * Static natives like this one get no renderer instance and can act only on class-wide or
     * native-side state.
     */
    private static native void resetState();

    private native void loadTextures() throws IOException;

    /**
     * Raw List varargs, so the element types of the lists are not checked at compile time.
     */
    private native int[] buildIndexSet(List... source);

    private static native void initializePools();

    private static native int compileShader(String path, int... slots) throws IOException;

    private native void setSlot(int slot, int value);
    private native void writeVertices(long handle, int... source);
    private native void submitBatches();

    private native void writeNormals(long handle, int... values);

    private native void clearBuffers();

    private native void loadScene() throws IOException;

    private native void renderScene() throws IOException;

    private static native boolean isValidSlot(int index);

    /**
     * build and main are the only public methods, so outside callers reach this renderer's work
     * only through them.
     */
    public native void build(List root, ByteBuffer bytes, ByteBuffer moreBytes, ShortBuffer shorts, ShortBuffer... moreShorts);

    private static native void fillIndices(VertexLayout format, long off, ShortBuffer... buf);

    private native void fillShorts(VertexLayout format, ShortBuffer... buf);

    private static native byte packBytes(long x, long y, long z, int... mod);
    private static native byte packInts(int... view);
    private static native byte packFlag(int isHidden);

    private static native void fillBytes(VertexLayout format, long x, long y, long z, long r, ByteBuffer... dst);

    private static native void copyBytes(VertexLayout format, ByteBuffer... src);

    private static native void clearBytes(VertexLayout format, ByteBuffer... set);

    private static native void appendBytes(VertexLayout format, ByteBuffer... src);

    private native void collectChunks(ArrayList... result);
    private native int countShorts(ShortBuffer... src);
    private native int sumShorts(ShortBuffer... mods);
    private native int sumBytes(ByteBuffer... set);
    private native int countBytes(ByteBuffer... window);

    private native void appendChunks(ArrayList... meshList);

    private native void release();

    private native void addVertices(NativeBuffer... buffers);
    private native void addNormals(NativeBuffer... positions);
    private native void addUvs(NativeBuffer... colors);

    private static native ArrayList collectEntries(Batch.BatchEntry... entries);

    private native void drawBatch(Batch batch, NativeBuffer pos, NativeBuffer tex, NativeBuffer... extra);

    private native void scaleValues(float... factors);

    private native void offsetValues(float... offsets);

    private native int mixIds(int... maskIds);

    private native int hashIds(int... flagIds);

    private native void advanceQueue();

    private native void flushQueue();

    private static native int packKey(long x, long y, long z, long w, int... size);

    private native MeshData loadMesh() throws IOException;

    private native ArrayList collectMeshes(MeshData... blocks);

    private native ArrayList gatherMeshes(MeshData... data);

    private native BoundingBox computeBounds(ArrayList models);

    private native void resetCounters();

    private native void writeState() throws IOException;

    /**
     * The static block runs before the JVM invokes main, so launching this class directly still
     * loads the library before the native main starts.
     */
    public static native void main(String[] args) throws IOException;

    private static native void emitVertices(ArrayList chunks, int x, int y, int z, int u, int v, int c, int a);

    private static native void handleEntry(Batch.BatchEntry entry, Batch.BatchEvent event);

    private static native int combineFlags(int... flags);

    /**
     * Takes renderers rather than acting on this, so one call can cover several instances, or
     * none.
     */
    private static native ByteBuffer vertexBytes(GeometryRenderer... renderers);

    private static native ByteBuffer indexBytes(GeometryRenderer... renderers);

    private static native int nextId();

    private static native int layoutSize(VertexLayout... formats);

    private static native int combineIds(int... ids);

    private static native int flagFor(int value);

    private static native int indexFor(int... values);

    private static native int packPair(long first, long second, int... extra);

    private static native int hashPair(long first, long second, int... extra);

    private static native Batch mergeBatch(ArrayList... args);

    private static native NativeBuffer vertexA();

    private static native NativeBuffer vertexB();

    private static native NativeBuffer vertexC();

    private static native int countEntries(List... lists);

    private static native float scaleFactor();

    private static native ArrayList newEntryList();

    private static native LinkedList newQueue();

    private static native int nextIndex();

    private static native int nextCount();

    private static native long timestamp();

    private static native int[] defaultIndices();

    private static native int frameIndex();

    private static native int slotCount();

    private static native int bucketIndex();

    private static native ArrayList chunksAt(long key, int... extra);

    private static native ByteBuffer toByteBuffer(ArrayList values);

    private static native ByteBuffer mergeByteBuffer(ArrayList... values);

    private static native ShortBuffer toShortBuffer(ArrayList values);

    private static native ShortBuffer mergeShortBuffer(ArrayList... values);

    /**
     * Static, so the target renderer is passed explicitly instead of being the receiver.
     */
    private static native int buildMesh(GeometryRenderer renderer, ArrayList chunks, ByteBuffer bytes, ByteBuffer moreBytes, ShortBuffer shorts, ShortBuffer... moreShorts);

    private static native int byteCountOf(GeometryRenderer renderer, ByteBuffer... buffers);

    private static native int shortCountOf(GeometryRenderer renderer, ShortBuffer... buffers);

    private static native int shortSumOf(GeometryRenderer renderer, ShortBuffer... buffers);

    private static native int sampleIndex();

    private static native Batch.BatchEntry firstEntry(Batch... batches);

    private static native ArrayList newBatchList();

    private static native LinkedList newPendingQueue();

    private static native int pendingIndex();

    private static native int pendingCount();

    /**
     * The lambda captures the renderer, so GLFW's framebuffer-size events reach that instance's
     * native onResize with the window handle and new size. The key, cursor and mouse-button
     * factories below follow the same pattern. Each lambda keeps its renderer reachable for as
     * long as the lambda is referenced.
     */
    private static GLFWFramebufferSizeCallbackI resizeCallback(GeometryRenderer renderer) {
        return (window, width, height) -> renderer.onResize(window, width, height);
    }

    private static GLFWKeyCallbackI keyCallback(GeometryRenderer renderer) {
        return (window, key, scancode, action, mods) -> renderer.onKey(window, key, scancode, action, mods);
    }

    private static GLFWCursorPosCallbackI cursorCallback(GeometryRenderer renderer) {
        return (window, x, y) -> renderer.onCursorMove(window, x, y);
    }

    private static GLFWMouseButtonCallbackI mouseButtonCallback(GeometryRenderer renderer) {
        return (window, button, action, mods) -> renderer.onMouseButton(window, button, action, mods);
    }

    /**
     * Returns a raw Consumer that casts each event to Batch.BatchEvent. Passing any other type
     * throws ClassCastException before handleEntry runs.
     */
    private static Consumer entryConsumer(Batch.BatchEntry entry) {
        return event -> handleEntry(entry, (Batch.BatchEvent) event);
    }

    /**
     * Builds the same forwarding consumer as entryConsumer: both call handleEntry with the
     * captured entry and the cast event.
     */
    private static Consumer entryHandler(Batch.BatchEntry entry) {
        return event -> handleEntry(entry, (Batch.BatchEvent) event);
    }

    /**
     * Adapts the static emitVertices to SevenIntConsumer by binding the chunk list. The seven ints
     * are passed on in the same order they arrive.
     */
    private static SevenIntConsumer consumerFor(ArrayList chunks) {
        return (x, y, z, u, v, c, a) -> emitVertices(chunks, x, y, z, u, v, c, a);
    }
}
