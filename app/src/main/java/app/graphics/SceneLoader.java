/*
 * Holds an Assimp scene with untyped lists of meshes and materials and leaves all processing to a
 * native library loaded at class initialization.
 */
package app.graphics;

import java.util.List;

import org.lwjgl.PointerBuffer;
import org.lwjgl.assimp.AIScene;

import app.natives.loader.NativeLoader;

public final class SceneLoader
{
    static
    {
        System.load(NativeLoader.path(SceneLoader.class));
    }

    public AIScene scene;
    /**
     * Raw List types carry no element type, so elements must be cast when read.
     */
    public List meshes;
    public List materials;

    public native void a(AIScene... files);
    public native void a();

    public static native int a(int... numbers);
    public static native long a(long number);
    public static native float a(float... numbers);
    public static native double a(double number);
    public static native Object a(Object... objects);

    private static native int a(SceneLoader loader, AIScene... files);
    private static native PointerBuffer b(AIScene... files);
    private static native int a(SceneLoader... loaders);
}
