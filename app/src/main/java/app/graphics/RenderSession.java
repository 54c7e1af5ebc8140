/*
 * Holds a session's state as public fields, including a GLFW window handle and callbacks, many
 * int, float and boolean settings, a key-state array, and JOML matrices and vectors. Every method
 * is native and the library is loaded at class initialization, so the Java class defines only the
 * field layout and signatures the library works against. Several private static methods take or
 * return RenderSession arrays, so the library can pass sessions between its own routines.
 */
package app.graphics;

import java.io.IOException;
import java.nio.IntBuffer;

import org.joml.Matrix4f;
import org.joml.Matrix4x3f;
import org.joml.Vector3f;
import org.lwjgl.glfw.GLFWCursorPosCallback;
import org.lwjgl.glfw.GLFWErrorCallback;
import org.lwjgl.glfw.GLFWFramebufferSizeCallback;
import org.lwjgl.glfw.GLFWKeyCallback;
import org.lwjgl.glfw.GLFWMouseButtonCallback;
import org.lwjgl.system.Callback;

import app.natives.loader.NativeLoader;

public final class RenderSession
{
    static
    {
        System.load(NativeLoader.path(RenderSession.class));
    }

    /**
     * GLFW window handle; GLFW uses 0 for no window.
     */
    public long windowHandle;
    public int  width;
    public int  height;
    public boolean running;
    public int  startX;
    public int  startY;
    public int  endX;
    public int  endY;
    public int  rowCount;
    public int  colCount;
    public int  depth;
    public int  channels;
    public int  batchIndex;
    public int  epoch;
    public int  iteration;
    public int  learningRateSteps;
    public int  hiddenSize;
    public int  inputSize;
    public int  outputSize;
    public int  layerIndex;
    public int  kernelSize;
    public int  stride;
    public int  padding;
    public int  dilation;
    public int  groups;
    public int  bufferId;
    public int  vertexCount;
    public int  indexCount;
    public int  textureId;
    public int  shaderId;
    public int  programId;
    public int  attribIndex;
    public int  uniformLocation;
    public int  offset;
    public int  length;
    public int  capacity;
    public int  flags;
    public int  mode;
    public int  kind;
    public float scale;
    public float bias;
    public boolean enabled;
    public int  priority;
    public boolean dirty;
    public float minValue;
    public float maxValue;
    public boolean useGpu;
    public boolean debug;
    public boolean verbose;
    public int  threads;
    /**
     * Not allocated here, so it stays null until native code or another caller assigns it; the
     * same holds for every object field below.
     */
    public boolean[] activeKeys;
    public Matrix4f projection;
    public Matrix4x3f view;
    public Matrix4f model;
    public Vector3f position;
    public Vector3f velocity;
    public Vector3f rotation;
    public Vector3f scaleVector;
    /**
     * Holding the callback objects in fields keeps them reachable as long as this session is, so
     * garbage collection cannot reclaim them while GLFW may still call them.
     */
    public GLFWErrorCallback errorCallback;
    public GLFWKeyCallback keyCallback;
    public GLFWFramebufferSizeCallback framebufferCallback;
    public GLFWCursorPosCallback cursorCallback;
    public GLFWMouseButtonCallback mouseButtonCallback;
    public Callback callbacks;

    /**
     * Native methods bind to library symbols built from the package, class and method names, plus
     * parameter types for overloads, unless the library registers them itself; renaming or moving
     * any of these breaks the link with UnsatisfiedLinkError at call time.
     */
    public native void k();
    public native void j() throws IOException;
    public native void g() throws IOException;
    public native void a() throws IOException;
    public native void d() throws IOException;
    public native void m();
    public native void c();
    public native void n();
    public native void l();
    public native void f();
    public native void i();
    public native void q();
    public native void b(float... numbers);
    public native void a(float... numbers);
    public native int a(int... numbers);
    public native void b(int... numbers);
    public native void o();
    public native void r() throws Exception;

    /**
     * A native main still works as an entry point, because launching the class first initializes
     * it, which loads the library.
     */
    public static native void main(String[] args) throws Exception;
    public static native int c(int... numbers);
    public static native long a(long number);

    public static native float c(float... numbers);
    public static native double a(double number);

    public static native Object a(Object... objects);
    private static native int b(RenderSession... sessions);
    private static native int c(RenderSession... records);
    private static native int e();
    private static native RenderSession e(RenderSession... states);
    private static native int a(RenderSession... states);
    private static native float p();
    private static native int h();
    private static native float s();
    private static native IntBuffer d(RenderSession state);
    private static native int b();
}
