/*
 * Plays two looping effects inside an inflated layout: a light image that slides diagonally, and a
 * Lottie animation. Both are created on the first call to playLightAnimation and reused
 * afterwards, and stopLightAnimation halts both.
 */
package com.syvetor.drama.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView

import com.airbnb.lottie.LottieAnimationView
import com.syvetor.drama.R
import com.syvetor.drama.util.UserUtil

import unnamed.StringDecoder

class LightAnimatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved lazily on first use, which is after init has assigned rootView.
     */
    private val lightImageView: ImageView? by lazy { rootView?.findViewById(R.id.light_iv) }
    private var slideAnimation: Animation? = null

    private var lottieView: LottieAnimationView? = null

    private var rootView: View? = null

    init {
        // Because the layout is inflated with this view as its root, the call returns this
        // FrameLayout itself.
        rootView =
            LayoutInflater.from(getContext()).inflate(R.layout.gz_drama_light_animator_view, this)
    }


    fun stopLightAnimation() {
        lightImageView?.clearAnimation()
        lottieView?.cancelAnimation()
    }

    fun playLightAnimation() {
        if (slideAnimation == null) {
            // The image moves from one full width and height up-left of its position to one width
            // and height down-right, a diagonal sweep over 3 seconds.
            slideAnimation =
                TranslateAnimation(Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 1f)
            slideAnimation?.duration = 3000
            // ObjectAnimator.INFINITE and RESTART have the same values as Animation.INFINITE and
            // Animation.RESTART.
            slideAnimation?.repeatCount = ObjectAnimator.INFINITE
            slideAnimation?.repeatMode = ObjectAnimator.RESTART
        }

        lightImageView?.startAnimation(slideAnimation)

        // The asset is chosen from guideStatus only on the first play, so later changes to that
        // status do not switch the animation.
        if (lottieView == null) {
            lottieView = rootView?.findViewById(R.id.lottie_animation_view)

            lottieView?.apply {
                val lottieRes = if (UserUtil.guideStatus == 1) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                }
                setAnimation(lottieRes)
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.RESTART
            }

        }
        lottieView?.playAnimation()
    }

}
