/*
 * Turns a progress fraction into a delay and schedules one main thread task that requests play
 * info for the item's gzZpDrama episode when it fires. On success it marks the episode finished
 * and reports the viewing time. The fragment holds the pending task, so each new call cancels the
 * previous one.
 */
package com.syvetor.drama.play.inner

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.ThreadHelper

/**
 * 观看进度处理（剧集完成判定 + 上报）
 */
class ViewProgressHandler(
    private val fragment: InnerDramaPlayFragment,
    private val view: InnerDramaPlayView,
    private val dramaItem: DramaItem
) : (Double) -> Unit {
    override fun invoke(progress: Double) {
        // The delay is the time from the current position to the progress point: 0.9 of a 100000
        // duration, less a position of 30000, gives 60000.
        fragment.currentViewFinishEpisode = (progress * view.duration).toLong() - view.currentPosition
        val currentViewFinishEpisode = fragment.currentViewFinishEpisode
        if (currentViewFinishEpisode != null) {
            fragment.viewDramaFinishRunnable?.let { ThreadHelper.removeFromMain(it) }
            val runnable = Runnable {
                val gzZpInfo = dramaItem.gzZpDrama
                if (gzZpInfo != null) {
                    // On success, episodes[current - 1] is marked finished, since current counts
                    // from one. The delay is reported divided by 1000, so 60000 becomes 60.
                    DataCenter.instance.requestDramaPlayInfo(
                        dramaItem,
                        gzZpInfo.dramaId,
                        gzZpInfo.current,
                        2,
                        gzZpInfo.dramaName,
                        gzZpInfo.coverUrl,
                        3,
                        { _ ->
                            dramaItem.episodes[gzZpInfo.current - 1].finished = true
                            DramaTrackReporter.trackActivity4ViewTime(
                                fragment.dramaItem,
                                fragment.moduleName,
                                fragment.moduleOrder,
                                fragment.searchKeywords,
                                currentViewFinishEpisode / 1000L
                            )
                        },
                        { }
                    )
                }
            }
            fragment.viewDramaFinishRunnable = runnable
            ThreadHelper.postToMainDelayed(runnable, currentViewFinishEpisode)
        }
    }
}
