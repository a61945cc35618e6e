/*
 * Handles the dialog's close callback: it posts RefreshEvent(1) on the default EventBus, then
 * attaches the balance view with the given position arrays and bean, and stays on the current
 * screen.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.RefreshEvent
import unnamed.UserInfo4

class AddMovieTicketByOverRefreshAnimEnd(
    private val activity: DramaPlayActivity,
    movieTicketBalanceBean: UserInfo4
) : (IntArray?, IntArray?) -> Unit {
    val movieTicketBalanceBean = movieTicketBalanceBean
    override fun invoke(top: IntArray?, bottom: IntArray?) {
        // The event is posted before the attach call, so subscribers get the refresh first.
        EventBus.getDefault().post(RefreshEvent(1))
        activity.dramaBalanceView.onAttachView(
            activity.flAni,
            top,
            bottom,
            movieTicketBalanceBean
        )
    }
}
