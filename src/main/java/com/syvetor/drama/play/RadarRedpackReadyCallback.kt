/*
 * Receives the result of an ad load, updates the play activity's loading UI, then forwards the
 * same result to readyShowAdCallback.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda

import unnamed.AdLoadManager
import unnamed.StringDecoder

class RadarRedpackReadyCallback(private val `$dramaPlayActivity`: com.syvetor.drama.play.DramaPlayActivity, private val readyShowAdCallback: Function1<AdLoadManager?, Unit>):Lambda<Unit>(1), Function1<AdLoadManager?, Unit> {
    override fun invoke(i: AdLoadManager?) {
        // When the manager is null, an auto-hiding loading message is shown, and null is still
        // forwarded, so the callback must handle that case.
        if (i == null) {
            `$dramaPlayActivity`.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            readyShowAdCallback(null)
        } else {
            `$dramaPlayActivity`.hideLoading()
            readyShowAdCallback(i)
        }
    }
}
