package game.zones.z3;

import game.GameState;
import game.items.Block;
import game.items.Camera;
import game.items.Egg;
import game.items.Pig;
import game.items.Slingshot;
import game.zones.Level;

import physics.d2d.common.MathUtils;

/**
 * What Zone3's levels share: the scene (colours and images), the slingshot on the ground, the pigs
 * behind it, the overfly rectangle and the camera's views.
 */
abstract class Zone3Level extends Level {

    /**
     * Creates the camera, the scene, the slingshot and the pools of blocks, eggs and pigs.
     */
    protected void createScene(int blocks, int eggs, int pigs) {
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

        for (int i = 0; i < blocks; ++i)
            BLOCKS.add(new Block());

        for (int i = 0; i < eggs; ++i) {
            var egg = new Egg(getClass().getSimpleName() + ".egg_" + (i + 1), this);
            egg.setColor(1.0f, 1.0f, 1.0f);
            EGGS.add(egg);
        }

        for (int i = 0; i < pigs; ++i) {
            var pig = new Pig();
            pig.setColor(0.42f, 0.88f, 0.28f);
            PIGS.add(pig);
        }
    }

    /**
     * Puts the pigs on the ground behind the slingshot, and sets the overfly rectangle and the
     * camera's views.
     */
    protected void placePigsAndViews() {
        setOverfly(new MathUtils.Vec2(slingshot.X + 8.0f, 9.0f), new MathUtils.Vec2(slingshot.X + 34.0f, 6.0f));

        Block anchor = Level.GROUND;
        for (int i = 0; i < PIGS.size(); ++i) {
            var pig = PIGS.get(i);
            float x = slingshot.X - 3.0f - 1.0f * i;
            float y = anchor.stack(pig.RADIUS);
            pig.BODY.transform(x, y);
            GameState.WORLD.addBody(pig.BODY);
        }

        camera.configureWideView(-18.0f, 13.4f, 24.0f, -10.2f);
        camera.configureDetailView(-2.0f, 5.0f, 22.0f, -8.5f);
    }
}
