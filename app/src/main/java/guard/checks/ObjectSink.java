package guard.checks;

/**
 * Where the app hands values through on their way: each call gives back the value it is handed
 * (the single element of its array), and the rest take the value and keep nothing.
 */
public final class ObjectSink
{
    private ObjectSink()
    {
    }

    public static void consume(Object value)
    {
    }

    public static void accept(Object[] values)
    {
    }

    public static void register(Object[] values)
    {
    }

    public static int passThrough(int value)
    {
        return value;
    }

    public static int pass(int[] value)
    {
        return value[0];
    }

    public static float pass(float[] value)
    {
        return value[0];
    }

    public static Object pass(Object[] value)
    {
        return value[0];
    }

    public static int apply(int[] value)
    {
        return value[0];
    }

    /**
     * resolve(new int[]{v}) gives v.
     */
    public static int resolve(int[] value)
    {
        return value[0];
    }

    public static float hash(float[] value)
    {
        return value[0];
    }
}
