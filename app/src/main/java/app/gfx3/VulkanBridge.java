/*
 * Declares native entry points for Vulkan setup, with Java helpers that resolve members by
 * reflection and cache handles for them. It also holds shared static state, filled in once by the
 * static initializer, which loads the native library and places 512 random transforms on a sphere.
 * The `int`-plus-`Class` helpers take a `Field` or `Method` from the natives `gyo` and `gyn` and
 * then read, write, invoke or unreflect it. The descriptor and hierarchy search helpers turn JVM
 * type descriptors into classes and find members by exact signature through superclasses and
 * interfaces.
 */
package app.gfx3;

import guard.checks.ObjectSink;

import java.io.IOException;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.util.Arrays;
import java.util.Random;

import org.joml.Matrix4f;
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
 * Every static native here links only after the class is initialized, and the JVM runs the static
 * block before any static method of the class runs. So the `System.load` at the top of that block
 * always comes before the first native call.
 */
public final class VulkanBridge {
    public native void ak();

    public static native VkInstance a(PointerBuffer... pointers);

    public static native long a(VkInstance instance, long flags, VkDebugReportCallbackEXT... callback);

    public static native VkPhysicalDevice a(VkInstance... instance);

    public static native VulkanRenderer a(VkPhysicalDevice... physicalDevice);

    public static native boolean c(VkPhysicalDevice physicalDevice, IntBuffer... indices);

    public static native VulkanRenderer a(VkPhysicalDevice physicalDevice, long surface);

    public static native long a(VkDevice device, int... queueFamilyIndex);

    public static native VkQueue b(VkDevice device, int... queueFamilyIndex);

    public static native VkCommandBuffer a(VkDevice device, long commandPool);

    public static native VulkanRenderer a(VkDevice device, VkPhysicalDevice physicalDevice, long commandPool, long renderPass, VkCommandBuffer commandBuffer, long pipelineLayout, long descriptorSet, long surface, int... values);

    public static native VulkanRenderer a(VkDevice device, VkPhysicalDeviceMemoryProperties memoryProperties, long commandPool, VkCommandBuffer... commandBuffer);

    public static native long a(VkDevice device, long renderPass, int... values);

    public static native long[] a(VkDevice device, VulkanRenderer renderer, long renderPass, long imageView, long depthView, VulkanRenderer... others);

    public static native void a(VkQueue queue, VkCommandBuffer... commandBuffer);

    public static native long a(String path, VkDevice device, int... values) throws IOException;

    public static native VkPipelineShaderStageCreateInfo a(VkDevice device, String path, int... stage) throws IOException;

    public static native boolean a(VkPhysicalDeviceMemoryProperties memoryProperties, long typeBits, long flags, IntBuffer... typeIndex);

    public static native VulkanRenderer b(VkPhysicalDeviceMemoryProperties memoryProperties, VkDevice... device);

    public static native long a(VkDevice... device);

    public static native VulkanRenderer a(VkPhysicalDeviceMemoryProperties memoryProperties, VkDevice... device);

    public static native long a(VkDevice device, long descriptorPool, long setLayout, VulkanRenderer... renderer);

    public static native long b(VkDevice... device);

    public static native VulkanRenderer a(VkDevice device, long renderPass, VkPipelineVertexInputStateCreateInfo vertexInput, long setLayout) throws IOException;

    public static native VkCommandBuffer[] a(VkDevice device, long commandPool, long[] framebuffers, long renderPass, long pipeline, long pipelineLayout, VulkanRenderer renderer, long descriptorSet, long vertexBuffer);

    public static native void a(VkDevice device, VulkanRenderer renderer, float... values);

    public static native void main(String[] args) throws IOException;

    public static native int h(int i);

    public static native long b(long a);

    public static native float a(float... values);

    public static native double a(double a);

    public static native Object a(Object... values);

    private static native VkCommandBufferAllocateInfo a(long commandPool, long[] framebuffers);

    private static native PointerBuffer a(long[] handles);

    private static native int b(VkDevice device, VkCommandBufferAllocateInfo allocateInfo, PointerBuffer... pointers);

    private static native VkCommandBuffer[] a(long[] handles, int... count);

    private static native int w();

    private static native int g(int... values);

    private static native int ag();

    private static native VkApplicationInfo n();

    private static native PointerBuffer b(PointerBuffer... pointers);

    private static native ByteBuffer a(PointerBuffer pointers, PointerBuffer... extra);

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

