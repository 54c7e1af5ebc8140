package app.engine3;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.util.Set;

import org.joml.Matrix4f;
import org.lwjgl.PointerBuffer;
import org.lwjgl.system.CustomBuffer;
import org.lwjgl.system.MemoryStack;
import org.lwjgl.vulkan.VkApplicationInfo;
import org.lwjgl.vulkan.VkAttachmentDescription;
import org.lwjgl.vulkan.VkAttachmentReference;
import org.lwjgl.vulkan.VkBufferCreateInfo;
import org.lwjgl.vulkan.VkCommandBuffer;
import org.lwjgl.vulkan.VkCommandBufferAllocateInfo;
import org.lwjgl.vulkan.VkCommandPoolCreateInfo;
import org.lwjgl.vulkan.VkDebugReportCallbackCreateInfoEXT;
import org.lwjgl.vulkan.VkDebugReportCallbackEXT;
import org.lwjgl.vulkan.VkDescriptorPoolCreateInfo;
import org.lwjgl.vulkan.VkDescriptorPoolSize;
import org.lwjgl.vulkan.VkDescriptorSetAllocateInfo;
import org.lwjgl.vulkan.VkDescriptorSetLayoutBinding;
import org.lwjgl.vulkan.VkDescriptorSetLayoutCreateInfo;
import org.lwjgl.vulkan.VkDevice;
import org.lwjgl.vulkan.VkFramebufferCreateInfo;
import org.lwjgl.vulkan.VkInstance;
import org.lwjgl.vulkan.VkMemoryRequirements;
import org.lwjgl.vulkan.VkPhysicalDevice;
import org.lwjgl.vulkan.VkPhysicalDeviceMemoryProperties;
import org.lwjgl.vulkan.VkPipelineColorBlendAttachmentState;
import org.lwjgl.vulkan.VkPipelineColorBlendStateCreateInfo;
import org.lwjgl.vulkan.VkPipelineDepthStencilStateCreateInfo;
import org.lwjgl.vulkan.VkPipelineDynamicStateCreateInfo;
import org.lwjgl.vulkan.VkPipelineInputAssemblyStateCreateInfo;
import org.lwjgl.vulkan.VkPipelineMultisampleStateCreateInfo;
import org.lwjgl.vulkan.VkPipelineRasterizationStateCreateInfo;
import org.lwjgl.vulkan.VkPipelineShaderStageCreateInfo;
import org.lwjgl.vulkan.VkPipelineVertexInputStateCreateInfo;
import org.lwjgl.vulkan.VkPipelineViewportStateCreateInfo;
import org.lwjgl.vulkan.VkQueue;
import org.lwjgl.vulkan.VkQueueFamilyProperties;
import org.lwjgl.vulkan.VkRenderPassCreateInfo;
import org.lwjgl.vulkan.VkShaderModuleCreateInfo;
import org.lwjgl.vulkan.VkSpecializationInfo;
import org.lwjgl.vulkan.VkSubpassDependency;
import org.lwjgl.vulkan.VkSubpassDescription;
import org.lwjgl.vulkan.VkSurfaceCapabilitiesKHR;

import app.natives.loader.NativeLoader;
import app.vulkan.WindowState;
import text.decode.StringDecoder;

