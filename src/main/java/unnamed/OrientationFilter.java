/*
 * Estimates device orientation as a 3x3 rotation by fusing gyroscope and accelerometer samples in
 * a Kalman filter whose 3-element state is a small axis-angle correction. onGyro integrates the
 * angular rate into rotation and grows the covariance by gyro noise. onAccel measures how far
 * rotated gravity is from the measured vector, builds a numerical Jacobian, and applies the
 * resulting correction while shrinking the covariance. After construction or reset, the first
 * onAccel only seeds rotation. getViewMatrix extrapolates rotation with the last gyro rate and
 * returns a 4x4 column-major array, with scratch objects reused on every call.
 */
package unnamed;

public class OrientationFilter {
    // Orientation and related variables
    private Matrix3x3 rotation;
    /**
     * Transition matrix F for the latest step; predictCovariance consumes it and then sets it back
     * to identity.
     */
    private Matrix3x3 jacobian;
    private Matrix3x3 covariance;
    private Matrix3x3 gyroNoise;
    private Matrix3x3 accelNoise;
    private Matrix3x3 measurementNoise;
    /**
     * During onAccel holds the innovation covariance S = H P H^T + R, which is then inverted.
     */
    private Matrix3x3 kalmanGain;
    /**
     * During onAccel holds the measurement Jacobian H, one column per perturbed axis.
     */
    private Matrix3x3 transposed;
    /**
     * During onAccel holds the Kalman gain K = P H^T S^-1.
     */
    private Matrix3x3 predicted;

    private Vector3 accelVec;
    private Vector3 gyroVec;
    private Vector3 tmpVec1;
    private Vector3 tmpVec2;
    private Vector3 tmpVec3;
    private Vector3 state;
    private Vector3 gravity;
    private Vector3 upVector;

    /**
     * Shared output of toGlMatrix; each call overwrites it, so a caller that keeps a result must
     * copy it first.
     */
    private double[] matrixBuffer = new double[16];
    private boolean initialized;
    private boolean needsSync;
    private long lastTimestampNanos;
    private final Vector3 lastGyroVec = new Vector3();

    // =========================================================
    // Data monitoring members
    // =========================================================
    private double lastValue = 0.0;
    private double smoothedDelta = 0.0;
    
    // Parameter definitions
    private static final double IDLE_THRESHOLD = 0.15;      // Stillness threshold
    private static final double MAX_NOISE = 7.0;           // Noise cap
    private static final double SMOOTHING_RATE = 0.5;       // Smoothing rate
    // =========================================================

    // State members
    private float filteredDt;
    private int sampleCount;
    private boolean hasFirstSample = false;
    private boolean useFilteredDt = true;



    // Temporary members to avoid GC.
    private Matrix3x3 tmpMatrix1;
    private Matrix3x3 tmpMatrix2;
    private Vector3 tmpVec4;

    private Matrix3x3 tmpMatrix3;
    private Matrix3x3 tmpMatrix4;
    private Matrix3x3 tmpMatrix5;
    private Matrix3x3 tmpMatrix6;
    private Matrix3x3 tmpMatrix7;
    private Matrix3x3 tmpMatrix8;
    private Matrix3x3 tmpMatrix9;
    private Matrix3x3 tmpMatrix10;

    private Vector3 tmpVec5;
    private Vector3 tmpVec6;
    private Vector3 tmpVec7;
    private Vector3 tmpVec8;
    private Vector3 tmpVec9;
    private Vector3 tmpVec10;
    private Vector3 tmpVec11;

    private Matrix3x3 tmpMatrix11;
    private Matrix3x3 tmpMatrix12;
    private Matrix3x3 tmpMatrix13;
    private Matrix3x3 tmpMatrix14;
    private Matrix3x3 tmpMatrix15;
    private Matrix3x3 tmpMatrix16;
    private Matrix3x3 tmpMatrix17;
    private Matrix3x3 tmpMatrix18;
    private Matrix3x3 tmpMatrix19;

    private RotationSolver vectorTransformer;

