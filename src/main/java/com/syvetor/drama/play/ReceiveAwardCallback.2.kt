package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import unnamed.DramaItem
import unnamed.DramaModels
import unnamed.DramaEventTracker

class ReceiveAwardCallback(
    private val dramaItem: DramaItem,
    private val ecpm: Double?,
    private val presenter: DramaPlayPresenter,
    private val episodeIndex: Int
) : (DramaModels.BalanceInfo) -> Unit {

    override fun invoke(balanceInfo: DramaModels.BalanceInfo) {


        val dataCenter = DataCenter.getInstance()
        val beforeAwardBalance = balanceInfo.balance

        dataCenter.receiveAward(dramaItem, ecpm, { t ->
            DramaEventTracker.trackRedpacketPrice(t.awardBalance)
            val mOperateModeUtil = OperateModeUtil.getInstance()
            when {
                mOperateModeUtil.isRealOperateModeSix || mOperateModeUtil.isRealOperateModeSeven -> {
                    presenter.checkAllWithdrawThresholdOf(beforeAwardBalance)
                    presenter.checkWithdrawThresholdFor(beforeAwardBalance)
                }

                mOperateModeUtil.isOperateModeTryOut ->
                    presenter.checkAllWithdrawThresholdOf(beforeAwardBalance)
            }
            t.userAsset = dramaItem
            presenter.pageView?.receiveAward1Success(episodeIndex, t)

        }, {
        })


    }

}
