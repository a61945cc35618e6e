/*
 * Takes a callback and calls it at once with the presenter's current earn-progress value, which
 * may be null.
 */
package com.syvetor.drama.play

class RadarRedpackLambda(private val dramaActivity: DramaPlayActivity) : Function1<(String?) -> Unit, Unit> {
    override fun invoke(onReceivedRedEnvelope: (String?) -> Unit) {
        onReceivedRedEnvelope.invoke((dramaActivity.presenter as DramaPlayPresenter).getEarnProgressValue())
    }
}
