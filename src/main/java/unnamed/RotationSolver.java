package unnamed;

/**
 * This class contains various methods for solving for the rotation between two vectors.
 */
public final class RotationSolver {
	private Vector3 scratchA = new Vector3();
	private Vector3 deltaQuat = new Vector3();
	private Vector3 startScratch = new Vector3();
	private Vector3 endScratch = new Vector3();
	private Vector3 axisQuat = new Vector3();
	private Matrix3x3 startMatrix = new Matrix3x3();
	private Matrix3x3 endMatrix = new Matrix3x3();
	private Vector3 axisScratch = new Vector3();
	private Vector3 angleScratch = new Vector3();

    /**
     * Fills mat with the rotation about the given unnormalized axis, using the sine term and
     * the (1 - cos) term already divided by the axis length and its square.
     */
    private static void fillRotationMatrix(Vector3 axis, double sinFactor, double versineFactor, Matrix3x3 mat) {
        double v0 = axis.x;
        double v1 = axis.y;
        double v2 = axis.z;

        double v0_sq = v0 * v0;
        double v1_sq = v1 * v1;
        double v2_sq = v2 * v2;

        mat.setElement(0, 0, 1.0 - (v1_sq + v2_sq) * versineFactor);
        mat.setElement(1, 1, 1.0 - (v2_sq + v0_sq) * versineFactor);
        mat.setElement(2, 2, 1.0 - (v0_sq + v1_sq) * versineFactor);

        double sinTerm = v2 * sinFactor;
        double versineTerm = v0 * v1 * versineFactor;
        mat.setElement(0, 1, versineTerm - sinTerm);
        mat.setElement(1, 0, versineTerm + sinTerm);

        sinTerm = v1 * sinFactor;
        versineTerm = v0 * v2 * versineFactor;
        mat.setElement(0, 2, versineTerm + sinTerm);
        mat.setElement(2, 0, versineTerm - sinTerm);

        sinTerm = v0 * sinFactor;
        versineTerm = v1 * v2 * versineFactor;
        mat.setElement(1, 2, versineTerm - sinTerm);
        mat.setElement(2, 1, versineTerm + sinTerm);
    }

    private void rotationFromAxis(Vector3 axis, Matrix3x3 mat) {
        // 180 degree rotation: the axis is scaled to length pi, so sin/theta is 0 and (1 - cos)/theta^2 is 2/pi^2
        angleScratch.copyFrom(axis);
        angleScratch.scale(Math.PI / angleScratch.length());

        fillRotationMatrix(angleScratch, 0.0, 0.20264236728467558, mat);
    }

    public final void computeRotation(Vector3 startVector, Vector3 endVector, Matrix3x3 inMat) {
        Vector3.cross(startVector, endVector, deltaQuat);

        if (deltaQuat.length() == 0.0) {
            // The 2 vectors match (no rotation between them) or they're at 180 degrees apart.

            double dot = Vector3.dot(startVector, endVector);

            if (dot >= 0.0) {
                inMat.setIdentity();
                return;
            } else {
                // 180 degree rotation around any orthogonal vector
                Vector3.orthogonal(startVector, axisQuat);
                rotationFromAxis(axisQuat, inMat);
                return;
            }
        }

        // The approach is to construct a new coordinate system from the 2 vectors.  This
        // allows us to express the 2 vectors in terms of a 2D rotation matrix and the new
        // coordinate system.  This rotation can then be converted back to the current coordinate
        // system.

        startScratch.copyFrom(startVector);
        endScratch.copyFrom(endVector);
        deltaQuat.normalize();
        startScratch.normalize();
        endScratch.normalize();

        Matrix3x3 startSystem = startMatrix;
        startSystem.setColumn(0, startScratch);
        startSystem.setColumn(1, deltaQuat);
        Vector3.cross(deltaQuat, startScratch, scratchA);
        startSystem.setColumn(2, scratchA);

        Matrix3x3 endSystem = endMatrix;
        endSystem.setColumn(0, endScratch);
        endSystem.setColumn(1, deltaQuat);
        Vector3.cross(deltaQuat, endScratch, scratchA);
        endSystem.setColumn(2, scratchA);

        // Construct a rotation which expresses the endVector in terms of the startVector.
        startSystem.transpose();
        Matrix3x3.multiply(endSystem, startSystem, inMat);
    }

	/**
	 * Converts a rotation matrix into axis-angle and stores the result in axisAngle.
	 * @param inMat Source rotation.
	 * @param axisAngle The vector that receives the rotation axis scaled by the angle.
	 * The angle will be between [0,pi].
	 */
	public final void toAxisAngle(Matrix3x3 inMat, Vector3 axisAngle) {
		final double invSqrt2 = 0.7071067811865476;

		double cosAngle = 0.5 * ((inMat.get(0, 0) + inMat.get(1, 1) + inMat.get(2, 2)) - 1.0);
		axisAngle.set(
			(inMat.get(2, 1) - inMat.get(1, 2)) / 2.0,
			(inMat.get(0, 2) - inMat.get(2, 0)) / 2.0,
			(inMat.get(1, 0) - inMat.get(0, 1)) / 2.0);

		double sinAngle = axisAngle.length();

		if (cosAngle > invSqrt2) {
			// Angle is in [0, 45]

			if (sinAngle > 0.0) axisAngle.scale(Math.asin(sinAngle) / sinAngle);
		} else if (cosAngle > -invSqrt2) {
			// Angle is in [45, 135]

			axisAngle.scale(Math.acos(cosAngle) / sinAngle);
		} else {
			// Angle is in [135, 180]

			double angle = Math.PI - Math.asin(sinAngle);
			double r00 = inMat.get(0, 0) - cosAngle;
			double r11 = inMat.get(1, 1) - cosAngle;
			double r22 = inMat.get(2, 2) - cosAngle;

            Vector3 axis = axisScratch;

            if (r00*r00 > r11*r11 && r00*r00 > r22*r22) {
                axis.set(r00, (inMat.get(1, 0) + inMat.get(0, 1)) / 2.0, (inMat.get(0, 2) + inMat.get(2, 0)) / 2.0);

            } else if (r11*r11 > r22*r22) {
                axis.set((inMat.get(1, 0) + inMat.get(0, 1)) / 2.0, r11, (inMat.get(2, 1) + inMat.get(1, 2)) / 2.0);

            } else {
                axis.set((inMat.get(0, 2) + inMat.get(2, 0)) / 2.0,(inMat.get(2, 1) + inMat.get(1, 2)) / 2.0, r22);
            }

			// Point the axis the same way as the sine vector.

			if (Vector3.dot(axis, axisAngle) < 0.0) axis.scale(-1.0);

			axis.normalize();
			axis.scale(angle);

			axisAngle.copyFrom(axis);
		}
	}
}
