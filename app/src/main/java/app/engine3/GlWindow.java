/*
 * Holds a GLFW window with an OpenGL context in public fields: its size, position, limits, timing,
 * input, swap settings, matrices and callbacks. The behaviour lives in native methods, bound from
 * a library that is loaded when the class initializes. Most instance methods take no arguments and
 * return nothing, so whatever they work on is not passed to them as parameters.
 */
package app.engine3;

import app.engine.Mesh;

import java.io.IOException;
import java.nio.FloatBuffer;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Matrix4x3f;
import org.lwjgl.glfw.GLFWErrorCallback;
import org.lwjgl.glfw.GLFWFramebufferSizeCallback;
import org.lwjgl.glfw.GLFWKeyCallback;
import org.lwjgl.opengl.GLCapabilities;
import org.lwjgl.system.Callback;

import app.graphics.SceneLoader;
import app.natives.loader.NativeLoader;

public final class GlWindow {

	/**
	 * None of these fields has an initializer, so references start null and numbers start at zero,
	 * with vsync and running false, until some code assigns them.
	 */
	public long windowHandle;
	public int width, height;
	public boolean vsync;
	public int posX, posY;
	public int framebufferWidth, framebufferHeight;
	public long startTime;
	public int frameCount;
	public int cursorMode;
	public int scrollFlags;
	public int mouseX, mouseY, keyCode;
	public int swapInterval;
	public int refreshRate;
	public int minWidth, minHeight;
	public int maxWidth, maxHeight;
	public int samples;
	/* matrices */
	public Matrix4x3f modelView;
	public Matrix4f projection;
	public Matrix4f viewProjection;
	public Matrix3f normalMatrix;
	public FloatBuffer matrixBuffer;
	public boolean running;
	/* gl capabilities instance */
	public GLCapabilities capabilities;
	/* callbacks */
	public GLFWErrorCallback errorCallback;
	public GLFWKeyCallback keyCallback;
	public GLFWFramebufferSizeCallback resizeCallback;
	public Callback callbacks;
	public float deltaTime;
	public long monitor;

	/* loads the native library that implements this class's native methods */
	static {
		// Runs once at class initialization and loads the library from the path NativeLoader
		// gives. This must finish before any native method, main included, can link, or the call
		// throws UnsatisfiedLinkError.
		System.load(NativeLoader.path(GlWindow.class));
	}

	public native void l();

	public native void k() throws IOException;

	public native void j();

	public native void e();

	public native void h();

	/**
	 * A call a() with no arguments binds to this instance method, never to one of the static
	 * varargs overloads with an empty array.
	 */
	public native void a() throws IOException;

	public native void f() throws IOException;

	public native void c() throws IOException;

	public native void q();

	public native void o();

	public native void n();

	public native void m();

	public native void p();

	/* main loop entry */
	public static native void main(String[] args);

	/**
	 * These overloads share the name a and differ only by parameter type. A call a(5) picks
	 * a(long) over a(int...) because Java tries widening before varargs, and a(2f) likewise picks
	 * a(double) over a(float...).
	 */
	public static native int a(int... values);

	public static native long a(long value);

	public static native float a(float... values);

	public static native double a(double value);

	public static native Object a(Object... values);

	private static native int d();

	private static native SceneLoader b();

	private static native Mesh a(SceneLoader... loaders);

	private static native long a(GlWindow window, Mesh... meshes);

	private static native long r();

	private static native float a(GlWindow window, long time);

	private static native int g();

	private static native FloatBuffer i();
}
