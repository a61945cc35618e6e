/*
 * Handles a result code for the fallback path of the award success popup. Every branch first
 * reports the activity with the play screen's module, order and keywords. Code 5 opens the default
 * withdraw page and posts a refresh. Otherwise the first true flag among test2 and test4 opens a
 * floating web window. The last branch runs the success dialog callback with the two icon
 * locations captured at construction. ReceiveAward1SuccessFallbackLocationHandler builds a new
 * instance for each location pair.
 */
package com.syvetor.drama.play

import org.json.JSONObject

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.web.DramaCommonWebView
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker
import unnamed.DramaTrackReporter
import unnamed.RefreshEvent
import unnamed.StringDecoder

/**
 * The flags are shared Ref.BooleanRef holders that are read at call time. The two location arrays
 * may be null and are only passed on to the callback.
 */
internal class ReceiveAward1SuccessFallbackHandler(
    private val playActivity: DramaPlayActivity,
    private val isWithdrawGuideTest2: Ref.BooleanRef,
    private val isWithdrawGuideTest4: Ref.BooleanRef,
    private val isWithdrawGuideTest123: Ref.BooleanRef,
    private val successMovieTicketDramaDialogRunnable: Function2<IntArray?, IntArray?, Unit>,
    private val ivMoveTickectLocation: IntArray?,
    private val ivRedPocketLocation: IntArray?
) : Function1<Int, Unit> {
    override fun invoke(code: Int) {
        if (code == 5) {
            DramaTrackReporter.trackActivity51WithPopup(
                playActivity.dramaItem,
                playActivity.moduleName,
                playActivity.moduleOrder,
                playActivity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )

            DramaEventTracker.trackPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                playActivity.dramaItem
            )
            // The withdraw jump only happens when an Activity can be resolved from the play
            // activity, but the refresh event below is posted either way.
            ActivityUtils.getActivityByContext(playActivity)?.let { activity ->
                DramaRouterPath.jumpToWithdrawDefault(activity)
            }
            EventBus.getDefault().post(RefreshEvent(1))
        } else if (isWithdrawGuideTest2.element) {
            DramaTrackReporter.trackActivity51WithPopup(
                playActivity.dramaItem,
                playActivity.moduleName,
                playActivity.moduleOrder,
                playActivity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )

            DramaEventTracker.trackPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                playActivity.dramaItem
            )
            // In the test2 branch the floating window opens with a JSON payload of three entries:
            // the constants 2 and 1 and the current drama id.
            DramaCommonWebView.floatWindow.showWithParams(playActivity, JSONObject().apply {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), playActivity.dramaId)
            })
        } else if (isWithdrawGuideTest4.element) {
            DramaTrackReporter.trackActivity51WithPopup(
                playActivity.dramaItem,
                playActivity.moduleName,
                playActivity.moduleOrder,
                playActivity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )

            DramaEventTracker.trackPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                playActivity.dramaItem
            )
            // The test4 branch shows the same floating window with no payload.
            DramaCommonWebView.floatWindow.show(playActivity)
        } else {
            // Reached when the code is not 5 and neither test2 nor test4 is set. For example, code
            // 0 with only test123 true tracks the click and then runs the callback, while code 0
            // with all flags false skips the click but still runs the callback.
            DramaTrackReporter.trackActivity51WithPopup(
                playActivity.dramaItem,
                playActivity.moduleName,
                playActivity.moduleOrder,
                playActivity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )

            if (isWithdrawGuideTest123.element) {
                DramaEventTracker.trackPopupButtonClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    playActivity.dramaItem
                )
            }
            // The callback gets the same arrays, possibly null, that were given to the location
            // handler for this instance.
            successMovieTicketDramaDialogRunnable(ivMoveTickectLocation, ivRedPocketLocation)
        }
    }
}