    private static native VkImageCreateInfo b(int... values);

    private static native VkMemoryAllocateInfo a(VkImageCreateInfo... imageInfo);

    private static native VkImageViewCreateInfo c(int... values);

    private static native VkMemoryRequirements a(VkImageViewCreateInfo... viewInfo);

    private static native LongBuffer c();

    private static native int a(VkDevice device, VkImageCreateInfo imageInfo, LongBuffer... handle);

    private static native long b(LongBuffer... handle);

    private static native VkBufferCreateInfo z();

    private static native LongBuffer aa();

    private static native int a(VkDevice device, VkBufferCreateInfo bufferInfo, LongBuffer... handle);

    private static native long f(LongBuffer handle);

    private static native VkMemoryRequirements a(long size, VkBufferCreateInfo bufferInfo, LongBuffer... handle);

    private static native long a(VkDevice device, long buffer, VkMemoryRequirements... requirements);

    private static native int a(VkMemoryRequirements... requirements);

    private static native IntBuffer b(VkMemoryRequirements... requirements);

    private static native IntBuffer af();

    private static native int a(VkInstance instance, IntBuffer... count);

    private static native PointerBuffer a(IntBuffer count, int... values);

    private static native int a(VkInstance instance, IntBuffer count, PointerBuffer... devices);

    private static native long c(PointerBuffer... devices);

    private static native LongBuffer k();

    private static native VkFramebufferCreateInfo a(long renderPass, long imageView, long depthView, VulkanRenderer renderer, LongBuffer... attachments);

    private static native long[] a(VulkanRenderer... renderer);

    private static native LongBuffer l();

    private static native int m();

    private static native VkDebugReportCallbackCreateInfoEXT a(long flags, VkDebugReportCallbackEXT... callback);

    private static native LongBuffer am();

    private static native int a(VkInstance instance, VkDebugReportCallbackCreateInfoEXT createInfo, LongBuffer... handle);

    private static native long h(LongBuffer handle);

    private static native int[] ah();

    private static native VkFormatProperties ai();

    private static native int[] a(int[] formats);

    /**
     * Wraps the array length in a one-element `int` array and returns whatever `ObjectSink.pass`
     * returns for it. A null `values` throws inside the `try`, so the caller gets the bare
     * `RuntimeException`, not a `NullPointerException`.
     */
    private static int countInts(int[] values) {
        try {
            return ObjectSink.pass(new int[] {values.length});
        } catch (Throwable e) {
        }
        // Reached only when the `try` threw; the original cause is dropped and not chained.
        throw new RuntimeException();
    }

    private static native int aj();

    private static native IntBuffer ad();

    private static native int b(VkPhysicalDevice physicalDevice, IntBuffer... count);

    private static native VkQueueFamilyProperties.Buffer f(int count);

    private static native IntBuffer a(VkPhysicalDevice physicalDevice, IntBuffer count, long surface, VkQueueFamilyProperties.Buffer... families);

    private static native int ae();

    private static native IntBuffer j();

    private static native int a(VkPhysicalDevice physicalDevice, IntBuffer... count);

    private static native VkQueueFamilyProperties.Buffer d(int count);

    private static native int a(VkPhysicalDevice physicalDevice, IntBuffer count, VkQueueFamilyProperties.Buffer... families);

    private static native VkDescriptorSetLayoutBinding.Buffer h();

    private static native VkDescriptorSetLayoutCreateInfo a(VkDescriptorSetLayoutBinding.Buffer... bindings);

    private static native LongBuffer i();

    private static native int a(VkDevice device, VkDescriptorSetLayoutCreateInfo createInfo, LongBuffer... handle);

    private static native long e(LongBuffer... handle);

    private static native VkDescriptorPoolSize.Buffer d();

    private static native VkDescriptorPoolCreateInfo a(VkDescriptorPoolSize.Buffer... poolSizes);

    private static native LongBuffer e();

    private static native int a(VkDevice device, VkDescriptorPoolCreateInfo createInfo, LongBuffer... handle);

    private static native long c(LongBuffer... handle);

    private static native VkCommandBufferAllocateInfo a(long commandPool);

    private static native PointerBuffer a();

    private static native int a(VkDevice device, VkCommandBufferAllocateInfo allocateInfo, PointerBuffer... pointers);

    private static native long a(VkCommandBufferAllocateInfo allocateInfo, PointerBuffer... pointers);

    private static native ByteBuffer ab();

