package media;

import static org.lwjgl.opengl.GL11.*;

/**
 * The screen in world units: 11 high, centred on the origin, as wide as the window's aspect makes
 * it; the levels' ground lies along its bottom edge. A normalized position or size (-1..1 across the screen) turns into world units with denorm*.
 */
public class Renderer {

    public static final float WORLD_HEIGHT = 11f;

    public final int WIDTH, HEIGHT;
    private final float HALF_W, HALF_H;

    public Renderer(int width, int height) {
        WIDTH = width;
        HEIGHT = height;
        HALF_H = WORLD_HEIGHT * 0.5f;
        HALF_W = HALF_H * width / height;

        glViewport(0, 0, width, height);
        glEnable(GL_DEPTH_TEST);
        glDepthFunc(GL_LEQUAL);
        glEnable(GL_BLEND);
        glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
        setOrthographic();
        glLoadIdentity();
    }

    /**
     * Loads the screen's projection and leaves the modelview matrix current, as it was.
     */
    public void setOrthographic() {
        glMatrixMode(GL_PROJECTION);
        glLoadIdentity();
        glOrtho(-HALF_W, HALF_W, -HALF_H, HALF_H, -100, 100);
        glMatrixMode(GL_MODELVIEW);
    }

    public double denormX(double x) { return x * HALF_W; }
    public double denormY(double y) { return y * HALF_H; }
    public double denormW(double w) { return w * HALF_W; }
    public double denormH(double h) { return h * HALF_H; }
}
