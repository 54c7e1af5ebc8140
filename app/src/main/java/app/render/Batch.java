package app.render;

/**
 * A batch of geometry that the renderers' native code fills and draws, with its entries and the
 * events that the consumers of an entry or a vertex buffer receive.
 */
public class Batch {

    public static class BatchEntry {
    }

    public static class BatchEvent {
    }
}
