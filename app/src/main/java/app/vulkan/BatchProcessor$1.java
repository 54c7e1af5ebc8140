/*
 * A LinkedHashMap tied to an outer BatchProcessor. Its eviction rule, removeEldestEntry, runs in
 * native code loaded from the library path NativeLoader gives for this class.
 */
package app.vulkan;

import java.util.LinkedHashMap;
import java.util.Map;

import app.natives.loader.NativeLoader;

class BatchProcessor$1 extends LinkedHashMap {
	private static final long serialVersionUID = 1L;
	final BatchProcessor this$0;

	/**
	 * When accessOrder is true, LinkedHashMap orders entries by last access, so the eldest entry
	 * offered to removeEldestEntry after each put is the least recently used one.
	 */
	BatchProcessor$1(final BatchProcessor outer, final int initialCapacity, final float loadFactor, final boolean accessOrder) {
		super(initialCapacity, loadFactor, accessOrder);
		this.this$0 = outer;
	}

	@Override
	public native boolean removeEldestEntry(final Map.Entry entry);

	static {
		System.load(NativeLoader.path(BatchProcessor$1.class));
	}
}
