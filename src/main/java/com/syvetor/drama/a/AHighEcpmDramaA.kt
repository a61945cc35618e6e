/*
 * Wraps one ad placement in an AdLoadManager and forwards its lifecycle events. The listener's
 * onCreate hands this wrapper to onLoaded, and onMessage schedules requestAd on the main thread
 * after CHECK_DELAY_MS. showAd shows the ad and then starts the next load at once.
 */
package com.syvetor.drama.a

import android.app.Activity
import android.os.Handler
import android.os.Looper
import unnamed.AdLoadManager
import unnamed.AdParam
import unnamed.AdStatus
import unnamed.AppContext
import unnamed.LifecycleListener

class AHighEcpmDramaA(
    var unitId: String,
    var onLoaded: (AHighEcpmDramaA) -> Unit,
) {

    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    private val controller = AdLoadManager(run {
        AdParam().apply {
            context = AppContext.getApplication()
            // Read once while the controller is built, so later changes to unitId do not reach the
            // controller.
            placementId = unitId
            isReady = true
            listener = object : LifecycleListener() {
                override fun onCreate() {
                    super.onCreate()
                    onLoaded(this@AHighEcpmDramaA)
                }

                override fun onMessage(tag: String?) {
                    super.onMessage(tag)
                    mainHandler.postDelayed(
                        { requestAd() },
                        CHECK_DELAY_MS
                    )
                }
            }
        }
    })

    private var listener: LifecycleListener? = null

    fun getLoadedAd(): AdStatus? {
        return controller.onStart()
    }

    fun requestAd() {
        controller.loadWithDefaultTimeout()
    }

    fun showAd(activity: Activity) {
        controller.showWithoutTip(activity)
        controller.loadWithDefaultTimeout()
    }

    companion object {
        /**
         * 60 * 1000 ms, so requestAd runs one minute after onMessage.
         */
        private const val CHECK_DELAY_MS: Long = 60 * 1000
    }
}