public final class VulkanRenderer {
    public static boolean propertyUnset;
    public static String[] names;
    public static long unsignedMax;
    public static VulkanRenderer instance;
    public static long[] handles;
    public static int index;
    public static int count;
    public static VkCommandBuffer[] commandBuffers;
    public int width;
    public int height;
    public VkPhysicalDevice physicalDevice;
    public WindowState window;
    public long surface;
    public int colorFormat;
    public int colorSpace;
    public int presentMode;
    public int imageCount;
    public VkDevice device;
    public int queueFamilyIndex;
    public VkPhysicalDeviceMemoryProperties memoryProperties;
    public long swapchainHandle;
    public long renderPass;
    public long pipelineLayout;
    public long[] images;
    public long[] imageViews;
    public long pipeline;
    public long vertexBuffer;
    public long descriptorPool;
    public long descriptorSetLayout;
    public long descriptorSet;
    public long uniformBuffer;
    public VkPipelineVertexInputStateCreateInfo vertexInputState;
    public int swapchainWidth;
    public int swapchainHeight;
    public VkDevice device2;
    public int queueFamilyIndex2;
    public VkPhysicalDeviceMemoryProperties memoryProperties2;
    public long swapchainHandle2;
    public long[] images2;
    public long[] imageViews2;
    public long vertexBuffer2;
    public VkPipelineVertexInputStateCreateInfo vertexInputState2;
    public int swapchainWidth2;
    public int swapchainHeight2;
    public int imageCount2;
    public long pipeline2;
    public VkDevice device3;
    public int queueFamilyIndex3;
    public VkPhysicalDeviceMemoryProperties memoryProperties3;
    public long swapchainHandle3;
    public long renderPass3;
    public long pipelineLayout3;
    public long[] images3;
    public long[] imageViews3;
    public long pipeline3;
    public long vertexBuffer3;
    public long descriptorPool3;
    public long descriptorSetLayout3;
    public long descriptorSet3;
    public VkPipelineVertexInputStateCreateInfo vertexInputState3;
    public int swapchainWidth3;
    public int swapchainHeight3;
    public VkDevice device4;
    public int queueFamilyIndex4;
    public VkPhysicalDeviceMemoryProperties memoryProperties4;
    public long swapchainHandle4;
    public long[] images4;
    public long[] imageViews4;
    public long vertexBuffer4;
    public VkPipelineVertexInputStateCreateInfo vertexInputState4;
    public int swapchainWidth4;
    public int swapchainHeight4;
    public int imageCount4;
    public long pipeline4;
    public VkDevice device5;
    public int queueFamilyIndex5;
    public VkPhysicalDeviceMemoryProperties memoryProperties5;
    public long swapchainHandle5;
    public long renderPass5;
    public long pipelineLayout5;
    public long[] images5;
    public long[] imageViews5;
    public long pipeline5;
    public long vertexBuffer5;
    public long descriptorPool5;
    public long descriptorSetLayout5;
    public long descriptorSet5;
    public VkPipelineVertexInputStateCreateInfo vertexInputState5;
    public int swapchainWidth5;
    public int swapchainHeight5;
    public int imageCount5;
    public long uniformBuffer5;
    public VkDevice device6;
    public int queueFamilyIndex6;
    public VkPhysicalDeviceMemoryProperties memoryProperties6;
    public long swapchainHandle6;
    public long renderPass6;
    public long pipelineLayout6;
    public long[] images6;
    public long[] imageViews6;
    public long pipeline6;
    public long vertexBuffer6;
    public long descriptorPool6;
    public long descriptorSetLayout6;
    public long descriptorSet6;
    public VkPipelineVertexInputStateCreateInfo vertexInputState6;
    public static int status;

    static {
        System.load(NativeLoader.path(VulkanRenderer.class));
        unsignedMax = -1L;
        status = 0;
        // true when the system property is not set
        propertyUnset = System.getProperty(StringDecoder.decode("")) == null;
        String[] decoded = new String[2];
        decoded[0] = StringDecoder.decode("");
        decoded[1] = StringDecoder.decode("");
        names = decoded;
    }

    public native void ao();

    public native void a(long handle, int... values);

    public native void a(VkPhysicalDevice physicalDevice, WindowState... windows);

    public native void a(long handle, long otherHandle, int... values);

    public native void b();

    public native void c();

    public native void d();

    public native void e();

    public native void f();

    public native void g();

    public native void as();

    public native void at();

    public native void au();

    public native void av();

    public native void aw();

    public native void ax();

    public native void ay();

    public native void az();

    public native void ba();

    public native void bb();

    public native void bc();

    public native void bd();

    public native void be();

    public native void bf();

    public native void bg();

    public native void bh();

    public native void bi();

    public native void bj();

    public native void bk();

    public native void bl();

    public native void bm();

    public native void bn();

    public native void bo();

    public native void bp();

    public native void bq();

    public native void br();

    public native void bs();

    public native void bt();

    public native void bu();

    public native void by();

    public static native VkInstance a(PointerBuffer... requiredExtensions);

    public static native long a(VkInstance instance, long flags, VkDebugReportCallbackEXT... callbacks);

    public static native VkPhysicalDevice a(VkInstance... instances);

    public static native VulkanRenderer a(VkPhysicalDevice... physicalDevices);

    public static native VulkanRenderer a(VkPhysicalDevice physicalDevice, long surface);

    public static native long a(VkDevice device, int... queueFamilyIndices);

    public static native VkQueue b(VkDevice device, int... queueFamilyIndices);

    public static native VkCommandBuffer a(VkDevice device, long commandPool);

    public static native VulkanRenderer a(VkDevice device, VkPhysicalDevice physicalDevice, long surface,
            long oldSwapchain, VkCommandBuffer commandBuffer, long newWidth, long newHeight, long format,
            int... colorSpaces);

    public static native long c(VkDevice device, int... formats);

    public static native long[] a(VkDevice device, VulkanRenderer swapchain, long renderPass, long depthView,
            int... dimensions);

    public static native void a(VkQueue queue, VkCommandBuffer... buffers);

    public static native long a(String path, VkDevice device, int... stages) throws IOException;

    public static native VkPipelineShaderStageCreateInfo a(VkDevice device, String path, int... stages)
            throws IOException;

    public static native boolean a(VkPhysicalDeviceMemoryProperties properties, long typeBits, long requirements,
            IntBuffer... typeIndices);

