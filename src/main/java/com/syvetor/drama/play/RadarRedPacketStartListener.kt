/*
 * Reacts to the start of an animation by handing the combiner the int array and two alternative
 * actions. The animated action stops the outer radar animation, swaps the small red packet and
 * lottie view for the big red packet view, and moves that view back along both axes over 500 ms,
 * passing showRadarRedPacket to HideImageViewAnimatorListener. The other action shows the red
 * packet at once and empties the animation layer.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateInterpolator
import unnamed.StringDecoder

/**
 * 雷达红包开始动画监听器
 */
internal class RadarRedPacketStartListener(private val combiner: (IntArray?, () -> Unit, () -> Unit) -> Unit,
                                           private val ints: IntArray,
                                           private val view: RadarRedPacketsView,
                                           private val ivRedPocketTempAniEndTranslationX: Float,
                                           private val ivRedPocketTempAniStartTranslationX: Float,
                                           private val ivRedPocketTempAniEndTranslationY: Float,
                                           private val ivRedPocketTempAniStartTranslationY: Float,
                                           private val showRadarRedPacket: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        // First action: animated return of the big red packet view.
        combiner(ints, {
            view.outerAnimSet?.takeIf { it.isRunning }?.apply {
                view.flAni.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            }

            view.outerAnimSet?.cancel()

            view.ivRedPocket?.visibility = View.INVISIBLE
            view.lottieView?.visibility = View.INVISIBLE
            view.bigRedPocketView?.visibility = View.VISIBLE
            // Any earlier set is cancelled first so two sets never drive bigRedPocketView at the
            // same time.
            view.fanliAnimSet?.cancel()
            view.fanliAnimSet = AnimatorSet().apply {
                // Runs from the End value to the Start value, reversing the earlier move: End 300
                // to Start 0 slides the view 300 px back, accelerating over 500 ms.
                playTogether(ValueAnimator.ofFloat(ivRedPocketTempAniEndTranslationX, ivRedPocketTempAniStartTranslationX).apply {
                    interpolator = AccelerateInterpolator()
                    duration = 500
                    addUpdateListener {
                        view.bigRedPocketView?.translationX = it.animatedValue as Float
                    }
                }, ValueAnimator.ofFloat(ivRedPocketTempAniEndTranslationY, ivRedPocketTempAniStartTranslationY).apply {
                    // Same duration as the X animator so both axes end together.
                    interpolator = AccelerateInterpolator()
                    duration = 500
                    addUpdateListener {
                        view.bigRedPocketView?.translationY = it.animatedValue as Float
                    }
                })
                addListener(HideImageViewAnimatorListener(view, showRadarRedPacket))

                // Started only after the listener is attached, so its callbacks cover the whole
                // run.
                start()
            }
        }, {
            // Second action: no animation; shows the packet, recolors the layer and removes all
            // its child views.
            showRadarRedPacket()
            view.flAni.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            view.flAni.removeAllViews()
        })
    }
}
