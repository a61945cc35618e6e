/*
 * Function object that, when invoked, reports a tracking event for one drama item with the
 * fragment's module name, order and search keywords.
 */
package com.syvetor.drama.play.csj

import unnamed.DramaItem
import unnamed.DramaTrackReporter

internal class CSJDramaPlayFragmentTrackAction(
    private val dramaItem: DramaItem,
    private val fragment: CSJDramaPlayFragment
) : () -> Unit {
    override fun invoke() {
        // The fragment values are read each time invoke runs, not when the action is built.
        DramaTrackReporter.trackActivity58(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
    }
}