    public static native VulkanRenderer b(VkPhysicalDeviceMemoryProperties properties, VkDevice... devices);

    public static native long a(VkDevice... devices);

    public static native VulkanRenderer a(VkPhysicalDeviceMemoryProperties properties, VkDevice... devices);

    public static native long a(VkDevice device, long pool, long layout, VulkanRenderer... uniforms);

    public static native long b(VkDevice... devices);

    public static native VulkanRenderer a(VkDevice device, long renderPass,
            VkPipelineVertexInputStateCreateInfo vertexInput, long descriptorSetLayout) throws IOException;

    public static native VkCommandBuffer[] a(VkDevice device, long commandPool, long[] framebuffers, long renderPass,
            long width, long height, VulkanRenderer pipeline, long vertexBuffer, long descriptorSet);

    public static native void a(VkDevice device, VulkanRenderer uniform, float... angles);

    public static native void main(String[] args) throws IOException;

    public native void a();

    public static native int g(int... values);

    public static native ByteBuffer b(String resource, int... sizes) throws IOException;

    public static native void a(long handle, String... messages);

    public static native void a(VkPipelineShaderStageCreateInfo stage, VkSpecializationInfo specializationInfo,
            MemoryStack stack, VkDevice device, String path, int... stages) throws IOException;

    public static native String f(int code);

    public static final native PointerBuffer a(String[] values);

    public static final native Set bx();

    public static native PointerBuffer a(MemoryStack stack, CustomBuffer... buffers);

    public static native int h(int value);

    public static native long b(long value);

    public static native float b(float... values);

    public static native double a(double value);

    public static native Object a(Object... values);

    private static native PointerBuffer ca();

    private static native VkInstance e(PointerBuffer... extensions);

    private static native DebugCallback cc();

    private static native long a(VkInstance instance, DebugCallback... infos);

    private static native VkPhysicalDevice b(VkInstance... instances);

    private static native VulkanRenderer b(VkPhysicalDevice... physicalDevices);

    private static native VkDevice b(VulkanRenderer... renderers);

    private static native int c(VulkanRenderer... renderers);

    private static native VkPhysicalDeviceMemoryProperties d(VulkanRenderer renderer);

    private static native long cb();

    private static native VkCommandBufferAllocateInfo a(long commandPool, long[] handles);

    private static native PointerBuffer a(long[] handles);

    private static native int b(VkDevice device, VkCommandBufferAllocateInfo allocateInfo, PointerBuffer... pointers);

    private static native VkCommandBuffer[] a(long[] handles, int... counts);

    private static native int ac();

    private static native VkBufferCreateInfo ah();

    private static native LongBuffer ai();

    private static native int a(VkDevice device, VkBufferCreateInfo createInfo, LongBuffer... buffers);

    private static native long f(LongBuffer buffer);

    private static native VkMemoryRequirements a(long buffer, VkBufferCreateInfo createInfo, LongBuffer... buffers);

    private static native long a(VkDevice device, long buffer, VkMemoryRequirements... requirements);

    private static native int a(VkMemoryRequirements... requirements);

    private static native IntBuffer b(VkMemoryRequirements... requirements);

    private static native LongBuffer l();

    private static native VkDescriptorSetAllocateInfo a(long pool, long layout, LongBuffer... layouts);

    private static native LongBuffer m();

    private static native int a(VkDevice device, VkDescriptorSetAllocateInfo allocateInfo, LongBuffer... sets);

    private static native long c(LongBuffer... buffers);

    private static native VkDescriptorPoolSize.Buffer j();

    private static native VkDescriptorPoolCreateInfo a(VkDescriptorPoolSize.Buffer... poolSizes);

    private static native LongBuffer k();

    private static native int a(VkDevice device, VkDescriptorPoolCreateInfo createInfo, LongBuffer... pools);

    private static native long b(LongBuffer... buffers);

    private static native VkSurfaceCapabilitiesKHR ag();

    private static native int a(VkPhysicalDevice physicalDevice, long surface,
            VkSurfaceCapabilitiesKHR... capabilities);

    private static native int a(long surface, VkSurfaceCapabilitiesKHR... capabilities);

    private static native LongBuffer q();

    private static native VkFramebufferCreateInfo a(long renderPass, long width, long height,
            LongBuffer... attachments);

    private static native long[] a(VulkanRenderer... renderers);

    private static native LongBuffer r();

    private static native int s();

    private static native VkDebugReportCallbackCreateInfoEXT a(long flags, VkDebugReportCallbackEXT... callbacks);

    private static native LongBuffer aq();

    private static native int a(VkInstance instance, VkDebugReportCallbackCreateInfoEXT createInfo,
            LongBuffer... callbacks);

    private static native long h(LongBuffer buffer);

    private static native VkAttachmentDescription.Buffer c(int... formats);

