/*
 * Shows a loading overlay with a spinning light and a progress bar, then decides whether to load a
 * comparison ad and reports the outcome through resultCallback. Attaching to a window starts both
 * animators and posts delayedLoad two seconds later, and detaching cancels the animators. The load
 * path resolves the host activity, reads a test-group value and an ad config from DataCenter, and
 * builds an ACompareLoadCenter.LoadRequest keyed by two ad names. The request's listener turns
 * load events into a true or false callback, and callbackSent lets the finish and result events
 * report only once between them.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.R
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.EmptyCallback
import unnamed.NamedRecord
import unnamed.NumberConverter
import unnamed.ThreadHelper
import unnamed.lil11lll

class DramaAdLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleRes) {

    /**
     * With attachToRoot set to true, inflate returns this FrameLayout itself, so the click
     * listener in init is set on this whole view.
     */
    private val rootView: View = LayoutInflater.from(context).inflate(R.layout.gz_drama_ad_loading, this, true)
    
    /**
     * The lookups are lazy and nullable, so a layout without one of these ids just skips the
     * updates for that view instead of crashing.
     */
    private val lightImageView: ImageView? by lazy { rootView.findViewById(R.id.light_iv) }
    private val progressBar: ProgressBar? by lazy { rootView.findViewById(R.id.progress_bar) }
    private val descTextView: TextView? by lazy { rootView.findViewById(R.id.desc_tv) }

    /**
     * Both animators are created on first use and kept, so every later attach restarts the same
     * instances.
     */
    private var progressAnimator: ValueAnimator? = null
    private var rotateAnimator: ValueAnimator? = null
    private var rotationAngle = 0f
    /**
     * Read only when the progress animator is first built, so changing it after the first attach
     * has no effect.
     */
    private var progressDurationMs = 4000L
    
    /**
     * Receives true when the ad flow finishes or the group skips the ad. It receives false when
     * there is no activity, the group does not match, a name is empty, or a message or result
     * event arrives.
     */
    var resultCallback: ((success: Boolean) -> Unit)? = null
    private var callbackSent = false

    init {
        rootView.setOnClickListener {
            // Consume clicks so they don't reach the views underneath
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        
        // Uses the same byte-array helper that supplies the ad names and TAG.
        descTextView?.text = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
    }

    private fun startAnimations() {
        startRotation()
        startProgressAnimation()
    }
    
    /**
     * Maps 0..1 linearly onto 0..360 degrees over 2000 ms and repeats forever, so the light makes
     * one turn every two seconds; a value of 0.5 gives 180 degrees.
     */
    private fun startRotation() {
        if (rotateAnimator == null) {
            rotateAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                addUpdateListener { animation ->
                    val value = animation.animatedValue as Float
                    rotationAngle = value * 360f
                    // Skips the setter when the angle is unchanged, avoiding a redundant
                    // invalidate.
                    if (lightImageView?.rotation != rotationAngle) {
                        lightImageView?.rotation = rotationAngle
                    }
                }
                duration = 2000
                repeatCount = ValueAnimator.INFINITE
            }
        }
        rotateAnimator?.start()
    }
    
    /**
     * Runs 0 to 100 once over progressDurationMs, so with 4000 ms the bar shows 25 after one
     * second and stays at 100 when done.
     */
    private fun startProgressAnimation() {
        if (progressAnimator == null) {
            progressAnimator = ValueAnimator.ofInt(0, 100).apply {
                interpolator = LinearInterpolator()
                addUpdateListener { animation ->
                    val bar = progressBar
                    if (bar != null) {
                        val progress = animation.animatedValue as Int
                        if (bar.progress != progress) {
                            bar.progress = progress
                        }
                    }
                }
                duration = progressDurationMs
            }
        }
        progressAnimator?.start()
    }
    
    /**
     * Cancelling stops the animators at their current values and keeps them for the next start.
     */
    private fun cancelAnimators() {
        progressAnimator?.cancel()
        rotateAnimator?.cancel()
    }
    
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimations()
        // The ad decision runs on the main thread two seconds after attaching, while the
        // animations play; each attach posts another run.
        ThreadHelper.postToMainDelayed({ delayedLoad() }, 2000)
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimators()
    }

    private fun delayedLoad() {
        loadAndShowNewUserAd(getActivity())
    }
    
    /**
     * Without an activity the request cannot be shown, so this reports failure right away.
     */
    private fun loadAndShowNewUserAd(activity: Activity?) {
        if (activity == null) {
            resultCallback?.invoke(false)
            return
        }

        // Only the listed group values go on to the ad config; any other value fails at once.
        DataCenter.getInstance().getWithdrawGuideTest { withdrawGuideTest ->
             if (UserUtil.isCode1001(withdrawGuideTest) || UserUtil.isCode1002(withdrawGuideTest) || UserUtil.isCode1107(withdrawGuideTest) || UserUtil.isCode1105(withdrawGuideTest) || UserUtil.isCode1003(withdrawGuideTest) || UserUtil.isCode1004(withdrawGuideTest) || UserUtil.isCode1005(withdrawGuideTest) || UserUtil.isCode5(withdrawGuideTest) || UserUtil.isCode6(withdrawGuideTest) || UserUtil.isCode8(withdrawGuideTest)) {
                DataCenter.getInstance().fastAdConfig { mAdConfig ->
                    var bigWindAdName = ""
                    var bigWindVideoAdName = ""
                    var oldPrice = 0.0
                    // Both branches fill the names from the same helper and take the old price
                    // from firstAdMinEcpm, with 0.0 as the fallback passed to NumberConverter.
                    if (UserUtil.isCode1002(withdrawGuideTest) || UserUtil.isCode1107(withdrawGuideTest) || UserUtil.isCode1003(withdrawGuideTest)) {
                        bigWindAdName = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                        bigWindVideoAdName = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                        oldPrice = NumberConverter.toDouble(mAdConfig?.firstAdMinEcpm, 0.0)
                    } else {
                        bigWindAdName = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                        bigWindVideoAdName = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                        oldPrice = NumberConverter.toDouble(mAdConfig?.firstAdMinEcpm, 0.0)
                    }
                    
                    // This group skips the ad and counts as success
                    if (UserUtil.isCode1105(withdrawGuideTest)) {
                        resultCallback?.invoke(true)
                        return@fastAdConfig
                    }

                    // Only load when both keys are present
                    if (bigWindAdName.isEmpty() || bigWindVideoAdName.isEmpty()) {
                         resultCallback?.invoke(false) // Fail
                         return@fastAdConfig
                    }
                    
                    // The map weights the first name at 1.0 and the second at oldPrice; if the two
                    // names are equal, the second entry overwrites the first.
                    val request = ACompareLoadCenter.LoadRequest()
                    val values = mutableMapOf<String, ACompareLoadCenter.LoadRequest.CompareValue>()
                    values[bigWindAdName] = ACompareLoadCenter.LoadRequest.CompareValue().apply { value = 1.0 }
                    values[bigWindVideoAdName] = ACompareLoadCenter.LoadRequest.CompareValue().apply { value = oldPrice }
                    request.values = values
                    request.activity = activity
                    request.listener = object : EmptyCallback() {
                        // Shows the loaded result and then drops the request from the load center.
                        override fun onCreate() {
                            super.onCreate()
                            ACompareLoadCenter.get().showResult(request)
                            ACompareLoadCenter.get().removeRequest(request)
                        }

                        override fun onDestroy() {
                            super.onDestroy()
                        }

                        override fun onMessage(msg: String?) {
                            super.onMessage(msg)
                            resultCallback?.invoke(false) // Fail
                        }

                        // Stops the spinner and bar before reporting success, unless onResult has
                        // already reported.
                        override fun onFinish() {
                            super.onFinish()
                            this@DramaAdLoadingView.cancelAnimators()
                            if (!callbackSent) {
                                callbackSent = true
                                resultCallback?.invoke(true) // Success
                            }
                        }

                        // Reports failure only if onFinish has not already sent a result.
                        override fun onResult(errEntity: NamedRecord?) {
                            super.onResult(errEntity)
                            if (!callbackSent) {
                                callbackSent = true
                                resultCallback?.invoke(false) // Fail
                            }
                        }
                    }
                    ACompareLoadCenter.get().startLoad(request)
                }
            } else {
                 resultCallback?.invoke(false) // Fail
            }
        }
    }
    
    private fun getActivity(): Activity? {
         // A direct Activity context is used as it is; otherwise the utility resolves the activity
         // from a wrapped context.
         return if (context is Activity) context as Activity else ActivityUtils.getActivityByContext(context)
    }

    companion object {
        /**
         * Exposes TAG as a static field for Java callers.
         */
        @JvmField
        val TAG: String = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
    }
}
