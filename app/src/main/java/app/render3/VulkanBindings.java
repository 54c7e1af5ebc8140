/*
 * Declares the Java side of a Vulkan setup layer built on LWJGL struct and handle types, with
 * almost every routine implemented natively. The static initializer loads the native library
 * first, so the bindings exist before any native method can run. It then sets the shared public
 * state: `handle` becomes -1, `propertyAbsent` records whether a system property is missing, and
 * `strings` receives two decoded values. The other public static fields are left at their defaults
 * for other code to fill. Two Java helpers build partly filled command pool and image create-info
 * structs from an int array and pass each struct to an external registration call before returning
 * it.
 */
package app.render3;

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

import text.decode.StringDecoder;

import app.natives.loader.NativeLoader;

/**
 * Every member except `aj` is static, and the class is final, so the state below is shared
 * process-wide rather than per instance.
 */
public final class VulkanBindings {

	/**
	 * Holds exactly two entries, at indexes 0 and 1, each set once by the static initializer to
	 * whatever `StringDecoder.decode` returns for a fixed literal.
	 */
	public static String[] strings;
	/**
	 * Starts as -1 after class initialization; it is public and not final, so any code can
	 * overwrite it.
	 */
	public static long handle;
	/**
	 * Nothing in this class assigns this field, so it stays null until something outside the
	 * static initializer sets it.
	 */
	public static VulkanRenderer renderer;
	/**
	 * Defaults to null; the static initializer does not allocate this array, so its length is
	 * fixed by whoever assigns it.
	 */
	public static long[] framebuffers;
	/**
	 * Defaults to 0 because the static initializer leaves it untouched.
	 */
	public static int imageIndex;
	public static VkCommandBuffer[] commandBuffers;
	public static VulkanRenderer auxRenderer;
	/**
	 * Defaults to 0, like `imageIndex`, and is not tied to the length of `framebuffers` or
	 * `commandBuffers` by any code here.
	 */
	public static int imageCount;
	// Set when the system property checked at class load is absent
	public static boolean propertyAbsent;

	/**
	 * Every native declaration binds to the library loaded in the static initializer, and the JVM
	 * runs that initializer before the first call or instance creation. If `System.load` throws,
	 * class initialization fails and every later use of the class raises `NoClassDefFoundError`.
	 */
	public native void aj();

	public static native VkInstance a(PointerBuffer... apointerbuffer);

	public static native long a(VkInstance vkinstance, long l, VkDebugReportCallbackEXT... avkdebugreportcallbackext);

	public static native VkPhysicalDevice a(VkInstance... avkinstance);

	public static native VulkanRenderer a(VkPhysicalDevice... avkphysicaldevice);

	public static native boolean c(VkPhysicalDevice vkphysicaldevice, IntBuffer... aintbuffer);

	public static native VulkanRenderer a(VkPhysicalDevice vkphysicaldevice, long l);

	public static native long a(VkDevice vkdevice, int... aint);

	public static native VkQueue b(VkDevice vkdevice, int... aint);

	public static native VkCommandBuffer a(VkDevice vkdevice, long l);

	public static native VulkanRenderer a(VkDevice vkdevice, VkPhysicalDevice vkphysicaldevice, long l, long l1, VkCommandBuffer vkcommandbuffer, long l2, long l3, long l4, int... aint);

	public static native VulkanRenderer a(VkDevice vkdevice, VkPhysicalDeviceMemoryProperties vkphysicaldevicememoryproperties, long l, VkCommandBuffer... avkcommandbuffer);

	public static native long a(VkDevice vkdevice, long l, int... aint);

	public static native long[] a(VkDevice vkdevice, VulkanRenderer vulkanrenderer, long l, long l1, long l2, VulkanRenderer... avulkanrenderer);

	public static native void a(VkQueue vkqueue, VkCommandBuffer... avkcommandbuffer);

	public static native long a(String s, VkDevice vkdevice, int... aint) throws IOException;

	public static native VkPipelineShaderStageCreateInfo a(VkDevice vkdevice, String s, int... aint) throws IOException;

	public static native boolean a(VkPhysicalDeviceMemoryProperties vkphysicaldevicememoryproperties, long l, long l1, IntBuffer... aintbuffer);

	public static native VulkanRenderer b(VkPhysicalDeviceMemoryProperties vkphysicaldevicememoryproperties, VkDevice... avkdevice);

	public static native long a(VkDevice... avkdevice);

	public static native VulkanRenderer a(VkPhysicalDeviceMemoryProperties vkphysicaldevicememoryproperties, VkDevice... avkdevice);

	public static native long a(VkDevice vkdevice, long l, long l1, VulkanRenderer... avulkanrenderer);

	public static native long b(VkDevice... avkdevice);

