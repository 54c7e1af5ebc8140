/*
 * Builds Level33's two-storey frame with rock lower posts and wooden upper posts, plus a rock
 * block topped by a glass block further along. A red standard bird sits on the top lintel, a blue
 * fast bird on the lower lintel and a yellow slow bird on the glass block. Three eggs lie by the
 * first post, on the lower lintel and beside the rock block, and the shared pig and view setup
 * runs last.
 */
package game.zones.z3;

import game.GameState;
import game.items.Bird;
import game.items.Birds.FastBird;
import game.items.Birds.SlowBird;
import game.items.Birds.StandardBird;
import game.items.Block;
import game.zones.Level;

/**
 * The hardest level: two storeys on rock posts and a rock tower, three birds.
 */
public class Level34 extends Zone3Level {
    @Override
    public void createItems() {
        // Eight blocks, three eggs and three pigs. buildLevel reads BLOCKS 0 to 7 and EGGS 0 to 2,
        // and the three birds below fill BIRDS 0 to 2.
        createScene(8, 3, 3);

        var bird0 = new StandardBird(this);
        bird0.setColor(0.95f, 0.1f, 0.1f);
        bird0.set(Bird.Types.BIRD_RED);
        BIRDS.add(bird0);

        var bird1 = new FastBird(this);
        bird1.setColor(0.03f, 0.36f, 0.95f);
        bird1.set(Bird.Types.BIRD_BLUE);
        BIRDS.add(bird1);

        var bird2 = new SlowBird(this);
        bird2.setColor(0.95f, 0.95f, 0.0f);
        bird2.set(Bird.Types.BIRD_YELLOW);
        BIRDS.add(bird2);
    }

    @Override
    protected void buildLevel() {
        Block anchor = null;
        Block block = null;
        float x, y;

        //
        // the ground floor
        //
        block = BLOCKS.get(0);
        // The lower posts are rock here, where Level33 uses wood.
        block.set(Block.Types.RSB_1x4, true);
        x = slingshot.X + 20.0f;
        anchor = Level.GROUND;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        anchor = BLOCKS.get(0);
        block = BLOCKS.get(1);
        block.set(Block.Types.RSB_1x4, true);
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
        // the upper floor
        //
        anchor = BLOCKS.get(2);
        block = BLOCKS.get(3);
        block.set(Block.Types.WSB_1x4, true);
        // The upper posts are wood and stand 1.5 to each side of the lower lintel's centre,
        // stacked on it.
        x = anchor.BODY.position.x - 1.5f;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        anchor = BLOCKS.get(2);
        block = BLOCKS.get(4);
        block.set(Block.Types.WSB_1x4, true);
        x = anchor.BODY.position.x + 1.5f;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        anchor = BLOCKS.get(2);
        block = BLOCKS.get(5);
        block.set(Block.Types.WSB_1x8, false);
        x = anchor.BODY.position.x;
        // As in Level33, the top lintel's x is the lower lintel's centre and its y comes from
        // stacking on an upper post.
        anchor = BLOCKS.get(3);
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);


        //
        // a rock tower beside them
        //
        anchor = BLOCKS.get(1);
        block = BLOCKS.get(6);
        block.set(Block.Types.RSB_2x4, true);
        // The rock block starts from the second lower post through placeAfter plus a 3.0 gap.
        // anchor then returns to the ground, so the block stands on the ground.
        x = anchor.placeAfter(block) + 3.0f;
        anchor = Level.GROUND;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        anchor = BLOCKS.get(6);
        block = BLOCKS.get(7);
        block.set(Block.Types.GSB_2x2, false);
        // The glass block is centred on the rock block's x and stacked on it.
        x = anchor.BODY.position.x;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        //
        // Birds
        //
        anchor = BLOCKS.get(5);
        var bird = BIRDS.get(0);
        x = anchor.BODY.position.x;
        y = anchor.stack(bird.RADIUS);
        bird.BODY.transform(x, y);
        GameState.WORLD.addBody(bird.BODY);

        anchor = BLOCKS.get(2);
        bird = BIRDS.get(1);
        x = anchor.BODY.position.x;
        y = anchor.stack(bird.RADIUS);
        bird.BODY.transform(x, y);
        GameState.WORLD.addBody(bird.BODY);

        anchor = BLOCKS.get(7);
        bird = BIRDS.get(2);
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

        anchor = BLOCKS.get(2);
        egg = EGGS.get(1);
        // The second egg stacks on the lower lintel at 0.85 right of its centre. The upper posts
        // stand at minus and plus 1.5, so 0.85 keeps the egg between them, under the top lintel.
        x = anchor.BODY.position.x + 0.85f;
        y = anchor.stack(egg.RADIUS);
        egg.BODY.transform(x, y);
        GameState.WORLD.addBody(egg.BODY);

        anchor = Level.GROUND;
        egg = EGGS.get(2);
        // The third egg lies on the ground 1.5 right of the rock block's centre.
        x = BLOCKS.get(6).BODY.position.x + 1.5f;
        y = anchor.stack(egg.RADIUS);
        egg.BODY.transform(x, y);
        GameState.WORLD.addBody(egg.BODY);

        placePigsAndViews();
    }
}
