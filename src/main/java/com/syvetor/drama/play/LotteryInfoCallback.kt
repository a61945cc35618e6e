/*
 * Claims the new-user award through the presenter when lottery info arrives, but only past episode
 * index 1 and once the viewed-episode total reaches the cached drama's first-unlock award episode.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaModels
import unnamed.StringDecoder

class LotteryInfoCallback(
    private val episodeIndex: Int,
    private val dramaActivity: DramaPlayActivity
) : Function1<DramaModels.LotteryInfo, Unit> {
    override fun invoke(it: DramaModels.LotteryInfo) {
        if (episodeIndex > 1) {
            val drama = DataCenter.getInstance().getDramaIndexByCache()
            // A null cached drama skips the claim; with firstUnlockAwardEpisodeNo 3, a total of 3
            // qualifies and 2 does not.
            if (drama != null && it.totalViewEpisode >= drama.firstUnlockAwardEpisodeNo) {
                // Decoded values are not used
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                (dramaActivity.presenter as DramaPlayPresenter).receiveAwardNewUser()
            }
        }
    }
}
