package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem

/**
 * The last episode has played: a drama whose finish award is not yet received asks for the movie ticket of the
 * finished drama; otherwise, and in the lottery-and-level-withdraw mode, the drama-over dialog is shown.
 */
class OnDramaOverHandler(
    private val dramaItem: DramaItem,
    private val playActivity: DramaPlayActivity
) : Function1<String?, Unit> {
    override fun invoke(mode: String?) {
        // Keyword mode, or a finish award already received (count > 0), only shows the dialog.
        if (DataCenter.getInstance().containsKeyword(mode) || dramaItem.receiveFinishAwardNo > 0) {
            DramaPlayCallbackImpl.openDramaOverDialog(playActivity)
            return
        }
        // A null transientCount falls back to totalEpisodes. Source type 3 sends the cover URL in
        // the tag's place; other types send dramaTag, or "" when null.
        playActivity.presenter.addMovieTicketByOver(
            dramaItem,
            dramaItem.dramaId,
            dramaItem.transientCount ?: dramaItem.totalEpisodes,
            dramaItem.title,
            if (dramaItem.dramaSourceType == 3) dramaItem.coverUrl else dramaItem.dramaTag ?: "",
            dramaItem.dramaSourceType
        )
    }
}
