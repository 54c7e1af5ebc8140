/*
 * Records a tile position as three bytes and computes its squared distance from a Mesh origin
 * once, in the constructor. Ordering and the text form come from the native compareTo overloads
 * and toString.
 */
package app.engine;

import app.natives.loader.NativeLoader;
import guard.checks.ObjectSink;

class TileDistance implements Comparable {
    public native int compareTo(TileDistance p0);

    @Override
    public native String toString();

    @Override
    public native int compareTo(Object p0);

    final Mesh source;
    float distSq;
    byte tileX;
    byte tileY;
    byte tileZ;

    static {
        System.load(NativeLoader.path(TileDistance.class));
    }

    TileDistance(Mesh source, byte x, byte y, byte z) {
        this.source = source;
        // Each coordinate, the source and each difference is handed to ObjectSink.pass in a
        // one-element array, and the arithmetic uses the returned values. The fields below keep
        // the raw signed bytes, which range from -128 to 127.
        int zInt = ObjectSink.pass(new int[]{z});
        int yInt = ObjectSink.pass(new int[]{y});
        int xInt = ObjectSink.pass(new int[]{x});
        ObjectSink.pass(new Object[]{source});
        float dx = ObjectSink.pass(new float[]{xInt - source.originX});
        float dy = ObjectSink.pass(new float[]{yInt - source.originY});
        float dz = ObjectSink.pass(new float[]{zInt - source.originZ});
        // Differences of 3, 4 and 0 give 9 + 16 + 0 = 25. No square root is taken, and squaring
        // keeps the order of non-negative distances, so comparing distSq values orders tiles the
        // same way true distance would.
        this.distSq = (dx * dx) + (dy * dy) + (dz * dz);
        this.tileX = x;
        this.tileY = y;
        this.tileZ = z;
    }
}
