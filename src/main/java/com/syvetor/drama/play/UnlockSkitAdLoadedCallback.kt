/*
 * Reacts to an integer ad event by asking AdLoadManager to show something for the page's activity.
 * The path is picked from the event and DataCenter's cached withdraw-guide status. Event 5 chooses
 * between showWithTip and showTipDialog by isCode2001, and every other event ends in showWithTip.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.AdLoadManager
import unnamed.StringDecoder

class UnlockSkitAdLoadedCallback(
    private val adLoadManager: AdLoadManager,
    private val presenter: DramaPlayPresenter,
) : Function1<Int, Unit> {
    
    override fun invoke(event: Int) {
        if (event == 5) {
            // The status is read again on each event, so it reflects the cache at the moment the
            // event arrives.
            val statusCode = DataCenter.getInstance().getCachedWithdrawGuide()
            if (UserUtil.isCode2001(statusCode)) {
                adLoadManager.showWithTip(
                    presenter.getPageView()?.activity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            } else {
                adLoadManager.showTipDialog(
                    presenter.getPageView()?.activity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
        } else if (event == 4 && presenter.isAnyUnlockState(DataCenter.getInstance().getCachedWithdrawGuide())) {
            // This is reached for event 4 when the presenter counts the cached status as any
            // unlock state.
            adLoadManager.showWithTip(
                presenter.getPageView()?.activity,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        } else {
            // This is reached for every event other than 5 that misses the branch above, including
            // event 4 with a status that is not an unlock state.
            adLoadManager.showWithTip(
                presenter.getPageView()?.activity,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }
}
