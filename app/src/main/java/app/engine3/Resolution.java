package app.engine3;

import app.natives.loader.NativeLoader;

public class Resolution {
    public final int width;
    public final int height;

    static {
        System.load(NativeLoader.path(Resolution.class));
    }

    public Resolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public native String toString();
}
