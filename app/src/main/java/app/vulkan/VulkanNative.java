/*
 * Declares the Vulkan setup layer of the program as native methods. Their types span instance,
 * debug-report, physical and logical device, queue, command pool and buffer, descriptor, shader,
 * pipeline-state, buffer, image, framebuffer and surface objects from LWJGL. The public static
 * natives take and return whole Vulkan objects or handles, and the private natives are typed as
 * the single steps between them. The static fields hold state shared by all callers. Class
 * initialization loads the native library first, then fills noHandle, debugMode and lookupKeys.
 * Two plain Java helpers pass an int array, or its length, to ObjectSink.
 */
package app.vulkan;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;

import org.lwjgl.PointerBuffer;
import org.lwjgl.vulkan.VkApplicationInfo;
import org.lwjgl.vulkan.VkAttachmentDescription;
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
import org.lwjgl.vulkan.VkFormatProperties;
import org.lwjgl.vulkan.VkFramebufferCreateInfo;
import org.lwjgl.vulkan.VkImageCreateInfo;
import org.lwjgl.vulkan.VkImageViewCreateInfo;
import org.lwjgl.vulkan.VkInstance;
import org.lwjgl.vulkan.VkMemoryAllocateInfo;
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
import org.lwjgl.vulkan.VkShaderModuleCreateInfo;
import org.lwjgl.vulkan.VkSurfaceCapabilitiesKHR;

import app.engine3.DebugCallback;
import app.engine3.VulkanRenderer;

import guard.checks.ObjectSink;

import text.decode.StringDecoder;

import app.natives.loader.NativeLoader;

public final class VulkanNative {
    /**
     * Filled once during class initialization with the two strings StringDecoder returns. The
     * field is public and not final, so any code can replace the array or its entries.
     */
    public static String[] lookupKeys;
    public static boolean debugMode;
    /**
     * Set to -1 during class initialization; no Java method in this class writes it afterwards.
     */
    public static long noHandle;
    /**
     * This field and those below it are left at their defaults (zero, false or null) by the Java
     * code in this class.
     */
    public static int commandBufferCount;
    public static VulkanRenderer renderer;
    public static long[] handles;
    public static VkCommandBuffer[] commandBuffers;
    public static int currentIndex;
    public static VulkanRenderer auxRenderer;

    static {
        // Loading the library first means every native declared here is bound before the rest of
        // this initializer runs, and before any caller can reach the class.
        System.load(NativeLoader.path(VulkanNative.class));

        noHandle = -1L;
        // enabled unless the system property is set
        debugMode = System.getProperty(StringDecoder.decode(new StringBuilder().append('s').append('Y').append('3').append('4').append('8').append('o').append('c').append('T').append('O').append('h').append('0').append('=').toString())) == null;
        {
            // The keys are built in a local array and assigned to lookupKeys in one step, after
            // both entries are set.
            String[] keys = new String[2];
            keys[0] = StringDecoder.decode(new StringBuilder().append('y').append('7').append('i').append('t').append('l').append('9').append('+').append('A').append('o').append('+').append('r').append('n').append('3').append('w').append('k').append('/').append('b').append('D').append('A').append('x').append('3').append('F').append('m').append('e').append('G').append('y').append('9').append('6').append('m').append('O').append('v').append('C').append('1').append('U').append('J').append('L').append('0').append('9').append('E').append('5').append('m').append('W').append('n').append('P').append('b').append('j').append('t').append('h').append('q').append('i').append('b').append('U').append('g').append('Q').append('=').append('=').toString());
            keys[1] = StringDecoder.decode(new StringBuilder().append('2').append('r').append('B').append('V').append('x').append('3').append('+').append('w').append('R').append('A').append('u').append('J').append('O').append('w').append('8').append('2').append('W').append('I').append('/').append('a').append('T').append('3').append('1').append('G').append('u').append('P').append('I').append('0').append('2').append('T').append('C').append('Y').append('z').append('2').append('4').append('7').append('Y').append('a').append('o').append('m').append('1').append('I').append('E').append('=').toString());
            lookupKeys = keys;
        }
    }

    /**
     * The only instance method; the class declares no constructor, so the default public one is
     * what creates the receiver.
     */
    public native void aj();

