/*
 * Handles a boolean result for one episode: true delivers the episode's reward at once, while
 * false pauses red-packet scanning and then checks movie-ticket use.
 */
package com.syvetor.drama.play

import unnamed.DramaItem

class CheckUseMovieTicketCallback(
    private val dramaActivity: DramaPlayActivity,
    private val episode: DramaItem.Episode
) :Function1<Boolean,Unit> {
    override fun invoke(it: Boolean) {
        if (it) {
            dramaActivity.dramaRewardArrived(episode, null)
        }else{
            dramaActivity.pauseScanRedPacked()
            dramaActivity.checkUseMovieTicket(episode)
        }
    }
}
