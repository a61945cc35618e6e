/*
 * Wires the new-user red-pocket success dialog to the given drama, then shows it through a task
 * handed to the main service. Both listeners are registered before that task runs, so they are in
 * place when show is called. Confirm either reports a reward result to the floating window or
 * opens the play screen, chosen by the isCanWithdraw flag fixed at construction.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.EmptyMarker
import unnamed.StringDecoder
import unnamed.ThreadHelper

/**
 * 强网新用户红包成功弹窗的回调：设置弹窗按钮回调，并在主服务就绪后展示弹窗。
 */
class StrongNetEarnSuccessCallback(
    private val fragment: DramaMainFragment,
    private val isCanWithdraw: Boolean,
) : (DramaItem, String) -> Unit {

    override fun invoke(firstDrama: DramaItem, typeName: String) {
        fragment.newUserRedPocketSuccessDialog.setOnCloseListener(FirstDramaGuideCallback(firstDrama))
        fragment.newUserRedPocketSuccessDialog.setOnConfirmListener { buttonType, _ ->
            if (isCanWithdraw) {
                DramaCommonWebView.floatWindow.onRewardResult(1, 1, firstDrama.dramaId)
            } else {
                // context is null when the fragment is not attached, and then no play screen is
                // started.
                val activity = fragment.context
                if (activity != null) {
                    DramaPlayActivity.startDramaPlay(
                        firstDrama.dramaId,
                        typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        1,
                        "",
                        activity
                    )
                }
            }
            // Runs after either branch of the confirm handler.
            UserUtil.isWithdrawGuideTestGroup(FirstDramaPopupTrackCallbackAlt(firstDrama))
        }

        val mainService = ComponentManager.getInstance().getMainService()
        mainService.runTask { showDialogAndNotify(firstDrama) }
    }

    private fun showDialogAndNotify(firstDrama: DramaItem) {
        // Only the tracking inside this callback depends on the result; show runs either way.
        UserUtil.isWithdrawGuideTestGroup { result ->
            if (result) {
                DramaEventTracker.trackPopupClose(StringDecoder.decode(byteArrayOf(), byteArrayOf()), firstDrama)
            }
        }
        fragment.newUserRedPocketSuccessDialog.show()
        // The marker goes out 300 ms after show, on a worker thread, so subscribers receive it
        // after the dialog is up.
        ThreadHelper.postToWorkerDelayed({ postDialogShownEvent() }, 300L)
    }

    private fun postDialogShownEvent() {
        EventBus.getDefault().post(EmptyMarker())
    }
}
