/*
 * GLFW key callback bound to an owning WindowCallbacks; GLFW calls invoke during event processing
 * with key, scancode, action and modifier bits, and the handling is native.
 */
package app.scene2;

import org.lwjgl.glfw.GLFWKeyCallback;

import app.natives.loader.NativeLoader;

class WindowCallbacks$2 extends GLFWKeyCallback
{
    static
    {
        System.load(NativeLoader.path(WindowCallbacks$2.class));
    }

    final WindowCallbacks owner;

    WindowCallbacks$2(WindowCallbacks client)
    {
        owner = client;
    }

    @Override
    public native void invoke(long window, int key, int scancode, int action, int mods);
}
