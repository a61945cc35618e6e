package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The money and count rules the balance, price and play-count views rest on. */
public class DecimalMathTest {

    @Test
    public void amountsRoundHalfUpAtTheirScale() throws Exception {
        // The sum keeps scale 2, padding it to "0.30", whereas double arithmetic would give
        // 0.30000000000000004.
        assertEquals("0.30", DecimalMath.addScaled("0.1", "0.2", 2));
        assertEquals("1.2", DecimalMath.multiplyStringScaled("0.124", "10", 1));
        // 1.235 rounded to 2 places becomes 1.24.
        assertEquals("1.24", DecimalMath.roundString("1.235", 2));
        assertEquals("0.33", DecimalMath.divideStringScaled("1", "3", 2));
        assertEquals("0.67", DecimalMath.divideStringScaled("2", "3", 2));
        // The tolerance is 0.0, so the result must be exactly the double 0.3, which 0.1 + 0.2 in
        // doubles is not.
        assertEquals(0.3, DecimalMath.addDouble(0.1, 0.2), 0.0);
        assertTrue(DecimalMath.isGreaterThan("10.01", "10.009"));
    }

    @Test
    public void negativeScaleIsRefused() {
        // addScaled refuses a negative scale with the checked IllegalAccessException, while
        // divideStringScaled uses IllegalArgumentException.
        assertThrows(IllegalAccessException.class, () -> DecimalMath.addScaled("1", "2", -1));
        assertThrows(IllegalArgumentException.class, () -> DecimalMath.divideStringScaled("1", "2", -1));
    }

    @Test
    public void countsOverTenThousandAreShownInTenThousands() {
        assertEquals("9999", DecimalMath.formatCount(9999));
        // 12,500 / 10,000 = 1.25, shown with one decimal as 1.3.
        assertEquals("1.3", DecimalMath.formatCount(12_500));
        // Zero gives an empty string, not "0".
        assertEquals("", DecimalMath.formatCount(0));
    }
}
