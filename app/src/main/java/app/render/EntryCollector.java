/*
 * Implements SevenArgCallback with a native method, holding the owning engine and a list the
 * caller passes in.
 */
package app.render;

import java.util.ArrayList;

import app.vulkan.SevenArgCallback;
import app.natives.loader.NativeLoader;

class EntryCollector implements SevenArgCallback {
    final ArrayList entries;
    final RenderEngine owner;
    static {
        System.load(NativeLoader.path(EntryCollector.class));
    }

    /**
     * Keeps the caller's list itself rather than a copy, so the caller sees any change made to it
     * through this object.
     */
    EntryCollector(RenderEngine owner, ArrayList entries) {
        this.entries = entries;
        this.owner = owner;
    }
    @Override
    public native void a(int cx, int cy, int cz, int value, int a, int b, int c);

}
