/*
 * Starts the ad flow: invoke shows the animated loading view and then requests a red envelope ad.
 * The caller's callback is wrapped in RadarRedpackReadyCallback, which settles the loading UI
 * before passing the result on.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda

import unnamed.AdLoadManager

class RadarRedpackShowAdCallback(private val `$dramaPlayActivity`: com.syvetor.drama.play.DramaPlayActivity):Lambda<Unit>(1), Function1<Function1<AdLoadManager?, Unit>, Unit> {
    override fun invoke(ie: Function1<AdLoadManager?, Unit>) {
        `$dramaPlayActivity`.showLoadingWithAni()
        `$dramaPlayActivity`.presenter.withRedEnvelopeAd(
                RadarRedpackReadyCallback(`$dramaPlayActivity`, ie)
        )
    }
}
