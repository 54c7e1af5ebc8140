package app.engine3;

import org.lwjgl.vulkan.VkCommandBuffer;
import org.lwjgl.vulkan.VkCommandBufferBeginInfo;
import org.lwjgl.vulkan.VkDevice;
import org.lwjgl.vulkan.VkPhysicalDevice;
import org.lwjgl.vulkan.VkQueue;

import app.natives.loader.NativeLoader;

/**
 * Native methods bind by package, class and method name, and overloaded ones also by parameter
 * types, so renaming or moving this class breaks the link to the library.
 */
final class CommandRecorder {

	/* command recorder state */
	boolean enabled;

	final VkCommandBuffer commandBuffer;
	final VkDevice device;
	final VkPhysicalDevice physicalDevice;
	final long queueFamily;

	final VulkanRenderer pipelineState;

	final VkQueue queue;

	final long bufferOffset;
	final long bufferSize;

	final VulkanRenderer descriptorState;
	final long bufferStride;
	final VulkanRenderer framebufferState;

	/* loads the native library that implements this class's native methods */
	static {
		// If this load fails, the first use of the class fails with the load error and every later
		// use with NoClassDefFoundError.
		System.load(NativeLoader.path(CommandRecorder.class));
	}

	/* constructs a command recorder with the given vulkan handles */
	CommandRecorder(VkCommandBuffer cmd, VkDevice dev, VkPhysicalDevice pdev,
	                long qFamily, VulkanRenderer pipeline, VkQueue q,
	                long offset, long size, VulkanRenderer desc,
	                long stride, VulkanRenderer fb) {
		this.commandBuffer = cmd;
		this.device = dev;
		this.physicalDevice = pdev;
		this.queueFamily = qFamily;
		this.pipelineState = pipeline;
		this.queue = q;
		this.bufferOffset = offset;
		this.bufferSize = size;
		this.descriptorState = desc;
		this.bufferStride = stride;
		this.framebufferState = fb;
		/* enable the recorder by default */
		int mask = -81040206;
		int toggle = -81040205;
		// The two constants differ only in bit 0, so the XOR is 1 and enabled starts true; making
		// both even or both odd would start it false.
		this.enabled = ((mask ^ toggle) & 1) != 0;
	}

	/* JNI native method */
	native void a();

	/* JNI native method */
	private static native VkCommandBufferBeginInfo b();

	/* JNI native method */
	private static native int a(CommandRecorder recorder,
	                            VkCommandBufferBeginInfo... infos);

	/* JNI native method */
	private static native long a(VkCommandBufferBeginInfo info,
	                             int... offsets);
}
