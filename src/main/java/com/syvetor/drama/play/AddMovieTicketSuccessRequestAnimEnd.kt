/*
 * Runs when the success animation ends on the request path. It always reports a popup track event,
 * picking one of two decoded labels by unLockDramaDialogOptimizeGroup. If isWithdrawGuideTest3 is
 * set, it logs a button click, posts RefreshEvent(1) for drama source type 1, and asks the
 * presenter to request the user's movie tickets again. Otherwise it passes the position arrays to
 * the supplied success-dialog callback.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import kotlin.jvm.internal.Ref
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.RefreshEvent
import unnamed.StringDecoder
import unnamed.UserInfo4

/**
 * isWithdrawGuideTest3 is a Ref.BooleanRef, so invoke reads whatever value the holder has at
 * animation end, not a copy taken when this object was built.
 */
class AddMovieTicketSuccessRequestAnimEnd(
    private val activity: DramaPlayActivity,
    private val unLockDramaDialogOptimizeGroup: Boolean,
    private val isWithdrawGuideTest3: Ref.BooleanRef,
    private val episode: DramaItem.Episode,
    private val movieTicketBalanceBean: UserInfo4,
    private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit,
) : (IntArray?, IntArray?) -> Unit {
    override fun invoke(top: IntArray?, bottom: IntArray?) {
        DramaTrackReporter.trackActivity51WithPopup(activity.dramaItem, activity.moduleName, activity.moduleOrder,
            activity.searchKeywords, if (unLockDramaDialogOptimizeGroup) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (isWithdrawGuideTest3.element) {
            //埋点
            DramaEventTracker.trackPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
            // Only source type 1 posts the refresh; other types go straight to the ticket request.
            // The cast below throws ClassCastException if the presenter is not a
            // DramaPlayPresenter.
            if (activity.dramaSourceType == 1) {
                EventBus.getDefault().post(RefreshEvent(1))
            }
            (activity.presenter as DramaPlayPresenter).requestUserMovieTicket(episode, movieTicketBalanceBean)
        } else {
            // top and bottom are passed on unchanged, nulls included.
            successMovieTicketDramaDialogRunnable(top, bottom)
        }
    }
}
