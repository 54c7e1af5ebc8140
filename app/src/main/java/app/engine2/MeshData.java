package app.engine2;

/**
 * The data of a mesh that a renderer's native code loads and gathers.
 */
public class MeshData {
}
