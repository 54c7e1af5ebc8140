package game.zones.z3;

import game.GameState;
import game.items.Bird;
import game.items.Birds.FastBird;
import game.items.Birds.SlowBird;
import game.items.Birds.StandardBird;
import game.items.Block;
import game.items.Camera;
import game.items.Egg;
import game.items.Pig;
import game.items.Slingshot;
import game.zones.Level;

import physics.d2d.common.MathUtils;

/**
 * The hardest level: two storeys on rock posts and a rock tower, three birds.
 */
public class Level34 extends Level {
    @Override
    public void createItems() {
        camera = new Camera();

        float[] clearColor = {0.6901f, 0.9176f, 0.9529f};
        float[] groundColor = {0.1137f, 0.0705f, 0.047f};

        groundBaseColor = groundColor;

        ground = "game/images/levels/ground_04.png";
        paralax1 = "game/images/levels/paralax_04_03.png";
        paralax2 = "game/images/levels/paralax_04_03.png";
        paralax3 = "game/images/levels/paralax_02_03.png";
        sky = "game/images/levels/skie_03.png";

        this.clearColor = clearColor;

        // The slingshot stands on the ground.
        slingshot = new Slingshot(-11, Level.GROUND.stack(2.0f), 0);

        for (int i = 0; i < 8; ++i)
            BLOCKS.add(new Block());

        for (int i = 0; i < 3; ++i) {
            var egg = new Egg(getClass().getSimpleName() + ".egg_" + (i + 1), this);
            egg.setColor(1.0f, 1.0f, 1.0f);
            EGGS.add(egg);
        }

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

        for (int i = 0; i < 3; ++i) {
            var pig = new Pig();
            pig.setColor(0.42f, 0.88f, 0.28f);
            PIGS.add(pig);
        }
    }

    @Override
    protected void buildLevel() {
        var tlc = new MathUtils.Vec2(slingshot.X + 8.0f, 9.0f);
        var brc = new MathUtils.Vec2(slingshot.X + 34.0f, 6.0f);

        setOverfly(tlc, brc);

        Block anchor = null;
        Block block = null;
        float x, y;

        //
        // the ground floor
        //
        block = BLOCKS.get(0);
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
        x = anchor.placeAfter(block) + 3.0f;
        anchor = Level.GROUND;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        GameState.WORLD.addBody(block.BODY);

        anchor = BLOCKS.get(6);
        block = BLOCKS.get(7);
        block.set(Block.Types.GSB_2x2, false);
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
        x = anchor.BODY.position.x + 0.85f;
        y = anchor.stack(egg.RADIUS);
        egg.BODY.transform(x, y);
        GameState.WORLD.addBody(egg.BODY);

        anchor = Level.GROUND;
        egg = EGGS.get(2);
        x = BLOCKS.get(6).BODY.position.x + 1.5f;
        y = anchor.stack(egg.RADIUS);
        egg.BODY.transform(x, y);
        GameState.WORLD.addBody(egg.BODY);


        //
        // Pigs, on the ground behind the slingshot
        //
        anchor = Level.GROUND;
        for (int i = 0; i < PIGS.size(); ++i) {
            var pig = PIGS.get(i);
            x = slingshot.X - 3.0f - 1.0f * i;
            y = anchor.stack(pig.RADIUS);
            pig.BODY.transform(x, y);
            GameState.WORLD.addBody(pig.BODY);
        }

        //
        // The camera
        //
        camera.configureWideView(-18.0f, 13.4f, 24.0f, -10.2f);
        camera.configureDetailView(-2.0f, 5.0f, 22.0f, -8.5f);
    }
}
