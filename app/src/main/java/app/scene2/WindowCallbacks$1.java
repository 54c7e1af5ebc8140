/*
 * GLFW error callback with native handling and release that keeps its owning WindowCallbacks and a
 * callback that prints errors to System.err.
 */
package app.scene2;

import org.lwjgl.glfw.GLFWErrorCallback;

import app.natives.loader.NativeLoader;

class WindowCallbacks$1 extends GLFWErrorCallback
{
    static
    {
        System.load(NativeLoader.path(WindowCallbacks$1.class));
    }

    /**
     * Field initializers run before the constructor body, so this exists before owner is set.
     */
    GLFWErrorCallback errorPrinter = GLFWErrorCallback.createPrint(System.err);
    final WindowCallbacks owner;

    WindowCallbacks$1(WindowCallbacks client)
    {
        owner = client;
    }

    @Override
    public native void invoke(int errorCode, long desc);
    @Override
    public native void free();
}
