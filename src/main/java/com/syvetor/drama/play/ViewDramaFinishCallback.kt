/*
 * Runs after an episode finishes and picks one award path by code: codes accepted by isCode1106
 * fetch statistical data into LotteryInfoCallback, reward-mode codes query the balance into
 * ReceiveAwardCallback, and any other code clears the new-user flag and claims the award directly.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.DramaRewardMode

class ViewDramaFinishCallback(
    private val dramaActivity: DramaPlayActivity,
    private val episodeIndex: Int,
) : Function2<Boolean, Int, Unit> {
    override fun invoke(it: Boolean, code: Int) {
        // A false result ends here and starts no award path.
        if (it) {
            if (UserUtil.isCode1106(code)) {
                DataCenter.getInstance().requestUserStatisticalData(
                    LotteryInfoCallback(
                        episodeIndex,
                        dramaActivity
                    )
                )
            } else {
                // Without a current drama item, neither the balance query nor the direct claim
                // runs.
                dramaActivity.dramaItem?.let { item ->
                    val helper =
                        DramaRewardMode.getInstance()
                    if (helper.isRewardMode(code)) {
                        helper.queryBalance(
                            ReceiveAwardCallback(
                                dramaActivity,
                                item,
                                episodeIndex
                            )
                        )
                    } else {
                        UserUtil.newUserRedPocket = (false)
                        (dramaActivity.presenter as DramaPlayPresenter).receiveAward(
                            item,
                            episodeIndex
                        )
                    }
                }
            }
        }
    }
}
