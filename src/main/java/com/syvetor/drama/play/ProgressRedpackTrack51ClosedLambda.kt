/*
 * Reports the activity-51 popup tracking event from the drama activity's item, module name, module
 * order and search keywords, plus two decoded labels. The ProgressRedpack argument is never read,
 * so a null value still produces a report.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.ProgressRedpack
import unnamed.StringDecoder

class ProgressRedpackTrack51ClosedLambda(private val dramaActivity: DramaPlayActivity) : Function1<ProgressRedpack?, Unit> {
    override fun invoke(it: ProgressRedpack?) {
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