    /**
     * Entry point for setup: takes extension names as a PointerBuffer and returns a VkInstance.
     * The private natives ae, a(IntBuffer, int...), a(VkInstance, IntBuffer, PointerBuffer...),
     * c(PointerBuffer...), am and d(PointerBuffer) are typed as the intermediate buffers and the
     * final instance wrap.
     */
    public static native VkInstance a(PointerBuffer... extensions);

    /**
     * Returns a long for an instance, flags and a callback. The private natives a(long,
     * VkDebugReportCallbackEXT...), al, a(VkInstance, VkDebugReportCallbackCreateInfoEXT,
     * LongBuffer...) and h have the matching create-info, output-buffer, int-result and
     * handle-read types.
     */
    public static native long a(VkInstance instance, long flags, VkDebugReportCallbackEXT... callbacks);

    /**
     * Overloads of a are told apart only by parameter types. Calling a with one VkInstance reaches
     * this method, while one VkPhysicalDevice reaches the VulkanRenderer-returning overload below.
     */
    public static native VkPhysicalDevice a(VkInstance... instances);

    public static native VulkanRenderer a(VkPhysicalDevice... physicalDevices);

    /**
     * Returns a boolean for a physical device and int buffers. The private natives j,
     * a(VkPhysicalDevice, IntBuffer...), d(int) and a(VkPhysicalDevice, IntBuffer,
     * VkQueueFamilyProperties.Buffer...) carry the matching count and queue-family types.
     */
    public static native boolean c(VkPhysicalDevice physicalDevice, IntBuffer... buffers);

    /**
     * The surface is passed as a raw long handle, not as a wrapper object.
     */
    public static native VulkanRenderer a(VkPhysicalDevice physicalDevice, long surface);

    public static native long a(VkDevice device, int... values);

    public static native VkQueue b(VkDevice device, int... values);

    /**
     * Returns a single command buffer from a device and a pool handle. The array form at 300 takes
     * the pool plus a handle array.
     */
    public static native VkCommandBuffer a(VkDevice device, long commandPool);

    /**
     * Takes five long handles plus a command buffer, in a fixed positional order. Because every
     * handle has the same type, the compiler cannot catch two handles that are swapped.
     */
    public static native VulkanRenderer a(VkDevice device, VkPhysicalDevice physicalDevice, long firstHandle, long secondHandle,
            VkCommandBuffer commandBuffer, long thirdHandle, long fourthHandle, long fifthHandle, int... values);

    public static native VulkanRenderer a(VkDevice device, VkPhysicalDeviceMemoryProperties memoryProperties, long handle,
            VkCommandBuffer... commandBuffers);

    public static native long a(VkDevice device, long handle, int... values);

    /**
     * Returns a long array built from one renderer, three handles and more renderers. The private
     * natives k, a(long, long, long, VulkanRenderer, LongBuffer...) and a(VulkanRenderer...) share
     * the framebuffer create-info and long-array types.
     */
    public static native long[] a(VkDevice device, VulkanRenderer renderer, long firstHandle, long secondHandle,
            long thirdHandle, VulkanRenderer... renderers);

    public static native void a(VkQueue queue, VkCommandBuffer... commandBuffers);

    /**
     * Two overloads take a path and a device and may throw IOException; the order of the path and
     * device arguments selects a handle-returning or a shader-stage-returning method.
     */
    public static native long a(String path, VkDevice device, int... values) throws IOException;

    public static native VkPipelineShaderStageCreateInfo a(VkDevice device, String path, int... values) throws IOException;

    /**
     * A boolean paired with an IntBuffer output takes type bits and flags. The private natives
     * a(VkMemoryRequirements...) and b(VkMemoryRequirements...) return int and IntBuffer views of
     * requirements.
     */
    public static native boolean a(VkPhysicalDeviceMemoryProperties memoryProperties, long typeBits, long flags,
            IntBuffer... results);

    public static native VulkanRenderer b(VkPhysicalDeviceMemoryProperties memoryProperties, VkDevice... devices);

    /**
     * Both a and b exist with only a VkDevice varargs parameter; the name alone picks which native
     * runs.
     */
    public static native long a(VkDevice... devices);

    public static native VulkanRenderer a(VkPhysicalDeviceMemoryProperties memoryProperties, VkDevice... devices);

