/*
 * Chooses which of the activity's success movie-ticket dialogs to use and passes it to callBack. A
 * dialog already stored in successMovieTicketDramaDialog is reused as is. Otherwise the Boolean,
 * the Int and DataCenter's cached withdraw guide level choose dialog 1, 2 or 5, and the choice is
 * stored on the activity before callBack runs.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.BaseDialog

class SuccessMovieTicketDialogCallback(val activity: DramaPlayActivity, val fromReceiveAward1Success: Boolean, val callBack: Function1<BaseDialog, Unit>) : Function2<Boolean, Int, Unit> {
    override fun invoke(p1: Boolean, p2: Int) {
        if (activity.successMovieTicketDramaDialog == null) {
            // A false Boolean always selects dialog 1, without reading the cached level.
            if (!p1) {
                activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog1
            } else {
                val currentLevel: Int = DataCenter.getInstance().getCachedWithdrawGuide()
                // Code 14 selects dialog 5 only when fromReceiveAward1Success is true; otherwise
                // code 14 falls through to the checks below.
                if (fromReceiveAward1Success && UserUtil.isCode14(currentLevel)) {
                    activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog5
                    callBack(activity.successMovieTicketDramaDialog!!)
                    return
                }

                // Codes 5, 7, 9, 6, 12 and 13 select dialog 5. Any other level picks dialog 2 when
                // the Int is 2 and dialog 1 otherwise, so a level matching none of these codes
                // with an Int of 3 ends at dialog 1.
                if ((!UserUtil.isCode5(currentLevel) && !UserUtil.isCode7(currentLevel))
                    && (!UserUtil.isCode9(currentLevel) && !UserUtil.isCode6(
                        currentLevel
                    ))
                    && (!UserUtil.isCode12(currentLevel) && !UserUtil.isCode13(
                        currentLevel
                    ))
                ) {
                    if (p2 == 2) {
                        activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog2
                        callBack(activity.successMovieTicketDramaDialog!!)
                        return
                    }
                } else {
                    activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog5
                    callBack(activity.successMovieTicketDramaDialog!!)
                    return
                }

                activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog1
            }
        }
        // This line is reached when a dialog was already stored or dialog 1 was just chosen, and
        // the !! throws if that property is null.
        callBack(activity.successMovieTicketDramaDialog!!)
    }
}
