/*
 * When the animation ends, hides the big red pocket view if there is one, keeping its layout
 * space, and then runs the supplied callback.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

internal class HideImageViewAnimatorListener(
    private val view: RadarRedPacketsView,
    private val callback: Function0<Unit>
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.bigRedPocketView?.visibility = View.INVISIBLE
        callback()
    }
}
