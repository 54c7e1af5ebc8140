/*
 * Builds one frame of two wooden posts under a wooden lintel, puts a red standard bird on the
 * lintel and one egg on the ground beside the first post, then calls the shared pig and view
 * setup. createItems has to run first, because buildLevel takes every block, bird and egg from the
 * pools that createItems fills.
 */
package game.zones.z3;

import game.GameState;
import game.items.Bird;
import game.items.Birds.StandardBird;
import game.items.Block;
import game.zones.Level;

/**
 * The easiest level: one wooden frame with a bird on it and an egg under it.
 */
public class Level31 extends Zone3Level {
    @Override
    public void createItems() {
        // Three blocks, one egg and three pigs. buildLevel reads BLOCKS 0 to 2 and EGGS 0, so a
        // smaller count here makes those get calls throw.
        createScene(3, 1, 3);

        var bird0 = new StandardBird(this);
        bird0.setColor(0.95f, 0.1f, 0.1f);
        bird0.set(Bird.Types.BIRD_RED);
        BIRDS.add(bird0);
    }

    @Override
    protected void buildLevel() {
        Block anchor = null;
        Block block = null;
        float x, y;

        //
        // a wooden frame
        //
        block = BLOCKS.get(0);
        block.set(Block.Types.WSB_1x4, true);
        x = slingshot.X + 20.0f;
        anchor = Level.GROUND;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        anchor = BLOCKS.get(0);
        block = BLOCKS.get(1);
        block.set(Block.Types.WSB_1x4, true);
        x = anchor.placeAfter(block) + 2.0f;
        anchor = Level.GROUND;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        anchor = BLOCKS.get(0);
        block = BLOCKS.get(2);
        block.set(Block.Types.WSB_1x8, false);
        x = anchor.placeAfter(block) - 0.5f;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        //
        // Birds
        //
        anchor = BLOCKS.get(2);
        var bird = BIRDS.get(0);
        // The bird's x is read from the lintel's body, so this step has to come after the lintel's
        // transform. Its y stacks the bird's radius onto the lintel.
        x = anchor.BODY.position.x;
        y = anchor.stack(bird.RADIUS);
        bird.BODY.transform(x, y);
        GameState.WORLD.addBody(bird.BODY);

        //
        // Eggs
        //
        anchor = Level.GROUND;
        var egg = EGGS.get(0);
        x = BLOCKS.get(0).BODY.position.x + 1.25f;
        y = anchor.stack(egg.RADIUS);
        egg.BODY.transform(x, y);
        GameState.WORLD.addBody(egg.BODY);

        placePigsAndViews();
    }
}