    public static native long a(VkDevice device, long firstHandle, long secondHandle, VulkanRenderer... renderers);

    public static native long b(VkDevice... devices);

    /**
     * Takes a vertex-input state directly, while the other pipeline-state structs have no-argument
     * private natives (317 to 335), so only this part is supplied by the caller.
     */
    public static native VulkanRenderer a(VkDevice device, long firstHandle, VkPipelineVertexInputStateCreateInfo vertexInputState,
            long secondHandle) throws IOException;

    /**
     * Takes the pool, the shared handles array type and renderer inputs. The private natives
     * a(long, long[]), a(long[]), b(VkDevice, VkCommandBufferAllocateInfo, PointerBuffer...) and
     * a(long[], int...) are typed to allocate into a pointer buffer and wrap the result as
     * VkCommandBuffer objects.
     */
    public static native VkCommandBuffer[] a(VkDevice device, long commandPool, long[] handles, long firstHandle,
            long secondHandle, long thirdHandle, VulkanRenderer renderer, long fourthHandle, long fifthHandle);

    public static native void a(VkDevice device, VulkanRenderer renderer, float... values);

    /**
     * Because main is declared here, the class can be launched directly. The JVM initializes the
     * class, which loads the library, before main runs.
     */
    public static native void main(String[] args) throws IOException;

    /**
     * The natives from here to 315 take and return only numbers or Objects, with no Vulkan types.
     */
    public static native int g(int... values);

    public static native long b(long value);

    public static native float a(float... values);

    public static native double a(double value);

    public static native Object a(Object... values);

    /**
     * The no-argument natives from here to 335 each return one LWJGL pipeline-state struct. The r
     * result feeds a(VkPipelineColorBlendAttachmentState.Buffer...) and the t result feeds
     * a(IntBuffer...), going by their types.
     */
    private static native VkPipelineInputAssemblyStateCreateInfo o();

    private static native VkPipelineRasterizationStateCreateInfo q();

    private static native VkPipelineColorBlendAttachmentState.Buffer r();

    private static native VkPipelineColorBlendStateCreateInfo a(VkPipelineColorBlendAttachmentState.Buffer... attachments);

    private static native VkPipelineViewportStateCreateInfo s();

    private static native IntBuffer t();

    private static native VkPipelineDynamicStateCreateInfo a(IntBuffer... dynamicStates);

    private static native VkPipelineDepthStencilStateCreateInfo u();

    private static native VkPipelineMultisampleStateCreateInfo v();

    private static native VkPipelineShaderStageCreateInfo.Buffer p();

    /**
     * The descriptor natives form a type chain: h gives bindings, then layout create-info, i gives
     * the output LongBuffer, then the int result, and e reads a long. The allocation steps that
     * follow repeat the same shape with f, g and d.
     */
    private static native VkDescriptorSetLayoutBinding.Buffer h();

    private static native VkDescriptorSetLayoutCreateInfo a(VkDescriptorSetLayoutBinding.Buffer... bindings);

    private static native LongBuffer i();

    private static native int a(VkDevice device, VkDescriptorSetLayoutCreateInfo createInfo, LongBuffer... outputs);

    private static native long e(LongBuffer... buffers);

    private static native LongBuffer f();

    private static native VkDescriptorSetAllocateInfo a(long descriptorPool, long setLayout, LongBuffer... buffers);

    /**
     * A call to g with no arguments resolves here rather than to the public g(int...). Java
     * prefers a fixed-arity match over a varargs one, and the same rule picks b() over b(int...).
     */
    private static native LongBuffer g();

    private static native int a(VkDevice device, VkDescriptorSetAllocateInfo allocateInfo, LongBuffer... outputs);

    private static native long d(LongBuffer buffer);

    /**
     * Returns the application-info struct, with no arguments.
     */
    private static native VkApplicationInfo n();

    private static native PointerBuffer b(PointerBuffer... buffers);

    private static native ByteBuffer a(PointerBuffer buffer, PointerBuffer... buffers);

    /**
     * Overloads a(long) and a(long, long[]) both return VkCommandBufferAllocateInfo; passing a
     * handle array selects the multi-buffer form.
     */
    private static native VkCommandBufferAllocateInfo a(long commandPool);

