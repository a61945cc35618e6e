/*
 * Handles a detail result by first signalling play start, tracking and posting a refresh event. It
 * then routes the episode by lock state: locked episodes request a movie ticket and others count
 * as rewarded. A null episode stops after the first three steps.
 */
package com.syvetor.drama.play.csj

import com.syvetor.drama.util.UserGroupTestManager
import kotlin.jvm.internal.Lambda
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.RefreshEvent

class CSJDramaPlayFragmentDetailResultLambda(
    private val fragment: CSJDramaPlayFragment,
    private val dramaItem: DramaItem
) : Lambda<Unit>(1), Function1<DramaItem.Episode?, Unit> {
    override fun invoke(p0: DramaItem.Episode?) {
        fragment.dramaPlayCallBack?.onPlayStart()
        DramaTrackReporter.trackActivity57(dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords)
        EventBus.getDefault().post(RefreshEvent(1))

        // In the test group the widget index moves before the lock check, so it follows locked
        // episodes too. Otherwise it moves only for unlocked ones.
        if (UserGroupTestManager.getInstanceLazy().isDeviceIdInTestGroup()) {
            p0?.let {
                val episode: DramaItem.Episode = p0
                fragment.gzDPWidget?.currentDramaIndex = p0.episodeIndex.toInt()
                // A null locked counts as unlocked.
                if (episode.locked == true) {
                    fragment.dramaPlayCallBack?.onMovieTicketRequested(episode)
                } else {
                    fragment.dramaPlayCallBack?.onRewardCompleted()
                }
            }
        } else {
            p0?.let {
                val episode: DramaItem.Episode = p0
                if (episode.locked == true) {
                    fragment.dramaPlayCallBack?.onMovieTicketRequested(episode)
                } else {
                    fragment.gzDPWidget?.currentDramaIndex = p0.episodeIndex.toInt()
                    fragment.dramaPlayCallBack?.onRewardCompleted()
                }
            }
        }
    }
}
