/*
 * Loading overlay in which a FrameLayout inflates its layout into itself, absorbs clicks, sets the
 * description text from StringDecoder and plays a Lottie animation when startAnimation is called.
 * Both child views are found lazily through rootView, so init must assign rootView before tvDesc
 * is first read.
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
import unnamed.StringDecoder

class NewUserRedPocketLoadingView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {

    private lateinit var rootView: View

    private val lottieView by lazy { rootView.findViewById<LottieAnimationView>(R.id.lottie_animation_view) }
    private val tvDesc by lazy { rootView.findViewById<TextView>(R.id.tv_desc) }

    init {
        // With attachToRoot true, inflate returns this view itself, so rootView is the overlay
        // rather than the layout's top child.
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_red_pocket_loading2, this, true)
        // Consume clicks so they do not reach the views beneath the loading overlay
        rootView.setOnClickListener { SensorsDataAutoTrackHelper.trackViewOnClick(it) }
        tvDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    var resultListener: ((Boolean) -> Unit)? = null

    /**
     * Uses the context directly when it is an Activity; otherwise ActivityUtils resolves one, and
     * the result may be null.
     */
    private fun getActivity(): Activity? {
        val act = if (context is Activity) context as Activity else null
        return act ?: ActivityUtils.getActivityByContext(context)
    }

    fun startAnimation() {
        lottieView?.playAnimation()
    }

    companion object {
        @JvmField
        val messageText: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
