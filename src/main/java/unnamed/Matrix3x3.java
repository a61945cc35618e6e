package unnamed;

/**
 * A 3x3 double matrix, row-major, mutable, for the orientation filters.
 */
public class Matrix3x3 {
    private final double[] m = new double[9];

    public Matrix3x3() {
    }

    public double get(int row, int col) {
        // Row-major index row*3+col: (1,2) is m[5]. Indexes out of 0..2 aren't checked, so they
        // can reach another entry.
        return m[row * 3 + col];
    }

    public void setElement(int row, int col, double value) {
        m[row * 3 + col] = value;
    }

    public void setZero() {
        java.util.Arrays.fill(m, 0);
    }

    public void setIdentity() {
        setZero();
        m[0] = m[4] = m[8] = 1;
    }

    public void setDiagonal(double d) {
        // Sets only the diagonal. The other entries keep their values, unlike setIdentity.
        m[0] = m[4] = m[8] = d;
    }

    public void setColumn(int col, Vector3 v) {
        // Column col lives at m[col], m[3+col] and m[6+col].
        m[col] = v.x;
        m[3 + col] = v.y;
        m[6 + col] = v.z;
    }

    public void copyFrom(Matrix3x3 other) {
        System.arraycopy(other.m, 0, m, 0, 9);
    }

    public void scale(double s) {
        for (int i = 0; i < 9; i++) {
            m[i] *= s;
        }
    }

    public void addAssign(Matrix3x3 other) {
        for (int i = 0; i < 9; i++) {
            m[i] += other.m[i];
        }
    }

    public void subtractAssign(Matrix3x3 other) {
        for (int i = 0; i < 9; i++) {
            m[i] -= other.m[i];
        }
    }

    public void transpose() {
        // Swaps the three pairs across the diagonal in place; the diagonal stays.
        double t = m[1]; m[1] = m[3]; m[3] = t;
        t = m[2]; m[2] = m[6]; m[6] = t;
        t = m[5]; m[5] = m[7]; m[7] = t;
    }

    public void transposeTo(Matrix3x3 out) {
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                // out must be another matrix: with out == this, entries are overwritten before
                // they are read.
                out.m[c * 3 + r] = m[r * 3 + c];
            }
        }
    }

    public double determinant() {
        // Cofactor expansion along the first row. For example, the identity gives 1.
        return m[0] * (m[4] * m[8] - m[5] * m[7])
                - m[1] * (m[3] * m[8] - m[5] * m[6])
                + m[2] * (m[3] * m[7] - m[4] * m[6]);
    }

    /** out = inverse of this; false (out untouched) when singular. */
    public boolean invertTo(Matrix3x3 out) {
        double det = determinant();
        // Only an exact zero counts as singular; a near-zero determinant gives very large entries.
        if (det == 0) {
            return false;
        }
        double inv = 1 / det;
        // Built in a temporary array so that out may be this matrix.
        double[] r = new double[9];
        // Each entry is a transposed cofactor (the adjugate) times 1/det.
        r[0] = (m[4] * m[8] - m[5] * m[7]) * inv;
        r[1] = (m[2] * m[7] - m[1] * m[8]) * inv;
        r[2] = (m[1] * m[5] - m[2] * m[4]) * inv;
        r[3] = (m[5] * m[6] - m[3] * m[8]) * inv;
        r[4] = (m[0] * m[8] - m[2] * m[6]) * inv;
        r[5] = (m[2] * m[3] - m[0] * m[5]) * inv;
        r[6] = (m[3] * m[7] - m[4] * m[6]) * inv;
        r[7] = (m[1] * m[6] - m[0] * m[7]) * inv;
        r[8] = (m[0] * m[4] - m[1] * m[3]) * inv;
        System.arraycopy(r, 0, out.m, 0, 9);
        return true;
    }

    /** out = a * b (out may be a or b). */
    public static void multiply(Matrix3x3 a, Matrix3x3 b, Matrix3x3 out) {
        // A temporary array lets out be a or b without reading entries already overwritten.
        double[] r = new double[9];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                r[i * 3 + j] = a.m[i * 3] * b.m[j] + a.m[i * 3 + 1] * b.m[3 + j] + a.m[i * 3 + 2] * b.m[6 + j];
            }
        }
        System.arraycopy(r, 0, out.m, 0, 9);
    }

    /** out = a + b */
    public static void add(Matrix3x3 a, Matrix3x3 b, Matrix3x3 out) {
        // Each entry reads only its own index, so out may be a or b.
        for (int i = 0; i < 9; i++) {
            out.m[i] = a.m[i] + b.m[i];
        }
    }

    /** out = m * v (out may be v). */
    public static void multiplyVector(Matrix3x3 a, Vector3 v, Vector3 out) {
        // All three are computed before out is set, so out may be v.
        double x = a.m[0] * v.x + a.m[1] * v.y + a.m[2] * v.z;
        double y = a.m[3] * v.x + a.m[4] * v.y + a.m[5] * v.z;
        double z = a.m[6] * v.x + a.m[7] * v.y + a.m[8] * v.z;
        out.set(x, y, z);
    }
}
