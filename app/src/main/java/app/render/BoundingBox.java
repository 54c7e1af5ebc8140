/*
 * Stores a box as a minimum and a maximum corner vector and declares native operations on it; the
 * static block loads their library when the class is first initialized, before any native call can
 * run.
 */
package app.render;

import org.joml.Vector3f;

import app.natives.loader.NativeLoader;

public class BoundingBox {
    static {
        System.load(NativeLoader.path(BoundingBox.class));
    }

    public Vector3f minCorner;
    public Vector3f maxCorner;

    /**
     * Leaves both corners null, so they must be assigned before anything reads them.
     */
    public BoundingBox() {
    }

    /**
     * Copies both vectors, so later changes to the caller's vectors do not move this box.
     */
    public BoundingBox(Vector3f min, Vector3f max) {
        this.minCorner = new Vector3f(min);
        this.maxCorner = new Vector3f(max);
    }

    public BoundingBox(BoundingBox other) {
        this.minCorner = new Vector3f(other.minCorner);
        this.maxCorner = new Vector3f(other.maxCorner);
    }

    public native boolean a(BoundingBox... others);
    public native void a(long handle, float... values);
    public native void b(long handle, float... values);
}
