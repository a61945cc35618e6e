/*
 * On a successful ticket add, attaches dramaItem to the returned user info and reports true to the
 * callback. It then passes that info, current and the episode at unLockCurrent to the page view.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.UserInfo4

internal class AddMovieTicket1102Success(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val addMovieTicketCallBack: (Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : Function1<UserInfo4, Unit> {
    override fun invoke(userInfo: UserInfo4) {
        // vipInfo is set before the view call, so the view gets userInfo with dramaItem attached.
        userInfo.vipInfo = dramaItem
        val episode = dramaItem.episodeAt(unLockCurrent)
        addMovieTicketCallBack.invoke(true)
        presenter.getPageView()?.addMovieTicketSuccess(userInfo, current, episode)
    }
}
