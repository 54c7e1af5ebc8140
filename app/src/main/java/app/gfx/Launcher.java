/*
 * Entry point whose main method and private timing and vertex helpers are all native, bound to the
 * library loaded at class initialization. Only main is visible outside the class.
 */
package app.gfx;

import java.nio.FloatBuffer;

import app.natives.loader.NativeLoader;

public class Launcher {
    public static native void main(String[] args);

    private static native long now();

    private static native long elapsed();

    private static native long scale(long current);

    private static native FloatBuffer vertexData();

    private static native int countVertices(FloatBuffer... buffers);

    static {
        System.load(NativeLoader.path(Launcher.class));
    }
}
