/*
 * Handles a progress fraction of an episode by turning it into a delay in milliseconds. It then
 * schedules one main-thread task that requests play info and, on success, marks the episode
 * finished and reports view time. For example, 0.9 × 60 × 1000 = 54000, minus a
 * cumulativeViewsMiss of 4000, gives a 50000 ms delay and a viewTime of 50.
 */
package com.syvetor.drama.play.csj

import com.syvetor.drama.datacenter.DataCenter
import kotlin.jvm.internal.Lambda
import unnamed.DramaItem
import unnamed.ThreadHelper

class CSJDramaPlayFragmentDPVideoDurationLambda(
        private val fragment: CSJDramaPlayFragment,
        private val videoDuration: Int,
        private val dramaItem: DramaItem,
        private val current: Int
) : Lambda<Unit>(1), Function1<Double, Unit> {
    override fun invoke(p0: Double) {
        fragment.currentViewFinishEpisode = (p0 * videoDuration * 1000L).toLong() - fragment.cumulativeViewsMiss
        // Integer division drops the remainder, so 50999 ms gives 50.
        val viewTime: Long = fragment.currentViewFinishEpisode!! / 1000L
        // Cancels any earlier pending task so only the newest delay is live.
        fragment.viewDramaFinishRunnable?.let {
            ThreadHelper.removeFromMain(it)
        }
        fragment.currentViewFinishEpisode?.let { delay: Long ->
            fragment.viewDramaFinishRunnable = Runnable {
                // When gzdpDrama is null the task does nothing.
                dramaItem.gzdpDrama?.let { drama ->
                    DataCenter.dataCenterHolder.value.requestDramaPlayInfo(dramaItem, drama.dramaId.toString(), current, 2, drama.title, drama.type, 1,
                            CSJDramaPlayFragmentViewTimeLambda(dramaItem, current, fragment, viewTime),
                            CSJDramaPlayFragmentViewTimeNoopLambda
                    )
                }
            }
            ThreadHelper.postToMainDelayed(fragment.viewDramaFinishRunnable!!, delay)
        }
    }
}
