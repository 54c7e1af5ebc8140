package media;

/**
 * One hidden window, and so one GL context, for all the tests that draw or load textures.
 */
public class TestWindow {
    public static Window get() {
        if (Window.instance == null)
            new Window(1280, 720, "test", false);
        return Window.instance;
    }
}
