/*
 * Handles an unlock request for one episode by first fetching cached splash and reward ecpm
 * values, then configuring the two unlock dialogs held by the play activity. It records an
 * activity-50 tracking record, sets the dialogs' ecpm and balance figures, and wires three
 * Runnables into their open, double and close buttons. The button paths either report the paired
 * 51 event and hand off to CanNotUserMovieTicketCallback for video unlock, or run the local
 * splash-ad unlock, which picks a presenter ticket call by withdraw-guide code and ecpm.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import unnamed.AppStatStore
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

/**
 * Holds the activity whose dialogs and presenter get configured and the episode to unlock; it is
 * invoked with an added balance and its half, either of which may be null.
 */
class UnlockDramaCallback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : (String?, String?) -> Unit {
    override fun invoke(addBalance: String?, addBalanceHalf: String?) {
        // All dialog setup happens inside this callback, so nothing is wired until the presenter
        // delivers kpEcpm and jlEcpm; kpEcpm also feeds the splash unlock.
        activity.presenter.queryValidCacheAmounts(activity) { kpEcpm, jlEcpm ->
            // 开屏广告解锁：按用户类型调用不同的解锁接口
            fun watchKPUnlock(
                activity: DramaPlayActivity,
                kpEcpm: Double,
                unLockEpisode: DramaItem.Episode,
                addBalanceHalf: String?
            ) {
                // With no current drama item the splash unlock does nothing at all, not even
                // showing loading.
                val dramaItem = activity.dramaItem
                if (dramaItem != null) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val ecpmPrefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val ecpmSuffix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val adSourceType = AInfoAdSourceType.SPLASH
                    val ecpmText = "$ecpmPrefix$kpEcpm$ecpmSuffix$adSourceType"
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // The daily counter is bumped before any ticket request is made, so it counts
                    // attempts whatever the request's outcome.
                    AppStatStore.incrementDailyCount()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val statText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppStatStore.dailyCount
                    activity.showLoading("")
                    val code = DataCenter.getInstance().getCachedWithdrawGuide()
                    // Users without code 1102 or 1104 unlock on the splash ecpm: a positive value
                    // such as 12.5 goes to addMovieTicket5 as "12.5", while 0.0 or a negative
                    // value asks DataCenter for a minimum ecpm instead; episodeIndex!! throws if
                    // the episode has no index.
                    if (!UserUtil.isCode1102(code) && !UserUtil.isCode1104(code)) {
                        if (kpEcpm > 0.0) {
                            activity.presenter.addMovieTicket5(
                                dramaItem,
                                dramaItem.currentProgress,
                                unLockEpisode.episodeIndex!!,
                                kpEcpm.toString(),
                                adSourceType.type,
                                WatchKpUnlockFirstCallback(activity)
                            )
                        } else {
                            DataCenter.getInstance().requestMinEcpm(
                                WatchKpUnlockThirdCallback(activity, dramaItem, unLockEpisode)
                            )
                        }
                    } else {
                        // Code 1102 or 1104 users pass the half balance, possibly null, alongside
                        // the splash ecpm.
                        activity.presenter.addMovieTicket1102(
                            dramaItem,
                            dramaItem.currentProgress,
                            unLockEpisode.episodeIndex!!,
                            addBalanceHalf,
                            kpEcpm.toString(),
                            adSourceType.type,
                            WatchKpUnlockSecondCallback(activity)
                        )
                    }
                }
            }

            // 创建 Activity 50 事件数据
            val trackData = DramaTrackReporter.TrackData()
            val dataCenter = DataCenter.getInstance()
            val dramaIndex = dataCenter.getDramaIndexByCache()
            val stage = dramaIndex?.userStatisticalData?.todayAddTicketTimes
            trackData.dramaItem = activity.dramaItem
            trackData.moduleName = activity.moduleName
            trackData.moduleOrder = activity.moduleOrder
            trackData.searchKeywords = activity.searchKeywords
            trackData.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            trackData.popButton = ""
            trackData.popupFlag = false
            // The sequence is one past today's added-ticket count: a count of 3 gives 4, and a
            // missing cached index or statistics gives 2.
            trackData.popupSequence = (stage ?: 1) + 1
            // 保存 50 事件数据，用于与 51 事件配对上报
            activity.lastUnlockDramaDialog2ShowTrack50Data = trackData
            // 上报 50 事件
            DramaTrackReporter.trackActivity50FromData(trackData)
            // 设置弹窗的 ecpm
            activity.unlockDramaDialog2.kpEcpm = kpEcpm
            activity.unlockDramaDialog2.jlEcpm = jlEcpm
            activity.unlockDramaDialog3.kpEcpm = kpEcpm
            activity.unlockDramaDialog3.jlEcpm = jlEcpm
            // The code is read once here and captured by openUnLimitedUnLockRunnable, while
            // watchAdUnlockTask re-reads it each time it runs.
            val code = dataCenter.getCachedWithdrawGuide()
            if (addBalance != null) {
                if (UserUtil.isCode1102(code)) {
                    activity.unlockDramaDialog2.addBalance = addBalance
                    activity.unlockDramaDialog2.addBalanceHalf = addBalanceHalf
                    if (addBalanceHalf != null) {
                        activity.unlockDramaDialog2.kpEcpm = addBalanceHalf.toDouble()
                    }
                    activity.unlockDramaDialog2.jlEcpm = addBalance.toDouble()
                } else if (UserUtil.isCode1104(code)) {
                    activity.unlockDramaDialog3.addBalance = addBalance
                    activity.unlockDramaDialog3.addBalanceHalf = addBalanceHalf
                    if (addBalanceHalf != null) {
                        activity.unlockDramaDialog3.kpEcpm = addBalanceHalf.toDouble()
                    }
                    activity.unlockDramaDialog3.jlEcpm = addBalance.toDouble()
                }
            }
            // Video-unlock path shared by dialog 2's double button and dialog 3's open button.
            val watchAdUnlockTask = Runnable {
                val trackData1 = activity.lastUnlockDramaDialog2ShowTrack50Data
                // The stored 50 record is cleared after its 51 report, so only the first path
                // triggered reports 51 for it.
                if (null != trackData1) {
                    // 复制 50 事件数据并上报 51 事件
                    val trackData2 = DramaTrackReporter.ExtendedTrackData(trackData1)
                    trackData2.ecpm = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DramaTrackReporter.trackActivity51FromData(trackData2)
                    activity.lastUnlockDramaDialog2ShowTrack50Data = null
                }
                val code1 = DataCenter.getInstance().getCachedWithdrawGuide()
                // Users with code 1102 or 1104 get the balance-aware video unlock; all others get
                // the plain one.
                if (UserUtil.isCode1102(code1) || UserUtil.isCode1104(code1)) {
                    CanNotUserMovieTicketCallback(activity, unLockEpisode).watchVideoUnlock1102(activity, unLockEpisode, addBalance)
                } else {
                    CanNotUserMovieTicketCallback(activity, unLockEpisode).watchVideoUnlock(activity, unLockEpisode)
                }
            }
            activity.unlockDramaDialog2.doubleRunnable = watchAdUnlockTask
            activity.unlockDramaDialog3.openRunnable = watchAdUnlockTask
            // Mutable flag handed to CheckWatchVideoCallback at the end of invoke and read later
            // inside the fastAdConfig callback below.
            val enableWatchAd = Ref.BooleanRef()
            // Path wired to dialog 2's open and dialog 3's double buttons; it queries fastAdConfig
            // again before choosing a route.
            val openUnLimitedUnLockRunnable = Runnable {
                DataCenter.getInstance().fastAdConfig { popupInfo ->
                    if (enableWatchAd.element) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val trackData1 = activity.lastUnlockDramaDialog2ShowTrack50Data
                        if (null != trackData1) {
                            // 复制 50 事件数据并上报 51 事件
                            val trackData2 = DramaTrackReporter.ExtendedTrackData(trackData1)
                            trackData2.ecpm = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            DramaTrackReporter.trackActivity51FromData(trackData2)
                            activity.lastUnlockDramaDialog2ShowTrack50Data = null
                        }
                        if (UserUtil.isCode1102(code) || UserUtil.isCode1104(code)) {
                            CanNotUserMovieTicketCallback(activity, unLockEpisode).watchVideoUnlock1102(activity, unLockEpisode, addBalance)
                        } else {
                            CanNotUserMovieTicketCallback(activity, unLockEpisode).watchVideoUnlock(activity, unLockEpisode)
                        }
                        return@fastAdConfig
                    }
                    // Otherwise the 51 event is reported the same way and the splash unlock runs.
                    val trackData = activity.lastUnlockDramaDialog2ShowTrack50Data
                    if (null != trackData) {
                        // 复制 50 事件数据并上报 51 事件
                        val trackData2 = DramaTrackReporter.ExtendedTrackData(trackData)
                        trackData2.ecpm = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        DramaTrackReporter.trackActivity51FromData(trackData2)
                        activity.lastUnlockDramaDialog2ShowTrack50Data = null
                    }
                    // 进入广告流程
                    watchKPUnlock(activity, kpEcpm, unLockEpisode, addBalanceHalf)
                }
            }
            activity.unlockDramaDialog2.openRunnable = openUnLimitedUnLockRunnable
            activity.unlockDramaDialog3.doubleRunnable = openUnLimitedUnLockRunnable

