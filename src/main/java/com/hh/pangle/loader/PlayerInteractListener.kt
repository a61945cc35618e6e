package com.hh.pangle.loader

import android.app.Activity
import com.kwad.sdk.api.KsContentPage
import com.kwad.sdk.api.KsTubePage
import com.kwad.sdk.api.tube.KSTubeChannelData
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/** Passes the Kuaishou player's lock and ad questions on to the loader's interact listener, and a picked series to the page listener. */
class PlayerInteractListener(
    private val pageListener: GZKsContentPage.TubePageListener,
    private val loader: DramaKSLoader
) : KsTubePage.PageInteractListener {
    override fun showAdIfNeeded(activity: Activity, item: KsContentPage.ContentItem, callback: KsTubePage.PageInteractListener.RewardCallback) {
        // The reward reaches the player only when the listener runs the lambda. With no interact
        // listener, the callback is never called.
        loader.interactListener?.showAdIfNeeded(activity, DramaKSLoader.DramaMapper.toContentEpisode(item)) { callback.onRewardArrived() }
    }

    /**
     * With no interact listener, no episode is locked.
     */
    override fun isLocked(item: KsContentPage.ContentItem): Boolean =
        loader.interactListener?.isLocked(DramaKSLoader.DramaMapper.toContentEpisode(item)) ?: false

    override fun onTubeClick(tube: KSTubeChannelData) {
        // A tube that maps to null is dropped without telling the page listener.
        DramaKSLoader.DramaMapper.toDramaInfo(tube)?.let { pageListener.onTubeClick(it) }
    }
}
