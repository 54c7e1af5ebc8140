/*
 * Sets up one level in two steps. createItems chooses the camera, background images and colors,
 * the slingshot, and fills the block, egg, bird and pig lists without positioning anything.
 * buildLevel then positions each item by index and adds its body to the shared physics world
 * GameState.WORLD. Each block's x comes from a neighbour through placeAfter or placeBefore plus an
 * offset, and its y from stacking on the ground or on a block, so each block is transformed before
 * a later one uses it as anchor. It ends by configuring the camera's wide and detail views.
 */
package game.zones.z4;

import game.GameState;
import game.items.Bird;
import game.items.Birds.FastBird;
import game.items.Birds.SlowBird;
import game.items.Block;
import game.items.Camera;
import game.items.Egg;
import game.items.Pig;
import game.items.Slingshot;
import game.zones.Level;

import media.Renderer;
import media.Window;

import physics.d2d.common.MathUtils;

public class Level41 extends Level {
    /**
     * Only creates items; buildLevel reads them by index 0 to 39 for blocks, 0 to 5 for eggs and
     * birds, and 0 to 3 for pigs, so the counts made here must cover those indices.
     */
    @Override
    public void createItems() {
        // The camera is only created here; its views are configured at the end of buildLevel.
        camera = new Camera();

        // Colors are RGB triples with each component between 0 and 1.
        float[] clearColor = {0.9372f, 0.8470f, 0.4509f};
        float[] groundColor = {0.2431f, 0.1215f, 0.0823f};

        groundBaseColor = groundColor;

        ground = "game/images/levels/ground_05.png";
        paralax1 = "game/images/levels/paralax_04_02.png";
        paralax2 = "game/images/levels/paralax_04_03.png";
        paralax3 = "game/images/levels/paralax_04_01.png";
        sky = "game/images/levels/skie_06.png";

        this.clearColor = clearColor;

        // buildLevel reads slingshot.X for the overfly area and for block 0's position.
        slingshot = new Slingshot(-11, 5.5f, 0);

        // The 40 blocks get their types through set in buildLevel, which uses every index from 0
        // to 39 exactly once.
        for (int i = 0; i < 40; ++i)
            BLOCKS.add(new Block());

        for (int i = 0; i < 6; ++i) {
            // Names join the runtime class's simple name with a 1-based index, for example
            // Level41.egg_1 through Level41.egg_6.
            var egg = new Egg(getClass().getSimpleName() + ".egg_" + (i + 1), this);
            egg.setColor(1.0f, 1.0f, 1.0f);
            EGGS.add(egg);
        }

        // Birds 0 to 3 are the blue FastBirds; buildLevel places them on blocks 13, 18, 22 and 33.
        for (int i = 0; i < 4; ++i) {
            var bird = new FastBird(this);
            bird.setColor(0.03f, 0.36f, 0.95f);
            bird.set(Bird.Types.BIRD_BLUE);
            BIRDS.add(bird);
        }

        // The bounds 4 to 6 match the list indices 4 and 5 these two yellow SlowBirds take after
        // the four blue birds; buildLevel puts them on blocks 29 and 30.
        for (int i = 4; i < 6; ++i) {
            var bird = new SlowBird(this);
            bird.setColor(0.95f, 0.95f, 0.0f);
            bird.set(Bird.Types.BIRD_YELLOW);
            BIRDS.add(bird);
        }

        // All four pigs are later stacked on block 3.
        for (int i = 0; i < 4; ++i) {
            var pig = new Pig();
            pig.setColor(0.42f, 0.88f, 0.28f);
            PIGS.add(pig);
        }
    }

