package physics.d2d.collision.geom;

/**
 * A part of a collision shape (a vertex or a face), known by its shape and its index there.
 */
public class Feature {
    public final CollisionShape PARENT;
    public final int INDEX;

    public Feature(CollisionShape parent, int index) {
        this.PARENT = parent;
        this.INDEX = index;
    }
}
