/*
 * Button that toggles a Configuration property on each release. When the property is off, it draws
 * a disabled icon over its own texture at the same position and scale.
 */
package game.menus;

import game.Configuration;

import input.InputController;

import media.image.TexturesLibrary;

import static org.lwjgl.opengl.GL11.*;

public class ConfigButton extends Button {

    private final Configuration.ConfigProperty PROPERTY;

    public ConfigButton(float X, float Y, float Z, float W, float H, String imgPath, Configuration.ConfigProperty property) {
        super(X, Y, Z, W, H, imgPath);
        
        PROPERTY = property;
        
    }
    
    @Override
    public void onCursorPress() {
        if(isEnabled)
            if(InputController.isMsPress(0)) {
                // A press keeps the hover scale instead of shrinking to PRESS_SCALE as the base
                // button does.
                scale = ENTER_SCALE;
            }
    }
    
    @Override
    public void onCursorRelease() {
        // The toggle runs on a release of button 0 while enabled, as the base button acts. It runs
        // before super, which then calls the empty actionPerformed.
        if(isEnabled && InputController.isMsRelease(0))
            PROPERTY.setEnabled(!PROPERTY.isEnabled());
        
        super.onCursorRelease();
    }

    @Override
    public void draw() {
        if(!isVisible)
            return;
        
        super.draw();
        
        glColor3f(r, g, b);

        glEnable(GL_TEXTURE_2D);
        
        // The icon texture id is looked up on every draw.
        int id = TexturesLibrary.getTexId("game/images/gui/ic_disabled.png");
        
        glBindTexture(GL_TEXTURE_2D, id);

        glPushMatrix();

            glLoadIdentity();
            glTranslatef(X, Y, Z + 1);     // Deixa a imagem na frente do botao
            // The overlay uses the button's current scale, so it stays aligned while the button is
            // hovered.
            glScalef(scale, scale, 0f);

            // The matrix is still pushed and popped while the property is enabled, but nothing is
            // drawn.
            if(!PROPERTY.isEnabled()) {
                glBegin(GL_QUADS);

                    glTexCoord2f(0f, 0f);
                    glVertex3d(-MID_W, MID_H, 0);
                    glTexCoord2f(0f, 1f);
                    glVertex3d(-MID_W, -MID_H, 0);
                    glTexCoord2f(1f, 1f);
                    glVertex3d(MID_W, -MID_H, 0);
                    glTexCoord2f(1f, 0f);
                    glVertex3d(MID_W, MID_H, 0);

                glEnd();
            }

        glPopMatrix();
        
        glDisable(GL_TEXTURE_2D);
    }

    @Override
    public void actionPerformed() {
        
    }
    
}
