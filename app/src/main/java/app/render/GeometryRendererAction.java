/*
 * Pairs an owning GeometryRenderer with a chunk list and exposes both to native code through a
 * SevenIntConsumer whose accept is native. Its own library is loaded when the class is
 * initialized, before accept can be called.
 */
package app.render;

import java.util.ArrayList;

import app.render3.SevenIntConsumer;

import app.natives.loader.NativeLoader;

class GeometryRendererAction implements SevenIntConsumer {
    static {
        System.load(NativeLoader.path(GeometryRendererAction.class));
    }
    final ArrayList chunks;
    final GeometryRenderer owner;

    GeometryRendererAction(GeometryRenderer owner, ArrayList chunks) {
        this.chunks = chunks;
        this.owner  = owner;
    }
    @Override
    public native void accept(int i, int px, int py, int pz, int pr, int pw, int pid);
}
