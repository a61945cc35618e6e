/*
 * Loading overlay that inflates its own layout into itself, sets the description text, and plays a
 * Lottie animation when startAnimation is called. Taps on the overlay are reported to Sensors Data
 * click tracking.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.StringDecoder

class NewUserRedPocketLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleRes) {

    companion object {
        @JvmField
        val DEFAULT_TEXT = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private lateinit var rootView: View

    var callback: ((Boolean) -> Unit)? = null

    /**
     * Recomputed on each access. It is the context itself when that is an Activity, otherwise the
     * result of the ActivityUtils lookup, which can be null.
     */
    private val activity: Activity?
        get() = (if (context is Activity) {
            context as Activity
        } else {
            null
        }) ?: ActivityUtils.getActivityByContext(context)

    /**
     * Lazy so that the lookup runs after init assigns rootView. Reading it earlier would throw for
     * the uninitialized lateinit.
     */
    private val tvDesc: TextView? by lazy {
        rootView.findViewById<TextView>(R.id.tv_desc)
    }

    private val lottieAnimationView: LottieAnimationView? by lazy {
        rootView.findViewById<LottieAnimationView>(R.id.lottie_animation_view)
    }

    /**
     * Does nothing if the layout has no view with the lottie_animation_view id.
     */
    fun startAnimation() {
        lottieAnimationView?.run {
            playAnimation()
        }
    }

    @SensorsDataInstrumented
    private fun trackClick(view: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    init {
        // With attachToRoot set to true, inflate adds the layout's views to this FrameLayout and
        // returns this view itself, so rootView is this instance.
        rootView = LayoutInflater.from(context).inflate(
            R.layout.gz_drama_new_user_red_pocket_loading, this, true
        )
        tvDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        rootView.setOnClickListener {
            trackClick(it)

        }
    }
}
