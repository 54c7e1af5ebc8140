/*
 * Implements VertexSink through native methods and keeps the context they work with: an owning
 * engine, an origin, a byte array and a minimum and maximum position, all fixed at construction.
 */
package app.render;

import app.natives.loader.NativeLoader;
import app.render4.VertexSink;

import org.joml.Vector3i;

class ChunkVertexSink implements VertexSink {
    final Vector3i origin;
    final byte[] data;
    final Vector3i minPos;
    final Vector3i maxPos;
    final RenderEngine owner;
    static {
        System.load(NativeLoader.path(ChunkVertexSink.class));
    }

    /**
     * Keeps references, not copies, so the caller and the native methods share the same vectors
     * and byte array.
     */
    ChunkVertexSink(RenderEngine owner, Vector3i origin, byte[] data, Vector3i minPos, Vector3i maxPos) {
        this.origin = origin;
        this.data = data;
        this.minPos = minPos;
        this.maxPos = maxPos;
        this.owner = owner;
    }
    private static native int a(ChunkVertexSink sink, int... args);
    @Override
    public native void a(int x, int y, int z, byte id);
    @Override
    public native void a(int x, int y, int z);
    @Override
    public native void a(int index, Chunk chunk);
}
