/*
 * Final stage. It decides which follow-up popup applies, fills and wires the success dialog, shows
 * it, then sends tracking and asks the presenter to check the unlock-success ad. The check-in
 * decision lives in a Ref.BooleanRef shared with both dialog listeners, so they read the value set
 * here. Data and listeners are set before show(), and the balance view is attached only after the
 * dialog is shown.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.BaseDialog
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaModels
import unnamed.DramaTrackReporter
import unnamed.RefreshEvent
import unnamed.StringDecoder
import unnamed.UserInfo4

internal class AddMovieTicketSuccessStep5(
    private val userStatisticalData: DramaModels.LotteryInfo,
    private val withdrawGuideTest: Int,
    private val movieTicketBalanceBean: UserInfo4,
    private val keyword: String,
    private val successMovieTicketDramaDialog: BaseDialog,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val successDialogRunnable: Function2<IntArray?, IntArray?, Unit>
) : Function1<Boolean, Unit> {
    override fun invoke(show: Boolean) {

        //判定是否需要弹签到红包弹窗
        val isCheckInRedPocket = Ref.BooleanRef()
        // The check-in popup needs tickets added today to be at most 1. For example,
        // todayAddTicketTimes 2 skips it whatever show is.
        if (userStatisticalData.todayAddTicketTimes <= 1) {
            // Both the withdrawable answer and an isCode3 guide code are required as well.
            if (show && UserUtil.isCode3(withdrawGuideTest)) {
                isCheckInRedPocket.element = true
                // The bean is marked signed before setData below, so the dialog and both listeners
                // see the signed state.
                movieTicketBalanceBean.isSigned = true
            }
        }

        // The keyword picks which cached guide codes qualify. Every branch also requires the
        // nickname to equal a decoded string.
        val showNewUserRedPocket = if (DataCenter.getInstance().containsKeyword(keyword)) {
            val code = DataCenter.getInstance().getCachedWithdrawGuide()
            (UserUtil.isCode5(code) || UserUtil.isCode7(code) || UserUtil.isCode9(code) || UserUtil.isCode10(code) || UserUtil.isCode12(code)) && movieTicketBalanceBean.nickname == StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else if (DataCenter.getInstance().containsKeyword2(keyword)) {
            val code = DataCenter.getInstance().getCachedWithdrawGuide()
            UserUtil.isCode2001(code) && movieTicketBalanceBean.nickname == StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            val code = DataCenter.getInstance().getCachedWithdrawGuide()
            (UserUtil.isCode1102(code) || UserUtil.isCode1104(code)) && movieTicketBalanceBean.nickname == StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        // The bean is set into the dialog after isSigned may have changed, so the dialog reflects
        // the check-in.
        successMovieTicketDramaDialog.setData(movieTicketBalanceBean)
        val isDeviceIdInTestGroup =
            UserGroupTestManager.getInstanceLazy().isDeviceIdInTestGroup()
        successMovieTicketDramaDialog.setOnConfirmListener(
            AddMovieTicketSuccessRequestAnimEnd(
                activity, isDeviceIdInTestGroup, isCheckInRedPocket,
                episode, movieTicketBalanceBean, successDialogRunnable
            )
        )
        successMovieTicketDramaDialog.setOnCancelListener(
            AddMovieTicketSuccessWebAnimEnd(
                isCheckInRedPocket,
                activity,
                isDeviceIdInTestGroup,
                episode,
                movieTicketBalanceBean,
                successDialogRunnable
            )
        )
        // RefreshEvent(0) is posted before the dialog is shown. The dialog callbacks post
        // RefreshEvent(1) instead.
        EventBus.getDefault().post(RefreshEvent(0))

        DramaTrackReporter.trackActivity50WithPopup(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            if (isDeviceIdInTestGroup) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        successMovieTicketDramaDialog.show()
        // Check-in takes precedence: when both flags are true, only this branch runs and the
        // new-user branch is skipped.
        if (isCheckInRedPocket.element) { //若签到
            activity.dramaBalanceView.onAttachView(
                activity.flAni, null, null,
                movieTicketBalanceBean
            )

            DramaEventTracker.trackPopupClose(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
        } else if (showNewUserRedPocket) {
            // The balance animation is attached only when the nickname matches. The popup-close
            // report below is sent either way.
            if (movieTicketBalanceBean.nickname == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                activity.dramaBalanceView.onAttachView(
                    activity.flAni, null, null,
                    movieTicketBalanceBean
                )
            }
            //上报
            DramaEventTracker.trackPopupClose(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
        } else { //一般情况
            // In each of the three branches, exactly one trackPopupClose is sent for the drama
            // item.
            DramaEventTracker.trackPopupClose(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
        }
        (activity.getPresenter() as DramaPlayPresenter).checkShowUnLockSuccessAd()
    }
}
