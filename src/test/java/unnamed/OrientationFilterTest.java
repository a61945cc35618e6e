package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The head-tracking filter: accelerometer samples pull the estimated "down" toward the measured gravity. */
public class OrientationFilterTest {

    @Test
    public void aTiltedAccelerometerCorrectsTheOrientation() {
        OrientationFilter filter = new OrientationFilter();
        Vector3 level = new Vector3();
        level.set(0, 0, 9.81);
        filter.onAccel(level);
        Vector3 tilted = new Vector3();
        tilted.set(0, 9.81 * Math.sin(0.5), 9.81 * Math.cos(0.5));
        for (int i = 0; i < 20; i++) {
            filter.onAccel(tilted);
        }

        double[] m = filter.getViewMatrix(0); // column-major; column 2 is the rotation applied to gravity's axis
        double angle = Math.acos(m[9] * Math.sin(0.5) + m[10] * Math.cos(0.5));
        assertTrue("off by " + angle + " rad", angle < 0.02);
    }
}
