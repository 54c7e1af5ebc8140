/*
 * Lays out one level. createItems fills the level's shared fields and lists: a camera, background
 * image paths, colours, a slingshot, 49 blocks, five eggs, five birds and four pigs. buildLevel
 * then shapes and positions those same objects and adds each body to GameState.WORLD. buildLevel
 * relies on createItems having run, because it reads slingshot and camera and indexes BLOCKS up to
 * 48, BIRDS and EGGS up to 4 and PIGS up to 3. Each coordinate comes from placeAfter, placeBefore
 * or stack on an earlier block or on Level.GROUND, plus a fixed offset, so changing an early
 * block's shape or offset can move every piece computed from it.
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

public class Level42 extends Level {

    /**
     * Creates the level's objects without positioning them. buildLevel picks each object by its
     * index in the lists, so changing a loop count or the order of the loops changes which object
     * buildLevel places where.
     */
    @Override
    public void createItems() {
        camera = new Camera();

        // Colours are given as three components between 0 and 1. The local clearColor hides the
        // field of the same name, so it is stored through this.clearColor.
        float[] clearColor = {0.9372f, 0.847f, 0.4509f};
        float[] groundColor = {0.2431f, 0.1215f, 0.0823f};

        groundBaseColor = groundColor;
        ground = "game/images/levels/ground_05.png";
        // The three paralax fields take the files numbered 02, 03 and 01 in that order, so a
        // file's suffix does not match its field's number.
        paralax1 = "game/images/levels/paralax_04_02.png";
        paralax2 = "game/images/levels/paralax_04_03.png";
        paralax3 = "game/images/levels/paralax_04_01.png";
        sky = "game/images/levels/skie_06.png";
        this.clearColor = clearColor;
        
        // The slingshot's X anchors the first point of the overfly area and the first block, which
        // stands 8 units left of it.
        slingshot = new Slingshot(-11.0f, 5.5f, 0.0f);

        // buildLevel shapes every block from index 0 to 48, so with BLOCKS starting empty this
        // count must stay at least 49.
        for (int i = 0; i < 49; i++) {
            BLOCKS.add(new Block());
        }

        for (int i = 0; i < 5; i++) {
            // Each name joins the runtime class's simple name with a 1-based index, giving
            // Level42.egg_1 to Level42.egg_5 for this class.
            Egg egg = new Egg(getClass().getSimpleName() + ".egg_" + (i + 1), this);

            egg.setColor(1.0f, 1.0f, 1.0f);

            EGGS.add(egg);
        }

        // Three FastBird objects go in first, so on a list that starts empty they hold indices 0
        // to 2, the birds buildLevel sets on blocks 40 and 25.
        for (int i = 0; i < 3; i++) {
            FastBird bird = new FastBird(this);

            bird.setColor(0.03f, 0.36f, 0.95f);
            bird.set(Bird.Types.BIRD_BLUE);

            BIRDS.add(bird);
        }

        // The loop variable is not used in the body, so starting at 3 only sets the count: the
        // loop runs twice, adding two SlowBird objects at indices 3 and 4, which are placed on
        // blocks 34 and 23.
        for (int i = 3; i < 5; i++) {
            SlowBird bird = new SlowBird(this);

            bird.setColor(0.95f, 0.95f, 0.0f);
            bird.set(Bird.Types.BIRD_YELLOW);

            BIRDS.add(bird);
        }

        // Four pigs are created, and buildLevel places all of them using block 3 as the reference
        // for y.
        for (int i = 0; i < 4; i++) {
            Pig pig = new Pig();

            pig.setColor(0.42f, 0.88f, 0.28f);

            PIGS.add(pig);
        }
    }

    /**
     * Positions every object made in createItems and adds its body to GameState.WORLD. Later
     * pieces take earlier blocks as references, so reordering the steps changes the state those
     * calls see.
     */
    @Override
    protected void buildLevel() {
        // With slingshot.X as s, the points are (s + 15, 20) and (s + 35, 16): the second is 20
        // units to the right and 4 lower. If s is -11 they become (4, 20) and (24, 16).
        MathUtils.Vec2 tlc = new MathUtils.Vec2(slingshot.X + 15.0f, 20.0f);
        MathUtils.Vec2 brc = new MathUtils.Vec2(slingshot.X + 35.0f, 16.0f);

        setOverfly(tlc, brc);

        // The renderer is used only to compute y0 below.
        Renderer renderer = Window.instance.RENDERER;
        // block is the piece being placed and reference is the block, or GROUND, that a coordinate
        // is derived from. reference is often switched between the x and y calculations.
        Block block = null;
        Block reference = null;
        float x = 0.0f;
        float y = 0.0f;
        //--------------------------------------------------------------------
        float w = 0.5f, h = 4.00f;
        float x0 = -3.2f;
        float x1 = x0 + 3 * h + h * 0.67f;
        float x2 = x1 + 6 * h - 2 * h * 0.67f;

        // y0 = denormY(-1) + 4.5 + 0.125. The 4.5 literal makes the sum a double, hence the cast.
        // y1 = y0 + 4 × 0.67 × (1 - 0.5) = y0 + 1.34, and only y1 reaches the camera.
        float y0 = (float) (renderer.denormY(-1.0f) + 4.5 + w * 0.25);
        float y1 = y0 - h * 0.67f * w + h * 0.67f;

        //--------------------------------------------------------------------
        
        // first object stack
        //--------------------------------------------------------------------
        // ::  1x8
        reference = Level.GROUND;
        // Block 0 stands 8 units left of the slingshot with y from GROUND. Blocks 1 and 2 take
        // only their x from the block before them, widened by 4.2 and 3.2, and reset y to a GROUND
        // stack.
        block = BLOCKS.get(0);
        block.set(Block.Types.WSB_1x8, true);
        x = slingshot.X - 8;
        y = reference.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        // ::  1x8
        reference = BLOCKS.get(0);
        block = BLOCKS.get(1);
        block.set(Block.Types.WSB_1x8, true);
        x = reference.placeAfter(block) + 4.2f;
        reference = Level.GROUND;
        y = reference.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        // ::  1x8
        reference = block;
        block = BLOCKS.get(2);
        block.set(Block.Types.WSB_1x8, true);
        x = reference.placeAfter(block) + 3.2f;
        reference = Level.GROUND;
        y = reference.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        // ::  1x10
        reference = BLOCKS.get(0);
        block = BLOCKS.get(3);
        // Block 3 is set with false where the three uprights use true. Both its coordinates come
        // from block 0, with x 0.5 back from placeAfter.
        block.set(Block.Types.WSB_1x10, false);
        x = reference.placeAfter(block) - 0.5f;
        y = reference.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        // ::  1x8
        reference = block;
        block = BLOCKS.get(4);
        block.set(Block.Types.WSB_1x8, false);
        // Block 4 takes x beside block 3 but y from block 1. Block 6 likewise takes x from block
        // 5, via placeBefore minus 1.0, and y from block 4.
        x = reference.placeAfter(block);
        reference = BLOCKS.get(1);
        y = reference.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        // ::  1x8
        reference = block;
        block = BLOCKS.get(5);
        block.set(Block.Types.WSB_1x8, true);
        x = reference.placeAfter(block) - 0.5f;
        y = reference.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        // ::  1x8
        reference = block;
        block = BLOCKS.get(6);
        block.set(Block.Types.WSB_1x8, true);
        x = reference.placeBefore(block) - 1.0f;
        reference = BLOCKS.get(4);
        y = reference.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        //--------------------------------------------------------------------
        // ::  1x4
        reference = block;
        block = BLOCKS.get(7);
        // Block 7, a 1x4, chains from block 6 for both x and y, 0.5 back from placeAfter.
        block.set(Block.Types.WSB_1x4, false);
        x = reference.placeAfter(block) - 0.5f;
        y = reference.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        // ::  5.5f x 1
        float[] geom = {
            0.0f, 0.0f,
            5.5f, 0.0f,
            5.5f, 1.0f,
            0.0f, 1.0f
        };
        reference = BLOCKS.get(5);
        block = BLOCKS.get(8);
        // Blocks 8, 9 and 10 use custom rectangles with one corner at the origin, 5.5 or 6.0 wide
        // and 1 tall. All three take the same Float.MAX_VALUE and 0.8 arguments.
        block.set(geom, Float.MAX_VALUE, 0.8f);
        // Blocks 8 and 9 are offset by 15 and 30 from block 5's placeAfter and raised 5 above a
        // GROUND stack. Block 10 sits 1.8 past block 8 and is raised 9, 4 more than the other two.
        x = reference.placeAfter(block) + 15.0f;
        reference = Level.GROUND;
        y = reference.stack(block) + 5;
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        // ::  5.5f x 1
        float[] geom2 = {
            0.0f, 0.0f,
            5.5f, 0.0f,
            5.5f, 1.0f,
            0.0f, 1.0f
        };
        reference = BLOCKS.get(5);
        block = BLOCKS.get(9);
        block.set(geom2, Float.MAX_VALUE, 0.8f);
        x = reference.placeAfter(block) + 30.0f;
        reference = Level.GROUND;
        y = reference.stack(block) + 5;
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        // ::  6.0f x 1
        float[] geom3 = {
            0.0f, 0.0f,
            6.0f, 0.0f,
            6.0f, 1.0f,
            0.0f, 1.0f
        };
        reference = BLOCKS.get(8);
        block = BLOCKS.get(10);
        block.set(geom3, Float.MAX_VALUE, 0.8f);
        x = reference.placeAfter(block) + 1.8f;
        reference = Level.GROUND;
        y = reference.stack(block) + 9;
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        // ::  2x4
        reference = BLOCKS.get(8);
        // Blocks 11 to 14 form a chain on block 8. Each takes both x and y from the block before
        // it, 1.0 back from placeAfter, ending in a 2x2.
        block = BLOCKS.get(11);
        block.set(Block.Types.WSB_2x4, true);
        x = reference.placeAfter(block) - 1.0f;
        y = reference.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        // ::  2x4
        reference = block;
        block = BLOCKS.get(12);
        block.set(Block.Types.WSB_2x4, true);
        x = reference.placeAfter(block) - 1.0f;
        y = reference.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        // ::  2x4
        reference = block;
        block = BLOCKS.get(13);
        block.set(Block.Types.WSB_2x4, true);
        x = reference.placeAfter(block) - 1.0f;
        y = reference.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        // ::  2x2
        reference = block;
        block = BLOCKS.get(14);
        block.set(Block.Types.WSB_2x2, false);
        x = reference.placeAfter(block) - 1.0f;
        y = reference.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        // ::  2x4
        reference = BLOCKS.get(10);
        // Blocks 15–16 and 17–18 are two 2x4-plus-2x2 pairs on block 10. One pair starts at
        // placeBefore + 1.5 and the other at placeAfter - 1.5, so they mirror each other when
        // those two calls are symmetric.
        block = BLOCKS.get(15);
        block.set(Block.Types.WSB_2x4, true);
        x = reference.placeBefore(block) + 1.5f;
        y = reference.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        // ::  2x2
        reference = block;
        block = BLOCKS.get(16);
        block.set(Block.Types.WSB_2x2, false);
        x = reference.placeAfter(block) - 1.0f;
        y = reference.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        // ::  2x4
        reference = BLOCKS.get(10);
        block = BLOCKS.get(17);
        block.set(Block.Types.WSB_2x4, true);
        x = reference.placeAfter(block) - 1.5f;
        y = reference.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        // ::  2x2
        reference = block;
        block = BLOCKS.get(18);
        block.set(Block.Types.WSB_2x2, false);
        x = reference.placeAfter(block) - 1.0f;
        y = reference.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        //--------------------------------------------------------------------
        // ::  1x8
        reference = BLOCKS.get(8);
        block = BLOCKS.get(19);
        // Blocks 19 to 22 chain from block 8 at placeBefore + 0.5 each step. The flag passed to
        // set goes true, true, false, false as the sizes drop from 1x8 to 1x1.
        block.set(Block.Types.GSB_1x8, true);
        x = reference.placeBefore(block) + 0.5f;
        y = reference.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        // ::  1x4
        reference = block;
        block = BLOCKS.get(20);
        block.set(Block.Types.GSB_1x4, true);
        x = reference.placeBefore(block) + 0.5f;
        y = reference.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        // ::  1x1
        reference = block;
        block = BLOCKS.get(21);
        block.set(Block.Types.GSB_1x1, false);
        x = reference.placeBefore(block) + 0.5f;
        y = reference.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        // ::  1x1
        reference = block;
        block = BLOCKS.get(22);
        block.set(Block.Types.GSB_1x1, false);
        x = reference.placeBefore(block) + 0.5f;
        y = reference.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        // ::  1x10
        reference = block;
        block = BLOCKS.get(23);
        // Block 23 switches back to placeAfter on block 22, and bird 4 is later placed on it.
        block.set(Block.Types.RSB_1x10, false);
        x = reference.placeAfter(block) - 0.5f;
        y = reference.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        // ::  1x8
        reference = block;
        block = BLOCKS.get(24);
        block.set(Block.Types.RSB_1x8, true);
        // Block 24 takes x from block 23 but y from block 16. Block 25 then stands on block 16 at
        // placeAfter - 1.0.
        x = reference.placeAfter(block);
        reference = BLOCKS.get(16);
        y = reference.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        // ::  1x10
        reference = BLOCKS.get(16);
        block = BLOCKS.get(25);
        block.set(Block.Types.RSB_1x10, false);
        x = reference.placeAfter(block) - 1.0f;
        y = reference.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        // ::  2x4
        reference = BLOCKS.get(9);
        block = BLOCKS.get(26);
        // Blocks 26 to 29 repeat the pattern of blocks 11 to 14 on block 9, mirrored: placeBefore
        // + 1.0 in place of placeAfter - 1.0.
        block.set(Block.Types.WSB_2x4, true);
        x = reference.placeBefore(block) + 1.0f;
        y = reference.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        // ::  2x4
        reference = block;
        block = BLOCKS.get(27);
        block.set(Block.Types.WSB_2x4, true);
        x = reference.placeBefore(block) + 1.0f;
        y = reference.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        // ::  2x4
        reference = block;
        block = BLOCKS.get(28);
        block.set(Block.Types.WSB_2x4, true);
        x = reference.placeBefore(block) + 1.0f;
        y = reference.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        // ::  2x2
        reference = block;
        block = BLOCKS.get(29);
        block.set(Block.Types.WSB_2x2, false);
        x = reference.placeBefore(block) + 1.0f;
        y = reference.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        // ::  1x8
        reference = BLOCKS.get(9);
        block = BLOCKS.get(30);
        // Blocks 30 to 33 mirror blocks 19 to 22 on block 9, using placeAfter - 0.5 in place of
        // placeBefore + 0.5.
        block.set(Block.Types.GSB_1x8, true);
        x = reference.placeAfter(block) - 0.5f;
        y = reference.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        // ::  1x4
        reference = block;
        block = BLOCKS.get(31);
        block.set(Block.Types.GSB_1x4, true);
        x = reference.placeAfter(block) - 0.5f;
        y = reference.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        // ::  1x1
        reference = block;
        block = BLOCKS.get(32);
        block.set(Block.Types.GSB_1x1, false);
        x = reference.placeAfter(block) - 0.5f;
        y = reference.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        // ::  1x1
        reference = block;
        block = BLOCKS.get(33);
        block.set(Block.Types.GSB_1x1, false);
        x = reference.placeAfter(block) - 0.5f;
        y = reference.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        // ::  1x10
        reference = block;
        block = BLOCKS.get(34);
        // Block 34 is reached from block 33 and carries bird 3. Block 35 then takes x from block
        // 34 and y from block 29.
        block.set(Block.Types.RSB_1x10, false);
        x = reference.placeBefore(block) + 0.5f;
        y = reference.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        // ::  1x8
        reference = block;
        block = BLOCKS.get(35);
        block.set(Block.Types.RSB_1x8, true);
        x = reference.placeBefore(block);
        reference = BLOCKS.get(29);
        y = reference.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        // ::  1x8
        reference = BLOCKS.get(25);
        block = BLOCKS.get(36);
        // Blocks 36 and 37 flank block 25 at 0.8 inside its placeBefore and placeAfter values.
        // Blocks 38 and 39 sit on them at 0.2, and block 40 takes x from block 39 and y from block
        // 37.
        block.set(Block.Types.RSB_1x8, true);
        x = reference.placeBefore(block) + 0.8f;
        y = reference.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        // ::  1x8
        reference = BLOCKS.get(25);
        block = BLOCKS.get(37);
        block.set(Block.Types.RSB_1x8, true);
        x = reference.placeAfter(block) - 0.8f;
        y = reference.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        // ::  1x8
        reference = BLOCKS.get(36);
        block = BLOCKS.get(38);
        block.set(Block.Types.RSB_1x8, false);
        x = reference.placeBefore(block) + 0.2f;
        y = reference.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        // ::  1x8
        reference = BLOCKS.get(37);
        block = BLOCKS.get(39);
        block.set(Block.Types.RSB_1x8, false);
        x = reference.placeAfter(block) - 0.2f;
        y = reference.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        // ::  1x8
        reference = block;
        block = BLOCKS.get(40);
        block.set(Block.Types.RSB_1x8, false);
        x = reference.placeBefore(block);
        reference = BLOCKS.get(37);
        y = reference.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        // ::  1x1
        reference = BLOCKS.get(39);
        block = BLOCKS.get(41);
        // The four 1x1 pieces sit on block 39, block 38 and twice on block 40, each 0.5 inward
        // from the edge call it uses.
        block.set(Block.Types.RSB_1x1, false);
        x = reference.placeAfter(block) - 0.5f;
        y = reference.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        // ::  1x1
        reference = BLOCKS.get(38);
        block = BLOCKS.get(42);
        block.set(Block.Types.RSB_1x1, false);
        x = reference.placeBefore(block) + 0.5f;
        y = reference.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        // ::  1x1
        reference = BLOCKS.get(40);
        block = BLOCKS.get(43);
        block.set(Block.Types.RSB_1x1, false);
        x = reference.placeBefore(block) + 0.5f;
        y = reference.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        // ::  1x1
        reference = BLOCKS.get(40);
        block = BLOCKS.get(44);
        block.set(Block.Types.RSB_1x1, false);
        x = reference.placeAfter(block) - 0.5f;
        y = reference.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        // ::  1x8
        reference = BLOCKS.get(21);
        block = BLOCKS.get(45);
        // Blocks 45 and 46 chain their x from block 21 but take y from block 8. Blocks 47 and 48
        // do the same from block 26, with y from block 9. Each of the four carries one egg.
        block.set(Block.Types.RSB_1x8, true);
        x = reference.placeAfter(block) + 1.0f;
        reference = BLOCKS.get(8);
        y = reference.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        // ::  1x4
        reference = block;
        block = BLOCKS.get(46);
        block.set(Block.Types.RSB_1x4, true);
        x = reference.placeAfter(block) + 1.0f;
        reference = BLOCKS.get(8);
        y = reference.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        // ::  1x4
        reference = BLOCKS.get(26);
        block = BLOCKS.get(47);
        block.set(Block.Types.RSB_1x4, true);
        x = reference.placeAfter(block) + 1.0f;
        reference = BLOCKS.get(9);
        y = reference.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        // ::  1x8
        reference = block;
        block = BLOCKS.get(48);
        block.set(Block.Types.RSB_1x8, true);
        x = reference.placeAfter(block) + 1.0f;
        reference = BLOCKS.get(9);
        y = reference.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);
        //--------------------------------------------------------------------
        // ::  BIRDS
        Bird bird = null;
        
        reference = BLOCKS.get(40);
        bird = BIRDS.get(0);
        // For birds, stack takes the radius instead of a block. x is read straight from the
        // reference body's position, so birds 0 and 1 sit 1.0 apart, centred on block 40.
        x = reference.BODY.position.x - 0.5f;
        y = reference.stack(bird.RADIUS);
        bird.BODY.transform(x, y);
        GameState.WORLD.addBody(bird.BODY);

        reference = BLOCKS.get(40);
        bird = BIRDS.get(1);
        x = reference.BODY.position.x + 0.5f;
        y = reference.stack(bird.RADIUS);
        bird.BODY.transform(x, y);
        GameState.WORLD.addBody(bird.BODY);
        
        reference = BLOCKS.get(25);
        bird = BIRDS.get(2);
        // Birds 2, 3 and 4 are centred over blocks 25, 34 and 23.
        x = reference.BODY.position.x;
        y = reference.stack(bird.RADIUS);
        bird.BODY.transform(x, y);
        GameState.WORLD.addBody(bird.BODY);

        reference = BLOCKS.get(34);
        bird = BIRDS.get(3);
        x = reference.BODY.position.x;
        y = reference.stack(bird.RADIUS);
        bird.BODY.transform(x, y);
        GameState.WORLD.addBody(bird.BODY);

        reference = BLOCKS.get(23);
        bird = BIRDS.get(4);
        x = reference.BODY.position.x;
        y = reference.stack(bird.RADIUS);
        bird.BODY.transform(x, y);
        GameState.WORLD.addBody(bird.BODY);

        //--------------------------------------------------------------------
        // ::  EGGS
        Egg egg = null;
        
        reference = BLOCKS.get(45);
        egg = EGGS.get(0);
        // Eggs 0 to 3 are centred on blocks 45 to 48, and egg 4 on block 10, the 6.0-wide plate.
        x = reference.BODY.position.x;
        y = reference.stack(egg.RADIUS);
        egg.BODY.transform(x, y);
        GameState.WORLD.addBody(egg.BODY);

        reference = BLOCKS.get(46);
        egg = EGGS.get(1);
        x = reference.BODY.position.x;
        y = reference.stack(egg.RADIUS);
        egg.BODY.transform(x, y);
        GameState.WORLD.addBody(egg.BODY);

        reference = BLOCKS.get(47);
        egg = EGGS.get(2);
        x = reference.BODY.position.x;
        y = reference.stack(egg.RADIUS);
        egg.BODY.transform(x, y);
        GameState.WORLD.addBody(egg.BODY);

        reference = BLOCKS.get(48);
        egg = EGGS.get(3);
        x = reference.BODY.position.x;
        y = reference.stack(egg.RADIUS);
        egg.BODY.transform(x, y);
        GameState.WORLD.addBody(egg.BODY);

        reference = BLOCKS.get(10);
        egg = EGGS.get(4);
        x = reference.BODY.position.x;
        y = reference.stack(egg.RADIUS);
        egg.BODY.transform(x, y);
        GameState.WORLD.addBody(egg.BODY);

        //--------------------------------------------------------------------
        // ::  PIGS
        Pig pig = null;
        
        reference = BLOCKS.get(3);
        pig = PIGS.get(0);
        // All four pigs take y from block 3 with their radius. The x offsets 2.5, 3.5, 4.5 and 5.5
        // are added to the placeBefore result, which spaces the pigs one unit apart when that call
        // returns the same value each time.
        x = reference.placeBefore(block) + 2.5f;
        y = reference.stack(pig.RADIUS);
        pig.BODY.transform(x, y);
        GameState.WORLD.addBody(pig.BODY);

        reference = BLOCKS.get(3);
        pig = PIGS.get(1);
        x = reference.placeBefore(block) + 3.5f;
        y = reference.stack(pig.RADIUS);
        pig.BODY.transform(x, y);
        GameState.WORLD.addBody(pig.BODY);

        reference = BLOCKS.get(3);
        pig = PIGS.get(2);
        x = reference.placeBefore(block) + 4.5f;
        y = reference.stack(pig.RADIUS);
        pig.BODY.transform(x, y);
        GameState.WORLD.addBody(pig.BODY);

        reference = BLOCKS.get(3);
        pig = PIGS.get(3);
        x = reference.placeBefore(block) + 5.5f;
        y = reference.stack(pig.RADIUS);
        pig.BODY.transform(x, y);
        GameState.WORLD.addBody(pig.BODY);
        
        // The wide view's third argument is x0 + 9h = -3.2 + 36 = 32.8.
        camera.configureWideView(-20.0f, 20.0f, x0 + 9.0f * h, -10.0f);
        // Worked with the values above, the detail view gets x1 - 12 = -0.52, then y1 + 7.5 + 8 +
        // 2 = y1 + 17.5, then x2 + 1 = 31.12.
        camera.configureDetailView(x1 - 12.0f, y1 + 15.0f * w + 2 * h + 2, x2 + 1.0f, -3.0f);

        //--------------------------------------------------------------------

    }

}
