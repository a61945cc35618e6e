/*
 * Two callbacks finish reward claims: one clears the new-user red pocket flag and passes a double
 * amount to the presenter's receiveAward, and the other submits the item value after a balance
 * reply, then runs withdraw-threshold checks by operate mode and notifies the page view.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaModels

class ReceiveAwardCallback(
    private val dramaActivity: DramaPlayActivity,
    private val dramaItem: DramaItem,
    private val episodeIndex:Int
) :Function1<Double,Unit>{
    override fun invoke(it: Double) {
        UserUtil.newUserRedPocket = (false)
        (dramaActivity.presenter as DramaPlayPresenter).receiveAward(
            dramaItem,
            episodeIndex,
            it
        )
    }
}

class ReceiveAwardBalanceCallback(
    private val dramaItem: DramaItem,
    private val ecpm: Double?,
    private val presenter: DramaPlayPresenter,
    private val episodeIndex: Int
) : (DramaModels.BalanceInfo) -> Unit {

    override fun invoke(balanceInfo: DramaModels.BalanceInfo) {


        val dataCenter = DataCenter.getInstance()
        // The balance is read from the reply before submitting, so the threshold checks get the
        // pre-award value.
        val beforeAwardBalance = balanceInfo.balance

        dataCenter.submitItemValue(dramaItem, ecpm, { t ->
            DramaEventTracker.trackRedpacketPrice(t.awardBalance)
            val mOperateModeUtil = OperateModeUtil.getInstance()
            // Modes six and seven run both threshold checks, try-out runs only the all-withdraw
            // check, and any other mode runs neither.
            when {
                mOperateModeUtil.isRealOperateModeSix() || mOperateModeUtil.isRealOperateModeSeven() -> {
                    presenter.checkWhetherReachAllWithdrawThreshold(beforeAwardBalance)
                    presenter.checkWhetherReachWithdrawThreshold(beforeAwardBalance)
                }

                mOperateModeUtil.isOperateModeTryOut() ->
                    presenter.checkWhetherReachAllWithdrawThreshold(beforeAwardBalance)
            }
            // The result is tagged with the item before the page view, if one exists, receives it.
            t.userAsset = dramaItem
            presenter.getPageView()?.receiveAward1Success(episodeIndex, t)

        }, {
        })


    }

}
