/*
 * Decides whether the episode may be played with a movie ticket once an episode id arrives. If
 * DataCenter already holds that id as a keyword, the page view gets an answer from the episode's
 * locked flag; otherwise user tickets are requested first.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.MovieTicketBalance

class MovieTicketCheckCallback(
    private val episode: DramaItem.Episode,
    private val presenter: DramaPlayPresenter,
    private val movieTicketBalance: MovieTicketBalance?,
) : Function1<String?, Unit> {
    
    override fun invoke(episodeId: String?) {
        if (DataCenter.getInstance().containsKeyword(episodeId)) {
            if (episode.locked) {
                presenter.getPageView()?.canNotUserMovieTicket(episode)
            } else {
                presenter.getPageView()?.canUserMovieTicket(episode, movieTicketBalance)
            }
        } else {
            // The request callback is built with the same episode, presenter and balance that this
            // callback holds.
            DataCenter.getInstance().requestUserMovieTicket(
                RequestUserMovieTicketCallback(presenter, episode, movieTicketBalance)
            )
        }
    }
}