    /**
     * A call to a with no arguments resolves to this overload even though several varargs a
     * methods exist, because fixed-arity methods are chosen first.
     */
    private static native PointerBuffer a();

    private static native int a(VkDevice device, VkCommandBufferAllocateInfo allocateInfo, PointerBuffer... outputs);

    private static native long a(VkCommandBufferAllocateInfo allocateInfo, PointerBuffer... buffers);

    /**
     * The command-pool steps follow the same create-info, LongBuffer, int-result and handle-read
     * shape as the descriptor steps, through b(), a(VkDevice, VkCommandPoolCreateInfo,
     * LongBuffer...) and a(LongBuffer...).
     */
    private static native VkCommandPoolCreateInfo a(int... values);

    private static native LongBuffer b();

    private static native int a(VkDevice device, VkCommandPoolCreateInfo createInfo, LongBuffer... outputs);

    private static native long a(LongBuffer... buffers);

    private static native int f(int value);

    private static native int af();

    /**
     * The byte buffer from ab can be viewed as floats through a(ByteBuffer...), going by the
     * types.
     */
    private static native ByteBuffer ab();

    private static native FloatBuffer a(ByteBuffer... buffers);

    private static native VkCommandBufferAllocateInfo a(long commandPool, long[] handles);

    private static native PointerBuffer a(long[] handles);

    private static native int b(VkDevice device, VkCommandBufferAllocateInfo allocateInfo, PointerBuffer... outputs);

    private static native VkCommandBuffer[] a(long[] handles, int... values);

    private static native int w();

    private static native VkDebugReportCallbackCreateInfoEXT a(long flags, VkDebugReportCallbackEXT... callbacks);

    private static native LongBuffer al();

    private static native int a(VkInstance instance, VkDebugReportCallbackCreateInfoEXT createInfo, LongBuffer... outputs);

    private static native long h(LongBuffer buffer);

    /**
     * The surface-aware queue-family lookup takes the device, an IntBuffer, a surface handle and
     * family properties, returning an IntBuffer.
     */
    private static native IntBuffer ac();

    private static native int b(VkPhysicalDevice physicalDevice, IntBuffer... buffers);

    private static native VkQueueFamilyProperties.Buffer e(int... values);

    private static native IntBuffer a(VkPhysicalDevice physicalDevice, IntBuffer buffer, long surface,
            VkQueueFamilyProperties.Buffer... families);

    private static native int ad();

    /**
     * The buffer-creation natives run from here to 430: the create-info, an output LongBuffer, an
     * int result, a handle read, then memory requirements and the memory they need.
     */
    private static native VkBufferCreateInfo z();

    private static native LongBuffer aa();

    private static native int a(VkDevice device, VkBufferCreateInfo createInfo, LongBuffer... outputs);

    private static native long f(LongBuffer buffer);

    private static native VkMemoryRequirements a(long handle, VkBufferCreateInfo createInfo, LongBuffer... buffers);

    private static native long a(VkDevice device, long handle, VkMemoryRequirements... requirements);

    private static native int a(VkMemoryRequirements... requirements);

    private static native IntBuffer b(VkMemoryRequirements... requirements);

    /**
     * The capabilities struct from y is filled per device and surface, then read with a raw long
     * handle, going by the two int-returning overloads.
     */
    private static native VkSurfaceCapabilitiesKHR y();

    private static native int a(VkPhysicalDevice physicalDevice, long surface, VkSurfaceCapabilitiesKHR... capabilities);

    private static native int a(long handle, VkSurfaceCapabilitiesKHR... capabilities);

    /**
     * The image natives follow: b(int...) for image create-info, c(int...) for the view, then an
     * output buffer and an int result. Note that a(VkImageCreateInfo...) is declared to return a
     * memory-allocate info.
     */
    private static native VkImageCreateInfo b(int... values);

    private static native VkMemoryAllocateInfo a(VkImageCreateInfo... createInfos);

    private static native VkImageViewCreateInfo c(int... values);

    private static native VkMemoryRequirements a(VkImageViewCreateInfo... createInfos);

    private static native LongBuffer c();

    private static native int a(VkDevice device, VkImageCreateInfo createInfo, LongBuffer... outputs);

    private static native long b(LongBuffer... buffers);