    public OrientationFilter() {
        rotation = new Matrix3x3();
        jacobian = new Matrix3x3();
        covariance = new Matrix3x3();
        gyroNoise = new Matrix3x3();
        accelNoise = new Matrix3x3();
        measurementNoise = new Matrix3x3();
        kalmanGain = new Matrix3x3();
        transposed = new Matrix3x3();
        predicted = new Matrix3x3();

        accelVec = new Vector3();
        gyroVec = new Vector3();
        tmpVec1 = new Vector3();
        tmpVec2 = new Vector3();
        tmpVec3 = new Vector3();
        state = new Vector3();
        gravity = new Vector3();
        upVector = new Vector3();

        tmpMatrix1 = new Matrix3x3();
        tmpMatrix2 = new Matrix3x3();
        tmpVec4 = new Vector3();

        tmpMatrix3 = new Matrix3x3();
        tmpMatrix4 = new Matrix3x3();
        tmpMatrix5 = new Matrix3x3();
        tmpMatrix6 = new Matrix3x3();
        tmpMatrix7 = new Matrix3x3();
        tmpMatrix8 = new Matrix3x3();
        tmpMatrix9 = new Matrix3x3();
        tmpMatrix10 = new Matrix3x3();

        tmpVec5 = new Vector3();
        tmpVec6 = new Vector3();
        tmpVec7 = new Vector3();
        tmpVec8 = new Vector3();
        tmpVec9 = new Vector3();
        tmpVec10 = new Vector3();
        tmpVec11 = new Vector3();

        tmpMatrix11 = new Matrix3x3();
        tmpMatrix12 = new Matrix3x3();
        tmpMatrix13 = new Matrix3x3();
        tmpMatrix14 = new Matrix3x3();
        tmpMatrix15 = new Matrix3x3();
        tmpMatrix16 = new Matrix3x3();
        tmpMatrix17 = new Matrix3x3();
        tmpMatrix18 = new Matrix3x3();
        tmpMatrix19 = new Matrix3x3();

        vectorTransformer = new RotationSolver();

        reset();
    }

