/*
 * GLFW cursor-position callback bound to an owning WindowCallbacks, with native handling and
 * per-instance vectors for current, previous and delta positions, plus a sensitivity vector and a
 * button-state array.
 */
package app.scene2;

import org.joml.Vector3f;
import org.lwjgl.glfw.GLFWCursorPosCallback;

import app.natives.loader.NativeLoader;

class WindowCallbacks$4 extends GLFWCursorPosCallback
{
    static
    {
        System.load(NativeLoader.path(WindowCallbacks$4.class));
    }

    final WindowCallbacks owner;

    /**
     * Each component is a value XORed with itself, so all three position vectors start at zero.
     */
    Vector3f cursorPosition = new Vector3f(
        (int) 0.0F ^ (int) 0.0F,
        (int) 0.0F ^ (int) 0.0F,
        (int) 0.0F ^ (int) 0.0F
    );
    Vector3f previousPosition = new Vector3f(
        (int) 0.0F ^ (int) 0.0F,
        (int) 0.0F ^ (int) 0.0F,
        (int) 0.0F ^ (int) 0.0F
    );
    Vector3f deltaPosition = new Vector3f(
        (int) 0.0F ^ (int) 0.0F,
        (int) 0.0F ^ (int) 0.0F,
        (int) 0.0F ^ (int) 0.0F
    );
    /**
     * Components come from raw IEEE 754 bit patterns; x and z are a value XORed with itself, so
     * their bits are 0 and they equal 0.0f.
     */
    Vector3f sensitivity = new Vector3f(
        Float.intBitsToFloat(-1102727719 ^ -1102727719),
        Float.intBitsToFloat(-740723065 ^ -329681273),
        Float.intBitsToFloat(-1572712149 ^ -1572712149));
    int[] buttonStates = new int[875585769 ^ 875585773];

    WindowCallbacks$4(WindowCallbacks client)
    {
        owner = client;
    }

    @Override
    public native void invoke(long window, double xpos, double ypos);
}
