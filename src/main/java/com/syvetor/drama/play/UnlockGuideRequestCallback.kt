/*
 * Handles the result of an unlock-guide ad request for one episode by asking DataCenter for the
 * fast ad config and choosing an unlock path from it. When CanNotUserMovieTicketCallback accepts
 * the config, the episode is unlocked by watching a video, using the 1102 variant for the 1103,
 * 1106 and 1107 cached withdraw-guide groups. Otherwise the activity shows loading, records the
 * episode, and has the presenter open a KPA6 page whose listener drives the rest. Its onCreate
 * hides the loading, onMessage reports an error-typed ticket after one second, and onDestroy calls
 * the presenter with a price taken from the listener's drama.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.AppStatStore
import unnamed.ThreadHelper

/**
 * 解锁引导页广告请求回调
 */
class UnlockGuideRequestCallback(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode
) : Function2<String?, String?, Unit> {

    /**
     * addBalance reaches only the 1102 watch-video call and addBalanceHalf only the 1103-group
     * call in onDestroy; either may be null and is passed on as is.
     */
    override fun invoke(addBalance: String?, addBalanceHalf: String?) {
        DataCenter.getInstance().fastAdConfig {
            if (CanNotUserMovieTicketCallback(activity, episode).checkWatchVideo(it)) {

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                val testGroup = DataCenter.getInstance().getCachedWithdrawGuide()
                when {
                    // Codes 1103, 1106 and 1107 share the 1102 unlock, which also receives
                    // addBalance; any other group value takes the plain unlock.
                    UserUtil.isCode1103(testGroup) || UserUtil.isCode1107(testGroup) || UserUtil.isCode1106(testGroup) -> {
                        CanNotUserMovieTicketCallback(activity, episode).watchVideoUnlock1102(activity, episode, addBalance)
                    }

                    else -> {
                        CanNotUserMovieTicketCallback(activity, episode).watchVideoUnlock(activity, episode)
                    }
                }
            } else {
                activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                activity.isWithdrawGuideTest3CurrentEpisode = episode
                (activity.presenter as DramaPlayPresenter).showUnLockShowKPA6(activity, object : CPOnSPage.DramaListener() {
                    override fun onCreate() {
                        super.onCreate()
                        // Dismisses the loading shown just before showUnLockShowKPA6 once the page
                        // is created.
                        activity.hideLoading()
                    }

                    override fun onMessage(message: String?) {
                        super.onMessage(message)
                        activity.hideLoading()

                        AppStatStore.incrementDailyCount()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val adCountStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppStatStore.dailyCount

                        activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        // The report runs 1000 ms later on the main thread and reads
                        // activity.dramaItem only then, so an item cleared during the gap skips
                        // the report.
                        ThreadHelper.postToMainDelayed({ reportAdError(activity, episode) }, 1000)
                    }


                    private fun reportAdError(playActivity: DramaPlayActivity, unlockEpisode: DramaItem.Episode) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())

                        playActivity.dramaItem?.let { item ->
                            val p = playActivity.presenter as DramaPlayPresenter
                            // Reports with an empty budget string and the ERROR source type, and
                            // NoOpBooleanCallback ignores the result.
                            p.addMovieTicketBase(item, item.getCurrentProgress(), unlockEpisode.episodeIndex, "", AInfoAdSourceType.ERROR.getType(), NoOpBooleanCallback)
                        }
                    }

                    override fun onDestroy() {
                        super.onDestroy()
                        val item = activity.dramaItem ?: return
                        // If either the activity's item or the listener's drama is null, onDestroy
                        // returns here before counting or showing loading.
                        val manager = drama ?: return
                        val budget = manager.onStart().getPrice()
                        val sourceType = manager.onStart().sourceType
                        // A null source type falls back to 1, so if getPrice returns 50 and
                        // sourceType is null, the presenter receives "50" and 1.
                        val type = sourceType?.getType() ?: 1

                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + budget + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type + ""

                        AppStatStore.incrementDailyCount()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val adCountStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppStatStore.dailyCount

                        activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                        // The group is read again instead of reused, so this branch follows the
                        // cached value at the time the page closes.
                        val testGroup = DataCenter.getInstance().getCachedWithdrawGuide()
                        when {
                            UserUtil.isCode1103(testGroup) || UserUtil.isCode1107(testGroup) || UserUtil.isCode1106(testGroup) -> {
                                val p = activity.presenter as DramaPlayPresenter
                                // This path passes addBalanceHalf and AdClosedCallback, while the
                                // other path hides loading in its own lambda.
                                p.addMovieTicket1103(item, item.getCurrentProgress(), episode.episodeIndex, addBalanceHalf, budget.toString(), type, AdClosedCallback(activity))
                            }
                            else -> {
                                (activity.presenter as DramaPlayPresenter).addMovieTicketBase(item, item.getCurrentProgress(), episode.episodeIndex, budget.toString(), type,{ activity.hideLoading() })
                            }
                        }
                    }
                })
            }
        }
    }
}

