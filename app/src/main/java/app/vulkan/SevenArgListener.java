/*
 * A functional interface with a single seven-int method, so a lambda or method reference can
 * implement it.
 */
package app.vulkan;

@FunctionalInterface
public interface SevenArgListener {
	void accept(int a, int b, int c, int d, int e, int f, int g);
}
