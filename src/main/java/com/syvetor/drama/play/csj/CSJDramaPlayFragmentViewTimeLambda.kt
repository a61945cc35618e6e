/*
 * On play-info success, marks the episode finished and reports the watched seconds.
 */
package com.syvetor.drama.play.csj

import kotlin.jvm.internal.Lambda
import unnamed.DramaItem
import unnamed.DramaTrackReporter

class CSJDramaPlayFragmentViewTimeLambda(
        private val dramaItem: DramaItem,
        private val current: Int,
        private val fragment: CSJDramaPlayFragment,
        private val viewTime: Long
) : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(p0: Int) {
        // current is 1-based: 1 maps to index 0, and 0 would throw.
        dramaItem.episodes[current - 1].finished = true
        DramaTrackReporter.trackActivity4ViewTime(dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords, viewTime)
    }
}
