/*
 * Reports the activity-50 popup tracking event for the current drama. It passes the activity's
 * drama item, module name, module order and search keywords, plus one decoded label.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class ProgressRedpackTrack50Action(private val dramaActivity: DramaPlayActivity) : Function0<Unit> {
    override fun invoke() {
        DramaTrackReporter.trackActivity50WithPopup(
            dramaActivity.dramaItem,
            dramaActivity.moduleName,
            dramaActivity.moduleOrder,
            dramaActivity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
