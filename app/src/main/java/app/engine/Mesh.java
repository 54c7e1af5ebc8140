package app.engine;

/**
 * A mesh of the scene, placed at its origin; the nodes, links and distances of the engine refer to
 * it.
 */
public class Mesh {
    public float originX, originY, originZ;
}
