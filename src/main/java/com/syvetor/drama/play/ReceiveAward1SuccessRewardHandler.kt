/*
 * Handles a result code for the reward path of the award success popup, with the same shape as the
 * fallback handler except that the activity report is sent once before branching. Code 5 opens the
 * withdraw page and posts a refresh, and test2 only posts a refresh. Test4 chooses between the
 * floating web window and a refresh by the cached withdraw guide status. The remaining case runs
 * the success dialog callback with the captured locations.
 */
package com.syvetor.drama.play

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker
import unnamed.DramaTrackReporter
import unnamed.RefreshEvent
import unnamed.StringDecoder

internal class ReceiveAward1SuccessRewardHandler(
    private val playActivity: DramaPlayActivity,
    private val isWithdrawGuideTest2: Ref.BooleanRef,
    private val isWithdrawGuideTest4: Ref.BooleanRef,
    private val isWithdrawGuideTest123: Ref.BooleanRef,
    private val successMovieTicketDramaDialogRunnable: Function2<IntArray?, IntArray?, Unit>,
    private val ivMoveTickectLocation: IntArray?,
    private val ivRedPocketLocation: IntArray?
) : Function1<Int, Unit> {
    override fun invoke(code: Int) {
        // Reported for every code and flag combination before any branch is chosen.
        DramaTrackReporter.trackActivity51WithPopup(
            playActivity.dramaItem,
            playActivity.moduleName,
            playActivity.moduleOrder,
            playActivity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

        if (code == 5) {
            DramaEventTracker.trackPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                playActivity.dramaItem
            )
            ActivityUtils.getActivityByContext(playActivity)?.let { activity ->
                DramaRouterPath.jumpToWithdrawDefault(activity)
            }
            EventBus.getDefault().post(RefreshEvent(1))
        } else if (isWithdrawGuideTest2.element) {
            DramaEventTracker.trackPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                playActivity.dramaItem
            )
            EventBus.getDefault().post(RefreshEvent(1))
        } else if (isWithdrawGuideTest4.element) {
            DramaEventTracker.trackPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                playActivity.dramaItem
            )
            // The status is read at call time from getCachedWithdrawGuide and tested by the three
            // UserUtil checks from left to right, stopping at the first match.
            val dataCenter = DataCenter.getInstance()
            val statusCode = dataCenter.getCachedWithdrawGuide()
            val userUtil = UserUtil
            // 状态码命中任一情况时打开网页，否则发送刷新事件
            if (userUtil.isCode12(statusCode) || userUtil.isCode13(statusCode) || userUtil.isCode14(statusCode)) {
                DramaCommonWebView.floatWindow.show(playActivity)
            } else {
                EventBus.getDefault().post(RefreshEvent(1))
            }
        } else {
            // Reached when the code is not 5 and neither test2 nor test4 is set. Test123 only
            // decides whether a button click is tracked before the callback runs.
            if (isWithdrawGuideTest123.element) {
                DramaEventTracker.trackPopupButtonClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    playActivity.dramaItem
                )
            }
            successMovieTicketDramaDialogRunnable(ivMoveTickectLocation, ivRedPocketLocation)
        }
    }
}
