/*
 * Handles GLFW cursor movement events for one SceneRenderer in the native invoke, whose library
 * the static block loads when the class initializes.
 */
package app.render;

import org.lwjgl.glfw.GLFWCursorPosCallback;

import app.natives.loader.NativeLoader;

class SceneRenderer$3 extends GLFWCursorPosCallback {
    final SceneRenderer val$renderer;

    static {
        System.load(NativeLoader.path(SceneRenderer$3.class));
    }

    SceneRenderer$3(SceneRenderer renderer) {
        this.val$renderer = renderer;

    }

    @Override
    public native void invoke(long window, double xpos, double ypos);


}
