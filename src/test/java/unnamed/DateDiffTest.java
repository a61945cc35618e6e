package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The day count between two times. */
public class DateDiffTest {

    @Test
    public void daysFromAnEarlierToALaterTimeCountUp() {
        long before = 1_700_000_000_000L;
        assertEquals(3, DateUtils3.daysBetween(before, before + 3L * 24 * 60 * 60 * 1000));
    }
}