    // Converts Matrix3x3 to a column-major 4x4 matrix.
    private double[] toGlMatrix(Matrix3x3 mat) {
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                // Element (r, c) goes to index c*4+r, so (0, 1) lands at 4 and (1, 0) at 1.
                matrixBuffer[c * 4 + r] = mat.get(r, c);
            }
        }
        // The fourth row and column are zeroed and index 15 set to 1, giving a pure rotation with
        // no translation.
        matrixBuffer[3] = matrixBuffer[7] = matrixBuffer[11] = 0;
        matrixBuffer[12] = matrixBuffer[13] = matrixBuffer[14] = 0;
        matrixBuffer[15] = 1;
        return matrixBuffer;
    }

    /**
     * Raises R when the accelerometer magnitude changes quickly, so the tilt correction trusts a
     * jolting measurement less; only the magnitude passed in is tracked.
     */
    private void updateDistanceNoise(double value) {
        // 1. Compute the first-order difference magnitude.
        double delta = Math.abs(value - lastValue);
        lastValue = value;

        // 2. Apply exponential moving average smoothing.
        smoothedDelta = smoothedDelta * (1.0 - SMOOTHING_RATE) + delta * SMOOTHING_RATE;

        // 3. Map the smoothed delta linearly to a noise level,
        // starting from the base gravity noise of 0.75.
        double ratio = smoothedDelta / IDLE_THRESHOLD;
        // Example: with smoothedDelta 0 and a change of 0.3, smoothedDelta becomes 0.15, ratio 1,
        // level 0.75 + 6.25 = 7.0 (the cap), variance 49; with no change the level stays at 0.75.
        double gravityNoiseLevel = ratio * 6.25 + 0.75;

        // 4. Limit the noise level.
        gravityNoiseLevel = Math.min(MAX_NOISE, gravityNoiseLevel);

        // 5. Update the observation noise covariance matrix based on the computed noise level.
        measurementNoise.setDiagonal(gravityNoiseLevel * gravityNoiseLevel);
    }

    // Smoothly tracks dt (prevents integration blowups from timestamp jumps).
    private void filterDt(float dt) {
        // The first sample seeds the average; later ones move it 5% toward the new dt, so 0.01
        // then 0.02 gives about 0.0105.
        if (!hasFirstSample) {
            filteredDt = dt;
            sampleCount = 1;
            hasFirstSample = true;
        } else {
            filteredDt = filteredDt * 0.95f + dt * 0.050000012f;
            sampleCount++;
            if (sampleCount > 10) {
                useFilteredDt = true;
            }
        }
    }

    // Compares gravity transformed by mat with the latest measured vector; the result goes to out.
    private void rotateAndStore(Matrix3x3 mat, Vector3 out) {
        // Rotates the reference gravity by mat, finds the rotation taking it onto the measured
        // vector, and returns that as an axis-angle residual.
        Matrix3x3.multiplyVector(mat, gravity, tmpVec1);
        vectorTransformer.computeRotation(tmpVec1, gyroVec, tmpMatrix18);
        vectorTransformer.toAxisAngle(tmpMatrix18, out);
    }


    // Propagates covariance: P = F * P * F^T.
    private void predictCovariance() {
        // Computes F * (P * F^T) through scratch matrices, so P is only overwritten by the final
        // product.
        jacobian.transposeTo(tmpMatrix16);
        Matrix3x3.multiply(covariance, tmpMatrix16, tmpMatrix17);
        Matrix3x3.multiply(jacobian, tmpMatrix17, covariance);
        // With F back at identity, a repeated call without a new F leaves P unchanged.
        jacobian.setIdentity();
    }

    // Handles accelerometer: tilt correction via axis-angle.
    public final synchronized void onAccel(Vector3 accel) {
        // The accelerometer reading is kept in gyroVec, which the initial alignment and
        // rotateAndStore read as the measured vector.
        gyroVec.set(accel);
        double val = gyroVec.length();
        updateDistanceNoise(val);

        // The first reading only sets rotation to align gravity with it; no Kalman update runs.
        if (!initialized) {
            vectorTransformer.computeRotation(gravity, gyroVec, rotation);
            initialized = true;
            return;
        }
        rotateAndStore(rotation, accelVec);

        // Numerical Jacobian: each pass rotates the estimate by 1e-7 rad about axis i, recomputes
        // the residual, and stores the difference scaled by 1e7 as column i of H.
        for (int i = 0; i < 3; i++) {
            Vector3 tmpAxis = tmpVec6;

            tmpAxis.setZero();
            tmpAxis.setElement(i, 1e-7);
            AxisAngleConverter.toMatrix(tmpAxis, tmpMatrix6);
            Matrix3x3.multiply(tmpMatrix6, rotation, tmpMatrix7);
            rotateAndStore(tmpMatrix7, tmpVec4);

            Vector3 tmpVecB = tmpVec4;
            Vector3.computeDelta(accelVec, tmpVecB, tmpVec5);
            tmpVec5.scale(1e7);
            transposed.setColumn(i, tmpVec5);
        }

        transposed.transposeTo(tmpMatrix8);
        Matrix3x3.multiply(covariance, tmpMatrix8, tmpMatrix9);
        Matrix3x3.multiply(transposed, tmpMatrix9, tmpMatrix10);
        Matrix3x3.add(tmpMatrix10, measurementNoise, kalmanGain);

        kalmanGain.invertTo(tmpMatrix8);

        // Gain uses the inverted S; multiplying it by the residual gives the correction state.
        transposed.transposeTo(tmpMatrix9);
        Matrix3x3.multiply(tmpMatrix9, tmpMatrix8, tmpMatrix10);
        Matrix3x3.multiply(covariance, tmpMatrix10, predicted);
        Matrix3x3.multiplyVector(predicted, accelVec, state);

        // P becomes (I - K H) P.
        Matrix3x3.multiply(predicted, transposed, tmpMatrix8);
        tmpMatrix9.setIdentity();
        tmpMatrix9.subtractAssign(tmpMatrix8);
        Matrix3x3.multiply(tmpMatrix9, covariance, tmpMatrix8);
        covariance.copyFrom(tmpMatrix8);

        // The correction becomes a rotation, is left-multiplied onto the estimate, and serves as F
        // so P is carried into the corrected frame.
        AxisAngleConverter.toMatrix(state, jacobian);
        Matrix3x3.multiply(jacobian, rotation, rotation);

        predictCovariance();
    }

    // Handles gyroscope: integrates the angular rate into the rotation.
    public final synchronized void onGyro(Vector3 gyro, long timestamp) {
        // A zero timestamp means no earlier gyro sample, so the first call only records the time.
        if (lastTimestampNanos != 0) {
            // Nanoseconds to seconds: samples 10,000,000 ns apart give dt 0.01.
            float dt = (timestamp - lastTimestampNanos) * 1e-9f;
            // Gaps over 0.04 s are kept out of the average; the smoothed dt or 0.01 s is used
            // instead.
            if (dt > 0.04f) {
                dt = useFilteredDt ? filteredDt : 0.01f;
            } else {
                filterDt(dt);
            }

            // The negated rate times dt forms the incremental rotation applied on the left of
            // rotation.
            tmpVec2.set(gyro);
            tmpVec2.scale(-dt);

            AxisAngleConverter.toMatrix(tmpVec2, jacobian);
            tmpMatrix4.copyFrom(rotation);
            Matrix3x3.multiply(jacobian, rotation, tmpMatrix4);
            rotation.copyFrom(tmpMatrix4);

            predictCovariance();
            // Process noise grows with dt squared: with gyroNoise 1.0 and dt 0.01, each diagonal
            // entry of P gains 1e-4.
            tmpMatrix5.copyFrom(gyroNoise);
            tmpMatrix5.scale(dt * dt);
            covariance.addAssign(tmpMatrix5);
        }
        lastTimestampNanos = timestamp;
        
        // Store the current angular velocity for use by getViewMatrix.
        lastGyroVec.set(gyro);
    }

    // Computes the view matrix from the latest gyroscope sample and elapsed time.
    public final double[] getViewMatrix(double nanos) {
        // The last gyro rate is scaled by -nanos as given, with no unit conversion, and applied on
        // top of rotation without changing the stored estimate.
        Vector3 tmpVec = tmpVec3;
        tmpVec.set(lastGyroVec);
        tmpVec.scale(-nanos);

        Matrix3x3 tmpMatrix1 = this.tmpMatrix1;
        AxisAngleConverter.toMatrix(tmpVec, tmpMatrix1);

        Matrix3x3 tmpMatrix2 = this.tmpMatrix2;
        Matrix3x3.multiply(tmpMatrix1, rotation, tmpMatrix2);

        return toGlMatrix(tmpMatrix2);
    }

    // Resets the filter to its initial state.
    public final synchronized void reset() {
        lastTimestampNanos = 0;
        rotation.setIdentity();
        jacobian.setIdentity();
        covariance.setZero();
        // P starts at 25 on the diagonal, so early accelerometer corrections pull strongly.
        covariance.setDiagonal(5 * 5);

        gyroNoise.setZero();
        gyroNoise.setDiagonal(1.0);
        accelNoise.setZero();
        accelNoise.setDiagonal(0.25 * 0.25);
        measurementNoise.setZero();
        // The default gravity noise is 0.75, and the variance is 0.75 * 0.75 = 0.5625.
        measurementNoise.setDiagonal(0.75 * 0.75);
        kalmanGain.setZero();
        transposed.setZero();
        predicted.setZero();

        accelVec.setZero();
        gyroVec.setZero();
        tmpVec1.setZero();
        tmpVec2.setZero();
        state.setZero();
        // Reference gravity along +z; the next accelerometer reading is aligned to it.
        gravity.set(0, 0, 9.81);
        upVector.set(0, 1, 0);

        // Clearing initialized makes the next onAccel re-seed rotation; the dt filter and noise
        // smoothing state are left as they are.
        initialized = false;
        needsSync = false;
    }

    public final boolean isInitialized() { return initialized; }
}
