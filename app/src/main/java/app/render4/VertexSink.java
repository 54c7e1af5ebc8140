package app.render4;

import app.render.Chunk;

/**
 * Takes the vertices and chunks that native code walks through. Its three writes go by two names,
 * write and a: a sink gives one of them, and the other name reaches it.
 */
public interface VertexSink {

    default void write(int x, int y, int z, byte value) { a(x, y, z, value); }

    default void write(int x, int y, int z) { a(x, y, z); }

    default void write(int index, Chunk chunk) { a(index, chunk); }

    default void a(int x, int y, int z, byte value) { write(x, y, z, value); }

    default void a(int x, int y, int z) { write(x, y, z); }

    default void a(int index, Chunk chunk) { write(index, chunk); }
}
