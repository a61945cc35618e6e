/*
 * Resumes the fragment's video, then tells the play callback the player is ready and reports the
 * resume to tracking for this drama item.
 */
package com.syvetor.drama.play.inner

import unnamed.DramaItem
import unnamed.DramaTrackReporter

/**
 * 恢复播放并上报
 */
class ResumePlaybackAction(
    private val fragment: InnerDramaPlayFragment,
    private val dramaItem: DramaItem
) : () -> Unit {
    override fun invoke() {
        fragment.resumeVideo()
        fragment.dramaPlayCallBack?.onPlayerReady()
        DramaTrackReporter.trackActivity59(dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords)
    }
}
