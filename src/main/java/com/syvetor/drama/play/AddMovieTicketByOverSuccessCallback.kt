/*
 * Holds two callbacks for the end-of-drama movie-ticket award. AddMovieTicketByOverSuccessCallback
 * packs the award, current and total ticket counts and the drama item into a new UserInfo4, then
 * passes it with an index to the presenter's page view. AddMovieTicketByOverSuccess1 takes a
 * Boolean. True shows the activity's dramaOverDramaDialog, which refreshes on close and navigates
 * on open. False shows the success dialog set up by AddMovieTicketByOverDialogBuilder.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.RefreshEvent
import unnamed.StringDecoder
import unnamed.UserInfo4

class AddMovieTicketByOverSuccess1(
    val activity: DramaPlayActivity,
    val movieTicketBalanceBean: UserInfo4
) : (Boolean) -> Unit {
    override fun invoke(open: Boolean) {
        if (open) {
            // Both runnables are assigned before show(), so the dialog's first close or open
            // already triggers them.
            activity.dramaOverDramaDialog.closeRunnable = Runnable { postRefreshEvent() }
            activity.dramaOverDramaDialog.openRunnable = Runnable {
                openTargetAndFinish(activity)
            }
            activity.dramaOverDramaDialog.show()
        } else {
            // On the false branch a zero current balance shows nothing; for example,
            // currMovieTicket 0 returns before fromDramaOver is set.
            if (movieTicketBalanceBean.currMovieTicket == 0) return
            // The flag is set on the shared bean before the dialog is built, so the builder and
            // both listeners receive the flagged object.
            movieTicketBalanceBean.fromDramaOver = true
            // the first parameter keeps its default value
            activity.successMovieTicketDramaDialog {
                // The lambda's argument is the BaseDialog; the builder sets it up and also calls
                // show() on it.
                AddMovieTicketByOverDialogBuilder(
                    movieTicketBalanceBean,
                    activity
                )(it)
            }
        }
    }

    /**
     * Performs the same navigation as the open-listener handler: it routes to a decoded path with
     * one decoded string extra, then finishes the activity.
     */
    private fun openTargetAndFinish(activity: DramaPlayActivity) {
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
            .navigation()
        activity.finish()
    }

    private fun postRefreshEvent() {
        EventBus.getDefault().post(RefreshEvent(1))
    }
}

/**
 * Used as a function value of the current and total ticket counts; the award, drama item,
 * presenter and index are fixed when it is created.
 */
internal class AddMovieTicketByOverSuccessCallback(
    private val awardMovieTicket: Int,
    private val dramaItem: DramaItem,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : (Int, Int) -> Unit {

    override fun invoke(currMovieTicket: Int, totalMovieTicket: Int) {
        val userInfo = UserInfo4().apply {
            this.awardMovieTicket = this@AddMovieTicketByOverSuccessCallback.awardMovieTicket
            this.currMovieTicket = currMovieTicket
            this.totalMovieTicket = totalMovieTicket
            this.vipInfo = dramaItem
        }
        // If getPageView() returns null, the built UserInfo4 is dropped and nothing is shown.
        presenter.getPageView()?.addMovieTicketByOverSuccess(userInfo, current)
    }
}
