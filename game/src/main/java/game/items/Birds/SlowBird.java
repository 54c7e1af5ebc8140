/*
 * Bird variant tuned slowest of the three, with flight speed 3 to 6, longest overfly time and
 * highest resistance.
 */
package game.items.Birds;

import game.items.Bird;
import game.zones.Level;

public class SlowBird extends Bird{

    public SlowBird(Level level) {
        super(level);
        
        resistance = 24;
        overflyTime = 300;
        recoveryTime = 50;
        minFlightSpeed = 3;
        maxFlightSpeed = 6;
    }
}