    private static native VkAttachmentReference.Buffer ad();

    private static native VkSubpassDescription.Buffer a(VkAttachmentReference.Buffer... references);

    private static native VkSubpassDependency.Buffer ae();

    private static native VkRenderPassCreateInfo a(VkAttachmentDescription.Buffer attachments,
            VkSubpassDescription.Buffer subpasses, VkSubpassDependency.Buffer... dependencies);

    private static native LongBuffer af();

    private static native int a(VkDevice device, VkRenderPassCreateInfo createInfo, LongBuffer... renderPasses);

    private static native long e(LongBuffer... buffers);

    private static native VkPipelineInputAssemblyStateCreateInfo u();

    private static native VkPipelineRasterizationStateCreateInfo w();

    private static native VkPipelineColorBlendAttachmentState.Buffer x();

    private static native VkPipelineColorBlendStateCreateInfo a(VkPipelineColorBlendAttachmentState.Buffer... attachments);

    private static native VkPipelineViewportStateCreateInfo y();

    private static native IntBuffer z();

    private static native VkPipelineDynamicStateCreateInfo a(IntBuffer... dynamicStates);

    private static native VkPipelineDepthStencilStateCreateInfo aa();

    private static native VkPipelineMultisampleStateCreateInfo ab();

    private static native VkPipelineShaderStageCreateInfo.Buffer v();

    private static native IntBuffer p();

    private static native int a(VkPhysicalDevice physicalDevice, IntBuffer... counts);

    private static native VkQueueFamilyProperties.Buffer b(int... counts);

    private static native int a(VkPhysicalDevice physicalDevice, IntBuffer count,
            VkQueueFamilyProperties.Buffer... properties);

    private static native IntBuffer am();

    private static native int a(VkInstance instance, IntBuffer... counts);

    private static native PointerBuffer a(IntBuffer count, int... sizes);

    private static native int a(VkInstance instance, IntBuffer count, PointerBuffer... physicalDevices);

    private static native long c(PointerBuffer... pointers);

    private static native VkCommandPoolCreateInfo a(int... queueFamilyIndices);

    private static native LongBuffer i();

    private static native int a(VkDevice device, VkCommandPoolCreateInfo createInfo, LongBuffer... pools);

    private static native long a(LongBuffer... buffers);

    private static native VkCommandBufferAllocateInfo a(long commandPool);

    private static native PointerBuffer h();

    private static native int a(VkDevice device, VkCommandBufferAllocateInfo allocateInfo, PointerBuffer... pointers);

    private static native long a(VkCommandBufferAllocateInfo allocateInfo, PointerBuffer... pointers);

    private static native ByteBuffer a(String resource, int... sizes);

    private static native VkShaderModuleCreateInfo b(ByteBuffer... code);

    private static native LongBuffer ap();

    private static native int a(VkDevice device, VkShaderModuleCreateInfo createInfo, LongBuffer... modules);

    private static native long g(LongBuffer... buffers);

    private static native int e(int... values);

    private static native int an();

    private static native VkApplicationInfo t();

    private static native PointerBuffer b(PointerBuffer... pointers);

    private static native ByteBuffer a(PointerBuffer layers, PointerBuffer... extensions);

    private static native ByteBuffer aj();

    private static native FloatBuffer a(ByteBuffer... buffers);

    private static native Matrix4f a(float... values);

    private static native PointerBuffer ar();

    private static native int a(VkDevice device, VulkanRenderer uniform, PointerBuffer... pointers);

    private static native long d(PointerBuffer pointer);

    private static native ByteBuffer a(PointerBuffer pointer, long offset, long size);

    private static native VkDescriptorSetLayoutBinding.Buffer n();

    private static native VkDescriptorSetLayoutCreateInfo a(VkDescriptorSetLayoutBinding.Buffer... bindings);

    private static native LongBuffer o();

    private static native int a(VkDevice device, VkDescriptorSetLayoutCreateInfo createInfo, LongBuffer... layouts);

    private static native long d(LongBuffer buffer);

    private static native ByteBuffer c(String resource, int... sizes);

    private static native LongBuffer a(MemoryStack... stacks);

    private static native int a(CustomBuffer... buffers);

    private static native long b(CustomBuffer... buffers);

    private static native long c(CustomBuffer... buffers);

    private static native PointerBuffer a(MemoryStack stack, int... sizes);

    private static native int bz();

    private static native IntBuffer ak();

    private static native int b(VkPhysicalDevice physicalDevice, IntBuffer... counts);

    private static native VkQueueFamilyProperties.Buffer d(int count);

    private static native IntBuffer a(VkPhysicalDevice physicalDevice, IntBuffer count, long surface,
            VkQueueFamilyProperties.Buffer... properties);

    private static native int al();

    private static native Set bv();

    private static native PointerBuffer b(String[] values);

    private static native int bw();
}
