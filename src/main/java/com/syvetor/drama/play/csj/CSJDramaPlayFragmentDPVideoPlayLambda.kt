/*
 * On play of episode current, records it as unlocked, unlocks the transientCount episode, tracks,
 * then notifies the callback.
 */
package com.syvetor.drama.play.csj

import kotlin.jvm.internal.Lambda
import unnamed.DramaItem
import unnamed.DramaTrackReporter

class CSJDramaPlayFragmentDPVideoPlayLambda(
        private val fragment: CSJDramaPlayFragment,
        private val dramaItem: DramaItem,
        private val current: Int
) : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(p0: Int) {
        // The value from episodeAt is added without a null check.
        fragment.hasUnLockList.add(dramaItem.episodeAt(current))
        val item: DramaItem = dramaItem
        // transientCount is cut to an Int before lookup; a missing episode is skipped.
        item.transientCount?.let {
            val episode = item.episodeAt(it.toInt())
            if (episode != null) {
                episode.locked = false
            }
        }
        DramaTrackReporter.trackActivity3(dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords)
        fragment.dramaPlayCallBack?.onTimeUpdated(current)
    }
}
