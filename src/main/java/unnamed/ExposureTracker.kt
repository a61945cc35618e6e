/*
 * Holds one check runnable, which calls manager.ll1l11l() and passes any non-null activity to
 * manager.lIii1i, plus the strategy wrapping it.
 */
package unnamed

import com.bytedance.applog.exposure.ViewExposureManager
import com.bytedance.bdtracker.p0

class ExposureTracker(val manager: ViewExposureManager) {
    val checkRunnable: Runnable = Runnable {
        val activity = manager.ll1l11l()
        if (activity != null) {
            manager.lIii1i(activity)
        }
    }

    var strategy: ExposureStrategy = DefaultExposureStrategy(checkRunnable)

    fun setStrategy(strategy: p0?) {
        // Only p0.THROTTLE selects ThrottleTask; null or any other value falls back to
        // DefaultExposureStrategy.
        this.strategy = when (strategy) {
            p0.THROTTLE -> {
                ThrottleTask(checkRunnable)
            }
            else -> {
                DefaultExposureStrategy(checkRunnable)
            }
        }
    }
}