    private static native FloatBuffer a(ByteBuffer... bytes);

    private static native int ac();

    private static native LongBuffer f();

    private static native VkDescriptorSetAllocateInfo a(long descriptorPool, long setLayout, LongBuffer... layouts);

    private static native LongBuffer g();

    private static native int a(VkDevice device, VkDescriptorSetAllocateInfo allocateInfo, LongBuffer... handle);

    private static native long d(LongBuffer handle);

    private static native PointerBuffer an();

    private static native VkInstance d(PointerBuffer pointers);

    private static native DebugCallback ap();

    private static native long a(VkInstance instance, DebugCallback... target);

    private static native VkPhysicalDevice b(VkInstance... instance);

    private static native VulkanRenderer b(VkPhysicalDevice... physicalDevice);

    private static native VkDevice b(VulkanRenderer... renderer);

    private static native int c(VulkanRenderer... renderer);

    private static native VkPhysicalDeviceMemoryProperties d(VulkanRenderer renderer);

    private static native long ao();

    private static native VkSurfaceCapabilitiesKHR y();

    private static native int a(VkPhysicalDevice physicalDevice, long surface, VkSurfaceCapabilitiesKHR... capabilities);

    private static native IntBuffer e(int... values);

    private static native int a(VkPhysicalDevice physicalDevice, long surface, IntBuffer... count);

    private static native int a(long surface, VkSurfaceCapabilitiesKHR... capabilities);

    private static native ByteBuffer a(String path, int... values);

    private static native VkShaderModuleCreateInfo b(ByteBuffer... code);

    private static native LongBuffer al();

    private static native int a(VkDevice device, VkShaderModuleCreateInfo createInfo, LongBuffer... handle);

    private static native long g(LongBuffer... handle);

    /**
     * Only the first vararg is read. An empty array throws `ArrayIndexOutOfBoundsException` inside
     * the `try` and becomes a bare `RuntimeException`. `calloc()` takes zeroed memory from the
     * LWJGL allocator rather than a stack frame, so the returned struct stays valid after this
     * method and the caller must free it. `sType$Default()` writes the structure type that Vulkan
     * checks on every create-info struct.
     */
    private static VkCommandPoolCreateInfo createCommandPoolInfo(int... queueFamilyIndex) {
        try {
            // flag 2: command buffers from this pool can be reset individually
            VkCommandPoolCreateInfo info = VkCommandPoolCreateInfo.calloc().sType$Default().queueFamilyIndex(queueFamilyIndex[0]).flags(2);
            // The result of `pass` is ignored; `info` is returned unchanged.
            ObjectSink.pass(new Object[] {info});
            return info;
        } catch (Throwable e) {
        }
        throw new RuntimeException();
    }

    private static native LongBuffer b();

    private static native int a(VkDevice device, VkCommandPoolCreateInfo createInfo, LongBuffer... handle);

    private static native long a(LongBuffer... handle);

    private static native VkAttachmentDescription.Buffer x();

    public static native Object gxo(Object first, int i, Class clazz) throws Throwable;

    public static native Object gxp(Object first, Object second, int i, Class clazz) throws Throwable;

    public static native Object gxq(Object first, Object second, Object third, int i, Class clazz) throws Throwable;

    public static native Object gxr(Object first, Object second, Object third, Object fourth, int i, Class clazz) throws Throwable;

    public static native Object gxs(Object first, Object second, Object third, Object fourth, Object fifth, int i, Class clazz) throws Throwable;

    public static native Object gxt(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int i, Class clazz) throws Throwable;

    public static native Object gxu(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, int i, Class clazz) throws Throwable;

    public static native Object gxv(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, Object eighth, int i, Class clazz) throws Throwable;

    public static native Object gxw(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, Object eighth, Object ninth, int i, Class clazz) throws Throwable;

    public static native Object gxx(int i, Class clazz) throws Throwable;

    public static native Object gxy(Object first, int i, Class clazz) throws Throwable;

    public static native Object gxz(Object first, Object second, int i, Class clazz) throws Throwable;

    public static native Object gya(Object first, Object second, Object third, int i, Class clazz) throws Throwable;

    public static native Object gyb(Object first, Object second, Object third, Object fourth, int i, Class clazz) throws Throwable;

    public static native Object gyc(Object first, Object second, Object third, Object fourth, Object fifth, int i, Class clazz) throws Throwable;

    public static native Object gyd(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int i, Class clazz) throws Throwable;

