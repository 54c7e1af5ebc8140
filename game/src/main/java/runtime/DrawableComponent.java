package runtime;

/**
 * Something the main loop draws once a frame, after the updates, while its context is selected.
 */
public interface DrawableComponent {
    void draw();
}
