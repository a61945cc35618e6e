/*
 * Runs when the next episode's detail arrives. It signals play start and reports tracking, then
 * resumes the current video when there is no next episode, or moves on to the next one. A locked
 * episode goes to the movie ticket request, and an unlocked one goes to the reward completed
 * callback.
 */
package com.syvetor.drama.play.inner

import com.syvetor.drama.util.UserGroupTestManager
import unnamed.DramaItem
import unnamed.DramaTrackReporter

/**
 * 获取分集详情结果处理
 */
class DetailResultHandler(
    private val fragment: InnerDramaPlayFragment,
    private val dramaItem: DramaItem
) : (DramaItem.Episode?) -> Unit {
    override fun invoke(nextEpisode: DramaItem.Episode?) {
        fragment.dramaPlayCallBack?.onPlayStart()
        DramaTrackReporter.trackActivity57(dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords)
        if (nextEpisode == null) {
            fragment.resumeVideo()
        }
        // Test group devices cancel pending resume and pause messages and switch even to a locked
        // episode before asking for a ticket. Other devices switch only when the episode is
        // unlocked.
        if (UserGroupTestManager.getInstanceLazy().isDeviceIdInTestGroup()) {
            if (nextEpisode != null) {
                fragment.resumePauseHandler.removeCallbacksAndMessages(null)
                fragment.innerDramaPlayView?.switchEpisode(nextEpisode.episodeIndex)
                if (nextEpisode.locked) {
                    fragment.dramaPlayCallBack?.onMovieTicketRequested(nextEpisode)
                } else {
                    fragment.dramaPlayCallBack?.onRewardCompleted()
                }
            }
        } else {
            if (nextEpisode != null) {
                if (nextEpisode.locked) {
                    fragment.dramaPlayCallBack?.onMovieTicketRequested(nextEpisode)
                } else {
                    fragment.resumePauseHandler.removeCallbacksAndMessages(null)
                    fragment.innerDramaPlayView?.switchEpisode(nextEpisode.episodeIndex)
                    fragment.dramaPlayCallBack?.onRewardCompleted()
                }
            }
        }
    }
}
