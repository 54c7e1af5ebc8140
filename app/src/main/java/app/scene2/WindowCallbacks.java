package app.scene2;

/**
 * The client of a window's GLFW callbacks, WindowCallbacks$1 to $4 (error, key, framebuffer and
 * cursor), whose work is native.
 */
public class WindowCallbacks
{
}
