/*
 * Pairs a Batch and a TreeNode with two int counters in public mutable fields, while every
 * operation, toString included, is a native method linked by the static initializer. The overloads
 * of a and b differ only in parameter types, so the argument types of a call pick which native
 * symbol runs.
 */
package app.render5;

import app.render.Batch;
import app.engine3.Resolution;
import app.graphics.TreeNode;

import app.natives.loader.NativeLoader;

public final class DrawBatch {

	// Loads the native library that implements this class's native methods.
	static {
		System.load(NativeLoader.path(DrawBatch.class));
	}

	/**
	 * These fields are public and unguarded, and they start as null and 0 until assigned.
	 */
	public Batch batch;
	public TreeNode material;
	public int drawCount;
	public int flags;

	public native void a(long loaderHandle, Batch... instances);
	public static native int a(long batchMask, int... visibleBits);
	public synchronized native Resolution a(int... index);
	public native void a(TreeNode... materials);
	public native void a(long instances, long m, TreeNode... highMaterials);
	public native void b(long instances, long m, TreeNode... highMaterials);
	public synchronized native void a(Resolution... resolutions);
	@Override
	public native String toString();
	
	public static native int b(int... args);
	public static native long a(long base);
	public static native float a(float... factors);
	public static native double a(double t);
	public static native Object a(Object... choices);
	private static native int b(DrawBatch... batches);
	private static native TreeNode c(DrawBatch... batches);
	private static native StringBuilder a();
	private static native TreeNode a(DrawBatch... batches);
}
