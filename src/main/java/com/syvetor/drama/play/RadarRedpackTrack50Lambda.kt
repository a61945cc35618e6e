/*
 * Calls DramaTrackReporter.trackActivity50WithPopup with the activity's current drama, module name
 * and order, and search keywords.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

internal class RadarRedpackTrack50Lambda(
    private val activity: DramaPlayActivity,
) : Function0<Unit> {
    override fun invoke() {
        DramaTrackReporter.trackActivity50WithPopup(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