    public static native Object gye(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, int i, Class clazz) throws Throwable;

    public static native Object gyf(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, Object eighth, int i, Class clazz) throws Throwable;

    /**
     * Resolves the field through `gyo` for the index and class, then reads it from `anything`. A
     * primitive value comes back boxed. For an instance field a null `anything` throws
     * `NullPointerException`; for a static field `anything` is ignored. A `NoSuchFieldException`
     * from `gyo` passes straight to the caller.
     */
    public static Object getFieldValue(Object anything, int i, Class clazz) throws Throwable {
        Field field = gyo(i, clazz);
        return field.get(anything);
    }

    public static Object getStaticFieldValue(int i, Class clazz) throws Throwable {
        Field field = gyo(i, clazz);
        // The null receiver means this works only for static fields; an instance field resolved
        // here throws `NullPointerException`.
        return field.get(null);
    }

    /**
     * `Field.set` unboxes `value` for a primitive field. A value of the wrong type throws
     * `IllegalArgumentException` rather than being converted.
     */
    public static void setFieldValue(Object anything, Object value, int i, Class clazz) throws Throwable {
        Field field = gyo(i, clazz);
        field.set(anything, value);
    }

    /**
     * Same resolution as `setFieldValue`, but with a null receiver, so the index must name a
     * static field.
     */
    public static void setStaticFieldValue(Object value, int i, Class clazz) throws Throwable {
        Field field = gyo(i, clazz);
        field.set(null, value);
    }

    public static native String gyk(String anything, int i);

    private static native int gyl(char a);

    /**
     * `object` is the argument array passed positionally, and `anything` is ignored when the
     * resolved method is static.
     */
    private static Object invokeMethod(int i, Class clazz, Object anything, Object[] object) throws Throwable {
        Method method = gyn(i, clazz);
        try {
            return method.invoke(anything, object);
        } catch (InvocationTargetException targetException) {
            // Rethrows the exception the target method itself threw, so callers see the real
            // failure instead of the reflection wrapper.
            throw targetException.getCause();
        } catch (IllegalAccessException illegalAccessException) {
            // An access failure becomes unchecked, which keeps it apart from exceptions thrown by
            // the target.
            throw new IllegalStateException(illegalAccessException);
        }
    }

    private static native Method gyn(int i, Class clazz) throws NoSuchMethodException, ClassNotFoundException;

    private static native Field gyo(int i, Class clazz) throws NoSuchFieldException;

    /**
     * Resolves once per index and reuses the result. The cache array is created on the first call
     * with `handleCount` slots, so `i` must lie below `handleCount` or the lookup throws
     * `ArrayIndexOutOfBoundsException`. A null slot means not yet resolved.
     */
    public static MethodHandle methodHandle(int i, Class clazz) throws Throwable {
        MethodHandle[] cache = VulkanBridge.methodHandleCache;
        if (cache == null) {
            cache = new MethodHandle[handleCount];
            VulkanBridge.methodHandleCache = cache;
        }
        MethodHandle handle = cache[i];
        if (handle == null) {
            // `lookup()` checks access from this class. `unreflect` skips those checks when the
            // `Method` already has its accessible flag set.
            handle = MethodHandles.lookup().unreflect(gyn(i, clazz));
            cache[i] = handle;
        }
        return handle;
    }

    /**
     * Keeps a cache apart from `methodHandle`, so one index can name a method in one table and a
     * field in the other without collision. A getter for a static field takes no arguments; one
     * for an instance field takes the receiver.
     */
    public static MethodHandle getterHandle(int i, Class clazz) throws Throwable {
        MethodHandle[] cache = VulkanBridge.getterHandleCache;
        if (cache == null) {
            cache = new MethodHandle[handleCount];
            VulkanBridge.getterHandleCache = cache;
        }
        MethodHandle handle = cache[i];
        if (handle == null) {
            handle = MethodHandles.lookup().unreflectGetter(gyo(i, clazz));
            cache[i] = handle;
        }
        return handle;
    }

    private static native String gyr(int i);

    private static native String gys(int i);

    private static native int gyt(int i);

    private static native int gyu(int i);

    private static native String gyv(int i, int position);

