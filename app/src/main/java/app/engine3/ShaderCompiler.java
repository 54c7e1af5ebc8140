/*
 * Holds the state of an OpenGL shader program in public fields: stage and program names, compile
 * and link flags, source and binary buffers, uniform data, lighting values and matrices. All work
 * is done by native methods from a library loaded when the class initializes. The instance methods
 * take no arguments, while the static ones exchange strings, NIO buffers, PointerBuffers or
 * ShaderCompiler arrays.
 */
package app.engine3;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.joml.Matrix4f;
import org.joml.Matrix4x3f;
import org.joml.Vector3f;
import org.lwjgl.PointerBuffer;
import org.lwjgl.glfw.GLFWErrorCallback;
import org.lwjgl.glfw.GLFWFramebufferSizeCallback;
import org.lwjgl.glfw.GLFWKeyCallback;
import org.lwjgl.opengl.GLCapabilities;
import org.lwjgl.system.Callback;

import app.natives.loader.NativeLoader;

public final class ShaderCompiler {

	public long handle;
	public int flags;
	public int status;
	public int vertexShader;
	public int fragmentShader;
	public int geometryShader;
	public int program;
	public int uniformCount;
	public int attribCount;
	public int location;
	public int bindingPoint;
	public int errorCode;
	public Vector3f tint;
	public float timeScale;
	public boolean compiled;
	public ByteBuffer sourceBuffer;
	public ByteBuffer binaryBuffer;
	public int infoLogLength;
	public Vector3f lightDirection;
	/* matrices */
	public Matrix4f mvp;
	public Matrix4x3f modelMatrix;
	public Matrix4f viewMatrix;
	public Matrix4f projectionMatrix;
	public FloatBuffer uniformBuffer;
	public GLCapabilities capabilities;
	/* callbacks */
	public GLFWErrorCallback errorHandler;
	public GLFWKeyCallback keyHandler;
	public GLFWFramebufferSizeCallback sizeHandler;
	public Callback callbackRef;
	public boolean linked;
	public float alpha;
	public long compileTime;

	/* loads the native library that implements this class's native methods */
	static {
		// Class initialization loads the library before main or any native method is called.
		// Without it, each native call fails with UnsatisfiedLinkError.
		System.load(NativeLoader.path(ShaderCompiler.class));
	}

	public native void n();

	public native void m() throws IOException;

	public native void f();

	public native void c();

	/**
	 * This public overload takes a path plus trailing flags, and the flags arrive as one int
	 * array, which is empty when none are given.
	 */
	public static native int a(String path, int... flags) throws IOException;

	public native void a() throws IOException;

	public native void d() throws IOException;

	public native void i() throws IOException;

	public native void r();

	public native void p();

	public native void o();

	public native void q();

	public static native void main(String[] args);

	/**
	 * This static d(int) and the instance d() coexist because their parameter lists differ. A bare
	 * d() always means the instance method.
	 */
	public static native int d(int type);

	public static native long a(long value);

	public static native float a(float... values);

	public static native double a(double value);

	public static native Object a(Object... values);

	/**
	 * Being private, a(int...) can be called only inside this class. Even there, a call a(5)
	 * resolves to a(long), since widening is tried before varargs.
	 */
	private static native int a(int... values);

	private static native ByteBuffer a(String... sources);

	private static native PointerBuffer g();

	private static native IntBuffer h();

	/**
	 * The first three arguments are fixed, and any IntBuffers after them are packed into a single
	 * array.
	 */
	private static native int a(long handle, ByteBuffer source,
			PointerBuffer lengths, IntBuffer... buffers);

	private static native String b(int... values);

	/**
	 * A call b() with no arguments binds here, not to b(int...) or b(ShaderCompiler...) with an
	 * empty array.
	 */
	private static native int b();

	private static native FloatBuffer c(ShaderCompiler... compilers);

	private static native int e();

	private static native float a(ShaderCompiler... compilers);

	private static native FloatBuffer b(ShaderCompiler... compilers);

	private static native int a(FloatBuffer... buffers);

	private static native int j();

	/**
	 * c(int...) and c(ShaderCompiler...) are both static, while c() is an instance method. A call
	 * c() picks the instance method, and passing ints picks the IntBuffer form.
	 */
	private static native IntBuffer c(int... values);

	private static native IntBuffer k();

	private static native IntBuffer l();
}
