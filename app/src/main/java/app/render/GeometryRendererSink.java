/*
 * Holds a renderer, a byte array and three integer vectors for the native VertexSink write
 * overloads and the index resolver to use. The static block loads their library when the class is
 * initialized. The fields are final, but the array and vectors they point to stay mutable.
 */
package app.render;

import app.render4.VertexSink;

import org.joml.Vector3i;

import app.natives.loader.NativeLoader;

class GeometryRendererSink implements VertexSink {

    static {
        System.load(NativeLoader.path(GeometryRendererSink.class));
    }

    final Vector3i idWindow;
    final byte[]   data;
    final Vector3i dimensions;
    final Vector3i order;
    final GeometryRenderer owner;

    GeometryRendererSink(GeometryRenderer owner, Vector3i idWindow, byte[] data, Vector3i dimensions, Vector3i order) {
        this.idWindow   = idWindow;
        this.data       = data;
        this.dimensions = dimensions;
        this.order      = order;
        this.owner      = owner;
    }
    @Override public native void write(int x, int y, int z, byte value);
    @Override public native void write(int x, int y, int z);
    @Override public native void write(int index, Chunk chunk);

    /**
     * Static, so it receives the sink explicitly. The varargs int array may be empty.
     */
    private static native int resolveIndex(GeometryRendererSink sink, int... mask);
}