	public static native VulkanRenderer a(VkDevice vkdevice, long l, VkPipelineVertexInputStateCreateInfo vkpipelinevertexinputstatecreateinfo, long l1) throws IOException;

	public static native VkCommandBuffer[] a(VkDevice vkdevice, long l, long[] along, long l1, long l2, long l3, VulkanRenderer vulkanrenderer, long l4, long l5);

	public static native void a(VkDevice vkdevice, VulkanRenderer vulkanrenderer, float... afloat);

	/**
	 * The launcher initializes the class before calling `main`, so the library load and field
	 * setup complete before this native entry point starts; it may surface an `IOException`.
	 */
	public static native void main(String[] astring) throws IOException;

	public static native int g(int... aint);

	public static native long b(long l);

	public static native float a(float... afloat);

	public static native double a(double d);

	public static native Object a(Object... aobject);

	private static native LongBuffer f();

	private static native VkDescriptorSetAllocateInfo a(long l, long l1, LongBuffer... alongbuffer);

	private static native LongBuffer g();

	private static native int a(VkDevice vkdevice, VkDescriptorSetAllocateInfo vkdescriptorsetallocateinfo, LongBuffer... alongbuffer);

	private static native long d(LongBuffer longbuffer);

	private static native int[] ag();

	private static native VkFormatProperties ah();

	private static native int[] a(int[] aint);

	private static native int b(int[] aint);

	private static native int ai();

	private static native VkAttachmentDescription.Buffer x();

	private static native VkSurfaceCapabilitiesKHR y();

	private static native int a(VkPhysicalDevice vkphysicaldevice, long l, VkSurfaceCapabilitiesKHR... avksurfacecapabilitieskhr);

	private static native int a(long l, VkSurfaceCapabilitiesKHR... avksurfacecapabilitieskhr);

	private static native VkCommandBufferAllocateInfo a(long l);

	private static native PointerBuffer a();

	private static native int a(VkDevice vkdevice, VkCommandBufferAllocateInfo vkcommandbufferallocateinfo, PointerBuffer... apointerbuffer);

	private static native long a(VkCommandBufferAllocateInfo vkcommandbufferallocateinfo, PointerBuffer... apointerbuffer);

	private static native VkBufferCreateInfo z();

	private static native LongBuffer aa();

	private static native int a(VkDevice vkdevice, VkBufferCreateInfo vkbuffercreateinfo, LongBuffer... alongbuffer);

	private static native long f(LongBuffer alongbuffer);

	private static native VkMemoryRequirements a(long l, VkBufferCreateInfo vkbuffercreateinfo, LongBuffer... alongbuffer);

	private static native long a(VkDevice vkdevice, long l, VkMemoryRequirements... avkmemoryrequirements);

	private static native int a(VkMemoryRequirements... avkmemoryrequirements);

	private static native IntBuffer b(VkMemoryRequirements... avkmemoryrequirements);

	private static native int f(int i);

	private static native int af();

	private static native VkApplicationInfo n();

	private static native PointerBuffer b(PointerBuffer... apointerbuffer);

	private static native ByteBuffer a(PointerBuffer pointerbuffer, PointerBuffer... apointerbuffer);

	private static native ByteBuffer a(String s, int... aint);

	private static native VkShaderModuleCreateInfo b(ByteBuffer... abytebuffer);

	private static native LongBuffer ak();

	private static native int a(VkDevice vkdevice, VkShaderModuleCreateInfo vkshadermodulecreateinfo, LongBuffer... alongbuffer);

	private static native long g(LongBuffer... alongbuffer);

	private static native IntBuffer ae();

	private static native int a(VkInstance vkinstance, IntBuffer... aintbuffer);

	private static native PointerBuffer a(IntBuffer intbuffer, int... aint);

	private static native int a(VkInstance vkinstance, IntBuffer intbuffer, PointerBuffer... apointerbuffer);

	private static native long c(PointerBuffer... apointerbuffer);

	private static native VkDescriptorSetLayoutBinding.Buffer h();

	private static native VkDescriptorSetLayoutCreateInfo a(VkDescriptorSetLayoutBinding.Buffer... abuffer);

	private static native LongBuffer i();

	private static native int a(VkDevice vkdevice, VkDescriptorSetLayoutCreateInfo vkdescriptorsetlayoutcreateinfo, LongBuffer... alongbuffer);

	private static native long e(LongBuffer... alongbuffer);

