/*
 * Collects contact constraints under their id and reports them through subclass callbacks. trigger
 * passes the whole map to onContactMake whenever it is non-empty, and calls onContactBreak once
 * after the map empties following an add. clear empties the map but keeps the detection flag, so
 * the next trigger on an empty map fires the break.
 */
package physics.d2d.dynamics.constraints;

import java.util.HashMap;
import java.util.Set;

public abstract class ContactListener {

    private boolean contactDetected;
    private final HashMap<String, ContactConstraint> CC_MAP;

    public ContactListener() {
        this.contactDetected = false;
        this.CC_MAP = new HashMap<>();
    }

    public void addContactConstraint(ContactConstraint cc) {
        // A constraint with an existing id replaces the earlier one.
        this.CC_MAP.put(cc.id, cc);
        this.contactDetected = true;
    }

    public void clear() {
        this.CC_MAP.clear();
    }

    /**
     * Returns -Float.MAX_VALUE when the map holds no contact points.
     */
    public float getMaxNormalImpulse(HashMap<String, ContactConstraint> ccs) {

        float maxPn = -Float.MAX_VALUE;

        Set<String> keys = ccs.keySet();

        for (String key : keys) {
            for (ContactPoint cp : ccs.get(key).contactPoints) {
                if (cp.Pn > maxPn) {
                    maxPn = cp.Pn;
                }
            }
        }

        return maxPn;
    }

    public void trigger() {

        if (this.CC_MAP.isEmpty()) {
            if (this.contactDetected) {
                this.contactDetected = false;
                onContactBreak();
            }
        } else {
            onContactMake(CC_MAP);
        }

    }

    protected abstract void onContactMake(HashMap<String, ContactConstraint> constraints);

    protected abstract void onContactBreak();

}
