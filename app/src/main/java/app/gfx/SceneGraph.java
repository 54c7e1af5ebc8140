/*
 * Declares a scene-graph node whose methods are all native. It links to a parent, a single child,
 * and a child array with a separate count, and holds view, projection, vertex-buffer, timing,
 * viewport and GLFW fields. Static helpers work over nodes and IntBuffer index buffers, and
 * lookups such as findChild take a long key. The static initializer loads the library and only
 * then sets the class-wide scale.
 */
package app.gfx;

import java.io.IOException;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.joml.Matrix4f;
import org.joml.Matrix4x3f;
import org.lwjgl.glfw.GLFWErrorCallback;
import org.lwjgl.glfw.GLFWFramebufferSizeCallback;
import org.lwjgl.glfw.GLFWKeyCallback;
import org.lwjgl.opengl.GLCapabilities;
import org.lwjgl.system.Callback;

import app.natives.loader.NativeLoader;

public final class SceneGraph {
    /**
     * This is one value shared by all nodes, set to 1.5 in the static block. Because it is
     * declared before that block, an initializer added here would be overwritten by the block.
     */
    public static float scale;
    public int depth;
    /**
     * Matrix4x3f holds affine transforms only, while the projection uses the full Matrix4f.
     */
    public Matrix4x3f view;
    public Matrix4f projection;
    public FloatBuffer vertexBuffer;
    public GLCapabilities capabilities;
    public GLFWErrorCallback errorCallback;
    public GLFWKeyCallback keyCallback;
    public GLFWFramebufferSizeCallback resizeCallback;
    public Callback callback;
    public long timer;
    public int index;
    public long startTime;
    public SceneGraph parent;
    public SceneGraph child;

    public native void init();

    public native void update();

    public native void setFlags(int... flags);

    public native void release();

    public native void load() throws IOException;

    public native static void deleteBuffers(IntBuffer... buffers);

    public native static void genBuffers(IntBuffer... buffers);

    public native void bind();

    public native void build() throws IOException;

    public native void draw();

    public native void drawChildren();

    public native void layout();

    public native void measure();

    public native void flush();

    public native static void main(String[] args);

    public native SceneGraph findChild(long hash);

    public native SceneGraph attach(SceneGraph... nodes);

    public native static void copyIndices(IntBuffer buffer, IntBuffer... buffers);

    /**
     * hash(5) binds to hash(long) by widening. Only calls with no argument, several ints or an
     * explicit int array reach this varargs form.
     */
    public native static int hash(int... seed);

    public native static long hash(long value);

    /**
     * There is no int or float fixed-arity form, so both total(5) and total(5.0f) bind to
     * total(double) by widening rather than to this varargs form.
     */
    public native static float total(float... values);

    public native static double total(double input);

    public native static Object total(Object... tags);

    private native static int indexOf(SceneGraph node, long hash);

    private native static long sumTimers(SceneGraph... children);

    private native static int compareKey(SceneGraph a, long b);

    private native static int countNodes(SceneGraph... nodes);

    private native static IntBuffer indexBuffer(SceneGraph node);

    private native static FloatBuffer vertexBuffer();

    private native static IntBuffer packIndices(IntBuffer... buffers);

    private native static long maxTimer(SceneGraph... children);

    private native static float weightOf(SceneGraph node, long hash);

    private native static int nextId();

    static {
        System.load(NativeLoader.path(SceneGraph.class));
        scale = 1.5f;
    }

    public long windowHandle;

    public int width;
    public int height;

    public int order;
    public int posY;
    public int viewportX;
    public int viewportY;

    /**
     * childCount is a separate field and is not derived from children.length.
     */
    public SceneGraph[] children;
    public int childCount;
    public float angle;
    public int level;
}
