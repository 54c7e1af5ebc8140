/*
 * An IntTask bound to an outer BatchProcessor whose int-to-int method a, and a private helper
 * taking two ints, run in native code loaded when the class initializes.
 */
package app.vulkan;

import java.util.concurrent.Callable;

import app.natives.loader.NativeLoader;

import work.tasks.IntTask;

class BatchProcessor$2 implements IntTask {
	final BatchProcessor this$0;

	BatchProcessor$2(final BatchProcessor outer) {
		this.this$0 = outer;
	}

	@Override
	public native int a(final int n);

	private native Void lambda$made$0(final int n, final int n2) throws Exception;
	
	/**
	 * Captures the target and both ints in a Callable, so the native helper runs only when call()
	 * is invoked and its Void result is returned from there.
	 */
	private static Callable createCallable(final BatchProcessor$2 target, final int first, final int second) {
        return () -> target.lambda$made$0(first, second);
    }
	
	static {
		System.load(NativeLoader.path(BatchProcessor$2.class));
	}
}
