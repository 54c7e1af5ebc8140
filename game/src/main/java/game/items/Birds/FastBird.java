/*
 * Bird variant whose constructor replaces the base tuning with the fastest flight speeds, 13 to
 * 16, and shortest overfly time.
 */
package game.items.Birds;

import game.items.Bird;
import game.zones.Level;

public class FastBird extends Bird{
    public FastBird(Level level) {
        super(level);
        
        resistance = 16;
        overflyTime = 50;
        recoveryTime = 300;
        minFlightSpeed = 13;
        maxFlightSpeed = 16;
    }
}
