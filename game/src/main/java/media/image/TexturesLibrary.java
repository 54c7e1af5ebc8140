package media.image;

import static org.lwjgl.opengl.GL11.*;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.util.HashMap;

import javax.imageio.ImageIO;

import media.Renderer;
import media.Window;

import org.lwjgl.BufferUtils;

/**
 * Classpath images made into GL textures on first use, each once.
 */
public class TexturesLibrary {

    public static class TextureMetadata {
        private final int id;
        private final float normW, normH;

        private TextureMetadata(int id, float normW, float normH) {
            this.id = id;
            this.normW = normW;
            this.normH = normH;
        }

        public int getId() { return id; }

        /**
         * The image's size in normalized screen units: a picture as wide as the window gives 2.
         */
        public float getNormW() { return normW; }
        public float getNormH() { return normH; }
    }

    private static final HashMap<String, TextureMetadata> LIBRARY = new HashMap<>();

    /**
     * 0, GL's "no texture", for a path with no image.
     */
    public static int getTexId(String path) {
        TextureMetadata mt = getTexMetadata(path);
        return mt == null ? 0 : mt.getId();
    }

    /**
     * null for a path with no image.
     */
    public static TextureMetadata getTexMetadata(String path) {
        if (!LIBRARY.containsKey(path))
            LIBRARY.put(path, load(path));
        return LIBRARY.get(path);
    }

    private static TextureMetadata load(String path) {
        BufferedImage img;
        try (InputStream in = TexturesLibrary.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null)
                return null;
            img = ImageIO.read(in);
        } catch (IOException e) {
            throw new UncheckedIOException(path, e);
        }
        int w = img.getWidth();
        int h = img.getHeight();
        // Rows go top first, so texture coordinate v = 0 is the image's top edge.
        ByteBuffer pixels = BufferUtils.createByteBuffer(w * h * 4);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int argb = img.getRGB(x, y);
                pixels.put((byte) (argb >> 16)).put((byte) (argb >> 8)).put((byte) argb).put((byte) (argb >> 24));
            }
        }
        pixels.flip();

        int id = glGenTextures();
        glBindTexture(GL_TEXTURE_2D, id);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
        glTexImage2D(GL_TEXTURE_2D, 0, GL_RGBA, w, h, 0, GL_RGBA, GL_UNSIGNED_BYTE, pixels);
        glBindTexture(GL_TEXTURE_2D, 0);

        Renderer r = Window.instance.RENDERER;
        return new TextureMetadata(id, 2f * w / r.WIDTH, 2f * h / r.HEIGHT);
    }
}
