package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The money maths of the drama screens (balances, ecpm shown as yuan, play counts). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DecimalMathTest {

    @Test
    public void moneyIsExactAndRoundsHalfUp() {
        assertEquals(0.2, DecimalMath.subtractDouble(1.1, 0.9), 0);
        assertEquals(1.555, DecimalMath.divideDouble(1555, 1000), 0);
        assertEquals("0.6667", DecimalMath.divideStringScaled("2", "3", 4));
        assertEquals("1.13", DecimalMath.multiplyStringScaled("4.5", "0.25", 2));
    }

    @Test
    public void negativeScaleIsRejected() {
        assertThrows(IllegalArgumentException.class, () -> DecimalMath.divideStringScaled("1", "3", -1));
        assertThrows(IllegalAccessException.class, () -> DecimalMath.addScaled("1", "3", -1));
    }

    @Test
    public void playCountsAbove10000AreShownInTenThousands() {
        assertEquals("", DecimalMath.formatCount(0));
        assertEquals("9999", DecimalMath.formatCount(9999));
        assertEquals("1.2", DecimalMath.formatCount(12345));
    }
}
