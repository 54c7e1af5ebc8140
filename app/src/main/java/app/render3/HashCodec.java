package app.render3;

import app.vulkan.SevenArgCallback;

import guard.checks.ObjectSink;

import app.natives.loader.NativeLoader;

// Native methods are implemented in the library loaded by the static initializer.
public final class HashCodec {
    static {
        // Loaded first, so the natives are bound before any later step of this initializer runs.
        System.load(NativeLoader.path(HashCodec.class));
        // This class assigns it only here, but being public, other code can still change it.
        wordSize = 32;
        // One entry per byte value, 0 through 255.
        int[] table = new int[256];
        Object[] holder = new Object[1];
        holder[0] = table;
        // The holder carries the table reference, and the entries are written into that same array
        // afterwards.
        ObjectSink.accept(holder);
        // Each entry regroups the bits of its index into four 3-bit fields, then shifts the result left by 8.
        int index = ObjectSink.resolve(new int[]{0});
        while (index < 256) {
            int bit0 = ObjectSink.resolve(new int[]{(index & 1) == 1 ? 1 : 0});
            int bit1 = ObjectSink.resolve(new int[]{(index & 2) == 2 ? 1 : 0});
            int bit2 = ObjectSink.resolve(new int[]{(index & 4) == 4 ? 1 : 0});
            int bit3 = ObjectSink.resolve(new int[]{(index & 8) == 8 ? 1 : 0});
            int bit4 = ObjectSink.resolve(new int[]{(index & 16) == 16 ? 1 : 0});
            int bit5 = ObjectSink.resolve(new int[]{(index & 32) == 32 ? 1 : 0});
            int bit6 = ObjectSink.resolve(new int[]{(index & 64) == 64 ? 1 : 0});
            int bit7 = ObjectSink.resolve(new int[]{(index & 128) == 128 ? 1 : 0});
            // Bits 0, 2, 4 and 6 each feed two fields, and every bit appears at least once, so
            // each index yields a distinct entry. For index 1 only bit0 is set, giving 1 | (1 <<
            // 3) = 9.
            int entry = ((bit0 != 0 ? 1 : 0) + (bit1 != 0 ? 2 : 0) + (bit2 != 0 ? 4 : 0))
                    | (((bit0 != 0 ? 1 : 0) + (bit7 != 0 ? 2 : 0) + (bit6 != 0 ? 4 : 0)) << 3)
                    | (((bit4 != 0 ? 1 : 0) + (bit3 != 0 ? 2 : 0) + (bit2 != 0 ? 4 : 0)) << 6)
                    | (((bit4 != 0 ? 1 : 0) + (bit5 != 0 ? 2 : 0) + (bit6 != 0 ? 4 : 0)) << 9);
            table[index] = entry;
            // The shift happens after the store. With all bits set the entry is 7 | 56 | 448 |
            // 3584 = 4095, so 4095 << 8 = 1048320 is the largest value, well inside int range and
            // never negative. Index 1 ends up as 9 << 8 = 2304.
            table[index] <<= 8;
            index++;
        }
        // Assigned only after the loop finishes, so sharedPayload never refers to a partly filled
        // table.
        sharedPayload = table;
    }

    public int[] payload;
    public int offset;
    public int cursor;
    public int extra;
    public int stride;
    public int limit;
    public byte[] bytes;
    public int flags;
    public int mode;

    /**
     * Static, so every instance reads the same 256-entry table built above.
     */
    public static int[] sharedPayload;
    public static int wordSize;

    public native void h(int first, int second, int third, int fourth);

    public native void e(int... values);

    public static native int[] a();

    public native byte a(long first, long second, int... values);

    public native int e(long first, long second, int... values);

    public native int a(byte[] data, SevenArgCallback... callbacks);

    public native void a(SevenArgCallback... callbacks);

    public native void b(SevenArgCallback... callbacks);

    public native void c(SevenArgCallback... callbacks);

    public native void b(int... values);

    public native void c(int... values);

    public native void d(int value);

    public native void e(long first, long second, long third, int... values);

    public native int f(int first, int second, int third);

    public native void f(int first, int second, int third, int fourth);

    public native int g(long first, long second, int... values);

    public native void g(long first, long second, long third, int... values);

    public native int h(int first, int second, int third);

    public native void a(SevenArgCallback callback, int... values);

    public native void b(SevenArgCallback callback, int... values);

    public native void c(SevenArgCallback callback, int... values);

    public native int a(SevenArgCallback callback, long first, long second, long third, int... values);

    public native int b(SevenArgCallback callback, long first, long second, long third, int... values);

    public native int c(SevenArgCallback callback, long first, long second, long third, int... values);

    public native void d(int first, int second, int third, int fourth);

    public native int b(long first, long second, int... values);

    public native int c(long first, long second, int... values);

    public native int d(int first, int second, int third);

    public native int a(long first, long second, long third, int... values);

    public native int b(long first, long second, long third, int... values);

    public native int c(long first, long second, long third, int... values);

    public static native int a(int... values);

    public static native long a(long value);

    public static native float a(float... values);

    public static native double a(double value);

    public static native Object a(Object... values);

    private static native int p();

    private static native int q();

    private static native int a(HashCodec codec, int... values);

    private static native int m();

    private static native int d(HashCodec codec);

    private static native int[] b();

    private static native int c();

    private static native int t();

    private static native int b(HashCodec codec, int... values);

    private static native int d();

    private static native int a(HashCodec... codecs);

    private static native int n();

    private static native int o();

    private static native int s();

    private static native int f(HashCodec codec);

    private static native int k();

    private static native int l();

    private static native int i();

    private static native int j();

    private static native int c(HashCodec codec, int... values);

    private static native int f();

    private static native int c(HashCodec... codecs);

    private static native int e(HashCodec... codecs);

    private static native int r();

    private static native int e();

    private static native int b(HashCodec... codecs);

    private static native int g();

    private static native int h();
}
