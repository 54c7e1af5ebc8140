/*
 * Adds four levels to the zone, builds each with createLevel, then totals their eggs to set how
 * many the zone needs for completion.
 */
package game.zones.z3;

import game.zones.Zone;

public class Zone3 extends Zone {
    @Override
    public void createZone() {
        LEVELS.add(new Level31());
        LEVELS.add(new Level32());
        LEVELS.add(new Level33());
        LEVELS.add(new Level34());

        LEVELS.stream().forEach(e -> e.createLevel());

        var totalEggs = 0;
        totalEggs = LEVELS.stream().map(e -> e.getTotalNumberOfEggs()).reduce(totalEggs, Integer::sum);
        totalNumberOfEggsAtZone = totalEggs;
        // Integer division rounds down, so 13 eggs would require 6.
        numberOfEggsToCompleteZone = totalNumberOfEggsAtZone / 2;
    }
}
