package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.UserInfo4

internal class AddMovieTicketByOverSuccessCallback(
    private val awardMovieTicket: Int,
    private val dramaItem: DramaItem,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : (currMovieTicket: Int, totalMovieTicket: Int) -> Unit {

    override fun invoke(currMovieTicket: Int, totalMovieTicket: Int) {
        val userInfo = UserInfo4().apply {
            this.awardMovieTicket = this@AddMovieTicketByOverSuccessCallback.awardMovieTicket
            this.currMovieTicket = currMovieTicket
            this.totalMovieTicket = totalMovieTicket
            this.vipInfo = dramaItem
        }
        presenter.pageView?.addMovieTicketByOverSuccess(userInfo, current)
    }
}
