package gui;

import static org.lwjgl.opengl.GL11.*;

/**
 * A rectangle on the screen or in the scene, centred on (X, Y), that the FrameManager tells when
 * the cursor enters, leaves, presses or releases over it.
 */
public abstract class Frame {

    public final float X, Y, Z;
    /**
     * Half the width and half the height.
     */
    public final float MID_W, MID_H;
    public float r, g, b;
    public boolean isEnabled, isVisible;

    public Frame(float x, float y, float z, float w, float h) {
        X = x;
        Y = y;
        Z = z;
        MID_W = w * 0.5f;
        MID_H = h * 0.5f;
        r = g = b = 1f;
        isEnabled = true;
        isVisible = true;
    }

    public void setVisible(boolean visible) { isVisible = visible; }
    public void setEnabled(boolean enabled) { isEnabled = enabled; }

    public void setColor(float r, float g, float b) {
        this.r = r;
        this.g = g;
        this.b = b;
    }

    public boolean contains(double x, double y) {
        return Math.abs(x - X) <= MID_W && Math.abs(y - Y) <= MID_H;
    }

    public abstract void onCursorEnter();
    public abstract void onCursorExit();
    public abstract void onCursorMove();
    public abstract void onCursorPress();
    public abstract void onCursorRelease();
    public abstract void onCursorDrag();
    public abstract void onCursorScroll();

    public void draw() {
        if (!isVisible)
            return;
        glColor3f(r, g, b);
        glBegin(GL_QUADS);
        glVertex3f(X - MID_W, Y + MID_H, Z);
        glVertex3f(X - MID_W, Y - MID_H, Z);
        glVertex3f(X + MID_W, Y - MID_H, Z);
        glVertex3f(X + MID_W, Y + MID_H, Z);
        glEnd();
    }

    /**
     * Projection times modelview, column-major, and the viewport, as loadMViewMatrix last read
     * them from GL.
     */
    private static final float[] MATRIX = new float[16];
    private static final int[] VIEWPORT = new int[4];

    public static void loadMViewMatrix() {
        float[] p = new float[16];
        float[] m = new float[16];
        glGetFloatv(GL_PROJECTION_MATRIX, p);
        glGetFloatv(GL_MODELVIEW_MATRIX, m);
        glGetIntegerv(GL_VIEWPORT, VIEWPORT);
        for (int col = 0; col < 4; col++)
            for (int row = 0; row < 4; row++) {
                float s = 0;
                for (int k = 0; k < 4; k++)
                    s += p[k * 4 + row] * m[col * 4 + k];
                MATRIX[col * 4 + row] = s;
            }
    }

    /**
     * The scene x under the window pixel column x. The 2D scenes neither rotate nor shear, so x
     * alone decides it.
     */
    public static double mapToSceneX(double x) {
        double ndc = 2.0 * (x - VIEWPORT[0]) / VIEWPORT[2] - 1.0;
        return (ndc - MATRIX[12]) / MATRIX[0];
    }

    /**
     * The scene y under the window pixel row y (GLFW counts rows downward, GL upward).
     */
    public static double mapToSceneY(double y) {
        double ndc = 1.0 - 2.0 * (y - VIEWPORT[1]) / VIEWPORT[3];
        return (ndc - MATRIX[13]) / MATRIX[5];
    }
}
