package work.tasks;

/**
 * A task on an int that gives an int.
 */
public interface IntTask {
    int a(int n);
}
