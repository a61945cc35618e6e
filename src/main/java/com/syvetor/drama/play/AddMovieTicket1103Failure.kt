/*
 * Reports a failed ticket add: the callback receives false first, then the page view, if present,
 * gets the message, current and the episode looked up at unLockCurrent.
 */
package com.syvetor.drama.play

import unnamed.DramaItem

internal class AddMovieTicket1103Failure(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val addMovieTicketCallBack: (Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        val episode = dramaItem.episodeAt(unLockCurrent)
        addMovieTicketCallBack.invoke(false)
        presenter.getPageView()?.addMovieTicketError(it, current, episode)
    }
}
