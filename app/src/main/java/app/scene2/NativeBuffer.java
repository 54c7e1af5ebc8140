/*
 * Wraps memory allocated outside the Java heap, tracking its address, capacity and size, with
 * native methods that take floats, ints or a long and return a NativeBuffer.
 */
package app.scene2;

import org.lwjgl.system.MemoryUtil;

import app.natives.loader.NativeLoader;

public class NativeBuffer
{
    static
    {
        System.load(NativeLoader.path(NativeBuffer.class));
    }

    public long address;
    public int size;
    public int capacity;

    public NativeBuffer()
    {
        this(1534256041 ^ 1534247849);
    }
    
    public NativeBuffer(int capacity)
    {
        // nmemAlloc returns a raw address, 0 if allocation fails, and garbage collection never
        // frees this memory; size is not set here and stays 0.
        address = MemoryUtil.nmemAlloc(capacity);
        this.capacity = capacity;
    }

    private native void b();
    public native void a();
    public native NativeBuffer a(float... value);
    public native NativeBuffer a(long value);
    public native NativeBuffer b(int... value);
    public native NativeBuffer c(int... value);
    public native NativeBuffer a(int... value);
    public native int c();
}
