/*
 * Tells the presenter's page view whether the episode can be unlocked with a movie ticket. On
 * success it also passes along the balance bean given at construction. Nothing happens if there is
 * no view.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.UserInfo4

class RequestUserMovieTicketCallback(
    private val presenter: DramaPlayPresenter,
    private val episode: DramaItem.Episode,
    private val addMovieTicketSuccessMovieTicketBalanceBean: UserInfo4?
) : (Int, Int) -> Unit {


    override fun invoke(excitationVideoCompleteCount: Int, movieTicketBalance: Int) {
        // Both branches apply the same test, so the -1 values do not change the outcome. Only a
        // count above zero selects canUserMovieTicket. For example, (-1, 5) and (0, 5) both give
        // canNotUserMovieTicket, while (2, -1) gives canUserMovieTicket.
        if (excitationVideoCompleteCount == -1 || movieTicketBalance == -1) {
            if (excitationVideoCompleteCount > 0) {
                presenter.getPageView()?.canUserMovieTicket(
                    episode,
                    addMovieTicketSuccessMovieTicketBalanceBean
                )
            } else {
                presenter.getPageView()?.canNotUserMovieTicket(episode)
            }
        } else {
            if (excitationVideoCompleteCount > 0) {
                presenter.getPageView()?.canUserMovieTicket(
                    episode,
                    addMovieTicketSuccessMovieTicketBalanceBean
                )
            } else {
                presenter.getPageView()?.canNotUserMovieTicket(episode)
            }
        }
    }


}
