/*
 * Handles GLFW key events for one WindowRenderer in the native invoke, whose library the static
 * block loads when the class initializes, before any instance exists.
 */
package app.render;

import org.lwjgl.glfw.GLFWKeyCallback;

import app.natives.loader.NativeLoader;

class WindowRenderer$1 extends GLFWKeyCallback {
    final WindowRenderer val$renderer;

    static {
        System.load(NativeLoader.path(WindowRenderer$1.class));
    }

    WindowRenderer$1(WindowRenderer renderer) {
        this.val$renderer = renderer;

    }

    @Override
    public native void invoke(long window, int key, int scancode, int action, int mods);

}