	/**
	 * Builds a command pool create-info using only the first array element as the queue family
	 * index and a fixed flags value. A null or empty array throws inside the try and comes out as
	 * a bare `RuntimeException`. `calloc` returns zeroed off-heap memory that is not freed here,
	 * so the caller owns the struct.
	 */
	private static VkCommandPoolCreateInfo createCommandPoolInfo(int... aint) {
		try {
			// The index expression is x ^ x, which is always 0, so only `aint[0]` is read. The
			// flags operands -349724721 and -349724723 are bitwise complements of 349724720 and
			// 349724722, which differ only in bit 1, so flags evaluates to 2.
			VkCommandPoolCreateInfo vkcommandpoolcreateinfo = VkCommandPoolCreateInfo.calloc().sType$Default().queueFamilyIndex(aint[1205958891 ^ 1205958891]).flags(-349724721 ^ -349724723);

			// The struct is handed to `ObjectSink.register` inside a new one-element `Object`
			// array; the same instance is then returned.
			guard.checks.ObjectSink.register(new Object[] { vkcommandpoolcreateinfo });
			return vkcommandpoolcreateinfo;
		} catch (Throwable throwable) {
			throw new RuntimeException();
		}
	}

	private static native LongBuffer b();

	private static native int a(VkDevice vkdevice, VkCommandPoolCreateInfo vkcommandpoolcreateinfo, LongBuffer... alongbuffer);

	private static native long a(LongBuffer... alongbuffer);

	private static native VkPipelineInputAssemblyStateCreateInfo o();

	private static native VkPipelineRasterizationStateCreateInfo q();

	private static native VkPipelineColorBlendAttachmentState.Buffer r();

	private static native VkPipelineColorBlendStateCreateInfo a(VkPipelineColorBlendAttachmentState.Buffer... abuffer);

	private static native VkPipelineViewportStateCreateInfo s();

	private static native IntBuffer t();

	private static native VkPipelineDynamicStateCreateInfo a(IntBuffer... aintbuffer);

	private static native VkPipelineDepthStencilStateCreateInfo u();

	private static native VkPipelineMultisampleStateCreateInfo v();

	private static native VkPipelineShaderStageCreateInfo.Buffer p();

	/**
	 * Builds a partly filled image create-info whose only caller-supplied value is the format
	 * taken from `aint[0]`. Extent, sharing mode, queue family indices and initial layout are not
	 * set, so they stay zero from `calloc`. The caller owns the off-heap struct, and failures such
	 * as an empty array become a bare `RuntimeException`.
	 */
	private static VkImageCreateInfo createImageInfo(int... aint) {
		try {
			VkImageCreateInfo vkimagecreateinfo;

			// Each constant pair evaluates to a small value. `imageType`, `mipLevels`,
			// `arrayLayers` and `samples` are each 1, because their operands differ only in bit 0;
			// `tiling` is 0 because both operands are equal. For `usage`, the two negatives are
			// complements of 1124587977 and 1124588008, whose low six bits are 9 and 40 with equal
			// higher bits, so usage is 9 ^ 40 = 33.
			vkimagecreateinfo = VkImageCreateInfo.calloc().sType$Default().imageType(-1662103020 ^ -1662103019).format(aint[1396167821 ^ 1396167821]).mipLevels(-88125292 ^ -88125291).arrayLayers(2071843878 ^ 2071843879).samples(258680532 ^ 258680533).tiling(-2030078213 ^ -2030078213).usage(-1124587978 ^ -1124588009);

			// Registers the struct exactly as `createCommandPoolInfo` does, before returning the
			// same instance.
			guard.checks.ObjectSink.register(new Object[] { vkimagecreateinfo });
			return vkimagecreateinfo;
		} catch (Throwable throwable) {
			throw new RuntimeException();
		}
	}

	private static native VkMemoryAllocateInfo a(VkImageCreateInfo... avkimagecreateinfo);

	private static native VkImageViewCreateInfo c(int... aint);

	private static native VkMemoryRequirements a(VkImageViewCreateInfo... avkimageviewcreateinfo);

	private static native LongBuffer c();

	private static native int a(VkDevice vkdevice, VkImageCreateInfo vkimagecreateinfo, LongBuffer... alongbuffer);

	private static native long b(LongBuffer... alongbuffer);

	private static native LongBuffer k();

	private static native VkFramebufferCreateInfo a(long l, long l1, long l2, VulkanRenderer vulkanrenderer, LongBuffer... alongbuffer);

	private static native long[] a(VulkanRenderer... avulkanrenderer);

	private static native LongBuffer l();

	private static native int m();

	private static native VkCommandBufferAllocateInfo a(long l, long[] along);

	private static native PointerBuffer a(long[] along);

	private static native int b(VkDevice vkdevice, VkCommandBufferAllocateInfo vkcommandbufferallocateinfo, PointerBuffer... apointerbuffer);

	private static native VkCommandBuffer[] a(long[] along, int... aint);

	private static native int w();

	private static native IntBuffer ac();

	private static native int b(VkPhysicalDevice vkphysicaldevice, IntBuffer... aintbuffer);

	private static native VkQueueFamilyProperties.Buffer e(int... aint);

