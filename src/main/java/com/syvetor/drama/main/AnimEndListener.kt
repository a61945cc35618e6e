/*
 * Runs the supplied action when an animation ends; other animator events keep the adapter's empty
 * defaults.
 */
package com.syvetor.drama.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimEndListener(private val onEnd: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onEnd()
    }
}
