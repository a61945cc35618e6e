/*
 * Compares times by a day that rolls over at 16:00 UTC, and gives a current time anchored to a
 * base set through setBaseTime() and advanced by elapsedRealtime(), so later changes to the device
 * clock don't move it; before setBaseTime() runs, it falls back to System.currentTimeMillis().
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class Clock {
	private static final long dayMillis = TimeUnit.DAYS.toMillis(1);
	private static final long hourMillis = TimeUnit.HOURS.toMillis(1);

	private static long baseWallTime = Integer.MIN_VALUE;
	private static long baseElapsedTime = Integer.MIN_VALUE;

	public static boolean isSameCycle(long currentTime, long otherTime) {
		long dayStartCurrent = (currentTime / dayMillis) * dayMillis;
		long dayStartOther = (otherTime / dayMillis) * dayMillis;
		long currentDelta = currentTime % dayMillis;
		long otherDelta = otherTime % dayMillis;

		// From hour 16 (UTC) on, a time counts toward the next day
		if (currentDelta / hourMillis >= 16) {
			dayStartCurrent += dayMillis;
		}
		if (otherDelta / hourMillis >= 16) {
			dayStartOther += dayMillis;
		}

		// Example: 15:00 and 17:00 UTC on the same date give different days, because 17:00 moves
		// to the next day, while 17:00 on one date and 10:00 on the next both land on the same
		// day.
		return dayStartCurrent == dayStartOther;
	}

	public static void setBaseTime(long baseTime) {
		baseWallTime = baseTime;
		baseElapsedTime = SystemClock.elapsedRealtime();

	}

	public static long getCurrentTime() {
		if (baseWallTime == Integer.MIN_VALUE || baseElapsedTime == Integer.MIN_VALUE) {
			return System.currentTimeMillis();
		}

		long currentElapsedTime = SystemClock.elapsedRealtime();
		long deltaElapsedTime = currentElapsedTime - baseElapsedTime;
		return baseWallTime + deltaElapsedTime;
	}


}
