/*
 * A two-stage overlay that slides up a first panel when bound, switches to a second panel with a
 * three-second countdown when the first panel's button is tapped, and only after the countdown
 * runs out lets the second button hide the overlay and run the finish callback. attach must run
 * before bind: it stores the activity, which bind then uses for its fragment transaction and the
 * navigation bar color. mGoodsConfig and trackId, set by bind, are sent along with every
 * DramaTracker event. dismissWithAnimation slides out whichever panel is showing and hides the
 * overlay when the animation ends.
 */
package com.syvetor.drama.innerbuy

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath

import unnamed.DimensionUtils
import unnamed.DramaModels.GoodsModel.GoodsConfig
import unnamed.DramaTracker
import unnamed.StringDecoder

@SuppressLint("")
class DramaCustomer1Dialog @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Set by bind and passed, together with trackId, to every tracker call; it may be null.
     */
    private var mGoodsConfig: GoodsConfig? = null
    private var mFinishCallback: Runnable? = null
    /**
     * Null until attach runs; while null, bind skips loading the second panel's fragment and the
     * navigation bar color change.
     */
    private var mActivity: FragmentActivity? = null
    private var trackId: String? = null

    private val viewOne by lazy { findViewById<View>(R.id.view_one)!! }
    private val viewOneTitle by lazy { findViewById<TextView>(R.id.view_one_title)!! }
    private val viewTwoTitle by lazy { findViewById<TextView>(R.id.view_two_title)!! }
    private val viewOneButton by lazy { findViewById<TextView>(R.id.view_one_button)!! }
    private val oneCloseButton by lazy { findViewById<View>(R.id.one_v_close)!! }
    private val viewTwo by lazy { findViewById<View>(R.id.view_two)!! }
    private val viewTwoButton by lazy { findViewById<TextView>(R.id.view_two_button)!! }
    private val twoCloseButton by lazy { findViewById<View>(R.id.two_v_close)!! }

    /**
     * Seconds left before the second panel's button works; 0 means it is active, and each tap on
     * the first panel's button resets it to 3.
     */
    private var countdown: Int = 3

    /**
     * Uses the main looper so the delayed ticks change views on the UI thread.
     */
    private val countdownHandler by lazy { Handler(Looper.getMainLooper()) }

    init {
        // The layout must be inflated before any lazy view is read, because each lazy lookup uses
        // !! and would throw on a missing view.
        View.inflate(context, R.layout.gz_dialog_drama_customer_1, this)
        // A clickable FrameLayout consumes touches, so taps on the overlay do not reach the views
        // beneath it.
        isClickable = true

        oneCloseButton.setOnClickListener {
            dismissWithAnimation()
        }

        viewOneButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        viewOneButton.setOnClickListener {
            // Swaps panels, then dims the button to half alpha to show it is not yet active.
            viewOne.visibility = INVISIBLE
            viewTwo.visibility = VISIBLE
            DramaTracker.trackCountdownStart(mGoodsConfig, trackId)
            countdown = 3
            viewTwoButton.alpha = 0.5f
            updateCountdown()
        }

        // 倒计时结束后按钮才可点击
        viewTwoButton.setOnClickListener {
            if (countdown == 0) {
                // Hides the overlay at once, with no slide animation and no navigation bar color
                // change.
                visibility = INVISIBLE
                mFinishCallback?.run()
                DramaTracker.trackBuyClick(mGoodsConfig, trackId)
            }
        }

        twoCloseButton.setOnClickListener {
            dismissWithAnimation()
        }

        val name = AppUtils.getAppName()
        viewOneTitle.text = name + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                name + StringDecoder.decode(byteArrayOf(), byteArrayOf())

        viewTwoTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        viewTwoButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Stays hidden until bind shows it.
        visibility = INVISIBLE
    }

    /**
     * Each call shows the current count and posts the next tick one second later. For example,
     * from 3 the button shows 3, then 2 and then 1, and after three seconds it reaches 0, gets its
     * final text and full alpha.
     */
    private fun updateCountdown() {
        if (countdown == 0) {
            viewTwoButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            viewTwoButton.alpha = 1f
        } else {
            viewTwoButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    countdown + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Clears any pending tick first, so a restarted countdown never has two chains each
            // lowering the count.
            countdownHandler.removeCallbacksAndMessages(null)
            countdownHandler.postDelayed({
                countdown--
                updateCountdown()
            }, 1000)
        }
    }

    /**
     * Places the router-built fragment into the first panel's container; commitAllowingStateLoss
     * lets the commit go ahead even after the activity has saved its state.
     */
    fun attach(activity: FragmentActivity, finishCallback: Runnable) {
        mFinishCallback = finishCallback
        mActivity = activity
        val fragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaRouterPath.getProfilePath())
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                .navigation() as Fragment

        activity.getSupportFragmentManager().beginTransaction()
            .replace(R.id.view_one_webView, fragment)
            .commitAllowingStateLoss()
    }

    /**
     * A null config still shows the overlay and records the show event, but loads no fragment into
     * the second panel.
     */
    fun bind(config: GoodsConfig?, trackId: String) {
        mGoodsConfig = config
        this.trackId = trackId
        config?.also {
            val fragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaRouterPath.getHomePathWithParam(it.commodityId))
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                    .navigation() as Fragment
            mActivity?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.view_two_webView, fragment)
                ?.commitAllowingStateLoss()
        }

        visibility = VISIBLE
        // Starts the first panel 400dp down so that the animation below slides it up into place
        // over 300 ms.
        viewOne.translationY = DimensionUtils.getDimension2(R.dimen.gz_dp_400).toFloat()
        viewOne.visibility = VISIBLE
        viewTwo.translationY = 0f
        viewTwo.visibility = INVISIBLE
        mActivity?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_ffffff))
        }
        // Stops any running dismiss animation and drops its listener, so its end callback cannot
        // hide the overlay that was just shown.
        viewOne.animate().cancel()
        viewOne.animate().setListener(null)
        viewOne.animate()
            .translationY(0f)
            .setDuration(300)
            .start()

        DramaTracker.trackShow(mGoodsConfig, trackId)
    }

    /**
     * Returns true only when a slide-out animation was started; it returns false if the overlay is
     * hidden or neither panel is visible. The second panel is checked first and slides down by its
     * own height.
     */
    fun dismissWithAnimation(): Boolean {
        var willDestroy = false
        if (visibility == VISIBLE) {
            if (viewTwo.visibility == VISIBLE) {
                viewTwo.animate().cancel()
                viewTwo.animate().setListener(null)
                viewTwo.animate()
                    .translationY(viewTwo.height.toFloat())
                    .setDuration(300)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            visibility = INVISIBLE
                            mActivity?.let {
                                BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_000000))
                            }
                        }
                    })
                    .start()

                willDestroy = true
            } else if (viewOne.visibility == VISIBLE) {
                // The first panel slides back down by the same 400dp offset that bind started it
                // from.
                viewOne.animate().cancel()
                viewOne.animate().setListener(null)
                viewOne.animate()
                    .translationY(DimensionUtils.getDimension2(R.dimen.gz_dp_400).toFloat())
                    .setDuration(300)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            visibility = INVISIBLE
                            mActivity?.let {
                                BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_000000))
                            }
                        }
                    })
                    .start()

                willDestroy = true
            }
        }

        return willDestroy
    }
}
