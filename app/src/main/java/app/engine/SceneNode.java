/*
 * Models a node tied to the Mesh it was built from, with a parent, a first child, a slot array and
 * a raw child list. Most behaviour is native and bound by the static initializer. The Java code
 * only sets the starting links in the constructor and provides a private helper that picks the
 * first of several nodes.
 */
package app.engine;

import java.util.ArrayList;
import java.util.List;

import app.natives.loader.NativeLoader;
import guard.checks.ObjectSink;
import app.vectors.Axis;

public class SceneNode {
    public Axis axis;
    public float weight;

    public Mesh owner;

    public SceneNode parent, firstChild;
    public SceneNode[] slots;
    public List children;

    static {
        System.load(NativeLoader.path(SceneNode.class));
    }

    SceneNode(Mesh source) {
        // source is final, so it must be assigned here. Parent and first child start null, weight
        // starts at 0, and slots is left null by this constructor.
        this.source = source;

        this.firstChild = null;

        this.parent = null;

        this.axis = Axis.NO_AXIS;
        this.weight = 0;
        // The list is raw, so the compiler does not check what type of element is added to it.
        this.children = new ArrayList();
    }

    final Mesh source;

    native int measure(int... params);

    private static native int nextId();

    /**
     * Returns the first element. An empty or null array, or any throw from ObjectSink.pass,
     * surfaces as a RuntimeException that carries no cause.
     */
    private static SceneNode firstNode(SceneNode... nodes) {
        SceneNode firstNode;

        try {
            firstNode = nodes[0];
            ObjectSink.pass(new Object[]{firstNode});
        } catch (Throwable e) {
            // Because Throwable is caught, Errors such as OutOfMemoryError are also turned into
            // this cause-less RuntimeException.
            throw new RuntimeException();
        }

        return firstNode;
    }

    public final native boolean isAttached();

    protected native void attachSlots(SceneNode[] slots);

    protected native void reset();

    protected native SceneNode find(SceneNode node, int... kind);

    /**
     * Each value is a compile-time constant built from an XOR of two int literals, so it is
     * inlined wherever it is used.
     */
    private static final int stateIdle = 5_0 ^ 50,
            stateBusy = 30 ^ 31,
            stateReady = 40 ^ 42,
            stateDone = 51 ^ 48,
            stateFailed = 81 ^ 85,
            stateClosed = 52 ^ 49;
}