    private static native IntBuffer j();

    private static native int a(VkPhysicalDevice physicalDevice, IntBuffer... buffers);

    private static native VkQueueFamilyProperties.Buffer d(int count);

    private static native int a(VkPhysicalDevice physicalDevice, IntBuffer buffer, VkQueueFamilyProperties.Buffer... families);

    private static native IntBuffer ae();

    private static native int a(VkInstance instance, IntBuffer... buffers);

    private static native PointerBuffer a(IntBuffer buffer, int... values);

    private static native int a(VkInstance instance, IntBuffer buffer, PointerBuffer... outputs);

    private static native long c(PointerBuffer... buffers);

    private static native PointerBuffer am();

    private static native VkInstance d(PointerBuffer buffer);

    /**
     * Returns the engine's DebugCallback, which a(VkInstance, DebugCallback...) then pairs with an
     * instance to yield a long.
     */
    private static native DebugCallback ao();

    private static native long a(VkInstance instance, DebugCallback... callbacks);

    /**
     * These private overloads mirror the public instance, device and renderer natives.
     * b(VulkanRenderer...) gives the logical device, c gives an int and d gives memory properties.
     */
    private static native VkPhysicalDevice b(VkInstance... instances);

    private static native VulkanRenderer b(VkPhysicalDevice... physicalDevices);

    private static native VkDevice b(VulkanRenderer... renderers);

    private static native int c(VulkanRenderer... renderers);

    private static native VkPhysicalDeviceMemoryProperties d(VulkanRenderer renderer);

    private static native long an();

    /**
     * Shader loading takes a path to a ByteBuffer, then module create-info, an output LongBuffer,
     * an int result, and a handle read through g(LongBuffer...).
     */
    private static native ByteBuffer a(String path, int... values);

    private static native VkShaderModuleCreateInfo b(ByteBuffer... buffers);

    private static native LongBuffer ak();

    private static native int a(VkDevice device, VkShaderModuleCreateInfo createInfo, LongBuffer... outputs);

    private static native long g(LongBuffer... buffers);

    /**
     * The descriptor-pool natives run from here to 508, in the same create-info and output-buffer
     * shape.
     */
    private static native VkDescriptorPoolSize.Buffer d();

    private static native VkDescriptorPoolCreateInfo a(VkDescriptorPoolSize.Buffer... poolSizes);

    private static native LongBuffer e();

    private static native int a(VkDevice device, VkDescriptorPoolCreateInfo createInfo, LongBuffer... outputs);

    private static native long c(LongBuffer... buffers);

    private static native LongBuffer k();

    private static native VkFramebufferCreateInfo a(long renderPass, long firstHandle, long secondHandle, VulkanRenderer renderer,
            LongBuffer... attachments);

    private static native long[] a(VulkanRenderer... renderers);

    private static native LongBuffer l();

    private static native int m();

    /**
     * Returns a raw int array, and ah returns format properties, with no input.
     */
    private static native int[] ag();

    private static native VkFormatProperties ah();

    /**
     * Returns the very array it was given, after handing ObjectSink.accept a one-element Object
     * array holding it. The int[] goes in as a single Object, not spread out. For example, passing
     * {1, 2} gives accept the array [that array]. Any Throwable, including an Error, comes out as
     * a new RuntimeException with no message and no cause attached.
     */
    private static int[] forwardArray(int[] values) {
        try {
            Object[] arguments = new Object[1];
            arguments[0] = values;
            ObjectSink.accept(arguments);
            return values;
        } catch (Throwable e) {
            throw new RuntimeException();
        }
    }

    /**
     * Reads the length, wraps it in a one-element int array for ObjectSink.apply, and returns
     * apply's result. For {4, 5, 6}, apply receives [3]. A null array fails on values.length, and
     * that NullPointerException surfaces as a plain RuntimeException.
     */
    private static int mapLength(int[] values) {
        try {
            int length = values.length;
            int[] arguments = new int[1];
            arguments[0] = length;
            return ObjectSink.apply(arguments);
        } catch (Throwable e) {
            throw new RuntimeException();
        }
    }

    private static native int ai();

    /**
     * Returns the attachment-description buffer with no input; ai beside it returns a bare int.
     */
    private static native VkAttachmentDescription.Buffer x();
}
