package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem

class ReceiveAwardCallback(
    private val dramaActivity: DramaPlayActivity,
    private val dramaItem: DramaItem,
    private val episodeIndex:Int
) :Function1<Double,Unit>{
    override fun invoke(it: Double) {
        UserUtil.setNewUserRedPocket(false)
        (dramaActivity.presenter as DramaPlayPresenter).receiveAward(
            dramaItem,
            episodeIndex,
            it
        )
    }
}
