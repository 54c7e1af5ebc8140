/*
 * Handles GLFW framebuffer resize events for one WindowRenderer in the native invoke, whose
 * library the static block loads when the class first initializes.
 */
package app.render;

import org.lwjgl.glfw.GLFWFramebufferSizeCallback;

import app.natives.loader.NativeLoader;

class WindowRenderer$2 extends GLFWFramebufferSizeCallback {
    final WindowRenderer val$renderer;

    static {
        System.load(NativeLoader.path(WindowRenderer$2.class));
    }

    WindowRenderer$2(WindowRenderer renderer) {
        this.val$renderer = renderer;

    }

    @Override
    public native void invoke(long window, int width, int height);

}
