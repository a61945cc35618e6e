/*
 * Runs the view's shown callback, then calls doubleItSuccessRedEnvelopeViewDone with the given
 * position and the stored amount.
 */
package com.syvetor.drama.play

class StartWatchVideoShownCallback(
    private val view: DoubleItRedEnvelopeView,
    val addBalance: String
) : (IntArray?) -> Unit {
    override fun invoke(ivPos: IntArray?) {
        view.shownCallback?.invoke()
        view.doubleItSuccessRedEnvelopeViewDone(ivPos, addBalance)
    }
}
