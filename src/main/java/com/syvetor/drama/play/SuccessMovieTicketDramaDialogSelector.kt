/*
 * Chooses which success movie-ticket dialog the activity shows for a level classification and
 * passes it to the callback. Levels 1 and 5 pick one of the activity's prepared dialogs from the
 * cached withdraw-guide status code. They store the choice in
 * activity.successMovieTicketDramaDialog before calling back. Any other level hands the choice to
 * SuccessMovieTicketDialogCallback through the data center.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil

import unnamed.BaseDialog

class SuccessMovieTicketDramaDialogSelector(
    private  val activity: DramaPlayActivity,
    private  val callBack: (dialog: BaseDialog) -> Unit,
    private val  fromReceiveAward1Success:Boolean,
) : (@ParameterName("levelClassify") Int) -> Unit {

    override fun invoke(levelClassify: Int) {
        val dataCenter = DataCenter.getInstance()
        when (levelClassify) {
            1 -> {
                // For level 1, a 1102 or 1104 status selects dialog 6, and any other status
                // selects dialog 1.
                val statusCode = dataCenter.getCachedWithdrawGuide()
                when {
                    UserUtil.isCode1102(statusCode) || UserUtil.isCode1104(statusCode) -> {
                        activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog6
                        callBack(activity.successMovieTicketDramaDialog!!)
                    }

                    else -> {
                        activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog1
                        callBack(activity.successMovieTicketDramaDialog!!)
                    }
                }
            }

            5 -> {
                val statusCode = dataCenter.getCachedWithdrawGuide()
                when {
                    UserUtil.isCode2001(statusCode) -> {
                        activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog3
                        callBack(activity.successMovieTicketDramaDialog!!)
                    }
                    else -> {
                        // Any status other than 2001 keeps the dialog that is already current and
                        // falls back to dialog 3 only when none has been chosen yet.
                        if (activity.successMovieTicketDramaDialog == null) {
                            activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog3
                        }
                        callBack(activity.successMovieTicketDramaDialog!!)
                    }
                }
            }
            else -> {
                // For these levels this method never calls the callback itself, and
                // SuccessMovieTicketDialogCallback receives it together with the award flag.
                val  selectorFunction= SuccessMovieTicketDialogCallback(activity,fromReceiveAward1Success,callBack)
                dataCenter.isLotteryAndLevelWithdrawVersion(selectorFunction)
            }


        }
    }

}
