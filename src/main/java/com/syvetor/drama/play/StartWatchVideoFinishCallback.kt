/*
 * Runs the view's finish callback, then calls doubleItSuccessRedEnvelopeViewDone with the given
 * position and the stored amount.
 */
package com.syvetor.drama.play

class StartWatchVideoFinishCallback(
    private val view: DoubleItRedEnvelopeView,
    private val addBalance: String
) : (IntArray?) -> Unit {
    override fun invoke(ivRedPocketPosition: IntArray?) {
        view.finishCallback?.invoke()

        view.doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition, addBalance)

    }
}
