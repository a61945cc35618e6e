/*
 * Receives the awarded ticket count and asks DataCenter to refresh the user's movie tickets. The
 * success callback built here carries that count, dramaItem, presenter and current into the
 * refresh result.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem

internal class AddMovieTicketByOverCallback(
    private val dramaItem: DramaItem,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : (Int) -> Unit {
    override fun invoke(awardMovieTicket: Int) {
        val loadAwardSuccess = AddMovieTicketByOverSuccessCallback(awardMovieTicket, dramaItem, presenter, current)
        DataCenter.getInstance().requestUserMovieTicket(loadAwardSuccess)
    }
}
