package app.render;

/**
 * A chunk of a renderer's mesh table, written into by the vertex sinks.
 */
public class Chunk {
}
