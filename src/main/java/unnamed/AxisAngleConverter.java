package unnamed;

/** Turns a rotation vector (axis scaled by the angle, radians) into its rotation matrix (Rodrigues' formula). */
public final class AxisAngleConverter {

    private AxisAngleConverter() {
    }

    public static void toMatrix(Vector3 axisAngle, Matrix3x3 out) {
        double x = axisAngle.x;
        double y = axisAngle.y;
        double z = axisAngle.z;
        double thetaSq = x * x + y * y + z * z;
        double theta = Math.sqrt(thetaSq);
        double sinFactor;
        double versineFactor;
        if (thetaSq < 1e-8) {
            // Series of sin(t)/t and (1 - cos(t))/t^2 near zero.
            sinFactor = 1.0 - thetaSq / 6.0;
            versineFactor = 0.5 - thetaSq / 24.0;
        } else {
            sinFactor = Math.sin(theta) / theta;
            versineFactor = (1.0 - Math.cos(theta)) / thetaSq;
        }

        out.setElement(0, 0, 1.0 - (y * y + z * z) * versineFactor);
        out.setElement(1, 1, 1.0 - (z * z + x * x) * versineFactor);
        out.setElement(2, 2, 1.0 - (x * x + y * y) * versineFactor);

        out.setElement(0, 1, x * y * versineFactor - z * sinFactor);
        out.setElement(1, 0, x * y * versineFactor + z * sinFactor);

        out.setElement(0, 2, x * z * versineFactor + y * sinFactor);
        out.setElement(2, 0, x * z * versineFactor - y * sinFactor);

        out.setElement(1, 2, y * z * versineFactor - x * sinFactor);
        out.setElement(2, 1, y * z * versineFactor + x * sinFactor);
    }
}
