/*
 * After an unlock, records the base info's current episode in the fragment's unlocked list, clears
 * the lock on the episode at transientCount, reports tracking and passes the current episode to
 * the play callback.
 */
package com.syvetor.drama.play.inner

import unnamed.DramaItem
import unnamed.DramaModels
import unnamed.DramaTrackReporter

/**
 * 分集解锁后的处理
 */
class EpisodeUnlockedHandler(
    private val fragment: InnerDramaPlayFragment,
    private val dramaItem: DramaItem,
    private val baseInfo: DramaModels.DramaEpisodes.DramaBaseInfo
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        fragment.hasUnLockList.add(dramaItem.episodeAt(baseInfo.current))
        val transientCount = dramaItem.transientCount
        if (transientCount != null) {
            // Nothing changes when episodeAt gives null for that index.
            dramaItem.episodeAt(transientCount.toInt())?.locked = false
        }
        DramaTrackReporter.trackActivity3(
            fragment.dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
        fragment.dramaPlayCallBack?.onTimeUpdated(baseInfo.current)
    }
}
