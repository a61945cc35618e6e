/*
 * When the detail request fails, still signals player ready, then sends the failure tracking event
 * with the fragment's module and search fields.
 */
package com.syvetor.drama.play.csj

import kotlin.jvm.internal.Lambda
import unnamed.DramaItem
import unnamed.DramaTrackReporter

class CSJDramaPlayFragmentDetailFailLambda(
    private val fragment: CSJDramaPlayFragment,
    private val dramaItem: DramaItem
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        fragment.dramaPlayCallBack?.onPlayerReady()
        DramaTrackReporter.trackActivity59(dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords)
    }
}
