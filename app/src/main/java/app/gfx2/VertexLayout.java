package app.gfx2;

/**
 * The layout of a vertex, by which a renderer's native code fills its index and vertex buffers.
 */
public class VertexLayout {
}
