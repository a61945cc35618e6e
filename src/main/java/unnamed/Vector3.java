package unnamed;

/**
 * A 3-component double vector, mutable, for the orientation filters.
 */
public class Vector3 {
    public double x;
    public double y;
    public double z;

    public Vector3() {
    }

    public void set(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Safe to call with this as other: the values are read before set writes them.
     */
    public void set(Vector3 other) {
        set(other.x, other.y, other.z);
    }

    public void copyFrom(Vector3 other) {
        set(other);
    }

    /** Same as {@link #set(Vector3)}. */
    public void setMagnitude(Vector3 other) {
        set(other);
    }

    public void setZero() {
        set(0, 0, 0);
    }

    public void reset() {
        setZero();
    }

    /**
     * Only 0, 1 and 2 are valid; any other index throws.
     */
    public void setElement(int i, double value) {
        if (i == 0) {
            x = value;
        } else if (i == 1) {
            y = value;
        } else if (i == 2) {
            z = value;
        } else {
            throw new IndexOutOfBoundsException("index " + i);
        }
    }

    public void scale(double s) {
        x *= s;
        y *= s;
        z *= s;
    }

    public double length() {
        return Math.sqrt(x * x + y * y + z * z);
    }

    public double magnitude() {
        return length();
    }

    public void normalize() {
        double len = length();
        // A zero vector is left as it is, with no division by zero.
        if (len != 0) {
            scale(1 / len);
        }
    }

    public static double dot(Vector3 a, Vector3 b) {
        return a.x * b.x + a.y * b.y + a.z * b.z;
    }

    /**
     * out may be a or b: all three parts are worked out before set writes.
     */
    public static void cross(Vector3 a, Vector3 b, Vector3 out) {
        out.set(a.y * b.z - a.z * b.y, a.z * b.x - a.x * b.z, a.x * b.y - a.y * b.x);
    }

    /** out = a + b */
    public static void sum(Vector3 a, Vector3 b, Vector3 out) {
        out.set(a.x + b.x, a.y + b.y, a.z + b.z);
    }

    /** out = a - b */
    public static void computeDelta(Vector3 a, Vector3 b, Vector3 out) {
        out.set(a.x - b.x, a.y - b.y, a.z - b.z);
    }

    /** out = a unit vector orthogonal to v. */
    public static void orthogonal(Vector3 v, Vector3 out) {
        double ax = Math.abs(v.x);
        double ay = Math.abs(v.y);
        double az = Math.abs(v.z);
        Vector3 axis = new Vector3();
        // Takes the axis of v's smallest part, so the two are never parallel unless v is zero.
        // E.g. v=(0,0,5) takes x, and out=(0,1,0).
        if (ax <= ay && ax <= az) {
            axis.set(1, 0, 0);
        } else if (ay <= az) {
            axis.set(0, 1, 0);
        } else {
            axis.set(0, 0, 1);
        }
        cross(v, axis, out);
        // A zero v gives a zero out, since normalize leaves zero alone.
        out.normalize();
    }
}
