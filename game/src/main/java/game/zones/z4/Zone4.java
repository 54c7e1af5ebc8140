/*
 * Gathers Zone4's two levels, calls createLevel on each, and counts their eggs into the zone
 * totals.
 */
package game.zones.z4;

import game.zones.Zone;

public class Zone4 extends Zone {
    @Override
    public void createZone() {
        LEVELS.add(new Level41());
        LEVELS.add(new Level42());

        LEVELS.stream().forEach(e -> e.createLevel());

        var totalEggs = 0;
        totalEggs = LEVELS.stream().map(e -> e.getTotalNumberOfEggs()).reduce(totalEggs, Integer::sum);
        totalNumberOfEggsAtZone = totalEggs;
        // This is integer division, so five eggs in all would require two to complete the zone.
        numberOfEggsToCompleteZone = totalNumberOfEggsAtZone / 2;
    }
}
