package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserInfo4

class CanUserMovieTicketCallback(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val addMovieTicketSuccessMovieTicketBalanceBean: UserInfo4?

) : (Int) -> Unit {
    override fun invoke(count: Int) {
        activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + episode.episodeIndex + StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )

        val balanceBean = addMovieTicketSuccessMovieTicketBalanceBean
        if (balanceBean != null) {
            val list = balanceBean.currUnlockEpisodes
            if (list != null&&list.size>1) {
                val firstEpisode = balanceBean.currUnlockEpisodes[0]
                val episodes = balanceBean.currUnlockEpisodes
                val lastEpisode = episodes[episodes.size - 1]
                if (lastEpisode.minus(firstEpisode) == count - 1) {
                    activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.text =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + firstEpisode + "-" + lastEpisode + StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        )
                } else {
                    var s = ""
                    for (episodeNumber in balanceBean.currUnlockEpisodes) {
                        if (s != "") {
                            s += ""
                        }
                        s += episodeNumber
                    }
                    activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.text =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + s + StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        )
                }
            }
        }
    }


}
