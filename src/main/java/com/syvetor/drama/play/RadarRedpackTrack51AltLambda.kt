/*
 * Calls DramaTrackReporter.trackActivity51WithPopup with the activity's drama, module and search
 * fields.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

internal class RadarRedpackTrack51AltLambda(
    private val activity: DramaPlayActivity,
) : Function1<String?, Unit> {
    /**
     * The String argument p1 is ignored, so null and non-null calls report alike.
     */
    override fun invoke(p1: String?) {
        DramaTrackReporter.trackActivity51WithPopup(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
