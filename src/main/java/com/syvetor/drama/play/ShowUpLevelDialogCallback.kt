/*
 * Prepares the level-up dialog from withdraw info. A null result only posts RefreshEvent(1).
 * Otherwise it installs the close and I-see handlers, refreshes the dialog with the info and posts
 * its show runnable to the main thread after 800 ms.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaModels
import unnamed.RefreshEvent
import unnamed.ThreadHelper

class ShowUpLevelDialogCallback(val activity: DramaPlayActivity) :
    Function1<DramaModels.WithdrawInfo?, Unit> {
    override fun invoke(p1: DramaModels.WithdrawInfo?) {
        if (p1 == null) {
            EventBus.getDefault().post(RefreshEvent(1))
            return
        }

        activity.upLevelDramaDialog.closeRunnable = (ReceiveAwardCloseCallback(activity))
        activity.upLevelDramaDialog.iSeeRunnable = (ReceiveAwardISeeCallback(activity))
        activity.upLevelDramaDialog.refreshWithdrawInfo(p1)
        // re-schedule the level-up dialog so only one pending show remains
        ThreadHelper.removeFromMain(activity.upLevelDramaDialogRunnable)
        ThreadHelper.postToMainDelayed(
            activity.upLevelDramaDialogRunnable,
            800L
        )
    }
}
