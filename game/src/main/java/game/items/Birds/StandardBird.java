/*
 * Bird variant whose every tuning value lies between those of the slow and fast variants.
 */
package game.items.Birds;

import game.items.Bird;
import game.zones.Level;

public class StandardBird extends Bird{
    public StandardBird(Level level) {
        super(level);
        
        resistance = 20;
        overflyTime = 150;
        recoveryTime = 150;
        minFlightSpeed = 8;
        maxFlightSpeed = 11;
    }
    
}
