/*
 * Base for textured clickable frames. While the button is enabled, cursor callbacks set a draw
 * scale: 1.2 on hover, 1.1 while mouse button 0 is held and 1 after the cursor leaves. A release
 * of button 0 restores the hover scale and then calls the subclass's actionPerformed. draw renders
 * the texture as a quad centred on X, Y and enlarged by that scale.
 */
package game.menus;

import gui.Frame;

import input.InputController;

import media.image.TexturesLibrary;

import static org.lwjgl.opengl.GL11.*;

public abstract class Button extends Frame {

    protected int TEX_ID;
    protected float scale;
    
    protected final float ENTER_SCALE = 1.2f, PRESS_SCALE = 1.1f;
    
    public Button(float X, float Y, float Z, float W, float H, String imgPath) {
        super(X, Y, Z, W, H);
        
        scale = 1f;
        
        // The texture id is looked up once here; setTexture is the only other place it changes.
        TEX_ID = TexturesLibrary.getTexId(imgPath);
    }

    /**
     * Acao que ira ser desempenhada quando o botao for usado
     */
    public abstract void actionPerformed();
    
    @Override
    public void onCursorEnter() {
        if(isEnabled)
            scale = ENTER_SCALE;
    }

    @Override
    public void onCursorExit() {
        if(isEnabled)
            scale = 1f;
    }

    @Override
    public void onCursorMove() {

    }

    @Override
    public void onCursorPress() {
        if(isEnabled)
            if(InputController.isMsPress(0)) {
                scale = PRESS_SCALE;

            }
    }

    @Override
    public void onCursorRelease() {
        if(isEnabled)
            if(InputController.isMsRelease(0)) {
                // The cursor is still over the button on release, so it returns to the hover size
                // rather than to 1.
                scale = ENTER_SCALE;
                actionPerformed();
            }
    }

    @Override
    public void onCursorDrag() {

    }

    @Override
    public void onCursorScroll() {

    }

    /**
     * Troca a textura do botao
     * 
     * @param text  Imagem
     */
    public void setTexture(String text) {
        TEX_ID = TexturesLibrary.getTexId(text);
    }

    @Override
    public void draw() {
        if(!isVisible)
            return;
        
        // The frame colour tints the texture.
        glColor3f(r, g, b);

        glEnable(GL_TEXTURE_2D);
        glBindTexture(GL_TEXTURE_2D, TEX_ID);

        glPushMatrix();

            // Loading identity places the quad at X, Y, Z regardless of any enclosing transform,
            // and the push/pop pair restores the caller's matrix afterwards.
            glLoadIdentity();
            glTranslatef(X, Y, Z);
            // A zero z scale flattens the quad, so only its width and height grow.
            glScalef(scale, scale, 0f);

            glBegin(GL_QUADS);

                // Texture row 0 is mapped to the top edge at +MID_H, so the image appears upright.
                glTexCoord2f(0f, 0f);
                glVertex3d(-MID_W, MID_H, 0);
                glTexCoord2f(0f, 1f);
                glVertex3d(-MID_W, -MID_H, 0);
                glTexCoord2f(1f, 1f);
                glVertex3d(MID_W, -MID_H, 0);
                glTexCoord2f(1f, 0f);
                glVertex3d(MID_W, MID_H, 0);

            glEnd();

        glPopMatrix();
        
        // Texturing is switched off again so later untextured drawing is unaffected.
        glDisable(GL_TEXTURE_2D);
    }

}
