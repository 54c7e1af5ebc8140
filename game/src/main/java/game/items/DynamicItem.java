package game.items;

import static org.lwjgl.opengl.GL11.*;

import media.sound.SoundPlayer;

import physics.d2d.dynamics.Body;

import runtime.DrawableComponent;
import runtime.LogicComponent;

/**
 * An item of a level that the physics moves: its body, its colour and its sounds.
 */
public abstract class DynamicItem implements LogicComponent, DrawableComponent {

    public final Body BODY = new Body();
    public boolean isEnabled = true;
    public float r = 1f, g = 1f, b = 1f;

    public void setColor(float r, float g, float b) {
        this.r = r;
        this.g = g;
        this.b = b;
    }

    /**
     * Makes the item as it is at the start of its level, before the level places it.
     */
    public abstract void initialize();

    @Override
    public void update() {
    }

    public void playSfx(String path) {
        SoundPlayer.playOnce(path);
    }

    /**
     * Draws texture on a rectangle of half sizes hw and hh that follows the body.
     */
    protected void drawTexture(int texture, float hw, float hh) {
        glColor3f(1f, 1f, 1f);
        glEnable(GL_TEXTURE_2D);
        glBindTexture(GL_TEXTURE_2D, texture);
        glPushMatrix();
        glTranslatef(BODY.position.x, BODY.position.y, 0f);
        glRotatef((float) Math.toDegrees(BODY.rotation), 0f, 0f, 1f);
        glBegin(GL_QUADS);
        glTexCoord2f(0f, 0f);
        glVertex2f(-hw, hh);
        glTexCoord2f(0f, 1f);
        glVertex2f(-hw, -hh);
        glTexCoord2f(1f, 1f);
        glVertex2f(hw, -hh);
        glTexCoord2f(1f, 0f);
        glVertex2f(hw, hh);
        glEnd();
        glPopMatrix();
        glDisable(GL_TEXTURE_2D);
    }
}
