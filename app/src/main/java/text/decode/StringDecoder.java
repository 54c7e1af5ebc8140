package text.decode;

/**
 * Stands where the app's hidden strings are read. It decodes nothing: the strings stay as they are
 * written.
 */
public final class StringDecoder
{
    private StringDecoder()
    {
    }

    public static String decode(String s)
    {
        return s;
    }
}
