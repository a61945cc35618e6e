/*
 * First-order low-pass filter smoothing timestamped Vector3 samples: the first update seeds the
 * estimate, and each later one blends the new sample in by a factor derived from elapsed time and
 * the cutoff frequency. Timestamps are in nanoseconds, converted to seconds through
 * secondsPerNano.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class LowPassFilter {
    private final Vector3 estimate = new Vector3();
    private final Vector3 correction = new Vector3();
    private final double timeConstant;
    private static final double secondsPerNano = 1.0 / TimeUnit.NANOSECONDS.convert(1L, TimeUnit.SECONDS);
    private long lastTimestamp;
    private int updateCount;

    public LowPassFilter(double cutoffFrequency) {
        this.timeConstant = 1.0 / (cutoffFrequency * 2.0 * Math.PI);
    }

    public final int getUpdateCount() {
        return this.updateCount;
    }

    public final void updateWeighted(Vector3 rate, long timestamp, double weight) {
        if (++this.updateCount == 1) {
            this.estimate.set(rate);
            this.lastTimestamp = timestamp;
        } else {
            // weight scales the elapsed time, so a weight of 2 treats the gap as twice as long and
            // pulls the estimate harder toward the sample.
            double timeDelta = (timestamp - this.lastTimestamp) * weight * secondsPerNano;
            // With a 1 Hz cutoff, tau ≈ 0.159 s; 10 ms between samples gives phi ≈ 0.01/0.169 ≈
            // 0.059, so the new sample weighs about 6% and the old estimate about 94%.
            double phi = timeDelta / (this.timeConstant + timeDelta);
            this.estimate.scale(1.0D - phi);
            this.correction.set(rate);
            this.correction.scale(phi);
            Vector3.sum(this.correction, this.estimate, this.estimate);
            this.lastTimestamp = timestamp;
        }

    }

    public final void update(Vector3 rate, long timestamp) {
        this.updateWeighted(rate, timestamp, 1.0D);
    }

    public final Vector3 getEstimate() {
        return this.estimate;
    }
}
