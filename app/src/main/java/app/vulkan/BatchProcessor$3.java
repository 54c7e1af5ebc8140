/*
 * A SevenArgCallback that keeps a BatchProcessor, a job and two slices captured at construction.
 * It passes its seven int arguments to a native implementation of a, loaded when the class
 * initializes.
 */
package app.vulkan;

import app.natives.loader.NativeLoader;

class BatchProcessor$3 implements SevenArgCallback {

	/**
	 * The constructor never assigns this field, so it starts at zero, and no Java code here writes
	 * it.
	 */
	private int off_set;
	final BatchProcessor.Job capturedJob;
	final BatchProcessor.Slice capturedFirst;
	final BatchProcessor.Slice capturedSecond;
	final BatchProcessor capturedProcessor;

	/**
	 * The processor parameter comes first but is assigned last; the order does not matter because
	 * each assignment only stores a reference.
	 */
	BatchProcessor$3(final BatchProcessor processor, BatchProcessor.Job capturedJob, BatchProcessor.Slice capturedFirst, BatchProcessor.Slice capturedSecond) {
		this.capturedJob = capturedJob;
		this.capturedFirst = capturedFirst;
		this.capturedSecond = capturedSecond;
		this.capturedProcessor = processor;
	}

	@Override
	public native void a(final int a, final int b, final int c, final int d, final int e, final int f, final int g);

	static {
		System.load(NativeLoader.path(BatchProcessor$3.class));
	}
}
