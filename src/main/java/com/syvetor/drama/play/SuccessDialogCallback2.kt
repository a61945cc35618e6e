/*
 * Handles the close of a success dialog. It reports an activity-51 tracking event, then takes one
 * of two paths. If the guide test says so, it marks the ticket as checked in and shows the balance
 * view; otherwise it refreshes and asks the presenter to use the movie ticket for the episode.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.RefreshEvent
import unnamed.StringDecoder
import unnamed.UserInfo4

internal class SuccessDialogCallback2(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: UserInfo4,
    private val episode: DramaItem.Episode
) : Function1<Boolean, Unit> {
    override fun invoke(confirm: Boolean) {
        DramaTrackReporter.trackActivity51WithPopup(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // Guide path: the bean records the episode and is kept on the activity. Then the balance
        // view is attached without an animation container.
        if (activity.withdrawGuideTest8ShowGuide()) {
            //标记领取
            movieTicketBalanceBean.hasCheckedIn = true

            movieTicketBalanceBean.unlockInfo = episode
            activity.lastLockMovieTicketBalanceBean = movieTicketBalanceBean

            activity.dramaBalanceView.onAttachView(
                null,
                null, null, movieTicketBalanceBean
            )
        } else {
            // RefreshEvent(1) is posted only when the source type is 1, and always before the
            // ticket request.
            if (activity.dramaSourceType == 1) {
                EventBus.getDefault().post(RefreshEvent(1))
            }
            (activity.getPresenter() as DramaPlayPresenter)
                .requestUserMovieTicket(episode, movieTicketBalanceBean)
        }
    }
}