    // Searches the class chain first, then the interfaces that each class of the chain implements.
    private static Method findMethod(Class owner, String name, Class[] parameterTypes, Class returnType) throws NoSuchMethodException {
        for (Class current = owner; current != null; current = current.getSuperclass()) {
            Method method = findDeclaredMethod(current, name, parameterTypes, returnType);
            if (method != null) {
                return method;
            }
        }
        Method method = null;
        // The `method == null` condition ends the walk at the first class whose interfaces yield a
        // match.
        for (Class current = owner; current != null && method == null; current = current.getSuperclass()) {
            method = findInterfaceMethod(current, name, parameterTypes, returnType);
        }
        if (method == null) {
            throw new NoSuchMethodException(name);
        }
        return method;
    }

    /**
     * `getDeclaredMethods` lists private members but not inherited ones. Name, parameter types and
     * return type together form a method's identity in a class file, so at most one declared
     * method can match and iteration order does not matter.
     */
    private static Method findDeclaredMethod(Class owner, String name, Class[] parameterTypes, Class returnType) {
        for (Method method : owner.getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getReturnType() == returnType
                    && Arrays.equals(method.getParameterTypes(), parameterTypes)) {
                // The method is returned even if making it accessible failed; any access error
                // shows up later, at invoke or unreflect time.
                makeMethodAccessible(method);
                return method;
            }
        }
        return null;
    }

    /**
     * Depth-first: each direct interface is checked, then its superinterfaces, before the next
     * direct interface. A shared superinterface may be visited twice, but the recursion ends
     * because interface hierarchies have no cycles.
     */
    private static Method findInterfaceMethod(Class owner, String name, Class[] parameterTypes, Class returnType) {
        for (Class iface : owner.getInterfaces()) {
            Method method = findDeclaredMethod(iface, name, parameterTypes, returnType);
            if (method != null) {
                return method;
            }
            Method inherited = findInterfaceMethod(iface, name, parameterTypes, returnType);
            if (inherited != null) {
                return inherited;
            }
        }
        return null;
    }

    /**
     * Only superclasses are walked, not interfaces, so constants declared on an interface are not
     * found here. Matching is by name alone, and the nearest declaration wins over a shadowed one
     * higher up.
     */
    private static Field findField(Class owner, String name) throws NoSuchFieldException {
        Class current = owner;
        while (current != null) {
            try {
                Field declaredField = current.getDeclaredField(name);
                makeFieldAccessible(declaredField);
                return declaredField;
            } catch (NoSuchFieldException e) {
                // The exception is the loop's only way to move up the chain; after `Object` the
                // loop ends and the method throws.
                current = current.getSuperclass();
            }
        }
        throw new NoSuchFieldException(name);
    }

    /**
     * `setAccessible` can throw a `RuntimeException`, such as when a module does not open the
     * package. It is swallowed here, so a later `invokeMethod` on that method turns the resulting
     * `IllegalAccessException` into an `IllegalStateException`.
     */
    private static void makeMethodAccessible(Method method) {
        try {
            method.setAccessible(true);
        } catch (RuntimeException e) {}
    }

    /**
     * Same tolerance as for methods; a failed call leaves the field as it was, and a later `get`
     * or `set` reports the access error.
     */
    private static void makeFieldAccessible(Field field) {
        try {
            field.setAccessible(true);
        } catch (RuntimeException e) {}
    }

    private static native Class[] gzc(Class clazz, String desc) throws ClassNotFoundException;

    private static native Class gzd(Class clazz, String desc) throws ClassNotFoundException;

    public static boolean debugFlag;

    /**
     * Two entries, filled from `StringDecoder.decode` in the static block.
     */
    public static String[] lookupKeys;

    public static long sentinelLong;

    /**
     * Assigned 30 in the static block.
     */
    public static int stride;

    /**
     * Assigned 512 in the static block; the `transforms` array length is a separate literal and
     * does not follow this field.
     */
    public static int bufferSize;

    /**
     * Set to 20 in the static block, but the sphere loop uses its own literal `20.0f`, so changing
     * this field does not move the transforms.
     */
    public static float scaleFactor;

    /**
     * Holds 512 matrices built once in the static block; every slot is non-null after class
     * initialization.
     */
    public static Matrix4f[] transforms;

    public static Matrix4f baseTransform;

    public static VulkanRenderer pendingHandle;

    public static long[] handles;

    public static VkCommandBuffer[] commandBuffers;

    public static int pendingCount;

    public static int queueIndex;

    public static VulkanRenderer cachedHandle;

    private static byte[] scratchBytes;

    private static int methodCount;

    private static int handleCount;

    private static int[] lookupIndexes;

    private static Method[] methodCache;

    private static Field[] fieldCache;

    /**
     * Created on demand by `methodHandle`, with length `handleCount`.
     */
    private static MethodHandle[] methodHandleCache;

    /**
     * Created on demand by `getterHandle`, with length `handleCount`.
     */
    private static MethodHandle[] getterHandleCache;

    /**
     * Converts a JVM type descriptor into a `Class` without running its static initializer.
     * Single-letter primitive codes map to the primitive classes, with `V` giving `void`.
     * Examples: `"[I"` goes to `Class.forName` unchanged and yields `int[]`; `"Ljava/util/List;"`
     * becomes `"java.util.List"` after the slashes change and the leading `L` and trailing `;` are
     * cut. An unknown single letter reaches `substring(1, 0)` and throws
     * `StringIndexOutOfBoundsException`.
     */
    private static Class classForDescriptor(Class owner, String desc) throws ClassNotFoundException {
        if (desc.length() == 1) {
            char c = desc.charAt(0);
            if (c == 'V') return Void.TYPE;
            if (c == 'I') return Integer.TYPE;
            if (c == 'J') return Long.TYPE;
            if (c == 'F') return Float.TYPE;
            if (c == 'D') return Double.TYPE;
            if (c == 'Z') return Boolean.TYPE;
            if (c == 'B') return Byte.TYPE;
            if (c == 'C') return Character.TYPE;
            if (c == 'S') return Short.TYPE;
        }
        
        String className = desc.replace('/', '.');
        // Array names are looked up in descriptor form with dots, such as `"[Ljava.lang.String;"`,
        // which `Class.forName` accepts directly.
        if (className.startsWith("[")) return Class.forName(className, false, owner.getClassLoader());
        // Uses `owner`'s loader; a null loader, for bootstrap classes, makes `forName` search the
        // bootstrap loader.
        return Class.forName(className.substring(1, className.length() - 1), false, owner.getClassLoader());
    }

    static {
        // If loading fails, the `UnsatisfiedLinkError` aborts class initialization, and any later
        // use of the class throws `NoClassDefFoundError`.
        System.load(NativeLoader.path(VulkanBridge.class));
        // `-1` is assigned here; no other value for it is set in this class.
        VulkanBridge.sentinelLong = -1L;
        VulkanBridge.stride = 30;
        VulkanBridge.bufferSize = 512;
        VulkanBridge.scaleFactor = 20.0f;
        // set when the encoded system property is absent
        VulkanBridge.debugFlag = System.getProperty(StringDecoder.decode("")) == null;
        String[] keys = new String[2];
        keys[0] = StringDecoder.decode("");
        keys[1] = StringDecoder.decode("");
        VulkanBridge.lookupKeys = keys;
        VulkanBridge.transforms = new Matrix4f[512];
        // Unseeded, so the layout of the copies differs on every run.
        Random random = new Random();
        ObjectSink.pass(new Object[] {random});
        // scatter small copies of the model over a sphere of radius 20
        for (int index = ObjectSink.pass(new int[] {0}); index < VulkanBridge.transforms.length; index++) {
            // `angle` is uniform in [-π, π) and `z` uniform in [-1, 1). Choosing height uniformly
            // and scaling the circle radius by `sqrt(1 - z²)` spreads points evenly over the
            // sphere's surface rather than clustering them at the poles. Example: `z = 0.6` and
            // `angle = 0` give a circle factor of 0.8, so `x = 16`, `y = 0` and height 12; √(16² +
            // 12²) = 20.
            float angle = ObjectSink.pass(new float[] {6.2831855f * random.nextFloat() - 3.1415927f});
            float z = ObjectSink.pass(new float[] {2.0f * random.nextFloat() - 1.0f});
            float x = ObjectSink.pass(new float[] {(float) Math.sqrt(1.0f - z * z) * (float) Math.cos(angle) * 20.0f});
            float y = ObjectSink.pass(new float[] {(float) Math.sqrt(1.0f - z * z) * (float) Math.sin(angle) * 20.0f});
            // `translate(...).scale(0.5f)` builds T·S, so each vertex is first halved about its
            // own origin and then moved to the sphere point; the sphere radius itself is not
            // scaled.
            VulkanBridge.transforms[index] = new Matrix4f().translate(x, y, z * 20.0f).scale(0.5f);
        }
        // A new `Matrix4f` is the identity, so `baseTransform` starts as no transformation.
        VulkanBridge.baseTransform = new Matrix4f();
    }
}
