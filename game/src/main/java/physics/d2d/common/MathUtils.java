/*
 * Supplies float helpers (sign, clamp, uniform random numbers) and two mutable types, a 2D vector
 * and a 2x2 matrix stored by columns. Operations that produce a vector or matrix write it into an
 * existing object rather than returning a new one, so a caller that needs the old value must copy
 * it first. Each type also keeps a static array of 16 preallocated instances (VR, MR) used as
 * scratch space for temporaries. These are shared globally, so whatever one caller leaves in a
 * slot can be overwritten by any other code that uses the same slot.
 */
package physics.d2d.common;

public class MathUtils
{

    /**
     * Returns 1 for zero and also for -0.0f, since -0.0f < 0.0f is false; NaN also gives 1.
     */
    public static float sign(float k)
    {
        return k < 0.0f ? -1.0f : 1.0f;
    }

    /**
     * Caps k at high first, then lifts it to low: clamp(5, 0, 3) gives 3 and clamp(-1, 0, 3) gives
     * 0. If low > high, the result is always low.
     */
    public static float clamp(float k, float low, float high)
    {
        return Math.max(low, Math.min(k, high));
    }

    /**
     * Maps the [0, 1) value from Math.random() onto the range -1 to 1 by scaling it by 2 and
     * shifting it by -1.
     */
    public static float random()
    {
        return (float)(-1.0 + Math.random() * (2.0));
    }

    /**
     * Applies the same mapping onto the range from low to high; with low == high it returns low.
     */
    public static float random(float low, float high)
    {
        return (float)(low + Math.random() * (high - low));
    }

    /**
     * Plain mutable 2D vector with public fields; its methods modify this in place.
     */
    public static class Vec2
    {
        public float x;
        public float y;

        public Vec2(float x, float y)
        {
            this.x = x;
            this.y = y;
        }

        public void set(float x, float y)
        {
            this.x = x;
            this.y = y;
        }

        public void set(Vec2 v)
        {
            this.x = v.x;
            this.y = v.y;
        }

        public void add(Vec2 v)
        {
            this.x += v.x;
            this.y += v.y;
        }

        public void sub(Vec2 v)
        {
            this.x -= v.x;
            this.y -= v.y;
        }

        public void mul(float k)
        {
            this.x *= k;
            this.y *= k;
        }

        public void opposite()
        {
            this.x = -this.x;
            this.y = -this.y;
        }

        public float length()
        {
            return (float)Math.sqrt(this.x*this.x + this.y*this.y);
        }

        public void abs()
        {
            this.x = Math.abs(this.x);
            this.y = Math.abs(this.y);
        }

        /**
         * Exchanges components with v, so both vectors change.
         */
        public void swap(Vec2 v)
        {
            float aux = this.x;
            this.x = v.x;
            v.x = aux;

            aux = this.y;
            this.y = v.y;
            v.y = aux;
        }

        public float dot(Vec2 v)
        {
            return this.x*v.x + this.y*v.y;
        }

        /**
         * 2D cross product, the z-component of the 3D one. It is positive when v lies
         * counterclockwise from this, e.g. (1,0) x (0,1) = 1.
         */
        public float cross(Vec2 v)
        {
            return this.x*v.y - this.y*v.x;
        }

        /**
         * Replaces this with this x s, which is (s*y, -s*x): a clockwise quarter turn scaled by s,
         * so (1,0) with s = 1 becomes (0,-1). Both results are computed before either field is
         * written, so y is not calculated from an already overwritten x.
         */
        public void crossVS(float s)
        {
            float auxX = s*this.y;
            float auxY = -s*this.x;

            this.x = auxX;
            this.y = auxY;
        }

        /**
         * Replaces this with s x this, which is (-s*y, s*x): the counterclockwise counterpart, so
         * (1,0) with s = 1 becomes (0,1).
         */
        public void crossSV(float s)
        {
            float auxX = -s*this.y;
            float auxY = s*this.x;

            this.x = auxX;
            this.y = auxY;
        }

        /**
         * Divides by the length computed here; a zero vector gives 0/0, so both components become
         * NaN.
         */
        public void normalize()
        {
            float length = (float)Math.sqrt(this.x*this.x + this.y*this.y);
            this.x = this.x / length;
            this.y = this.y / length;
        }

        @Override
        public String toString()
        {
            return "(" + this.x + ", " + this.y + ")";
        }

        // Resource vectors
        public static final int VR_LENGTH = 16;
        /**
         * Shared scratch vectors; World.step, for one, overwrites VR[0] and VR[1].
         */
        public static final Vec2[] VR = new Vec2[VR_LENGTH];
        static
        {
            for(int i = 0; i < VR_LENGTH; ++i)
            {
                VR[i] = new Vec2(0.0f, 0.0f);
            }
        }
    }


    /**
     * 2x2 matrix held as two column vectors; row 1 of a column is its x and row 2 is its y.
     */
    public static class Mat22
    {
        public Vec2 col1;
        public Vec2 col2;

