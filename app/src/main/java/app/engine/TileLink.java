/*
 * Links a Mesh origin to a next TileCell with a float cost, all set once in the constructor. Only
 * origin is final, and scoring over any number of links is native.
 */
package app.engine;

import app.natives.loader.NativeLoader;

class TileLink {
    TileCell next;
    float cost;
    final Mesh origin;

    static {
        System.load(NativeLoader.path(TileLink.class));
    }

    TileLink(Mesh origin, TileCell next, float cost) {
        this.origin = origin;
        this.next = next;
        this.cost = cost;
    }

    native int score(TileLink... entries);
}
