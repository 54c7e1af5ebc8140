/*
 * A callback with seven int parameters and no result; BatchProcessor$3 implements it.
 */
package app.vulkan;

public interface SevenArgCallback{

	void a(int a, int b, int c, int d, int e, int f, int g);
}
