/*
 * Turns an integer code into a movie-ticket decision. Code 5 answers the page view at once from
 * the episode's locked flag. Any other code goes to DataCenter.userMode with a
 * MovieTicketCheckCallback for the same episode.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.MovieTicketBalance

class MovieTicketCodeCallback(
    private val episode: DramaItem.Episode,
    private val presenter: DramaPlayPresenter,
    private val movieTicketBalance: MovieTicketBalance?,
) : Function1<Int, Unit> {
    
    override fun invoke(code: Int) {
        if (code == 5) {
            // A locked episode is refused even on code 5, and the balance, which may be null, is
            // passed on only for unlocked ones.
            if (episode.locked) {
                presenter.getPageView()?.canNotUserMovieTicket(episode)
            } else {
                presenter.getPageView()?.canUserMovieTicket(episode, movieTicketBalance)
            }
        } else {
            DataCenter.getInstance().userMode(
                MovieTicketCheckCallback(episode, presenter, movieTicketBalance)
            )
        }
    }
}
