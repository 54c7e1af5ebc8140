/*
 * Bundles everything needed to record and submit one Vulkan command buffer: the device pair,
 * queue, memory properties, a buffer size, a width and height, a timeout and three VulkanRenderer
 * values. The constructor only stores these values. The work is done by native methods loaded at
 * class initialization. Instance method a reads this state, and the static helpers are typed to
 * build a VkCommandBufferBeginInfo and pass it on together with a recorder or int values.
 */
package app.vulkan;

import org.lwjgl.vulkan.VkCommandBuffer;
import org.lwjgl.vulkan.VkCommandBufferBeginInfo;
import org.lwjgl.vulkan.VkDevice;
import org.lwjgl.vulkan.VkPhysicalDevice;
import org.lwjgl.vulkan.VkPhysicalDeviceMemoryProperties;
import org.lwjgl.vulkan.VkQueue;

import app.engine3.VulkanRenderer;

import app.natives.loader.NativeLoader;

final class CommandRecorder {

	final VkCommandBuffer commandBuffer;

	final VkDevice device;

	final VkPhysicalDevice physicalDevice;

	/**
	 * Every new recorder starts with this set to true, and no Java code in this class changes it.
	 */
	boolean ready = true;

	final long bufferSize;

	final VulkanRenderer typeInfo;

	final VkPhysicalDeviceMemoryProperties memoryProperties;

	final VkQueue queue;

	final long extentWidth;

	final long extentHeight;

	final VulkanRenderer layoutInfo;

	final long timeout;

	final VulkanRenderer descriptorInfo;

	/**
	 * Takes twelve values in a fixed order; three of them are VulkanRenderer values, so arguments
	 * that are swapped among those three still compile.
	 */
	CommandRecorder(final VkCommandBuffer commandBuffer, final VkDevice device, final VkPhysicalDevice physicalDevice, final long bufferSize, final VulkanRenderer typeInfo, final VkPhysicalDeviceMemoryProperties memoryProperties, final VkQueue queue, final long extentWidth, final long extentHeight,
			final VulkanRenderer layoutInfo, final long timeout, final VulkanRenderer descriptorInfo) {
		this.commandBuffer = commandBuffer;
		this.device = device;
		this.physicalDevice = physicalDevice;
		this.bufferSize = bufferSize;
		this.typeInfo = typeInfo;
		this.memoryProperties = memoryProperties;
		this.queue = queue;
		this.extentWidth = extentWidth;
		this.extentHeight = extentHeight;
		this.layoutInfo = layoutInfo;
		this.timeout = timeout;
		this.descriptorInfo = descriptorInfo;
	}

	native void a();

	private static native VkCommandBufferBeginInfo b();

	/**
	 * Static, with the recorder passed explicitly, so the native code reaches the recorder's
	 * fields through that argument rather than through this.
	 */
	private static native int a(final CommandRecorder recorder, final VkCommandBufferBeginInfo... beginInfos);

	private static native long a(final VkCommandBufferBeginInfo beginInfo, final int... values);

	static {
		System.load(NativeLoader.path(CommandRecorder.class));
	}
}
