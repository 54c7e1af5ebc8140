/*
 * Exposes one static, process-wide map from string keys to CollisionQuery results, shared by every
 * user of the class.
 */
package physics.d2d.collision.geom.query;

import java.util.HashMap;

public class CollisionQueryCache
{
    public static final HashMap<String, CollisionQuery> CACHE = new HashMap<>();
}
