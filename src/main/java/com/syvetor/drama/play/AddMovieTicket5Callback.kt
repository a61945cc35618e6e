/*
 * Handles a failed movie-ticket add by reporting false to the caller's callback first. Then, if
 * the presenter still has a page view, it shows errMsg with current and the episode at
 * unlockCurrent.
 */
package com.syvetor.drama.play

import unnamed.DramaItem

internal class AddMovieTicket5Callback(
    private val dramaItem: DramaItem,
    private val unlockCurrent: Int,
    private val addMovieTicketCallBack: (isSuccess: Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val current: Int,
) : (String) -> Unit {
    override fun invoke(errMsg: String) {
        val itemInfo = dramaItem.episodeAt(unlockCurrent)
        addMovieTicketCallBack.invoke(false)
        presenter.getPageView()?.addMovieTicketError(errMsg, current, itemInfo)
    }
}
