/*
 * Calls DramaTrackReporter.trackActivity8 and then trackActivity50WithPopup, both with the
 * activity's drama, module and search fields.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

internal class RadarRedpackTrack8Lambda(
    private val activity: DramaPlayActivity,
) : Function1<String?, Unit> {
    override fun invoke(p1: String?) {
        // A null p1 skips both reports; otherwise its value is not used.
        p1 ?: return
        DramaTrackReporter.trackActivity8(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords)
        DramaTrackReporter.trackActivity50WithPopup(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
