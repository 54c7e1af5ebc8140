/*
 * Collects a graphics session's state as public mutable fields: context handle, framebuffer size,
 * pixel-format bits, resource and per-frame counters, projection settings, input values, camera
 * vectors and matrices, GLFW callbacks and capabilities. Every method, main included, is native,
 * and the static block loads their library when the class initializes, so none of them can run
 * before that load succeeds. Several private natives take or return GraphicsState, so instances
 * are handed back and forth with native code.
 */
package app.vulkan;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import app.engine.Mesh;

import org.joml.Matrix4f;
import org.joml.Matrix4x3f;
import org.joml.Vector3f;
import org.lwjgl.glfw.GLFWCursorPosCallback;
import org.lwjgl.glfw.GLFWErrorCallback;
import org.lwjgl.glfw.GLFWFramebufferSizeCallback;
import org.lwjgl.glfw.GLFWKeyCallback;
import org.lwjgl.glfw.GLFWMouseButtonCallback;
import org.lwjgl.opengl.GLCapabilities;
import org.lwjgl.system.Callback;

import app.natives.loader.NativeLoader;

public final class GraphicsState {
    public long contextHandle;

    public int frameWidth;
    public int frameHeight;
    public boolean debug;

    public int colorBits;
    public int depthBits;
    public int stencilBits;
    public int samples;
    public int pixelFormat;

    /**
     * These counters begin at zero by Java default.
     */
    public int textureUnits;
    public int maxTextureSize;

    public int vertexCount;
    public int indexCount;
    public int uniformCount;

    public int bufferCount;
    public int shaderCount;
    public int programCount;
    public int textureCount;
    public int framebufferCount;
    public int renderbufferCount;
    public int vaoCount;
    public int vboCount;
    public int iboCount;

    public int fenceCount;
    public int queryCount;

    public int frameIndex;
    public int drawCalls;
    public int triangleCount;
    public int lineCount;

    public Mesh mesh;
    /**
     * Projection settings begin at 0.0 and perspective at false, Java's defaults, so fovY,
     * nearPlane, farPlane and aspect must be set before they describe a real frustum.
     */
    public float fovY;
    public float nearPlane;
    public boolean perspective;
    public float farPlane;
    public float aspect;
    public long startTime;
    /**
     * The last key and modifier values start at 0, and the mouse position at (0.0, 0.0).
     */
    public int lastKey;
    public int lastMods;
    public float mouseX;
    public float mouseY;

    /**
     * Camera vectors and matrices start null; unlike RenderEngine, this class builds no matrix
     * itself.
     */
    public Matrix4x3f viewMatrix;
    public Matrix4f projection;
    public Vector3f cameraPos;
    public Vector3f cameraTarget;
    public Vector3f cameraUp;
    public FloatBuffer floatBuffer;

    public GLFWErrorCallback errorCallback;
    public GLFWKeyCallback keyCallback;
    public GLFWFramebufferSizeCallback framebufferCallback;
    public GLFWCursorPosCallback cursorCallback;
    public GLFWMouseButtonCallback mouseButtonCallback;

    public GLCapabilities capabilities;
    public Callback callbacks;

    static {
        // Runs at class initialization, which the JVM completes before invoking the native main,
        // so the library is loaded first.
        System.load(NativeLoader.path(GraphicsState.class));
    }

    public static native void main(String[] args);

    /**
     * The public overloads are chosen by argument type: a single int such as a(5) matches a(long)
     * and a(double) by widening before varargs are tried, and a(long) wins as more specific; a
     * single float goes to a(double). The int and float varargs forms are reached by passing an
     * array or a different number of arguments.
     */
    public static native int a(int... values);

    public static native long a(long value);

    public static native float a(float... values);

    public static native double a(double value);

    public static native Object a(Object... values);

    private native static GraphicsState e(GraphicsState... src);

    private static native GraphicsState a(GraphicsState state, GraphicsState... others);

    private static native float a(GraphicsState state, long time);

    private static native int l();

    private static native int n();

    private static native float a(GraphicsState state, float... values);

    private static native ByteBuffer b(GraphicsState... src);

    private static native int o();

    private static native long f(GraphicsState state);

    private native static FloatBuffer a(ByteBuffer... buffers);

    private static native IntBuffer a(GraphicsState... src);

    private static native IntBuffer d(GraphicsState state);

    private native static long a(GraphicsState state, long start, int... extra);

    private static native long c(GraphicsState... src);

    private static native int b();

    private static native int d();

    private static native int g();

    public native void q();
    public native void p() throws IOException;
    public native void k();
    public native void m();
    public native void e();
    public native void c() throws IOException;
    public native void f() throws IOException;
    public native void a() throws IOException;
    public native void s();
    public native void t();
    public native void r();
    public native void i();
    public native void j();
    public native void h();
    public native void x();
    public native void aa();
    public native void w();
    public native void z();
    public native void v();
    public native void u();
    public native void y();
}
