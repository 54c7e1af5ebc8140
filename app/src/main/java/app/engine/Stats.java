/*
 * Holds public hit and miss counters alongside native recordHit and recordMiss methods and
 * overloaded native total helpers. All of these are bound to a library loaded when the class
 * initializes.
 */
package app.engine;

import app.natives.loader.NativeLoader;

public final class Stats {
    static {
        System.load(NativeLoader.path(Stats.class));
    }

    public native void recordHit();

    public native void recordMiss();

    public static native void main(String[] args);

    public static native int total(int... kind);

    public static native long total(long s);

    public static native float total(float... mask);

    public static native double total(double d);

    public static native Object total(Object... saves);

    /**
     * These are plain int counters, so they wrap to negative if pushed past Integer.MAX_VALUE.
     */
    public int hits;
    public int misses;
}
