/*
 * Starts a red-envelope ad for the captured RadarRedpack by showing a loading animation, then
 * handing the presenter the redpack id, the integer argument and two callbacks built from the
 * activity.
 */
package com.syvetor.drama.play

import unnamed.RadarRedpack

internal class RadarRedpackWatchAdLambda(
    private val activity: DramaPlayActivity,
    private val radarRedpackBean: RadarRedpack,
) : Function2<Int, (String) -> Unit, Unit> {
    /**
     * p2 is not called here; it is passed on inside RadarRedpackWatchVideoCallback.
     */
    override fun invoke(p1: Int, p2: (String) -> Unit, ) {
        activity.showLoadingWithAni()
        (activity.presenter as DramaPlayPresenter).watchRedEnvelopeAd(
            radarRedpackBean.redpackId,
            p1,
            RadarRedpackHideLoadingCallback(activity),
            RadarRedpackWatchVideoCallback(activity, p2),
        )
    }
}
