/*
 * Groups numeric kernels implemented in a native library loaded at class initialization; the
 * native methods take and return nested double arrays, byte matrices, images and int counts. The
 * Java code adds only two identical classpath image loaders and small helpers that allocate
 * zero-filled double and byte matrices or two-level double arrays whose innermost level is left
 * empty.
 */
package app.graphics;

import guard.checks.ObjectSink;

import java.awt.image.BufferedImage;

import java.io.InputStream;

import javax.imageio.ImageIO;

import app.natives.loader.NativeLoader;

public class NativeKernels
{
    static
    {
        System.load(NativeLoader.path(NativeKernels.class));
    }

    private static native double[][][] c(double[][][] source);

    private static native double[][][] a(double[][][] image);

    private static native double[][] a(double[][] data);

    private static native double[][][] h(double[][] data);

    private static native double[][] c(double[][] grid);

    public static native byte[][] e(double[][] data);

    private static native double[][] a(String... paths) throws Exception;

    public static native void main(String[] args) throws Exception;

    private static native int d(double[][] grid);

    private static native int a(int... numbers);

    private static native int b();

    private static BufferedImage loadImageResource(String... paths)
    {
        // Only the first path is read; an empty argument list throws
        // ArrayIndexOutOfBoundsException, and a missing resource gives a null stream that
        // ImageIO.read rejects with IllegalArgumentException, both caught below.
        try(InputStream stream = NativeKernels.class.getClassLoader().getResourceAsStream(paths[0]))
        {
            // ImageIO.read returns null when no installed reader recognizes the data, so that case
            // raises no exception here and null can reach the caller unless ObjectSink.consume
            // throws on it.
            BufferedImage image = ImageIO.read(stream);
            ObjectSink.consume(image);
            return image;
        }
        catch(Throwable e)
        {
            // Every failure, Errors included, leaves as a RuntimeException with no message or
            // cause, so callers cannot see the original reason.
            throw new RuntimeException();
        }
    }

    private static native int a(BufferedImage... images);

    private static native double[][] c(int... rows);

    private static native int d();

    private static native int d(double[][][] block);

    private static native int h();

    private static native double[][] f(double[][] dataGrid);

    private static native int g(double[][] values);

    private static native double[][][] b(int... rows);

    private static native int c();

    private static native int b(double[][][] tensor);

    private static native int a();

    private static native int b(double[][] data);

    private static native String e();

    private static BufferedImage loadTextureResource(String... path)
    {
        // Same steps as loadImageResource: only the first path is used, with the same null and
        // failure handling.
        try(InputStream stream = NativeKernels.class.getClassLoader().getResourceAsStream(path[0]))
        {
            BufferedImage image = ImageIO.read(stream);
            ObjectSink.consume(image);
            return image;
        }
        catch(Throwable e)
        {
            throw new RuntimeException();
        }
    }

    private static native int b(BufferedImage... buffers);

    private static native double[][] d(int rows);

    private static native int f();

    private static native int i(double[][] data);

    private static native double[][][] e(int... dimensions);

    private static native int g();

    private static double[][] newDoubleMatrix(int rows, int columns)
    {
        // Elements start at 0.0; a negative rows or columns throws NegativeArraySizeException.
        return new double[rows][columns];
    }

    private static byte[][] newByteMatrix(int rows, int columns)
    {
        return new byte[rows][columns];
    }

    private static double[][] newDoubleMatrix2(int rows, int columns)
    {
        return new double[rows][columns];
    }

    private static byte[][] newByteMatrix2(int rows, int columns)
    {
        return new byte[rows][columns];
    }

    private static double[][] newDoubleMatrix3(int rows, int columns)
    {
        return new double[rows][columns];
    }

    private static double[][][] newDoubleTensor(int rows, int columns)
    {
        // Only two levels are allocated, so each innermost entry is null and must be given an
        // array before indexing; for example newDoubleTensor(2, 3)[0][1][0] throws
        // NullPointerException.
        return new double[rows][columns][];
    }

    private static double[][] newDoubleMatrix4(int rows, int columns)
    {
        return new double[rows][columns];
    }

    private static double[][][] newDoubleTensor2(int rows, int columns)
    {
        return new double[rows][columns][];
    }
}
