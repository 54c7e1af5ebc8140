/*
 * Gives native VertexSink write overloads a renderer, a size vector and a byte array to work with.
 * The static block loads their library when the class is initialized. The array and vector stay
 * mutable despite the final fields.
 */
package app.render;

import app.render4.VertexSink;

import org.joml.Vector3i;

import app.natives.loader.NativeLoader;

class NativeRenderer2Sink implements VertexSink {

    static {
        System.load(NativeLoader.path(NativeRenderer2Sink.class));
    }

    final Vector3i size;
    final byte[]   data;
    final NativeRenderer2 owner;

    NativeRenderer2Sink(NativeRenderer2 owner, Vector3i size, byte[] data) {
        this.size  = size;
        this.data  =  data;
        this.owner = owner;
    }
    @Override public native void write(int x, int y, int z, byte value);
    @Override public native void write(int x, int y, int z);
    @Override public native void write(int index, Chunk chunk);

    /**
     * Static, so the sink is passed explicitly. Its varargs int array may be empty.
     */
    private static native int resolveIndex(NativeRenderer2Sink sink, int... id);
}
