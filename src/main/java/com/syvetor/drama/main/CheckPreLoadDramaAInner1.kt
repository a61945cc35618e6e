/*
 * Dispatches an action type for one activity. Type 1 passes the withdraw-guide test result to
 * CheckPreLoadDramaAInner11, and type 4 passes the lottery-and-level version result to
 * CheckPreLoadDramaAInner12. Type 5 reads a cached status synchronously. Any other type does
 * nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.ActivityNotifier
import unnamed.StringDecoder
import unnamed.ThreadHelper

internal class CheckPreLoadDramaAInner1 : (Int) -> Unit {


    private val activity: Activity

    constructor(activity: Activity) {
        this.activity = activity
    }

    override operator fun invoke(actionType: Int) {
        when (actionType) {
            1 -> {
                DataCenter.getInstance()
                    .getWithdrawGuideTest(CheckPreLoadDramaAInner11(activity = activity))
            }
            5 -> {
                val statusCode = DataCenter.getInstance().getCachedWithdrawGuide()
                val userUtil = UserUtil
                // A notification and a tab-switch ad preload are queued on a worker thread 3000 ms
                // later only when the cached status passes isCode2001. For any other status,
                // nothing is scheduled.
                if (userUtil.isCode2001(statusCode)) {
                    ThreadHelper.postToWorkerDelayed({
                        ActivityNotifier.send(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        TabSwitchUtil.instance.preLoadTabSwitchAd(activity)
                    }, 3000L)
                }
            }
            4 -> {
                DataCenter.getInstance()
                    .isLotteryAndLevelWithdrawVersion(CheckPreLoadDramaAInner12(activity = activity))
            }
        }
    }


}
