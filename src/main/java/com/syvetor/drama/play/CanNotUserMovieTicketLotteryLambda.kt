/*
 * Reacts to lottery info by asking UserUtil whether the user is in the withdraw-guide test group,
 * then, inside that callback, reporting tracking events and starting an ad-based unlock of the
 * captured episode through the activity's presenter.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil

import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaModels
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

internal class CanNotUserMovieTicketLotteryLambda(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode,
) : Function1<DramaModels.LotteryInfo, Unit> {
    override fun invoke(userStatisticalData: DramaModels.LotteryInfo) {
        UserUtil.isWithdrawGuideTestGroup(fun(isTestGroup: Boolean) {
            // Tracking fires only for test-group users with totalAddTicketTimes exactly 0, so a
            // count of 1 skips it.
            if (isTestGroup && userStatisticalData.totalAddTicketTimes == 0) {
                DramaEventTracker.trackPopupButtonClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    activity.dramaItem
                )
            }
            activity.lastUnlockDramaDialogShowTrack50Data?.let {
                val finishData = DramaTrackReporter.ExtendedTrackData(it)
                finishData.ecpm = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTrackReporter.trackActivity51FromData(finishData)
                // Clearing the stored data makes the finish event report at most once per stored
                // show event.
                activity.lastUnlockDramaDialogShowTrack50Data = null
            }
            // Nothing below runs when dramaItem is null, so no loading is shown.
            activity.dramaItem?.let { item ->
                val episode = unLockEpisode
                // This loading is closed on success or replaced by an auto-hiding message on
                // failure.
                activity.showLoadingWithAni()
                (activity.presenter as DramaPlayPresenter).watchUnlockMovieSkitAdWithoutKey(
                    drama = item,
                    partDratioNumber = item.currentProgress,
                    episode = episode,
                ) { isSuccess ->
                    if (isSuccess) {
                        activity.hideLoading()
                    } else {
                        activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                }
            }
        })

    }
}