    /**
     * Needs createItems to have run first, since it reads slingshot, camera and all four lists;
     * each body gets its final transform before being added to GameState.WORLD.
     */
    @Override
    protected void buildLevel() {
        // Both overfly corners are relative to the slingshot: x runs from slingshot.X + 10 to
        // slingshot.X + 40, and y from 20 to 17.
        var tlc = new MathUtils.Vec2(slingshot.X + 10.0f, 20.0f);
        var brc = new MathUtils.Vec2(slingshot.X + 40.0f, 17.0f);

        setOverfly(tlc, brc);

        // The renderer is used only to compute y0 through denormY(-1.0f).
        Renderer renderer = Window.instance.RENDERER;

        // w, h and x0 to y1 feed only the camera setup at the end. With h = 4 and w = 0.5: x1 =
        // -3.2 + 12 + 2.68 = 11.48, x2 = 11.48 + 24 - 5.36 = 30.12, and y1 = y0 - 1.34 + 2.68 = y0
        // + 1.34.
        float w = 0.5f;
        float h = 4.0f;

        float x0 = -3.2f;
        float x1 = x0 + 3.0f * h + h * 0.67f;
        float x2 = x1 + 6.0f * h - 2.0f * h * 0.67f;
        // y0 is denormY(-1) raised by 4.625.
        float y0 = (float) (renderer.denormY(-1.0f) + 4.5 + 0.125);
        float y1 = y0 - h * 0.67f * w + h * 0.67f;

        // anchor is often reassigned between the x and y steps, so a block can be aligned
        // horizontally with one item and stacked vertically on another.
        Block anchor = null;
        Block block = null;
        float x, y;

        //
        // foundation of the building
        //
        anchor = Level.GROUND;
        // Block 0 stands on the ground 8 units left of the slingshot's x; blocks 1, 2 and 3 take
        // their x from it or from its neighbours.
        block = BLOCKS.get(0);
        block.set(Block.Types.WSB_1x8, true);
        x = slingshot.X - 8.0f;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        anchor = BLOCKS.get(0);
        block = BLOCKS.get(1);
        block.set(Block.Types.WSB_1x8, true);
        // Block 1 takes its x from block 0 plus a 4.2 gap, but anchor switches to the ground
        // before stacking, so it stands on the ground rather than on block 0.
        x = anchor.placeAfter(block) + 4.2f;
        anchor = Level.GROUND;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        anchor = block;
        block = BLOCKS.get(2);
        block.set(Block.Types.WSB_1x8, true);
        x = anchor.placeAfter(block) + 3.2f;
        anchor = Level.GROUND;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        //
        // bottom floor
        //
        anchor = BLOCKS.get(0);
        // Block 3 is both aligned with and stacked on block 0; all four pigs later take their y
        // from it.
        block = BLOCKS.get(3);
        block.set(Block.Types.WSB_1x10, false);
        x = anchor.placeAfter(block) - 0.5f;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        anchor = block;
        block = BLOCKS.get(4);
        block.set(Block.Types.WSB_1x8, false);
        x = anchor.placeAfter(block);
        // Block 4 follows block 3 horizontally but is stacked on block 1.
        anchor = BLOCKS.get(1);
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        anchor = block;
        block = BLOCKS.get(5);
        block.set(Block.Types.WSB_1x8, true);
        x = anchor.placeAfter(block) - 0.5f;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        anchor = block;
        block = BLOCKS.get(6);
        block.set(Block.Types.WSB_1x8, true);
        // Block 6 gets its x from block 5 through placeBefore minus 1, and its y from block 4.
        x = anchor.placeBefore(block) - 1.0f;
        anchor = BLOCKS.get(4);
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        //
        // roof of the bottom floor
        //
        anchor = block;
        block = BLOCKS.get(7);
        block.set(Block.Types.WSB_1x4, false);
        x = anchor.placeAfter(block) - 0.5f;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        //
        // three platforms raised above the ground
        //
        float[] roof = new float[]{0.0f, 0.0f, 4.0f, 0.0f, 4.0f, 1.0f, 0.0f, 1.0f};

        anchor = BLOCKS.get(5);
        block = BLOCKS.get(8);
        block.set(roof, Float.MAX_VALUE, 0.8f);
        x = anchor.placeAfter(block) + 10.0f;
        anchor = Level.GROUND;
        // Platforms 8, 9 and 10 sit 5, 10 and 15 units above the ground's stack height, climbing
        // in steps of 5 while x advances by placeAfter plus 10, then 5, then 5.
        y = anchor.stack(block) + 5.0f;
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        roof = new float[]{0.0f, 0.0f, 6.0f, 0.0f, 6.0f, 1.0f, 0.0f, 1.0f};
        anchor = block;
        block = BLOCKS.get(9);
        block.set(roof, Float.MAX_VALUE, 0.8f);
        x = anchor.placeAfter(block) + 5.0f;
        anchor = Level.GROUND;
        y = anchor.stack(block) + 10.f;
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        roof = new float[]{0.0f, 0.0f, 8.0f, 0.0f, 8.0f, 1.0f, 0.0f, 1.0f};
        anchor = block;
        block = BLOCKS.get(10);
        block.set(roof, Float.MAX_VALUE, 0.8f);
        x = anchor.placeAfter(block) + 5.0f;
        anchor = Level.GROUND;
        y = anchor.stack(block) + 15.f;
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        //
        // structure on the first platform
        //
        anchor = BLOCKS.get(8);
        // Blocks 11 to 15 make up the structure on platform 8: two GSB_1x4 blocks, a WSB_1x8
        // stacked on block 12, and two WSB_2x2 on top of it.
        block = BLOCKS.get(11);
        block.set(Block.Types.GSB_1x4, true);
        x = anchor.placeAfter(block) - 0.5f;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        anchor = block;
        block = BLOCKS.get(12);
        block.set(Block.Types.GSB_1x4, true);
        // Block 12 is positioned from block 11 but stacked on platform 8, so both GSB_1x4 blocks
        // stand on the platform.
        x = anchor.placeBefore(block) - 3.0f;
        anchor = BLOCKS.get(8);
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        anchor = block;
        block = BLOCKS.get(13);
        block.set(Block.Types.WSB_1x8, false);
        x = anchor.placeAfter(block) - 0.5f;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        anchor = block;
        block = BLOCKS.get(14);
        block.set(Block.Types.WSB_2x2, false);
        x = anchor.placeBefore(block) + 1.0f;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        // anchor returns to block 13, so block 15 stacks on the same block as block 14, taking its
        // x through placeAfter instead of placeBefore.
        anchor = BLOCKS.get(13);
        block = BLOCKS.get(15);
        block.set(Block.Types.WSB_2x2, false);
        x = anchor.placeAfter(block) - 1.0f;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        //
        // structure on the second platform
        //
        anchor = BLOCKS.get(9);
        // Blocks 16 to 24 build on platform 9; block 17 is stacked on it directly, not on block
        // 16.
        block = BLOCKS.get(16);
        block.set(Block.Types.GSB_1x4, true);
        x = anchor.placeAfter(block) - 1.0f;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        anchor = BLOCKS.get(9);
        block = BLOCKS.get(17);
        block.set(Block.Types.GSB_1x4, true);
        x = anchor.placeBefore(block) + 1.0f;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        anchor = block;
        block = BLOCKS.get(18);
        block.set(Block.Types.WSB_1x10, false);
        x = anchor.placeAfter(block) - 0.5f;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        anchor = BLOCKS.get(17);
        block = BLOCKS.get(19);
        block.set(Block.Types.GSB_1x4, true);
        // Block 19 takes its x from block 17 and its y from platform 9, so it stands on the
        // platform beside blocks 16 and 17.
        x = anchor.placeAfter(block) + 1.8f;
        anchor = BLOCKS.get(9);
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        anchor = BLOCKS.get(18);
        block = BLOCKS.get(20);
        block.set(Block.Types.GSB_1x4, true);
        x = anchor.placeAfter(block) - 1.0f;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        anchor = block;
        block = BLOCKS.get(21);
        block.set(Block.Types.GSB_1x4, true);
        x = anchor.placeBefore(block) - 3.0f;
        // Block 21 is aligned from block 20 but stacked on block 18, like block 20.
        anchor = BLOCKS.get(18);
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        anchor = block;
        block = BLOCKS.get(22);
        block.set(Block.Types.WSB_1x8, false);
        x = anchor.placeAfter(block) - 0.5f;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        anchor = block;
        block = BLOCKS.get(23);
        block.set(Block.Types.WSB_2x2, false);
        x = anchor.placeAfter(block) - 1.0f;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        anchor = BLOCKS.get(22);
        block = BLOCKS.get(24);
        block.set(Block.Types.WSB_2x2, false);
        x = anchor.placeBefore(block) + 1.0f;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        //
        // structure on the third platform
        //
        anchor = BLOCKS.get(10);
        // Blocks 25 to 39 build on platform 10, the highest and widest.
        block = BLOCKS.get(25);
        block.set(Block.Types.GSB_1x4, true);
        x = anchor.placeAfter(block) - 0.5f;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        anchor = block;
        // Blocks 26, 27 and 28 each take their x from the block placed just before them, through
        // placeBefore minus 2, while anchor is reset to platform 10 for every y. This gives a row
        // of four GSB_1x4 blocks on the platform.
        block = BLOCKS.get(26);
        block.set(Block.Types.GSB_1x4, true);
        x = anchor.placeBefore(block) - 2.0f;
        anchor = BLOCKS.get(10);
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        anchor = block;
        block = BLOCKS.get(27);
        block.set(Block.Types.GSB_1x4, true);
        x = anchor.placeBefore(block) - 2.0f;
        anchor = BLOCKS.get(10);
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        anchor = block;
        block = BLOCKS.get(28);
        block.set(Block.Types.GSB_1x4, true);
        x = anchor.placeBefore(block) - 2.0f;
        anchor = BLOCKS.get(10);
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        anchor = block;
        block = BLOCKS.get(29);
        block.set(Block.Types.WSB_1x8, false);
        x = anchor.placeAfter(block) - 0.5f;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        anchor = block;
        block = BLOCKS.get(30);
        block.set(Block.Types.WSB_1x8, false);
        x = anchor.placeAfter(block);
        // Block 30 lines up after block 29 but rests on block 26.
        anchor = BLOCKS.get(26);
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        anchor = BLOCKS.get(30);
        block = BLOCKS.get(31);
        block.set(Block.Types.GSB_1x4, true);
        x = anchor.placeAfter(block) - 2.0f;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        anchor = BLOCKS.get(29);
        block = BLOCKS.get(32);
        block.set(Block.Types.GSB_1x4, true);
        x = anchor.placeBefore(block) + 2.0f;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        anchor = block;
        block = BLOCKS.get(33);
        block.set(Block.Types.WSB_1x10, false);
        x = anchor.placeAfter(block) - 0.5f;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        anchor = BLOCKS.get(32);
        block = BLOCKS.get(34);
        block.set(Block.Types.GSB_1x4, true);
        x = anchor.placeAfter(block) + 1.8f;
        // Block 34 is aligned from block 32 and stacked on block 30.
        anchor = BLOCKS.get(30);
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        anchor = BLOCKS.get(33);
        block = BLOCKS.get(35);
        block.set(Block.Types.GSB_1x4, true);
        x = anchor.placeAfter(block) - 1.0f;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        anchor = block;
        block = BLOCKS.get(36);
        block.set(Block.Types.GSB_1x4, true);
        x = anchor.placeBefore(block) - 3.0f;
        anchor = BLOCKS.get(33);
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        anchor = block;
        block = BLOCKS.get(37);
        block.set(Block.Types.WSB_1x8, false);
        x = anchor.placeAfter(block) - 0.5f;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        anchor = block;
        block = BLOCKS.get(38);
        block.set(Block.Types.WSB_2x2, false);
        x = anchor.placeAfter(block) - 1.0f;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        anchor = BLOCKS.get(37);
        block = BLOCKS.get(39);
        block.set(Block.Types.WSB_2x2, false);
        x = anchor.placeBefore(block) + 1.0f;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        //
        // Birds
        //
        anchor = BLOCKS.get(13);
        // A bird's x is read directly from its block's body position, so birds must be placed
        // after that block's transform. stack receives the bird's radius instead of a block.
        var bird = BIRDS.get(0);
        x = anchor.BODY.position.x;
        y = anchor.stack(bird.RADIUS);
        bird.BODY.transform(x, y);
        GameState.WORLD.addBody(bird.BODY);

        anchor = BLOCKS.get(18);
        bird = BIRDS.get(1);
        x = anchor.BODY.position.x;
        y = anchor.stack(bird.RADIUS);
        bird.BODY.transform(x, y);
        GameState.WORLD.addBody(bird.BODY);

        anchor = BLOCKS.get(22);
        bird = BIRDS.get(2);
        x = anchor.BODY.position.x;
        y = anchor.stack(bird.RADIUS);
        bird.BODY.transform(x, y);
        GameState.WORLD.addBody(bird.BODY);

        anchor = BLOCKS.get(33);
        bird = BIRDS.get(3);
        x = anchor.BODY.position.x;
        y = anchor.stack(bird.RADIUS);
        bird.BODY.transform(x, y);
        GameState.WORLD.addBody(bird.BODY);

        anchor = BLOCKS.get(29);
        bird = BIRDS.get(4);
        // The two yellow birds are offset 0.9 right of block 29's x and 0.9 left of block 30's.
        x = anchor.BODY.position.x + 0.9f;
        y = anchor.stack(bird.RADIUS);
        bird.BODY.transform(x, y);
        GameState.WORLD.addBody(bird.BODY);

        anchor = BLOCKS.get(30);
        bird = BIRDS.get(5);
        x = anchor.BODY.position.x - 0.9f;
        y = anchor.stack(bird.RADIUS);
        bird.BODY.transform(x, y);
        GameState.WORLD.addBody(bird.BODY);

        //
        // Eggs
        //
        anchor = BLOCKS.get(8);
        // The eggs rest on the three platforms: one centered on block 8, two on block 9 at -1.2
        // and +1.3, and three on block 10 at -2.5, 0 and +2.5 from its x.
        var egg = EGGS.get(0);
        x = anchor.BODY.position.x;
        y = anchor.stack(egg.RADIUS);
        egg.BODY.transform(x, y);
        GameState.WORLD.addBody(egg.BODY);

        anchor = BLOCKS.get(9);
        egg = EGGS.get(1);
        x = anchor.BODY.position.x - 1.2f;
        y = anchor.stack(egg.RADIUS);
        egg.BODY.transform(x, y);
        GameState.WORLD.addBody(egg.BODY);

        anchor = BLOCKS.get(9);
        egg = EGGS.get(2);
        x = anchor.BODY.position.x + 1.3f;
        y = anchor.stack(egg.RADIUS);
        egg.BODY.transform(x, y);
        GameState.WORLD.addBody(egg.BODY);

        anchor = BLOCKS.get(10);
        egg = EGGS.get(3);
        x = anchor.BODY.position.x - 2.5f;
        y = anchor.stack(egg.RADIUS);
        egg.BODY.transform(x, y);
        GameState.WORLD.addBody(egg.BODY);

        anchor = BLOCKS.get(10);
        egg = EGGS.get(4);
        x = anchor.BODY.position.x;
        y = anchor.stack(egg.RADIUS);
        egg.BODY.transform(x, y);
        GameState.WORLD.addBody(egg.BODY);

        anchor = BLOCKS.get(10);
        egg = EGGS.get(5);
        x = anchor.BODY.position.x + 2.5f;
        anchor = BLOCKS.get(10);
        y = anchor.stack(egg.RADIUS);
        egg.BODY.transform(x, y);
        GameState.WORLD.addBody(egg.BODY);

        //
        // Pigs
        //
        anchor = BLOCKS.get(3);
        // All four pigs stack on block 3, with x stepping by one unit, from 2.5 to 5.5 past the
        // value placeBefore returns.
        var pig = PIGS.get(0);
        x = anchor.placeBefore(block) + 2.5f;
        y = anchor.stack(pig.RADIUS);
        pig.BODY.transform(x, y);
        GameState.WORLD.addBody(pig.BODY);

        anchor = BLOCKS.get(3);
        pig = PIGS.get(1);
        x = anchor.placeBefore(block) + 3.5f;
        y = anchor.stack(pig.RADIUS);
        pig.BODY.transform(x, y);
        GameState.WORLD.addBody(pig.BODY);

        anchor = BLOCKS.get(3);
        pig = PIGS.get(2);
        x = anchor.placeBefore(block) + 4.5f;
        y = anchor.stack(pig.RADIUS);
        pig.BODY.transform(x, y);
        GameState.WORLD.addBody(pig.BODY);

        anchor = BLOCKS.get(3);
        pig = PIGS.get(3);
        x = anchor.placeBefore(block) + 5.5f;
        y = anchor.stack(pig.RADIUS);
        pig.BODY.transform(x, y);
        GameState.WORLD.addBody(pig.BODY);

        //
        // The camera
        //
        camera.configureWideView(-20.0f, 20.0f, x0 + 9.0f * h, -10.0f);
        camera.configureDetailView(x1 - 12.0f, y1 + 23.0f * w + 2.0f * h + 4.0f, x2 + 1.0f, -3.0f);
    }
}
