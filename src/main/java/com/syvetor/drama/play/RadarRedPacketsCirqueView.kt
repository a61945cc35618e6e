/*
 * Shows a fixed drawable stretched to fill the view and drives two linear animators on it. One
 * turns the view continuously and the other counts cycles, calling a callback each time it
 * repeats. start builds the cycle animator with a period of second seconds and then launches the
 * spin at one sixth of that period. pause, resume and destory act on both animators. The shared
 * isDestory flag stops the callback once destory has run.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.syvetor.drama.R

class RadarRedPacketsCirqueView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?=null, defStyleAttr: Int=0
) : AppCompatImageView(context, attrs, defStyleAttr){

    init {
        scaleType = ImageView.ScaleType.FIT_XY
        setImageResource(R.drawable.radar_red_packets_cirque_view_ani)
    }

    private var sweepAngle:Float = 0f
    private var onlyRotation:ValueAnimator? = null

    /**
     * Any earlier spin is cancelled first, so repeated calls don't leave two animators writing
     * rotation.
     */
    private fun startScanMode(second: Int){
        onlyRotation?.cancel()
        rotation = 0f
        visibility = VISIBLE
        onlyRotation = ValueAnimator.ofFloat(0f,360f).apply {
            addUpdateListener {
                // A fraction of 0.5 gives 180 degrees, so the angle grows evenly from 0 to 360.
                sweepAngle = it.animatedFraction *360f
                rotation = sweepAngle
            }
            interpolator = LinearInterpolator()
            // one full turn takes a sixth of a circle's time
            val duration = second * 1000 / 6L
            repeatCount = ValueAnimator.INFINITE
            // For second = 6 a turn lasts 1000 ms.
            this.duration = duration
            start()
        }
    }

    private var isDestory = false

    fun addCircle(){
        animator?.apply {
            // A finite count is raised by one, then start() replays from the first cycle.
            if (repeatCount != ValueAnimator.INFINITE) repeatCount = repeatCount + 1
            start()
        }
    }

    fun destory(){
        onlyRotation?.cancel()
        animator?.cancel()
        isDestory = true
    }

    fun pause(){
        onlyRotation?.pause()
        animator?.pause()
    }

    fun resume(){
        onlyRotation?.resume()
        animator?.resume()
    }

    fun subCircle(){
        animator?.apply {
            // An infinite count is left unchanged. Otherwise it is decreased and clamped so it
            // stays at zero or above.
            if (repeatCount == ValueAnimator.INFINITE) return
            repeatCount = repeatCount - 1
            repeatCount = if (repeatCount < 0){ 0 } else repeatCount
        }
    }

    private var animator:ValueAnimator ?= null

    fun start(second:Int, exhangeCount:Int, onCircle:()->Unit) {
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            interpolator = LinearInterpolator()
            addListener(object :AnimatorListenerAdapter(){
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (isDestory) return
                }

                // This runs at each cycle boundary, once per second seconds, until destory sets
                // the flag.
                override fun onAnimationRepeat(animation: Animator) {
                    super.onAnimationRepeat(animation)
                    if (isDestory) return
                    onCircle.invoke()
                }
            })
            repeatCount = ValueAnimator.INFINITE
            visibility = VISIBLE
            duration = second * 1000L
            start()
        }
        // The spin shares the same second value as the cycle animator.
        startScanMode(second)
    }
}
