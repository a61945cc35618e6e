/*
 * Reports two tracking events for a progress red envelope, in order. The first is activity 8; the
 * second is the activity-50 popup with one decoded label. Both events are built from the drama
 * activity's item, module name, module order and search keywords.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.ProgressRedpack
import unnamed.StringDecoder

class ProgressRedpackTrack8Lambda(private val dramaActivity: DramaPlayActivity) : Function1<ProgressRedpack?, Unit> {
    override fun invoke(it: ProgressRedpack?) {
        // A null envelope returns early, so neither event is reported.
        it ?: return
        DramaTrackReporter.trackActivity8(
            dramaActivity.dramaItem,
            dramaActivity.moduleName,
            dramaActivity.moduleOrder,
            dramaActivity.searchKeywords,
        )
        DramaTrackReporter.trackActivity50WithPopup(
            dramaActivity.dramaItem,
            dramaActivity.moduleName,
            dramaActivity.moduleOrder,
            dramaActivity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        )
    }
}
