/*
 * Builds and shows the receive-award result dialog. It derives three shared flags from the Boolean
 * argument and the withdrawGuideTest code, and it updates the balance bean's new-user and signed
 * state. It wires the close and I-see listeners with those flags and a BalanceAnimationCallback,
 * then posts RefreshEvent(0), tracks the popup, shows the dialog and finally queries the operate
 * mode.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.BaseDialog
import unnamed.DramaTrackReporter
import unnamed.RefreshEvent
import unnamed.StringDecoder
import unnamed.UserInfo4

class ReceiveAwardResultCallback(
    val movieTicketBalanceBean: UserInfo4,
    val withdrawGuideTest: Int,
    val dialog: BaseDialog,
    val activity: DramaPlayActivity
) :
    Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        val userUtil = UserUtil
        // isNewUser starts from whether guideStatus is 2, and the code checks below may still
        // clear it.
        movieTicketBalanceBean.isNewUser = userUtil.guideStatus == 2

        // Ref.BooleanRef holders let both listeners and the operate-mode handler share the same
        // mutable flag objects, so all of them read the values set below.
        val isFinish = Ref.BooleanRef()
        val showNewUserRedPocket = Ref.BooleanRef()
        val needResetNewUser = Ref.BooleanRef()
        // The reset and red-pocket flags are set only when the Boolean is true. For example, code
        // 2 sets both flags and marks the bean signed, while codes 1 and 3 set only
        // needResetNewUser.
        if (p1) {
            if (userUtil.isCode1(withdrawGuideTest)
                || userUtil.isCode2(withdrawGuideTest)
                || userUtil.isCode3(withdrawGuideTest)
            ) {
                needResetNewUser.element = true
            }
            if (userUtil.isCode2(withdrawGuideTest)) {
                showNewUserRedPocket.element = true
                movieTicketBalanceBean.isNewUser = false
                movieTicketBalanceBean.isSigned = true
            }
        }

        // These seven codes set isFinish whatever the Boolean is, and they override any earlier
        // isNewUser value with false.
        if (userUtil.isCode4(withdrawGuideTest)
            || userUtil.isCode9(withdrawGuideTest)
            || userUtil.isCode13(withdrawGuideTest)
            || userUtil.isCode6(withdrawGuideTest)
            || userUtil.isCode12(withdrawGuideTest)
            || userUtil.isCode10(withdrawGuideTest)
            || userUtil.isCode14(withdrawGuideTest)
        ) {
            isFinish.element = true
            movieTicketBalanceBean.isNewUser = false
            movieTicketBalanceBean.isSigned = true
        }
        // The refresh runs after every bean update, so the dialog receives the final isNewUser and
        // isSigned values.
        dialog.refreshUserInfo(movieTicketBalanceBean)
        val callBack = BalanceAnimationCallback(activity, movieTicketBalanceBean)
        dialog.setOnCloseListener(
            ReceiveAward1SuccessRewardLocationHandler(
                activity, showNewUserRedPocket, isFinish, needResetNewUser, callBack
            )
        )
        dialog.setOnISeeListener(
            ReceiveAward1SuccessFallbackLocationHandler(
                activity, showNewUserRedPocket, isFinish, needResetNewUser, callBack
            )
        )

        EventBus.getDefault().post(RefreshEvent(0))
        DramaTrackReporter.trackActivity50WithPopup(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        dialog.show()

        // The handler built here gets the same flag instances given to the listeners above.
        OperateModeUtil.getInstance().getOperateMode(
            ReceiveAward1SuccessBalanceHandler(
                activity,
                movieTicketBalanceBean,
                showNewUserRedPocket,
                isFinish,
                needResetNewUser
            )
        )
    }
}
