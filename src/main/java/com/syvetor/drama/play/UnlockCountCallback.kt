/*
 * Routes an unlock attempt to a guide test, an ad-backed unlock dialog or the default dialog,
 * based on the unlock count and the cached withdraw-guide group code. Counts 1 and 4 check
 * separate group families and hand off to CanNotUserMovieTicketCallback's guide test 5 or 6. Count
 * 5 sends isCode2001 users to test 5 and everyone else through an unlock-ad load. In that path
 * loading is shown before the presenter call and hidden first in its callback, then a track-50
 * record is stored on the activity and the unlock dialog opens in mode 1 or 2.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import unnamed.DecimalMath
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class UnlockCountCallback(private val activity: DramaPlayActivity,private val unLockEpisode: DramaItem.Episode): (Int) -> Unit{
    override fun invoke(unlockCount: Int) {
        // Any count other than 1, 4 or 5, including zero or negative values, goes straight to the
        // default dialog.
        when(unlockCount){
            1 -> {
                var userGroupCode:Int = DataCenter.getInstance().getCachedWithdrawGuide()
                // Checks run in order, so a code that matched both a guide-5 and a guide-6 group
                // would take guide test 5.
                if((UserUtil.isUnlock1Guide5Dialog2Group(userGroupCode) || UserUtil.isUnlock1Guide5Dialog3Group(userGroupCode))) {
                    CanNotUserMovieTicketCallback(activity, unLockEpisode).unLockDramaGuideTest5(activity, unLockEpisode)
                }else if((UserUtil.isUnlock1Guide6PrimaryGroup(userGroupCode) || UserUtil.isUnlock1Guide6SecondaryGroup(userGroupCode) || UserUtil.isUnlock1Guide6TertiaryGroup(userGroupCode))) {
                    CanNotUserMovieTicketCallback(activity, unLockEpisode).unLockDramaGuideTest6(activity, unLockEpisode)
                } else{
                    activity.unlockDramaDialogShow(unLockEpisode)
                }
            }
            4 -> {
                var userGroupCode:Int = DataCenter.getInstance().getCachedWithdrawGuide()
                // The two unlock-4 dialog-3 groups land in guide test 5 here, while
                // CheckWatchVideoCallback sends them to dialog 3.
                if((UserUtil.isUnlock4Guide5PrimaryGroup(userGroupCode) || UserUtil.isUnlock4Guide5SecondaryGroup(userGroupCode) || UserUtil.isUnlock4Guide5TertiaryGroup(userGroupCode)|| UserUtil.isUnlock4Guide5Dialog3PrimaryGroup(userGroupCode) || UserUtil.isUnlock4Guide5Dialog3SecondaryGroup(userGroupCode) || UserUtil.isUnlock4Guide5QuaternaryGroup(userGroupCode))) {
                    CanNotUserMovieTicketCallback(activity, unLockEpisode).unLockDramaGuideTest5(activity, unLockEpisode)
                }else if((UserUtil.isUnlock4Guide6PrimaryGroup(userGroupCode) || UserUtil.isUnlock4Guide6SecondaryGroup(userGroupCode) || UserUtil.isUnlock4Guide6TertiaryGroup(userGroupCode)|| UserUtil.isUnlock4Guide6QuaternaryGroup(userGroupCode))) {
                    CanNotUserMovieTicketCallback(activity, unLockEpisode).unLockDramaGuideTest6(activity, unLockEpisode)
                } else{
                    activity.unlockDramaDialogShow(unLockEpisode)
                }
            }
            5 -> {
                var userGroupCode:Int = DataCenter.getInstance().getCachedWithdrawGuide()
                if(UserUtil.isCode2001(userGroupCode)) {
                    CanNotUserMovieTicketCallback(activity, unLockEpisode).unLockDramaGuideTest5(activity, unLockEpisode)
                } else{
                    // Load the unlock ad, then report the popup and show the unlock dialog
                    activity.showLoadingWithAni()
                    // The callback gets the ad object or null, and a null ad or one whose
                    // onStart() is null takes the no-reward branch.
                    activity.presenter.withUnlockAd {
                        activity.hideLoading()
                        if(it != null && it.onStart() != null) {
                                val rewardAmount = it.onStart().ecpm
                                // The ecpm is divided by 1000.0 through DecimalMath and passed as
                                // text to dealShowFanli, and tracking and the dialog wait for its
                                // callback.
                                DataCenter.getInstance().dealShowFanli(DecimalMath.divideDouble(rewardAmount, 1000.0).toString()) {
                                    val lotteryCount = DataCenter.getInstance().getDramaIndexByCache()?.userStatisticalData?.todayAddTicketTimes
                                    val trackData = DramaTrackReporter.TrackData().apply {
                                        dramaItem = activity.dramaItem
                                        moduleName = activity.moduleName
                                        moduleOrder = activity.moduleOrder
                                        searchKeywords = activity.searchKeywords
                                        popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        popButton = rewardAmount.toString()
                                        popupFlag = true
                                        // The sequence is today's ticket-add count plus one,
                                        // counting a missing statistic as 1: null gives 2, and 3
                                        // gives 4.
                                        popupSequence = (lotteryCount ?: 1) + 1
                                    }
                                    // Kept on the activity after being reported, and the next call
                                    // overwrites it.
                                    activity.lastUnlockDramaDialogShowTrack50Data = trackData
                                    DramaTrackReporter.trackActivity50FromData(trackData)
                                    // The whole ad object is handed to the dialog as its balance,
                                    // while the no-ad branch passes an empty string.
                                    activity.unlockDramaDialog.addBalance = (it)
                                    // Mode 1 is used only when there is no ksDramaPlayFragment and
                                    // the device is outside the test group, and every other case
                                    // uses mode 2.
                                    if (activity.ksDramaPlayFragment == null && !UserGroupTestManager.getInstanceLazy().isDeviceIdInTestGroup()) {
                                        activity.unlockDramaDialog.show(activity.dramaItem, unLockEpisode, 1)
                                    }else {
                                        activity.unlockDramaDialog.show(activity.dramaItem, unLockEpisode, 2)
                                    }
                            }
                        } else{
                            // This fallback mirrors the reward path but records an empty button
                            // and a false popup flag, and it shows the dialog without waiting on
                            // dealShowFanli.
                            val lotteryCount = DataCenter.getInstance().getDramaIndexByCache()?.userStatisticalData?.todayAddTicketTimes
                            val trackData = DramaTrackReporter.TrackData().apply {
                                dramaItem = activity.dramaItem
                                moduleName = activity.moduleName
                                moduleOrder = activity.moduleOrder
                                searchKeywords = activity.searchKeywords
                                popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                popButton = ""
                                popupFlag = false
                                popupSequence = (lotteryCount ?: 1) + 1
                            }
                            activity.lastUnlockDramaDialogShowTrack50Data = trackData
                            DramaTrackReporter.trackActivity50FromData(trackData)
                            activity.unlockDramaDialog.addBalance = ("")
                            if (activity.ksDramaPlayFragment == null && !UserGroupTestManager.getInstanceLazy().isDeviceIdInTestGroup()) {
                                activity.unlockDramaDialog.show(activity.dramaItem, unLockEpisode, 1)
                            }else {
                                activity.unlockDramaDialog.show(activity.dramaItem, unLockEpisode, 2)
                            }
                        }
                    }
                }
            }
            else -> {
                activity.unlockDramaDialogShow(unLockEpisode)
            }
        }
    }

}
