package app.render3;

import org.lwjgl.vulkan.VkCommandBuffer;
import org.lwjgl.vulkan.VkCommandBufferBeginInfo;
import org.lwjgl.vulkan.VkDevice;
import org.lwjgl.vulkan.VkPhysicalDevice;
import org.lwjgl.vulkan.VkPhysicalDeviceMemoryProperties;
import org.lwjgl.vulkan.VkQueue;

import app.engine3.VulkanRenderer;

import app.natives.loader.NativeLoader;

// Native methods are implemented in the library loaded by the static initializer.
final class CommandRecorder {
    final VkCommandBuffer commandBuffer;
    final VkDevice device;
    final VkPhysicalDevice physicalDevice;
    final long bufferOffset;
    final VulkanRenderer memoryAllocator;
    final VkPhysicalDeviceMemoryProperties memoryProperties;
    final VkQueue queue;
    final long fenceHandle;
    final long semaphoreHandle;
    final VulkanRenderer stagingAllocator;
    final long imageHandle;
    final VulkanRenderer uploadAllocator;
    /**
     * The only mutable field; every new recorder starts with it set to true.
     */
    boolean enabled;

    static {
        // Runs once at class initialization, before any native method here can be called; a
        // missing library fails initialization.
        System.load(NativeLoader.path(CommandRecorder.class));
    }

    /**
     * Stores each handle exactly as given with no checks, so null or stale handles pass through
     * unnoticed.
     */
    CommandRecorder(VkCommandBuffer commandBuffer, VkDevice device, VkPhysicalDevice physicalDevice, long bufferOffset, VulkanRenderer memoryAllocator, VkPhysicalDeviceMemoryProperties memoryProperties, VkQueue queue, long fenceHandle, long semaphoreHandle, VulkanRenderer stagingAllocator, long imageHandle, VulkanRenderer uploadAllocator) {
        this.commandBuffer = commandBuffer;
        this.device = device;
        this.physicalDevice = physicalDevice;
        this.bufferOffset = bufferOffset;
        this.memoryAllocator = memoryAllocator;
        this.memoryProperties = memoryProperties;
        this.queue = queue;
        this.fenceHandle = fenceHandle;
        this.semaphoreHandle = semaphoreHandle;
        this.stagingAllocator = stagingAllocator;
        this.imageHandle = imageHandle;
        this.uploadAllocator = uploadAllocator;
        this.enabled = true;
    }

    /**
     * Instance entry point whose body lives in the loaded library.
     */
    native void a();

    private static native VkCommandBufferBeginInfo b();

    private static native int a(CommandRecorder recorder, VkCommandBufferBeginInfo... aInfo);

    private static native long a(VkCommandBufferBeginInfo beginInfo, int... published);
}
