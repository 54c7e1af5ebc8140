package runtime;

/**
 * Something the main loop updates once a frame while its context is selected.
 */
public interface LogicComponent {
    void update();
}
