/*
 * Wraps a NewUserRedPocketSuccessView in a dialog that confirms a new-user reward. The host sets
 * receiveAwardBean before showing it, and onStart passes its award balance to the view. Close and
 * go run the same steps: record a click, open the withdraw screen, stop the view's timer and
 * animation, dismiss, then post RefreshEvent(1) 300 ms later. Back press does the same without
 * navigating and posts the event at once.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity

import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.view.NewUserRedPocketSuccessView

import org.greenrobot.eventbus.EventBus

import unnamed.DramaEventTracker
import unnamed.RefreshEvent
import unnamed.StringDecoder
import unnamed.ThreadHelper
import unnamed.UserInfo3

/**
 * activity is the target used to open the withdraw screen from either button.
 */
class NewUserRedPocketSuccessDialogV3(var activity: Activity) : NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

    var receiveAwardBean: UserInfo3? = null

    /**
     * Set in init from the layout; null before that or if the id is missing.
     */
    private var weakNetEarnNewUserRedPocketSuccessView: NewUserRedPocketSuccessView? = null

    override fun getLayoutResource() = R.layout.gz_drama_new_user_red_pocket_success_dialog_v3

    override fun init() {
        super.init()
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        weakNetEarnNewUserRedPocketSuccessView = findViewById<NewUserRedPocketSuccessView>(R.id.success_View)
        weakNetEarnNewUserRedPocketSuccessView?.apply {
            //关闭点击
            onCloseListener = {
                DramaEventTracker.trackPopupButtonClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
                DramaRouterPath.jumpToWithdraw(activity, true)
                cancelTimerAndAnimation()
                dismissWeakNetEarnNewUserRedPocketSuccessView()
                ThreadHelper.postToMainDelayed({ EventBus.getDefault().post(RefreshEvent(1)) }, 300L)
            }
            //立即提现点击
            onGoListener = {
                // 埋点
                // 埋点
                DramaEventTracker.trackPopupButtonClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
                DramaRouterPath.jumpToWithdraw(activity, true)
                cancelTimerAndAnimation()
                dismissWeakNetEarnNewUserRedPocketSuccessView()
                ThreadHelper.postToMainDelayed({ EventBus.getDefault().post(RefreshEvent(1)) }, 300L)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        val strName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val strNum = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The timer and animation are also stopped on back, after the default back handling has
        // run.
        weakNetEarnNewUserRedPocketSuccessView?.cancelTimerAndAnimation()
        dismissWeakNetEarnNewUserRedPocketSuccessView()
        DramaEventTracker.trackPopupButtonClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
        EventBus.getDefault().post(RefreshEvent(1))
    }

    override fun show() {
        // Records a popup tracking event each time the dialog is shown, after the base show.
        super.show()
        //埋点
        DramaEventTracker.trackPopupClose(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // A null receiveAwardBean leaves the view's balance unset; otherwise the award balance is
        // passed in its string form.
        receiveAwardBean?.let {
            weakNetEarnNewUserRedPocketSuccessView?.setBalanceNum(it.awardBalance.toString())
        }
    }

    private fun dismissWeakNetEarnNewUserRedPocketSuccessView() {
        dismiss()
    }
}
