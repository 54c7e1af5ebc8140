/*
 * Holds one collision test's result: whether the shapes overlap, a flipCNormals flag, and a
 * manifold of contact points that starts empty.
 */
package physics.d2d.collision.geom.query;

import java.util.ArrayList;

import physics.d2d.collision.geom.ContactPoint;

public class CollisionQuery
{
    public boolean overlap = false;
    public boolean flipCNormals = false;
    public ArrayList<ContactPoint> manifold;

    public CollisionQuery()
    {
        this.manifold = new ArrayList<>();
    }
}
