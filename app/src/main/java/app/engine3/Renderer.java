/*
 * Keeps an OpenGL view in public fields: the window, viewport, input, GL object names, camera
 * angles and vectors, timing, matrices and callbacks. Every method is native and is bound to a
 * library loaded during class initialization. Instance methods take no arguments, and the static
 * helpers return buffers, counts or Renderer instances.
 */
package app.engine3;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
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
import text.decode.StringDecoder;

/**
 * The static colors table holds seven axis-aligned boxes as corner pairs. Entries 0 and 1 give a
 * floor slab from (-5,-0.1,-5) to (5,0,5), 10 by 0.1 by 10. Entries 2 and 3 give a unit cube
 * resting on it at the centre. The next four pairs are walls 0.1 thick and 5 high, just outside
 * x=-5, x=5, z=-5 and z=5. The last pair is a ceiling slab from y 5 to 5.1. Any code that reads
 * the table by index depends on this order and on its even length.
 */
public final class Renderer {

	/* pairs of opposite box corners (lower corner first) */
	public static Vector3f[] colors = {
		new Vector3f(-5.0f, -0.1f, -5.0f),
		new Vector3f(5.0f, 0.0f, 5.0f),
		new Vector3f(-0.5f, 0.0f, -0.5f),
		new Vector3f(0.5f, 1.0f, 0.5f),
		new Vector3f(-5.1f, 0.0f, -5.0f),
		new Vector3f(-5.0f, 5.0f, 5.0f),
		new Vector3f(5.0f, 0.0f, -5.0f),
		new Vector3f(5.1f, 5.0f, 5.0f),
		new Vector3f(-5.0f, 0.0f, -5.1f),
		new Vector3f(5.0f, 5.0f, -5.0f),
		new Vector3f(-5.0f, 0.0f, 5.0f),
		new Vector3f(5.0f, 5.0f, 5.1f),
		new Vector3f(-5.0f, 5.0f, -5.0f),
		new Vector3f(5.0f, 5.1f, 5.0f),
	};
	/**
	 * No field has an initializer, so each one starts as null, zero or false until something
	 * assigns it.
	 */
	public long window;
	public int viewWidth, viewHeight;
	public boolean fullscreen;
	public int mouseX, mouseY, button;
	public int lastKey, keyMods;
	public int scrollX, scrollY;
	public int vertexCount, indexCount;
	public int vao;
	public int vbo;
	public int ibo;
	public int shader;
	public int texture;
	public int sampler;
	public int fbo;
	public int depthBuffer;
	public int uniformLocation;
	public int cursorState;
	public int frame, fps;
	public float yaw, pitch;
	public boolean grabbed;
	public float speed, sensitivity;
	public long timer;
	public int minWidth, minHeight;
	public Matrix4f projection;
	public Matrix4x3f view;
	public Vector3f position;
	public Vector3f forward;
	public Vector3f up;
	public FloatBuffer matrixBuffer;
	/* callbacks */
	public GLFWErrorCallback errorCallback;
	public GLFWKeyCallback keyCallback;
	public GLFWFramebufferSizeCallback resizeCallback;
	public GLFWCursorPosCallback cursorCallback;
	public GLFWMouseButtonCallback mouseButtonCallback;
	public Callback callbacks;

	static {
		// Runs once when the class initializes. It loads the native library first and then sets
		// one JVM-wide system property, and both happen before main or any native method can run.
		System.load(NativeLoader.path(Renderer.class));
		/* sets a system property from two encoded strings */
		System.setProperty(StringDecoder.decode("EOhlECT5igURzfi9sq43KXaYUFGSD5qcYthx7n2aQE0="),
		                   StringDecoder.decode("rJFAsgHHJjs="));
	}

	public native void p();

	public native void o() throws IOException;

	public native void k();

	public native void e();

	public native void c() throws IOException;

	public native void f() throws IOException;

	public native void a() throws IOException;

	public native void r();

	public native void s();

	public native void q();

	public native void i();

	public native void j();

	public native void h();

	public native void w();

	public native void z();

	public native void v();

	public native void y();

	public native void u();

	public native void t();

	public native void x();

	/* program entry */
	public static native void main(String[] args);

	/**
	 * Overloads are resolved by argument type. A call a(5) binds to a(long) rather than a(int...)
	 * because widening is tried before varargs, and a(1.5f) binds to a(double).
	 */
	public static native int a(int... values);

	public static native long a(long value);

	public static native float a(float... values);

	public static native double a(double value);

	public static native Object a(Object... values);

	private static native Renderer c(Renderer... renderers);

	private static native Renderer a(Renderer first, Renderer... others);

	/**
	 * This d takes one Renderer and returns a long, while the d at 345 takes nothing and returns
	 * an int. They coexist because their parameter lists differ.
	 */
	private static native long d(Renderer renderer);

	private static native float a(Renderer renderer, long time);

	private static native float a(Renderer renderer, float... weights);

	private static native int l();

	private static native int m();

	private static native ByteBuffer a(long size, int... flags);

	private static native FloatBuffer a(ByteBuffer... buffers);

	private static native int n();

	private static native int d();

	private static native IntBuffer b(Renderer... renderers);

	private static native IntBuffer a(Renderer... renderers);

	/**
	 * A call b() with no arguments binds to this int-returning method in the first resolution
	 * phase, never to b(Renderer...) with an empty array. To reach the IntBuffer form, pass at
	 * least one Renderer or an explicit array.
	 */
	private static native int b();

	private static native int g();
}
