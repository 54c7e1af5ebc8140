/*
 * Draws an endlessly scrolling level backdrop for menus. update moves a private camera left by a
 * fixed step at most once per millisecond and wraps it back to zero at -64. draw hands that
 * camera, the stored texture paths and the two colours to Level.drawScene.
 */
package game.menus;

import game.items.Camera;
import game.zones.Level;

import media.Renderer;
import media.Window;

import runtime.DrawableComponent;
import runtime.LogicComponent;

/**
 * Fundo da tela que renderiza o nivel
 */
public class BackgroundScene implements LogicComponent, DrawableComponent {

    /* Camera */
    private final Camera CAMERA;
    
    /* Ultimo tempo do update */
    private long time;
    
    /* Texturas, cor de fundo e cor do chao */
    protected String ground, sky, paralax1, paralax2, paralax3;
    float[] clearColor, groundColor;
    
    
    public BackgroundScene(String ground, String sky, String paralax1, String paralax2, String paralax3, float[] clearColor, float[] groundColor) {
        
        Renderer r = Window.instance.RENDERER;
        
        CAMERA = new Camera();
        // The view bounds are screen-normalised values, -1.25 to 1.25 across and 1.5 down to -1,
        // converted to world units by the window renderer.
        CAMERA.configureWideView((float) r.denormX(-1.25f), (float) r.denormY(1.5f), (float) r.denormX(1.25f), (float) r.denormY(-1f));
        
        // Zero means no cycle has started yet, so the first update records the current time
        // instead of stepping.
        time = 0l;
        
        this.ground = ground;
        this.sky = sky;
        this.paralax1 = paralax1;
        this.paralax2 = paralax2;
        this.paralax3 = paralax3;

        this.clearColor = clearColor;
        this.groundColor = groundColor;
    }
    
    
    @Override
    public void update() {
        if(time == 0)
            time = System.nanoTime();       // Configura tempo inicial do ciclo
        
        // The timestamp is reset after each step, so one call moves the camera by at most 0.003
        // however much time has passed since the last step.
        if(System.nanoTime() - time >= 1000000) {   // Atualiza a cada milisegundo: 1 nano segundo = 10^-9 s
            CAMERA.ox -= 0.003f;
            time = System.nanoTime();
            
            // At 0.003 per step, reaching -64 takes about 21,333 steps, roughly 21 seconds if
            // update runs at least once per millisecond.
            if(CAMERA.ox <= -64f) {
                CAMERA.ox = 0f;
            }
        }
    }
    
    @Override
    public void draw() {
        // The five null slots are scene layers this backdrop does not supply; only the camera,
        // textures and colours are passed.
        Level.drawScene(CAMERA, ground, sky, paralax1, paralax2, paralax3, null, null, null, null, null, clearColor, groundColor);
    }    
    
}
