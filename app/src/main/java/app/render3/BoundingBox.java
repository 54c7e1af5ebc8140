package app.render3;

import org.joml.Vector3f;

/**
 * Public mutable fields; min and max stay null until assigned.
 */
public class BoundingBox {
    public int gridWidth;
    public Vector3f min, max;
    public int gridHeight;
}
