/*
 * Reports the activity-51 popup tracking event for the radar red envelope. It builds the event
 * from the drama activity's item, module name, module order and search keywords, plus two decoded
 * labels.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class RadarRedpackTrack51Action(private val dramaActivity: DramaPlayActivity) : Function0<Unit> {
    override fun invoke() {
        DramaTrackReporter.trackActivity51WithPopup(
            dramaActivity.dramaItem,
            dramaActivity.moduleName,
            dramaActivity.moduleOrder,
            dramaActivity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