        public Mat22()
        {
            this.col1 = new Vec2(0.0f,0.0f);
            this.col2 = new Vec2(0.0f,0.0f);
        }

        /**
         * Copies the components, so the matrix never aliases the vectors passed in.
         */
        public void set(Vec2 col1, Vec2 col2)
        {
            this.col1.x = col1.x;
            this.col1.y = col1.y;

            this.col2.x = col2.x;
            this.col2.y = col2.y;
        }

        public void set(Mat22 m)
        {
            this.col1.x = m.col1.x;
            this.col1.y = m.col1.y;

            this.col2.x = m.col2.x;
            this.col2.y = m.col2.y;
        }

        public void add(Mat22 m)
        {
            this.col1.x += m.col1.x;
            this.col1.y += m.col1.y;

            this.col2.x += m.col2.x;
            this.col2.y += m.col2.y;
        }

        public void sub(Mat22 m)
        {
            this.col1.x -= m.col1.x;
            this.col1.y -= m.col1.y;

            this.col2.x -= m.col2.x;
            this.col2.y -= m.col2.y;
        }

        /**
         * Computes this * v and stores it in v, not in this; the matrix itself is left unchanged.
         */
        public void mul(Vec2 v)
        {
            float rx = this.col1.x*v.x + this.col2.x*v.y;
            float ry = this.col1.y*v.x + this.col2.y*v.y;

            v.x = rx;
            v.y = ry;
        }

        /**
         * Sets this to this * m, computing all four entries before writing so that no entry is
         * read after it has been overwritten.
         */
        public void mul(Mat22 m)
        {
            float c1x = this.col1.x*m.col1.x + this.col2.x*m.col1.y;
            float c1y = this.col1.y*m.col1.x + this.col2.y*m.col1.y;
            float c2x = this.col1.x*m.col2.x + this.col2.x*m.col2.y;
            float c2y = this.col1.y*m.col2.x + this.col2.y*m.col2.y;

            this.col1.x = c1x;
            this.col1.y = c1y;
            this.col2.x = c2x;
            this.col2.y = c2y;
        }

        /**
         * Builds the counterclockwise rotation by angle in radians, with columns (cos, sin) and
         * (-sin, cos); a 90 degree angle maps (1,0) to (0,1).
         */
        public void rot(float angle)
        {
            float c = (float)Math.cos(angle);
            float s = (float)Math.sin(angle);

            this.col1.x = c;
            this.col1.y = s;
            this.col2.x = -s;
            this.col2.y = c;
        }

        /**
         * Swaps the off-diagonal entries col2.x and col1.y; the diagonal is written back
         * unchanged.
         */
        public void transpose()
        {
            float c1x = this.col1.x;
            float c1y = this.col2.x;
            float c2x = this.col1.y;
            float c2y = this.col2.y;

            this.col1.x = c1x;
            this.col1.y = c1y;
            this.col2.x = c2x;
            this.col2.y = c2y;
        }

        /**
         * Uses the closed-form inverse (1/det)[d -b; -c a]: diag(2, 4) has det 8 and becomes
         * diag(0.5, 0.25).
         */
        public void invert()
        {
            float a = this.col1.x, b = this.col2.x, c = this.col1.y, d = this.col2.y;

            float det = a*d - b*c;
            // The assert only runs with assertions enabled; otherwise a zero det gives 1/0 =
            // Infinity, and the entries become infinite or NaN.
            assert(det != 0.0f);
            det = 1.0f / det;

            this.col1.x = det*d;
            this.col1.y = -det*c;
            this.col2.x = -det*b;
            this.col2.y = det*a;
        }

        public void abs()
        {
            this.col1.x = Math.abs(this.col1.x);
            this.col1.y = Math.abs(this.col1.y);
            this.col2.x = Math.abs(this.col2.x);
            this.col2.y = Math.abs(this.col2.y);
        }

        public void swap(Mat22 m)
        {
            float aux = this.col1.x;
            this.col1.x = m.col1.x;
            m.col1.x = aux;

            aux = this.col1.y;
            this.col1.y = m.col1.y;
            m.col1.y = aux;

            aux = this.col2.x;
            this.col2.x = m.col2.x;
            m.col2.x = aux;

            aux = this.col2.y;
            this.col2.y = m.col2.y;
            m.col2.y = aux;
        }

        @Override
        public String toString()
        {
            return "[col1 = " + this.col1 + "; col2 = " + this.col2 + "]";
        }

        // Resource matrices
        public static final int MR_LENGTH = 16;
        /**
         * Shared scratch matrices, all zero when the class loads.
         */
        public static final Mat22[] MR = new Mat22[MR_LENGTH];
        static
        {
            for(int i = 0; i < MR_LENGTH; ++i)
            {
                MR[i] = new Mat22();
            }
        }
    }

}
