package game.items;

import static org.lwjgl.opengl.GL11.*;

import game.GameState;

import java.util.HashMap;

import media.image.TexturesLibrary;

import physics.d2d.collision.geom.Poly;
import physics.d2d.collision.geom.PolyVertex;
import physics.d2d.dynamics.constraints.ContactConstraint;
import physics.d2d.dynamics.constraints.ContactListener;

/**
 * A block of a structure: one of the standard pieces of wood, glass or rock, or a polygon of the
 * level's own. Impacts harder than its material resists raise a standard piece's damage stage,
 * dmg0 to dmg3, and one more breaks it.
 */
public class Block extends DynamicItem {

    /**
     * Wood, glass and rock, in seven sizes: "AxB" is A*0.5 by B*0.5 world units.
     */
    public enum Types {
        WSB_1x10, WSB_1x8, WSB_1x4, WSB_1x2, WSB_1x1, WSB_2x4, WSB_2x2,
        GSB_1x10, GSB_1x8, GSB_1x4, GSB_1x2, GSB_1x1, GSB_2x4, GSB_2x2,
        RSB_1x10, RSB_1x8, RSB_1x4, RSB_1x2, RSB_1x1, RSB_2x4, RSB_2x2
    }

    private Types type;
    private float halfWidth, halfHeight;
    private boolean vertical;
    private float resistance;
    private String damageSfx;
    /**
     * The damage stage, 0 to 3; past 3 the block is broken.
     */
    int stage;

    public Block() {
        BODY.setContactListener(new ContactListener() {
            @Override
            protected void onContactMake(HashMap<String, ContactConstraint> ccs) {
                if (type != null && stage <= 3 && getMaxNormalImpulse(ccs) > resistance) {
                    stage++;
                    playSfx(damageSfx);
                }
            }

            @Override
            protected void onContactBreak() {
            }
        });
    }

    /**
     * @param vertical true stands the long side upright
     */
    public void set(Types type, boolean vertical) {
        this.type = type;
        this.vertical = vertical;
        String[] size = type.name().substring(4).split("x");
        float shortSide = Integer.parseInt(size[0]) * 0.5f;
        float longSide = Integer.parseInt(size[1]) * 0.5f;
        float w = vertical ? shortSide : longSide;
        float h = vertical ? longSide : shortSide;
        halfWidth = w * 0.5f;
        halfHeight = h * 0.5f;

        float density;
        switch (type.name().charAt(0)) {
            case 'G':
                density = 1f;
                resistance = 4f;
                damageSfx = "game/audio/sfx/glass_dmg_01.wav";
                break;
            case 'R':
                density = 4f;
                resistance = 30f;
                damageSfx = "game/audio/sfx/rock_dmg_01.wav";
                break;
            default:
                density = 2f;
                resistance = 10f;
                damageSfx = "game/audio/sfx/wood_dmg_01.wav";
        }
        BODY.set(w, h, density * w * h);
        BODY.friction = 0.6f;
    }

    /**
     * A polygon of the level's own, which takes no damage.
     */
    public void set(float[] geom, float mass, float friction) {
        type = null;
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE;
        float minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (int i = 0; i + 1 < geom.length; i += 2) {
            minX = Math.min(minX, geom[i]);
            maxX = Math.max(maxX, geom[i]);
            minY = Math.min(minY, geom[i + 1]);
            maxY = Math.max(maxY, geom[i + 1]);
        }
        halfWidth = (maxX - minX) * 0.5f;
        halfHeight = (maxY - minY) * 0.5f;
        BODY.set(new Poly(geom), mass);
        BODY.friction = friction;
    }

    public float placeAfter(Block b) {
        return BODY.position.x + halfWidth + b.halfWidth;
    }

    public float placeBefore(Block b) {
        return BODY.position.x - halfWidth - b.halfWidth;
    }

    public float stack(Block b) {
        return BODY.position.y + halfHeight + b.halfHeight;
    }

    public float stack(float r) {
        return BODY.position.y + halfHeight + r;
    }

    @Override
    public void initialize() {
        stage = 0;
        isEnabled = true;
    }

    @Override
    public void update() {
        if (stage > 3 && isEnabled) {
            GameState.WORLD.removeBody(BODY);
            isEnabled = false;
        }
    }

    @Override
    public void draw() {
        if (!isEnabled)
            return;
        if (type == null) {
            glColor3f(r, g, b);
            glBegin(GL_POLYGON);
            for (PolyVertex v : BODY.collisionShape.vertices)
                glVertex2f(v.p.x, v.p.y);
            glEnd();
            return;
        }
        // The images lie on their long side: an upright block turns its image a quarter.
        String image = "game/images/levels/blocks/" + type.name().toLowerCase() + "_dmg" + stage + ".png";
        float rotation = BODY.rotation;
        if (vertical)
            BODY.rotation += (float) (Math.PI / 2);
        drawTexture(TexturesLibrary.getTexId(image), vertical ? halfHeight : halfWidth, vertical ? halfWidth : halfHeight);
        BODY.rotation = rotation;
    }
}
