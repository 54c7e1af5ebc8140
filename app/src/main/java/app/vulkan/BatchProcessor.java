package app.vulkan;

/**
 * Processes batches of jobs in slices; its helpers BatchProcessor$1 to $3, whose work is native,
 * refer to it and to its jobs and slices.
 */
public class BatchProcessor {

	static class Job {
	}

	static class Slice {
	}
}
