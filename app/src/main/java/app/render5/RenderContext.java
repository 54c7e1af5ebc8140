/*
 * Keeps shared lighting parameters in public static fields and per-instance GLFW window and OpenGL
 * state in public instance fields, with all logic in native methods linked by the static
 * initializer. The static values are set once during class initialization and stay mutable, so a
 * change made through any reference is seen by every instance.
 */
package app.render5;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.lwjgl.PointerBuffer;
import org.lwjgl.glfw.GLFWErrorCallback;
import org.lwjgl.glfw.GLFWFramebufferSizeCallback;
import org.lwjgl.glfw.GLFWKeyCallback;
import org.lwjgl.opengl.GLCapabilities;
import org.lwjgl.system.Callback;

import app.vectors.VectorTable;

import app.natives.loader.NativeLoader;

public final class RenderContext {

	// Loads the native library that implements this class's native methods.
	static
	{
		System.load(NativeLoader.path(RenderContext.class));
	}

	/**
	 * Assigns the same array object, not a copy, so element changes through either name show in
	 * both; a later reassignment of VectorTable.secondVectors would not update this field.
	 */
	public static Vector3f[] palette=VectorTable.secondVectors;
	
	/**
	 * Each component is built from an int bit pattern through Float.intBitsToFloat when the class
	 * initializes.
	 */
	public static Vector3f lightDirection=new Vector3f(
		  Float.intBitsToFloat(-1267077255 ^ -1267077255),	// 0.0f
		  Float.intBitsToFloat(2142307861 ^ 1076954645),	// 1.0f
		  Float.intBitsToFloat(-1859689849 ^ -1859689849)	// 0.0f
	);
	
	/**
	 * A plain int with no bound enforced here, so any code may replace it.
	 */
	public static int lightCount=1024; 
	public static Vector3f lightColor=new Vector3f(
		  Float.intBitsToFloat(1230370873 ^ 160823353),		// 6.0f
		  Float.intBitsToFloat(1088550369 ^ 10614241),		// 3.0f
		  Float.intBitsToFloat(-1944607425 ^ -858282689)	// 6.0f
	);
	
	public static Vector3f ambientColor=new Vector3f(
		  Float.intBitsToFloat(929915985 ^ 929915985),		// 0.0f
		  Float.intBitsToFloat(-477843659 ^ -603672779),	// 1.0f
		  Float.intBitsToFloat(-2023872271 ^ -2023872271)	// 0.0f
	);
	
	public static Vector3f diffuseColor=new Vector3f(
		  Float.intBitsToFloat(-92666297 ^ 976881223),		// -3.0f
		  Float.intBitsToFloat(568106077 ^ 1629264989),		// 6.0f
		  Float.intBitsToFloat(-1026594385 ^ -2112919121)	// 6.0f
	);
	
	public static Vector3f specularColor=new Vector3f(
		  Float.intBitsToFloat(-1126041823 ^ -1126041823),	// 0.0f
		  Float.intBitsToFloat(1766116943 ^ 1766116943),	// 0.0f
		  Float.intBitsToFloat(-282949997 ^ -282949997)		// 0.0f
	);
	
	/**
	 * Like the vectors above, both floats come from bit patterns at class initialization and are
	 * neither final nor range-checked here.
	 */
	public static float shininess=Float.intBitsToFloat(-954086067 ^ -2046702259);		// 10.0f
	public static float ambientStrength=Float.intBitsToFloat(-1135771457 ^ -53641025);	// 4.0f
	
	/**
	 * Java defaults apply until assignment, so the handle and every OpenGL id start at 0, which
	 * OpenGL reserves as no object.
	 */
	public long windowHandle;
	public int windowWidth;
	public int windowHeight;
	public int textureWidth;
	public int textureHeight;
	public int bufferSize;
	public int vertexStride;
	public int indexCount;
	public int vaoId;
	public int vboId;
	public int iboId;
	public int programId;
	public int uniformLocation;
	public int frameIndex;
	public int drawMode;
	public int instanceCount;
	/**
	 * Object fields start as null, so code that reads them must run after they are set.
	 */
	public FloatBuffer vertexBuffer;
	public Matrix4f modelMatrix;
	public Matrix4f viewMatrix;
	public Matrix4f projectionMatrix;
	public GLCapabilities capabilities;
	/**
	 * LWJGL callback objects own native upcall stubs that are released by free(); keeping them in
	 * fields keeps them reachable while GLFW can still call them.
	 */
	public GLFWErrorCallback errorCallback;
	public GLFWKeyCallback keyCallback;
	public GLFWFramebufferSizeCallback framebufferCallback;
	public Callback debugCallback;

	public native void j();
	public native void i() throws IOException;
	public native void a();
	public native void b();
	public native void g();
	
	public static native int a(String name, int... values) throws IOException;
	public native void f() throws IOException;
	public native void l();
	public native void c() throws IOException;
	public native void k();
	public native void q();
	public native void o();
	public native void n();
	public native void m();
	public native void p();
	
	/**
	 * Because the static initializer runs before main, the library is loaded before this native
	 * entry point is invoked.
	 */
	public static native void main(String[] args);
	
	public static native int c(int... nums);
	
	public static native long a(long n);
	public static native float a(float... nums);
	public static native double c(double n);
	public static native Object a(Object... items);
	
	private static native int a(int... vals);
	private static native ByteBuffer a(String... args);
	private static native PointerBuffer d();
	private static native IntBuffer e();
	private static native int a(long window, ByteBuffer buffer, PointerBuffer pointers, IntBuffer... sizes);
	private static native String b(int... appLevelInfo);
	private static native double r();
	private static native float a(double val);
	private static native float b(double value);
	private static native int a(RenderContext... ctxs);
	private static native ByteBuffer a(RenderContext context, int... values);
	private static native FloatBuffer a(ByteBuffer... bufs);
	private static native int h();
}
