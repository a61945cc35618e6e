/*
 * Reacts to an ad load's lifecycle callbacks by clearing the NewUserTipView timeout and hiding its
 * tip as playback ends or fails. onFinish records a start time on the elapsed-realtime clock and
 * sets started. The close reports in onDestroy and in reportPlayDuration subtract that start time,
 * so a report sent before onFinish measures from zero. For withdrawGuideTest codes 1101, 1102,
 * 1103, 1104 or 1106, onFinish also posts an action through the view that hides the tip and
 * reports the duration.
 */
package com.syvetor.drama.view

import android.os.SystemClock
import com.syvetor.drama.util.UserUtil
import unnamed.AdLoadManager
import unnamed.DramaEventTracker
import unnamed.EmptyCallback
import unnamed.StringDecoder
import unnamed.NamedRecord

internal class DramaPlayCallback(
    val view: NewUserTipView,
    private val adManager: AdLoadManager,
    val withdrawGuideTest: Int
) : EmptyCallback() {

    /**
     * Set only in onFinish. While it is still false, onResult hides the tip; once playback has
     * begun, a later result leaves the tip shown.
     */
    var started = false
    var startTime = 0L

    private companion object {
        /**
         * Does the same cleanup and close report as onDestroy, but takes the callback as a
         * parameter because it runs from the companion object.
         */
        fun reportPlayDuration(view: NewUserTipView, callback: DramaPlayCallback) {
            view.clearTimeout()
            view.hideTip()
            DramaEventTracker.trackAdClose(
                view.adManager?.onStop()?.placementId,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                SystemClock.elapsedRealtime() - callback.startTime
            )
        }
    }

    override fun onCreate() {
        super.onCreate()
        view.clearTimeout()
        adManager.showWithoutTip(view.getActivity())
    }

    override fun onDestroy() {
        super.onDestroy()
        view.clearTimeout()
        view.hideTip()
        // The reported duration is the time since onFinish: a start at 10000 ms and a close at
        // 25000 ms reports 15000.
        DramaEventTracker.trackAdClose(
            view.adManager?.onStop()?.placementId,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            SystemClock.elapsedRealtime() - startTime
        )
    }

    override fun onMessage(message: String?) {
        super.onMessage(message)
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + message
        view.clearTimeout()
        view.hideTip()
    }

    override fun onFailure() {
        super.onFailure()
        view.closeDialog?.hide()
    }

    override fun onFinish() {
        super.onFinish()
        startTime = SystemClock.elapsedRealtime()
        started = true
        if (UserUtil.isCode1101(withdrawGuideTest) ||
            UserUtil.isCode1102(withdrawGuideTest) ||
            UserUtil.isCode1103(withdrawGuideTest) ||
            UserUtil.isCode1106(withdrawGuideTest) ||
            UserUtil.isCode1104(withdrawGuideTest)
        ) {
            NewUserTipView.postAction(view) {
                reportPlayDuration(view, this)
            }
        }
    }

    override fun onResult(viewEvent: NamedRecord?) {
        super.onResult(viewEvent)
        if (!started) {
            view.clearTimeout()
            view.hideTip()
        }
    }

}
