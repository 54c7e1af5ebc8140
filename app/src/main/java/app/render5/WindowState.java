/*
 * Collects the GLFW handle, input counters, OpenGL ids, camera angles and vectors, matrices and
 * callbacks for one window in public fields, with the native library linked by the static
 * initializer. Unlike CameraWindow, none of its object fields is initialized here, so vectors,
 * matrices, meshes and callbacks are null until assigned.
 */
package app.render5;

import app.engine.Mesh;
import app.engine.SceneNode;
import app.scene2.NativeBuffer;

import java.io.IOException;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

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

public final class WindowState {

	// Loads the native library that implements this class's native methods.
	static {
		System.load(NativeLoader.path(WindowState.class));
	}

	/**
	 * Numeric fields begin at the Java default of 0 or false, so OpenGL ids read 0, meaning no
	 * object, before anything is created.
	 */
	public long windowHandle;
	public int windowWidth;
	public int windowHeight;
	public boolean vsync;
	public int cursorX;
	public int cursorY;
	public int lastCursorX;
	public int lastCursorY;
	public int frameCount;
	public int keyState;
	public int buttonState;
	public int scrollOffset;
	public int modeIndex;
	public int sampleCount;
	public int vertexCount;
	public int indexCount;
	public int textureId;
	public int programId;
	public int vaoId;
	public int vboId;
	public int iboId;
	public int shaderId;
	public int fboId;
	public int renderMode;
	public Mesh sceneGrid;
	/**
	 * Angles and speeds start at 0.0 here, and this class enforces no range or unit on them.
	 */
	public float pitch;
	public float yaw;
	public boolean paused;
	public boolean fullscreen;
	public float moveSpeed;
	public float turnSpeed;
	public float fovDegrees;
	public float nearPlane;
	/**
	 * These matrices and vectors are not final and can be replaced wholesale, so a cached
	 * reference may go stale.
	 */
	public Matrix4x3f viewMatrix;
	public Matrix4f projectionMatrix;
	public Matrix4f viewProjectionMatrix;
	public Vector3f cameraPosition;
	public Vector3f cameraTarget;
	public Vector3f cameraUp;
	public Vector3f cameraRight;
	public Mesh sceneRoot;
	/**
	 * Each callback object owns a native stub that is freed through free(); keeping it here keeps
	 * it reachable while GLFW may still invoke it.
	 */
	public GLFWErrorCallback errorCallback;
	public GLFWKeyCallback keyCallback;
	public GLFWFramebufferSizeCallback framebufferCallback;
	public GLFWCursorPosCallback cursorCallback;
	public GLFWMouseButtonCallback mouseButtonCallback;
	public GLCapabilities capabilities;
	public Callback debugCallback;

	public native void j();
	public native void i() throws IOException;
	/**
	 * Static overloads of a are chosen purely by argument types, so passing a Mesh rather than a
	 * SceneNode selects a different native symbol.
	 */
	public static native void a(Mesh parent, NativeBuffer child, NativeBuffer... shaderData);
	public static native void a(SceneNode scene, Map... children);
	public native void h();
	public native void d() throws IOException;
	public native void b() throws IOException;
	public native void k();
	public native void f();
	public native void g();
	public native void p();
	public native void s();
	public native void r();
	
	public native void o();
	public native void n();
	public native void q();
	/**
	 * The static initializer has loaded the library by the time the JVM calls this native entry
	 * point.
	 */
	public static native void main(String[] args);
	public static native int a(int... nums);
	public static native long a(long n);
	public static native float a(float... nums);
	public static native double a(double n);
	public static native Object a(Object... items);
	private static native WindowState b(WindowState... src);
	private static native LinkedHashMap l();
	private static native int a(Mesh m, LinkedHashMap... maps);
	private static native ArrayList m();
	private static native Iterator a(LinkedHashMap... maps);
	private static native int c();
	private static native LinkedList a();
	private static native IntBuffer a(WindowState... states);
	private static native int e();
}
