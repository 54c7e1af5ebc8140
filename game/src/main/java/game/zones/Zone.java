package game.zones;

import java.util.ArrayList;

/**
 * A group of levels. The next zone opens once numberOfEggsToCompleteZone of this zone's eggs are
 * broken.
 */
public abstract class Zone {

    public final ArrayList<Level> LEVELS = new ArrayList<>();
    public int totalNumberOfEggsAtZone;
    public int numberOfEggsToCompleteZone;

    /**
     * Creates the zone's levels and counts their eggs.
     */
    public abstract void createZone();
}