	private static native IntBuffer a(VkPhysicalDevice vkphysicaldevice, IntBuffer intbuffer, long l, VkQueueFamilyProperties.Buffer... abuffer);

	private static native int ad();

	private static native VkDebugReportCallbackCreateInfoEXT a(long l, VkDebugReportCallbackEXT... avkdebugreportcallbackext);

	private static native LongBuffer al();

	private static native int a(VkInstance vkinstance, VkDebugReportCallbackCreateInfoEXT vkdebugreportcallbackcreateinfoext, LongBuffer... alongbuffer);

	private static native long h(LongBuffer alongbuffer);

	private static native ByteBuffer ab();

	private static native FloatBuffer a(ByteBuffer... abytebuffer);

	private static native IntBuffer j();

	private static native int a(VkPhysicalDevice vkphysicaldevice, IntBuffer... aintbuffer);

	private static native VkQueueFamilyProperties.Buffer d(int i);

	private static native int a(VkPhysicalDevice vkphysicaldevice, IntBuffer intbuffer, VkQueueFamilyProperties.Buffer... abuffer);

	private static native PointerBuffer am();

	private static native VkInstance d(PointerBuffer pointerbuffer);

	private static native DebugCallback ao();

	private static native long a(VkInstance vkinstance, DebugCallback... aextensionlist);

	private static native VkPhysicalDevice b(VkInstance... avkinstance);

	private static native VulkanRenderer b(VkPhysicalDevice... avkphysicaldevice);

	private static native VkDevice b(VulkanRenderer... avulkanrenderer);

	private static native int c(VulkanRenderer... avulkanrenderer);

	private static native VkPhysicalDeviceMemoryProperties d(VulkanRenderer vulkanrenderer);

	private static native long an();

	private static native VkDescriptorPoolSize.Buffer d();

	private static native VkDescriptorPoolCreateInfo a(VkDescriptorPoolSize.Buffer... abuffer);

	private static native LongBuffer e();

	private static native int a(VkDevice vkdevice, VkDescriptorPoolCreateInfo vkdescriptorpoolcreateinfo, LongBuffer... alongbuffer);

	private static native long c(LongBuffer... alongbuffer);

	static {
		// Binds the native methods declared in this class
		System.load(NativeLoader.path(VulkanBindings.class));
		// 2050499490 + -2050499491 equals -1, so `handle` starts at -1.
		handle = 2050499490L + -2050499491L;
		// The property name comes from passing a literal, assembled character by character, to
		// `StringDecoder.decode`. If `getProperty` returns null, the first branch computes
		// (2146946372 ^ 2146946373) & 1 = 1, giving true. Otherwise the second branch computes
		// (855085215 ^ 855085215) & 1 = 0, giving false.
		propertyAbsent = (System.getProperty(StringDecoder.decode(new StringBuilder().append('s').append('Y').append('3').append('4').append('8').append('o').append('c').append('T').append('O').append('h').append('0').append('=').toString())) == null) ? ((2146946372 ^ 2146946373) & 1) != 0 : ((855085215 ^ 855085215) & 1) != 0;
		// -743233057 and -743233059 are complements of 743233056 and 743233058, which differ only
		// in bit 1, so the array length is 2.
		strings = new String[(-743233057 ^ -743233059)];
		// The index x ^ x is 0, so this fills the first slot; the `StringBuilder` only
		// concatenates the characters into one literal for `decode`.
		strings[(-799858917 ^ -799858917)] = StringDecoder.decode(new StringBuilder().append('y').append('7').append('i').append('t').append('l').append('9').append('+').append('A').append('o').append('+').append('r').append('n').append('3').append('w').append('k').append('/').append('b').append('D').append('A').append('x').append('3').append('F').append('m').append('e').append('G').append('y').append('9').append('6').append('m').append('O').append('v').append('C').append('1').append('U').append('J').append('L').append('0').append('9').append('E').append('5').append('m').append('W').append('n').append('P').append('b').append('j').append('t').append('h').append('q').append('i').append('b').append('U').append('g').append('Q').append('=').append('=').toString());
		// -1084803998 and -1084803997 are complements of 1084803997 and 1084803996, which differ
		// only in bit 0, so this fills index 1, the last slot of the two-element array.
		strings[(-1084803998 ^ -1084803997)] = StringDecoder.decode(new StringBuilder().append('2').append('r').append('B').append('V').append('x').append('3').append('+').append('w').append('R').append('A').append('u').append('J').append('O').append('w').append('8').append('2').append('W').append('I').append('/').append('a').append('T').append('3').append('1').append('G').append('u').append('P').append('I').append('0').append('2').append('T').append('C').append('Y').append('z').append('2').append('4').append('7').append('Y').append('a').append('o').append('m').append('1').append('I').append('E').append('=').toString());
	}
}
