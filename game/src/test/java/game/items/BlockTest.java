/*
 * Checks that repeated drops of a block onto the ground raise its damage stage by one per hard
 * landing until the block is disabled. The world is cleared first so that only the ground and this
 * block take part.
 */
package game.items;

import static org.junit.jupiter.api.Assertions.*;

import game.GameState;
import game.zones.Level;

import media.TestWindow;

import org.junit.jupiter.api.Test;

class BlockTest {

    @Test
    void hardImpactsRaiseTheDamageStageUntilTheBlockBreaks() {
        TestWindow.get();
        GameState.WORLD.clear();
        GameState.WORLD.addBody(Level.GROUND.BODY);
        Block block = new Block();
        block.set(Block.Types.WSB_2x2, false);
        block.initialize();
        // rest is the height at which the test places the block on the ground; each drop starts
        // 0.2 above it.
        float rest = Level.GROUND.stack(block);
        block.BODY.transform(0f, rest);
        GameState.WORLD.addBody(block.BODY);

        int[] stages = new int[5];
        for (int drop = 0; drop < 5; drop++) {
            block.BODY.transform(0f, rest + 0.2f, 0f);
            // The first drop at 1 unit/s is expected to leave stage 0; each later one at 20
            // units/s should add one stage, giving 1 to 4.
            block.BODY.velocity.set(0f, drop == 0 ? -1f : -20f);
            // Sixty steps of 1/120 s give half a second of simulated time for the block to land
            // before update reads its stage.
            for (int i = 0; i < 60; i++)
                GameState.WORLD.step(1 / 120f);
            block.update();
            stages[drop] = block.stage;
        }
        assertArrayEquals(new int[]{0, 1, 2, 3, 4}, stages);
        assertFalse(block.isEnabled);
    }
}
