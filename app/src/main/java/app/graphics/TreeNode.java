/*
 * Binary tree node with left and right children and int value and weight fields; all its methods,
 * toString included, are native.
 */
package app.graphics;

import app.natives.loader.NativeLoader;

public final class TreeNode
{
    static
    {
        System.load(NativeLoader.path(TreeNode.class));
    }

    public TreeNode left;
    public TreeNode right;
    public int value;
    public int weight;

    public native void a(long x, int... numbers);
    /**
     * String concatenation and printing call toString, so they also go through the native library.
     */
    @Override
    public native String toString();

    public static native int a(int... numbers);
    public static native long a(long number);
    public static native float a(float... numbers);
    public static native double a(double number);
    public static native Object a(Object... objects);
}
