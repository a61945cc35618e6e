/*
 * Performs the same steps as the weak-network withdraw action for this view's button: it tracks
 * the click, sets needShowNewUserTip, jumps to withdraw and then removes the view.
 */
package com.syvetor.drama.main

import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.view.NewUserRedPocketSuccessView
import unnamed.DramaEventTracker
import unnamed.StringDecoder

/**
 * 弱网新用户红包成功视图的按钮回调。
 */
class WeakNetWithdrawBackupAction(
    private val fragment: DramaMainFragment,
    private val view: NewUserRedPocketSuccessView,
) : () -> Unit {

    override fun invoke() {
        DramaEventTracker.trackPopupButtonClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            null
        )
        fragment.needShowNewUserTip = true
        DramaRouterPath.jumpToWithdraw(fragment.activity, true)
        // The view's timer and animation stop before the fragment dismisses it.
        view.cancelTimerAndAnimation()
        fragment.dismissWeakNetEarnNewUserRedPocketSuccessView()
    }
}