            // 处理：关闭按钮
            val closeUnLockRunnable = Runnable {
                // Closing on episode 1 with no tickets added today (a missing count counts as 0)
                // starts the splash unlock, and episode 1 with a higher count leaves the screen;
                // any other or missing index refreshes user statistics and defers to
                // CloseRunnableCallback.
                val episodeIndex = unLockEpisode.episodeIndex
                if (null != episodeIndex && 1 == episodeIndex) {
                    val dataCenter = DataCenter.getInstance()
                    val dramaIndex = dataCenter.getDramaIndexByCache()
                    val stage = dramaIndex?.userStatisticalData?.todayAddTicketTimes
                    if ((stage ?: 0) == 0) {
                        watchKPUnlock(activity, kpEcpm, unLockEpisode, addBalanceHalf)
                    } else {
                        activity.onBackPressed()
                    }
                } else {
                    DataCenter.getInstance().requestUserStatisticalData(
                        CloseRunnableCallback(activity, unLockEpisode)
                    )
                }
            }
            activity.unlockDramaDialog2.closeRunnable = closeUnLockRunnable
            activity.unlockDramaDialog3.closeRunnable = closeUnLockRunnable

            // Runs the fastAdConfig check with the shared flag only after all three Runnables are
            // installed on both dialogs.
            DataCenter.getInstance().fastAdConfig(CheckWatchVideoCallback(enableWatchAd, activity, unLockEpisode))
        }
    }
}
