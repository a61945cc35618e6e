/*
 * Decides whether and when to show an already-loaded ad once popup settings arrive. It compares
 * the loaded ad's price with the popup's minimum eCPM, then waits out whatever is left of the
 * presenter's timeout window before acting. A passing price reports true and shows the ad; a
 * failing price only reports false. The presenter's startTime and timeoutMillis must be set before
 * invoke runs.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.blankj.utilcode.util.TimeUtils
import unnamed.AdLoadManager
import unnamed.DramaModels
import unnamed.StringDecoder
import unnamed.ThreadHelper

class AdLoadedInnerScreenCallback(
    private val adManager: AdLoadManager,
    private val presenter: DramaMainPresenter,
    private val showAdCallback: ((Boolean) -> Unit)?,
    private val activity: Activity
) : Function1<DramaModels.PopupInfo?, Unit> {
    override fun invoke(popupInfo: DramaModels.PopupInfo?) {
        // A null popup gives a threshold of 0.0, so any non-negative price passes the check below.
        val adLimitPrice = popupInfo?.firstAdMinEcpm ?: 0.0
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val debugInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adManager.onStart().price + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adLimitPrice
        val stopTime = System.currentTimeMillis()
        // Time still left before the ad may be shown
        val time = presenter.timeoutMillis - (System.currentTimeMillis() - presenter.startTime)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val timeInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TimeUtils.millis2String(presenter.startTime) + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TimeUtils.millis2String(stopTime) + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + time + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The comparison is inclusive, so a price equal to the threshold still shows the ad.
        if(adManager.onStart().price >= adLimitPrice) {
            if(time > 0) {
                ThreadHelper.postToMainDelayed(Runnable {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val showInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adManager.onStart().adName
                    // The callback is told true before showWithoutTip runs, in both the delayed
                    // and the immediate branch.
                    showAdCallback?.invoke(true)
                    adManager.showWithoutTip(activity)
                }, time)
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val showInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adManager.onStart().adName
                showAdCallback?.invoke(true)
                adManager.showWithoutTip(activity)
            }
        } else {
            // Below the threshold no ad is shown, but the callback still gets false after the same
            // delay, so the caller is answered either way.
            if(time > 0) {
                ThreadHelper.postToMainDelayed(Runnable {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    showAdCallback?.invoke(false)
                }, time)
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                showAdCallback?.invoke(false)
            }
        }
    }

}
