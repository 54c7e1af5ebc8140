package app.render3;

@FunctionalInterface
public interface SevenIntConsumer {
    /**
     * Any lambda taking seven ints and returning void fits this method.
     */
    void accept(int v1, int v2, int v3, int v4, int v5, int v6, int v7);
}
