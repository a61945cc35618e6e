/*
 * Runs when the success animation ends on the web path. Both branches report the same popup track
 * event, with a label picked by unLockDramaDialogOptimizeGroup. When isWithdrawGuideTest3 is set,
 * it also logs a button click, stores the episode and balance bean on the activity, and reports a
 * reward result to the shared DramaCommonWebView floatWindow. Otherwise it passes the position
 * arrays to the success-dialog callback. Unlike the request variant, the set flag neither posts a
 * refresh nor calls the presenter.
 */
package com.syvetor.drama.play

import com.syvetor.drama.web.DramaCommonWebView
import kotlin.jvm.internal.Ref
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StringDecoder
import unnamed.UserInfo4

class AddMovieTicketSuccessWebAnimEnd(
    private val isWithdrawGuideTest3: Ref.BooleanRef,
    private val activity: DramaPlayActivity,
    private val unLockDramaDialogOptimizeGroup: Boolean,
    private val episode: DramaItem.Episode,
    private val movieTicketBalanceBean: UserInfo4,
    private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit,
) : (IntArray?, IntArray?) -> Unit {
    override fun invoke(top: IntArray?, bottom: IntArray?) {
        // The flag is read when invoke runs, because it is a shared Ref.BooleanRef.
        if (isWithdrawGuideTest3.element) {
            DramaTrackReporter.trackActivity51WithPopup(activity.dramaItem, activity.moduleName, activity.moduleOrder,
                activity.searchKeywords, if (unLockDramaDialogOptimizeGroup) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            //埋点
            DramaEventTracker.trackPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
            // The episode and bean are kept on the activity because the reward call below carries
            // only 3, 0 and the drama id.
            activity.isWithdrawGuideTest3CurrentEpisode = episode
            activity.isWithdrawGuideTest3CurrentMovieTicketBalanceBean =
                movieTicketBalanceBean
            DramaCommonWebView.floatWindow.onRewardResult(
                3,
                0,
                activity.dramaId
            )
        } else {

            // This is the same tracking call as in the other branch, made before the fallback so
            // the event is recorded ahead of the dialog callback.
            DramaTrackReporter.trackActivity51WithPopup(activity.dramaItem, activity.moduleName, activity.moduleOrder,
                activity.searchKeywords, if (unLockDramaDialogOptimizeGroup) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Position arrays are forwarded as received, including null.
            successMovieTicketDramaDialogRunnable(top, bottom)

        }
    }
}
