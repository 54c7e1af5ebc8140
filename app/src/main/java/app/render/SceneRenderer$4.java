/*
 * Handles GLFW mouse button events for one SceneRenderer in the native invoke, whose library the
 * static block loads when the class initializes.
 */
package app.render;

import org.lwjgl.glfw.GLFWMouseButtonCallback;

import app.natives.loader.NativeLoader;

class SceneRenderer$4 extends GLFWMouseButtonCallback {
    final SceneRenderer val$renderer;

    static {
        System.load(NativeLoader.path(SceneRenderer$4.class));
    }

    SceneRenderer$4(SceneRenderer renderer) {
        this.val$renderer = renderer;
    }

    @Override
    public native void invoke(long window, int button, int action, int mods);


}
