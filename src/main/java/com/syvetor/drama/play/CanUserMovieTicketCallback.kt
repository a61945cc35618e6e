/*
 * Switches the unlock overlay between its lottery/withdraw layout and its common-user layout, and
 * fills in the text that says which episodes a ticket unlocked. CanUserMovieTicketCallback
 * receives an operate-mode code. Some modes show the lottery layout and then ask for the global ad
 * award ticket through MovieTicketUseCallback. That callback first writes the current episode
 * index. When the balance response lists several unlocked episodes, it then rewrites the text as a
 * range or as the joined numbers.
 */
package com.syvetor.drama.play

import android.view.View
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserInfo4

/**
 * The count it receives from the award-ticket request is used only to check whether the unlocked
 * episodes form a continuous range.
 */
class MovieTicketUseCallback(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val addMovieTicketSuccessMovieTicketBalanceBean: UserInfo4?

) : (Int?) -> Unit {
    override fun invoke(count: Int?) {
        activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + episode.episodeIndex + StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )

        val balanceBean = addMovieTicketSuccessMovieTicketBalanceBean
        if (balanceBean != null) {
            val list = balanceBean.currUnlockEpisodes
            // A null list or a single episode leaves the text written from episode.episodeIndex.
            if (list != null&&list.size>1) {
                val firstEpisode = balanceBean.currUnlockEpisodes[0]
                val episodes = balanceBean.currUnlockEpisodes
                val lastEpisode = episodes[episodes.size - 1]
                // For episodes [5, 6, 7] and count 3, 7 − 5 equals 3 − 1, so the text shows 5-7. A
                // null count never matches, so the list branch runs.
                if (lastEpisode.minus(firstEpisode) == count?.minus(1)) {
                    activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.text =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + firstEpisode + "-" + lastEpisode + StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        )
                } else {
                    // The episode numbers are appended in list order.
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

class CanUserMovieTicketCallback(
    private val dramaActivity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val balanceBean: UserInfo4?
) : Function1<Int, Unit> {
    override fun invoke(it: Int) {
        // Weak-net-earn mode counts only when the cached withdraw guide code passes one of the
        // five isCode checks. Because of short-circuiting, that cache is read only in that mode.
        val isLotteryWithdrawUser =
            OperateModeUtil.getInstance().isLotteryWithdrawMode(it) ||
                    OperateModeUtil.getInstance().isBigCashbackMode(it)
                    ||
                    (OperateModeUtil.getInstance().isWeakNetEarnMode(it) && DataCenter.getInstance().getCachedWithdrawGuide().let { userCode ->
                        UserUtil.isCode1102(
                            userCode
                        ) || UserUtil.isCode1103(userCode) || UserUtil.isCode1107(
                            userCode
                        ) || UserUtil.isCode1106(userCode)
                                || UserUtil.isCode1104(userCode)
                    }
                            )
        if (isLotteryWithdrawUser) {
            // INVISIBLE rather than GONE keeps the hidden layout's space, so the two overlays can
            // swap without the layout shifting.
            dramaActivity.flUseMovieTicketLotteryAndLevelWithdrawUser.visibility = View.VISIBLE
            dramaActivity.flUseMovieTicketCommonUser.visibility = View.INVISIBLE
            // The layout becomes visible before the award-ticket response arrives. Its text is
            // filled in later by MovieTicketUseCallback.
            DataCenter.getInstance().getGlobalAdAwardTicket(
                MovieTicketUseCallback(
                    dramaActivity,
                    episode,
                    balanceBean
                )
            )
        } else {
            dramaActivity.flUseMovieTicketLotteryAndLevelWithdrawUser.visibility = View.INVISIBLE
            dramaActivity.flUseMovieTicketCommonUser.visibility = View.VISIBLE
        }
    }
}
