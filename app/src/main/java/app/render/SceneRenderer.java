/*
 * Holds window and viewport sizes, JOML vectors, matrices and a quaternion, per-key flags and
 * fields typed for GLFW callbacks, while its behaviour, main included, is carried out by native
 * methods. The static block loads the native library when the class initializes, which comes
 * before both main and any constructor. Building an instance runs the field initializers in
 * textual order: native x() fills nativeBlob, the viewport sizes are divided by scale, targetPoint
 * and upVector get computed defaults, and pixelBuffer copies width and height. The constructor
 * then overwrites both vectors. The callsite methods wrap static native handlers as functional
 * objects that each carry one captured argument.
 */
package app.render;

import app.render3.SevenIntConsumer;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.function.Consumer;

import app.scene2.NativeBuffer;

import org.joml.Matrix4d;
import org.joml.Quaterniond;
import org.joml.Vector3d;
import org.lwjgl.glfw.GLFWCursorPosCallback;
import org.lwjgl.glfw.GLFWErrorCallback;
import org.lwjgl.glfw.GLFWFramebufferSizeCallback;
import org.lwjgl.glfw.GLFWKeyCallback;
import org.lwjgl.glfw.GLFWMouseButtonCallback;
import org.lwjgl.opengl.GLCapabilities;
import org.lwjgl.system.Callback;

import app.natives.loader.NativeLoader;

public class SceneRenderer {
    private long windowHandle;
    int width = 1920, height = 1080;
    boolean vsync;
    private int bufferSize = 2;
    private int vertexCount;
    /**
     * Native x() runs partway through field initialization, so scale and every field declared
     * after this line still hold 0 or null when it is called.
     */
    private byte[] nativeBlob = x();
    private int scale = 1;
    /**
     * Needs scale assigned first. With scale 1 this is 256, and with scale 3 integer division
     * gives 85. Reading scale before its assignment would divide by 0 and throw
     * ArithmeticException.
     */
    private int viewportX = 256 / scale;
    private int viewportY = 256 / scale;

    private native void o() throws IOException;

    private native byte[] x();
    private static native int a(long handle, long first, long second, long third, int... flags);
    private native List e();
    /**
     * Although it sits among native declarations, this is initialized in textual order after
     * scale, so it is 32 / 1 = 32.
     */
    private int viewportZ = 32 / scale;
    private int stride;
    private int offset;
    private int indexCount;
    private int frameIndex;
    private int batchSize;
    private int layerCount;
    private int tickCount;
    private Batch.BatchEntry sceneSetup;
    private int timeStep;
    private int mouseX;
    private int mouseY;
    private int lastX;
    private int lastY;
    private int dragState;
    private int pressed;
    private int released;
    private int cameraMode;
    private int zoom;
    private int pitch;
    private int yaw;
    private int inputState;
    float fov;
    float speed;
    boolean sensitivity;
    // one flag per GLFW key code
    boolean[] keyStates = new boolean[349];
    private Matrix4d modelMatrixTemp = new Matrix4d();
    Matrix4d viewMatrix = new Matrix4d();
    private Matrix4d projectionMatrix = new Matrix4d();
    private Matrix4d normalMatrix = new Matrix4d();
    private Matrix4d tempMatrix = new Matrix4d();
    Vector3d position = new Vector3d();
    private Vector3d velocityTemp = new Vector3d();
    /**
     * An int times a float is a float. With scale 1 the x component is 256 * 0.3f, about 76.8,
     * widened to double, and z is 256 * 0.5f = 128.
     */
    Vector3d targetPoint = new Vector3d(viewportX * 0.3f * scale,
            viewportZ * Float.intBitsToFloat(0x3E90CCCD) * scale,
            viewportY * 0.5f * scale);
    Vector3d upVector = new Vector3d(0.0,
            Double.longBitsToDouble(-5030249140348098581L ^ 398971638056904683L),
            1.0).normalize();
    Quaterniond orientation = new Quaterniond();
    private Batch scene;
    private GLFWErrorCallback errorCallback;
    private GLFWKeyCallback keyCallback;
    private GLFWFramebufferSizeCallback framebufferCallback;
    private GLFWCursorPosCallback cursorCallback;
    private GLFWMouseButtonCallback buttonCallback;
    private Callback callbackHandle;
    private GLCapabilities capabilities;
    private boolean initialized;
    private boolean running;
    int layoutId = 0;
    private int[] pixelBuffer = new int[4];
    {
        // Instance blocks run in textual order after width and height are set, so this array
        // starts as {0, 0, 1920, 1080}. It does not follow later changes to either field.
        pixelBuffer[0] = 0;
        pixelBuffer[1] = 0;
        pixelBuffer[2] = width;
        pixelBuffer[3] = height;
    }

