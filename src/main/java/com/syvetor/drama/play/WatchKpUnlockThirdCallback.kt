/*
 * Adds a movie ticket for the unlocked episode once an ad reports its ecpm, and hides the loading
 * indicator when the presenter finishes.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import unnamed.DramaItem
import unnamed.StringDecoder

class WatchKpUnlockThirdCallback(private val activity: DramaPlayActivity,private val thisDramaItem: DramaItem,private val unLockEpisode: DramaItem.Episode): (String) -> Unit{
    override fun invoke(ecpm: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val newEcpm = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ecpm
        // The raw ecpm is sent with the splash ad source type, and loading stays visible until the
        // presenter runs the completion block.
        activity.presenter.addMovieTicket5(
            thisDramaItem,
            thisDramaItem.currentProgress,
            unLockEpisode.episodeIndex,
            ecpm,
            AInfoAdSourceType.SPLASH.getType()
        ) {
            activity.hideLoading()
        }


    }

}
