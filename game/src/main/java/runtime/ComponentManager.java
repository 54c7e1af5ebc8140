package runtime;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Components grouped in numbered contexts. Each frame the main loop updates, then draws, the
 * components of the selected context, in the order they were added.
 */
public class ComponentManager {

    private static final HashMap<Integer, ArrayList<LogicComponent>> LOGIC = new HashMap<>();
    private static final HashMap<Integer, ArrayList<DrawableComponent>> DRAWABLE = new HashMap<>();
    private static int selectedContext = 0;

    public static void addLogicComponent(int context, LogicComponent component) {
        LOGIC.computeIfAbsent(context, k -> new ArrayList<>()).add(component);
    }

    public static void addDrawableComponent(int context, DrawableComponent component) {
        DRAWABLE.computeIfAbsent(context, k -> new ArrayList<>()).add(component);
    }

    public static void selectContext(int context) {
        selectedContext = context;
    }

    public static int getSelectedContext() {
        return selectedContext;
    }

    /**
     * A component may switch the context while updating; the rest of this frame still runs the
     * context that was selected when it began.
     */
    public static void update() {
        for (LogicComponent c : new ArrayList<>(LOGIC.getOrDefault(selectedContext, new ArrayList<>())))
            c.update();
    }

    public static void draw() {
        for (DrawableComponent c : new ArrayList<>(DRAWABLE.getOrDefault(selectedContext, new ArrayList<>())))
            c.draw();
    }
}
