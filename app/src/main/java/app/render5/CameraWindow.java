/*
 * Declares the state of one camera-driven GLFW window, including a window handle, screen and
 * cursor values, JOML camera vectors and matrices, and tuning floats, while every behavior lives
 * in native methods bound when the class loads. The five static factory methods adapt an instance
 * to GLFW's key, framebuffer-size, cursor-position, mouse-button and scroll callback interfaces.
 * Each lambda passes its arguments unchanged to a native instance handler, so input events reach
 * native code through the captured instance.
 */
package app.render5;

import org.joml.Matrix4f;
import org.joml.Matrix4x3f;
import org.joml.Vector3f;
import org.lwjgl.glfw.GLFWCursorPosCallbackI;
import org.lwjgl.glfw.GLFWFramebufferSizeCallbackI;
import org.lwjgl.glfw.GLFWKeyCallbackI;
import org.lwjgl.glfw.GLFWMouseButtonCallbackI;
import org.lwjgl.glfw.GLFWScrollCallbackI;
import org.lwjgl.opengl.GLCapabilities;

import app.natives.loader.NativeLoader;

public class CameraWindow {

	// Loads the native library that implements this class's native methods.
	static
	{
		// If the library cannot be loaded, the error aborts class initialization, so no native
		// method, main included, can be reached.
		System.load(NativeLoader.path(CameraWindow.class));
	}

    /**
     * Being static, this single scratch vector is shared by all instances rather than allocated
     * once per window.
     */
    private static final Vector3f tmpVector = new Vector3f();
    
    private long windowHandle;
    
    
    /**
     * Starting size of 1200 by 800, which holds until something assigns new values.
     */
    private int screenWidth = 1200;
    private int screenHeight = 800;
    private double cursorX;
    private double cursorY;
    private boolean dragging;
    private boolean firstMouse;
    /**
     * Every vector is allocated per instance and begins at (0, 0, 0), the JOML no-argument
     * default.
     */
    private Vector3f cameraPosition = new Vector3f();
    private Vector3f cameraTarget = new Vector3f();
    private Vector3f cameraUp = new Vector3f();
    private Vector3f cameraRight = new Vector3f();

    private Vector3f cameraForward = new Vector3f();
    
    
    
    /**
     * These are final references, so the matrices can only be updated in place; JOML starts each
     * one as identity.
     */
    private final Matrix4f projectionMatrix = new Matrix4f();
    private final Matrix4x3f viewMatrix = new Matrix4x3f();
    private final Matrix4f viewProjectionMatrix = new Matrix4f();
	
    private float moveSpeed = 0.5f;
    private float mouseSensitivity = 0.3f;
    private float fovDegrees = 20.0f;

    private int lastCursorX;
    private int lastCursorY;
    private int viewportWidth;
    private int viewportHeight;
    
	
	private native void i();
	private native void g();
	private native void d();
	
	private native void k();
	private native void l();
	
	
	private native void m();
	private native void c();
	private native void b();
	
	
	
	private native void a();
	
	private native Matrix4f a(boolean... options);
	
	private native void j();
	
	private native void lambda$made$0(long window, int key, int scancode, int action, int mods);
	
	private native void lambda$made$1(long window, int width, int height);
	
	private native void lambda$made$2(long window, double cursorX, double cursorY);
	
	
	private native void e();
	private native void a(double cursorX, double cursorY);
	private native void f();
	
	
	private native void b(double cursorX2, double cursorY2);
	
	
	private native void lambda$made$3(long window, int button, int action, int mods);
	
	private native void lambda$made$4(long window, double yOffset, double yScroll);
	private native void o();
	private native void n();
	
	
	/**
	 * The static initializer runs before main is invoked, so this native entry point is already
	 * linked when the JVM starts the program here.
	 */
	public static native void main(String[] args);
	
	private static native int a(CameraWindow... cameras);
	
	private static native int a(CameraWindow cam, int... flags);
	private static native float a(CameraWindow cam, double offsetY);
	private static native float b(CameraWindow cam, double deltaX);
	private static native GLCapabilities h();
	
	
	private static GLFWKeyCallbackI keyCallbackFor(CameraWindow cam) {
		// The lambda captures cam, so the callback keeps that instance reachable for as long as
		// the GLFW binding holds it.
		return (window, key, scancode, action, mods) -> {
			cam.lambda$made$0(window, key, scancode, action, mods);
		};
	}
	
	private static GLFWFramebufferSizeCallbackI framebufferCallbackFor(CameraWindow cam) {
		return (window, width, height) -> {
			cam.lambda$made$1(window, width, height);
		};
	}
	
	private static GLFWCursorPosCallbackI cursorCallbackFor(CameraWindow cam) {
		return (window, xpos, ypos) -> {
			cam.lambda$made$2(window, xpos, ypos);
		};
	}
	
	private static GLFWMouseButtonCallbackI mouseButtonCallbackFor(CameraWindow cam) {
		return (window, button, action, mods) -> {
			cam.lambda$made$3(window, button, action, mods);
		};
	}
	
	private static GLFWScrollCallbackI scrollCallbackFor(CameraWindow cam) {
		// Offsets are forwarded positionally, horizontal first and then vertical, into the two
		// double parameters of the native handler.
		return (window, xoffset, yoffset) -> {
			cam.lambda$made$4(window, xoffset, yoffset);
		};
	}
}
