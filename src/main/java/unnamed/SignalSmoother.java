/*
 * Smooths a vector signal using three low-pass filters and two streak counters. updateSlow and
 * updateFast each filter the sample and count how many samples in a row stay close to their
 * filter's estimate. Once both counters are ready, a sample of small magnitude feeds the fast
 * estimate into the third filter, with a weight that grows as the magnitude shrinks. throttle then
 * replaces a vector with that third estimate, faded in over its update count.
 */
package unnamed;

public final class SignalSmoother {

    private LowPassFilter f_odd;
    private Vector3 a_odd;

    private LowPassFilter f_uniqueAdv_discernible;

    private LowPassFilter f_discernible;

    private Vector3 a_adv;

    private ThresholdCounter c_odd;

    private ThresholdCounter c_uniqueAdv;

    public SignalSmoother() {
        super();

        initFilters();
    }

    private void applyDamping(Vector3 a, long tMs) {
        // Damping applies only below magnitude 0.35. A sample of 0.175 gives s = 0.5 and a weight
        // of 0.25, and the weight falls to 0 as the magnitude nears 0.35.
        if (!(a.magnitude() < 0.3499999940395355)) return;
        double s = Math.max(
            0, 1 - a.magnitude() / 0.3499999940395355
        );
        f_discernible.updateWeighted(
            f_odd.getEstimate(),
            tMs,
            s * s
        );
    }

    public final void throttle(Vector3 a) {
        // Before 30 weighted updates, the vector is reset. After that, the scale ramps linearly:
        // 80 updates give (80-30)/100 = 0.5, and from 130 on the factor stays at 1.
        if (f_discernible.getUpdateCount() < 30) {
            a.reset();
        } else {
            a
                .setMagnitude(f_discernible.getEstimate());
            a.scale(
                Math.min(
                    1,
                    (f_discernible.getUpdateCount() - 30) / 100d
                )
            );
        }
    }

    public final void updateSlow(Vector3 a, long tMs) {
        f_uniqueAdv_discernible.update(a, tMs);
        Vector3.computeDelta(a, f_uniqueAdv_discernible.getEstimate(), a_adv);
        // A deviation from the slow estimate below 0.5 extends the streak; any larger deviation
        // resets it to zero.
        c_uniqueAdv
            .update(a_adv.magnitude() < 0.5);
    }

    public final void updateFast(Vector3 a, long tMs) {
        f_odd.update(a, tMs);
        Vector3.computeDelta(a, f_odd.getEstimate(), a_odd);
        c_odd
            .update(a_odd.magnitude() < 0.00800000037997961);

        // Damping runs only while both the fast and slow signals have stayed near their estimates
        // for at least 10 samples in a row.
        if (c_odd.isReady() && c_uniqueAdv.isReady()) {
            applyDamping(a, tMs);
        }
    }

    public final void initFilters() {
        a_odd = new Vector3();
        a_adv = new Vector3();

        f_uniqueAdv_discernible
            = new LowPassFilter(1.0);
        f_odd = new LowPassFilter(10.0);
        f_discernible = new LowPassFilter(0.15000000596046448);

        c_uniqueAdv = new ThresholdCounter(10);
        c_odd = new ThresholdCounter(10);
    }

    /**
     * Counts consecutive true updates; one false resets the count to zero. It is ready once the
     * count reaches the threshold, which is fixed at 10.
     */
    public static final class ThresholdCounter {

        private int count;
        private final int threshold;

        public ThresholdCounter(int c) {
            super();
            threshold = 10;
        }

        public final boolean isReady() {
            return count >= threshold;
        }

        public final void update(boolean b) {
            if (b) count++;
            else count = 0;
        }
    }
}
