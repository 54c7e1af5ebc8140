package game.items;

import static org.lwjgl.opengl.GL11.*;

import media.Renderer;
import media.Window;

/**
 * What part of a level the screen shows: a wide view of all of it or a detail view of its
 * structures. Each view is a rectangle given by its left, top, right and bottom in world units;
 * the screen shows all of it, keeping the proportions.
 */
public class Camera {

    /**
     * Horizontal offset of the background's parallax layers.
     */
    public float ox = 0f;

    private final float[] WIDE = new float[4];
    private final float[] DETAIL = new float[4];
    private boolean detail = false;

    public void configureWideView(float left, float top, float right, float bottom) {
        WIDE[0] = left; WIDE[1] = top; WIDE[2] = right; WIDE[3] = bottom;
    }

    public void configureDetailView(float left, float top, float right, float bottom) {
        DETAIL[0] = left; DETAIL[1] = top; DETAIL[2] = right; DETAIL[3] = bottom;
    }

    public void toggleView() {
        detail = !detail;
    }

    /**
     * x of the centre of the view.
     */
    public float centerX() {
        float[] v = detail ? DETAIL : WIDE;
        return (v[0] + v[2]) * 0.5f;
    }

    /**
     * Loads the view into the modelview matrix.
     */
    public void apply() {
        Renderer r = Window.instance.RENDERER;
        float[] v = detail ? DETAIL : WIDE;
        float scale = (float) Math.min(2 * r.denormX(1) / (v[2] - v[0]), 2 * r.denormY(1) / (v[1] - v[3]));
        glLoadIdentity();
        glScalef(scale, scale, 1f);
        glTranslatef(-(v[0] + v[2]) * 0.5f, -(v[1] + v[3]) * 0.5f, 0f);
    }
}
