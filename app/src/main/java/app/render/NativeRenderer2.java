/*
 * Declares a second renderer whose behaviour lives in a native library loaded at class
 * initialization. It holds per-instance window, camera, matrix and input state plus a 256-slot
 * chunk array for native code to use. The only Java logic is a set of factories that turn native
 * methods into GLFW callbacks, Consumer instances and a SevenIntConsumer. Unlike GeometryRenderer,
 * its key handler is static, so key events carry no renderer instance.
 */
package app.render;

import app.render3.SevenIntConsumer;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.function.Consumer;

import app.scene2.NativeBuffer;

import org.joml.Matrix4f;
import org.joml.Matrix4x3f;
import org.joml.Vector3f;
import org.joml.Vector3i;
import org.lwjgl.glfw.GLFWFramebufferSizeCallbackI;
import org.lwjgl.glfw.GLFWKeyCallbackI;
import org.lwjgl.system.Callback;
import org.lwjgl.system.MemoryUtil;

import app.natives.loader.NativeLoader;

public class NativeRenderer2 {

    // The method bodies of this class live in a native library.
    static {
        // Must finish before any native method below runs. A failed load leaves the class
        // unusable.
        System.load(NativeLoader.path(NativeRenderer2.class));
    }

    private long                handle;
    private int                 vertexStride  = 1200;
    private int                 indexStride   = 800;
    private int                 frameWidth;
    private int                 frameHeight;
    private int                 viewportX;
    /**
     * These matrix and vector fields are not final, so native or Java code may swap in new
     * objects, not only change their contents. Each starts as JOML's identity matrix or a zero
     * vector.
     */
    private Matrix4f            projectionMatrix = new Matrix4f();
    // eye (70, 60, 180), center (60, 20, 80), up (0, 1, 0)
    private Matrix4x3f          viewMatrix       = new Matrix4x3f().lookAt(70.0F, 60.0F, 180.0F, 60.0F, 20.0F, 80.0F, 0.0F, 1.0F,
            0.0F);
    private Matrix4f            modelViewMatrix  = new Matrix4f();
    private Vector3f            cameraPosition   = new Vector3f();
    private Vector3f            cameraTarget     = new Vector3f();
    /**
     * Package-private. It starts with 256 null slots.
     */
    Chunk[] meshes          = new Chunk[256];
    /**
     * memAllocFloat allocates off-heap memory for three floats that the garbage collector does not
     * reclaim. It is released only by MemoryUtil.memFree, and its contents start uninitialized.
     */
    private FloatBuffer         vertexBuffer     = MemoryUtil.memAllocFloat(3);
    /**
     * A Callback holds native memory until its free() method is called.
     */
    private Callback            debugCallback;

    private int                 bufferCount;
    private int                 indexCount;
    private int                 drawMode;
    private int                 textureId;
    private int                 shaderId;
    private int                 frameCount;
    private int                 lastKey;
    private int                 mouseButton;
    private int                 cursorX;
    private int                 cursorY;

    private native void initNative() throws IOException;

    private static native List collectEntries(Batch.BatchEntry... entries);

    private static native int compileShader(String source, int... slots) throws IOException;

    private native void createWindow() throws IOException;

    private native void uploadBuffers(List... args);

    /**
     * Besides the batch, this takes an offset and a size as longs and three named buffers. Any
     * further buffers arrive as a possibly empty varargs array.
     */
    private native void drawBatch(Batch batch, long offset, long size, NativeBuffer position, NativeBuffer normal, NativeBuffer uv, NativeBuffer... extras);

    private native void destroyResources();

    private native void updateState();

    private static native int packKey(long x, long y, long z, long w, int... size);

    private native List loadMeshes() throws IOException;

    private native void renderFrame();

    private native void loadShaders() throws IOException;

    /**
     * Because class initialization runs before main, the library is always loaded before this
     * native entry point starts.
     */
    public static native void main(String[] args) throws IOException;

    private static native void emitVertices(List batches, int x, int y, int z, int u, int v, int c, int a);

    private static native void handleVertex(NativeBuffer vertex, Batch.BatchEvent event);

    private static native void handleEntry(Batch.BatchEntry entry, Batch.BatchEvent event);

    private static native void onKey(long window, int key, int scancode, int action, int mods);

    private native void onResize(long window, int width, int height);

    private static native int nextId();

    private static native List flattenBatches(Batch... batches);

    private static native Iterator iterate(List... args);

    private static native Vector3i dimensions();

    private static native InputStream openStream();

    private static native BufferedInputStream wrapStream(InputStream... streams);

    private static native byte[] readBytes();

    private static native Batch mergeBatch(List... args);

    private static native NativeBuffer vertexA();
    private static native NativeBuffer vertexB();
    private static native NativeBuffer vertexC();
    private static native NativeBuffer vertexD();

    private static native ArrayList newEntryList();
    private static native LinkedList newQueue();
    private static native int nextIndex();
    private static native int nextCount();

    /**
     * Captures the renderer so framebuffer-size events reach that instance's native onResize.
     */
    private static GLFWFramebufferSizeCallbackI resizeCallback(NativeRenderer2 renderer) {
        return (window, width, height) -> renderer.onResize(window, width, height);
    }
    /**
     * A method reference to the static onKey matches GLFWKeyCallbackI's signature directly. No
     * renderer is captured, so every key event goes to the same static native method whichever
     * window sent it.
     */
    private static GLFWKeyCallbackI keyCallback() {
        return NativeRenderer2::onKey;
    }
    /**
     * Casts each event to Batch.BatchEvent. Any other type throws ClassCastException before
     * handleEntry runs.
     */
    private static Consumer entryConsumer(Batch.BatchEntry entry) {
        return event -> handleEntry(entry, (Batch.BatchEvent) event);
    }
    /**
     * Same pattern as entryConsumer, but it forwards to handleVertex with the captured buffer.
     */
    private static Consumer vertexConsumer(NativeBuffer vertex) {
        return event -> handleVertex(vertex, (Batch.BatchEvent) event);
    }
    /**
     * Binds the list so the seven ints reach emitVertices in the order they arrive.
     */
    private static SevenIntConsumer consumerFor(List chunks) {
        return (x, y, z, u, v, c, a) -> emitVertices(chunks, x, y, z, u, v, c, a);
    }
}
