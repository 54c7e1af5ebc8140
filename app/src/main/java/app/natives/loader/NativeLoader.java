package app.natives.loader;

import java.io.File;

/**
 * Finds the native library that holds the natives of the app's classes. That library is not among
 * the sources: it lies in the folder that the system property app.natives names (by default the
 * folder natives under the working directory). Where it is absent, System.load says so.
 */
public final class NativeLoader
{
    public static final String FOLDER_PROPERTY = "app.natives";
    public static final String LIBRARY = "app";

    private NativeLoader()
    {
    }

    /**
     * The absolute path of the library that holds the natives of c.
     */
    public static String path(Class<?> c)
    {
        File folder = new File(System.getProperty(FOLDER_PROPERTY, "natives"));
        return new File(folder, System.mapLibraryName(LIBRARY)).getAbsolutePath();
    }
}
