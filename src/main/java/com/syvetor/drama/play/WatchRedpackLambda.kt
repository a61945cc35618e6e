/*
 * Starts a red envelope ad for one progress envelope. It shows the loading animation, then asks
 * the presenter to watch the ad for the envelope's activity id. The presenter receives a
 * HideLoadingLambda and a WatchRedpackResultLambda that carries the caller's startWatchVideo
 * callback forward.
 */
package com.syvetor.drama.play

import unnamed.ProgressRedpack

class WatchRedpackLambda(
    private val dramaActivity: DramaPlayActivity,
    private val progressRedpack: ProgressRedpack
) : Function1<(String?) -> Unit, Unit> {
    override fun invoke(startWatchVideo: (String?) -> Unit) {
        dramaActivity.showLoadingWithAni()
        (dramaActivity.presenter as DramaPlayPresenter).watchRedEnvelopeAd(
            progressRedpack.activityId,
            -2,
            HideLoadingLambda(dramaActivity),
            WatchRedpackResultLambda(dramaActivity, startWatchVideo)
        )
    }
}
