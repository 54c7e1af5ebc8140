package app.vectors;

/**
 * The axis a scene node is aligned with; a new node has none.
 */
public enum Axis {
    NO_AXIS, X, Y, Z
}
