/*
 * GLFW framebuffer-size callback bound to an owning WindowCallbacks; invoke receives the new size
 * in pixels, which can differ from the window size on high-DPI displays.
 */
package app.scene2;

import org.lwjgl.glfw.GLFWFramebufferSizeCallback;

import app.natives.loader.NativeLoader;

class WindowCallbacks$3 extends GLFWFramebufferSizeCallback
{
    static
    {
        System.load(NativeLoader.path(WindowCallbacks$3.class));
    }

    final WindowCallbacks owner;

    WindowCallbacks$3(WindowCallbacks client)
    {
        owner = client;
    }

    @Override
    public native void invoke(long window, int width, int height);
}
