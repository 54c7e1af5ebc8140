package app.gfx3;

import java.io.IOException;

/**
 * A named node of the scene that a renderer sets up (b), moves (a) and draws (c).
 */
public abstract class RenderNode {
    public final String name;

    protected RenderNode(String name) {
        this.name = name;
    }

    protected abstract void b() throws IOException;

    protected abstract void a(float first, float second);

    protected abstract void c();
}
