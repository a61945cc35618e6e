/*
 * Handles the outcome of a balance award, given as the added balance text or null. On null it
 * posts a failed TaskInfo to EventBus, closes through the supplied function and resumes radar
 * events. Otherwise it fills the success red-envelope dialog, wires its close and go actions,
 * reports the balance result, pauses the radar and shows the dialog.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import org.greenrobot.eventbus.EventBus
import unnamed.StringDecoder
import unnamed.TaskInfo

/**
 * 大的视频观看回调
 */
internal class BigVideoWatchCallback(private val showRadarRedPacketsDialogCloseFun: () -> Unit,
                                     private val view: RadarRedPacketsView,
                                     private val validCache: ValidCache,
                                     private val active: Boolean) : (String?) -> Unit {
    override fun invoke(addBalance: String?) {
        // Null means no balance came back; code -1 lets EventBus subscribers tell this failure
        // apart.
        if (addBalance == null) {
            EventBus.getDefault().post(TaskInfo().apply {
                code = -1
                title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            })
            showRadarRedPacketsDialogCloseFun()
            // Resuming happens only after the close function has run.
            view.resumeRadarEvent()
        } else {
            this.view.apply {
                fanliSuccessRedEnvelopeViewDialog.awardNumber = (addBalance)
                // Close path: reports the ad result with the cache value as a string plus the
                // active flag, closes, then finishes with the received int array and the same
                // balance.
                fanliSuccessRedEnvelopeViewDialog.closeRunnable = { cGet ->
                    onAdResult?.invoke(validCache.value.toString(), active)
                    showRadarRedPacketsDialogCloseFun()
                    doubleItSuccessRedEnvelopeViewDone(cGet, addBalance)
                }
                // Go path: same order as close, but reports through the withdraw callback instead.
                fanliSuccessRedEnvelopeViewDialog.goRunnable = { cGet ->
                    onWithdrawResult?.invoke(validCache.value.toString(), active)
                    showRadarRedPacketsDialogCloseFun()
                    doubleItSuccessRedEnvelopeViewDone(cGet, addBalance)
                }
                onBalanceResult?.invoke(validCache.value.toString(), active)
                // Radar events are paused while the dialog is up, the counterpart of the resume in
                // the null branch.
                pauseRadarEvent()
                fanliSuccessRedEnvelopeViewDialog.show()
            }

        }
    }

}
