package com.syvetor.drama.play.inner

import unnamed.DramaItem
import unnamed.DramaTrackReporter

/**
 * Reports the drama item together with the fragment's module info.
 */
class RequestDramaDetailTrackAction(
    val dramaItem: DramaItem,
    val fragment: InnerDramaPlayFragment
) : () -> Unit {

    override fun invoke() {
        DramaTrackReporter.trackActivity58(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
    }
}