    private List listeners;
    private int mode = 400;

    public SceneRenderer() {
        // Runs after all field initializers and the instance block. These set calls replace the
        // default components inside the same targetPoint and upVector objects, and set does not
        // normalize.
        this.targetPoint.set(Double.longBitsToDouble(-8655831680738995981L ^ -4068677444448890637L),
                Double.longBitsToDouble(5681932085990247649L ^ 1065185301692402913L),
                Double.longBitsToDouble(6632287491440897047L ^ 2041347349390421015L));
        this.upVector.set(Double.longBitsToDouble(-6265298267045874705L ^ 1643374220079281135L),
                Double.longBitsToDouble(-6004178117376415941L ^ -7850965369054632133L),
                Double.longBitsToDouble(6619049436806937969L ^ 7220409364897627505L));
    }

    // Loads the native library implementing this class's native methods
    static {
        System.load(NativeLoader.path(SceneRenderer.class));
    }

    /**
     * The JVM initializes the class before it invokes this native entry point, so the library load
     * above has already run.
     */
    public static native void main(String[] args) throws Exception;

    private native void k() throws IOException;

    private native void h() throws IOException;
    private native void m();

    private native void j();

    private native void p();

    private native void i();

    private native void v();

    private native void u();

    private native void r();

    private native void w() throws Exception;

    private static native void lambda$made$0(NativeBuffer vertex, Batch.BatchEvent event);
    private native void b(float... values);

    private native void a(float... values);

    private static native void lambda$made$1(Batch.BatchEntry node, Batch.BatchEvent event);

    private static native void lambda$made$2(List list, int first, int second, int third, int fourth, int fifth, int sixth, int seventh);

    private static native long s();

    private static native long t();

    private static native int q();

    private static native List a(Batch.BatchEntry... nodes);

    private static native List a(Batch... batches);

    private static native Iterator b(List... lists);

    /**
     * A call a() with no arguments binds here, because Java tries fixed-arity overloads before
     * varargs ones. Bare b(), c() and g() calls likewise resolve to their fixed-arity forms.
     */
    private static native ArrayList a();

    private static native LinkedList b();

    private static native int c();

    private static native int d();

    private static native int n();

    private static native int l();

    private static native int f(SceneRenderer renderer);

    private static native float e(SceneRenderer... renderers);

    private static native ByteBuffer a(SceneRenderer renderer, int... sizes);

    private static native FloatBuffer a(ByteBuffer... buffers);

    private static native int a(SceneRenderer... renderers);

    private static native int b(SceneRenderer... renderers);

    private static native int c(SceneRenderer... renderers);

    private static native float d(SceneRenderer renderer);

    private static native byte[] a(long first, long second, int... values);

    private static native int f();

    private static native int g();

    private static native float g(SceneRenderer... renderers);

    private native void a(List... lists);

    private native void a(Batch batch, long value1, long value2, NativeBuffer vertex1, NativeBuffer vertex2, NativeBuffer vertex3, NativeBuffer... vertices);

    /**
     * Each call returns a new SevenIntConsumer that keeps list and passes it, with the seven ints
     * in the same order, to the native lambda$made$2.
     */
    private static SevenIntConsumer callsite0(List list) {
        return (first, second, third, fourth, fifth, sixth, seventh) -> lambda$made$2(list, first, second, third, fourth, fifth, sixth, seventh);
    }

    /**
     * This adapts the static native handler to a raw Consumer capturing node. An event that is not
     * a Batch.BatchEvent throws ClassCastException at the cast.
     */
    private static Consumer callsite1(Batch.BatchEntry node) {
        return (event) -> lambda$made$1(node, (Batch.BatchEvent)event);
    }

    /**
     * Counterpart of callsite1 for a captured NativeBuffer: it forwards each event to
     * lambda$made$0 after the same cast.
     */
    private static Consumer callsite2(NativeBuffer vertex) {
        return (event) -> lambda$made$0(vertex, (Batch.BatchEvent)event);
    }
}
