/*
 * Even when playback fails, the callback gets the episode number; the error text is ignored.
 */
package com.syvetor.drama.play.csj

import kotlin.jvm.internal.Lambda

class CSJDramaPlayFragmentDPVideoPlayErrorLambda(
        private val fragment: CSJDramaPlayFragment,
        private val current: Int
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(p0: String) {
        fragment.dramaPlayCallBack?.onTimeUpdated(current)
    }
}
