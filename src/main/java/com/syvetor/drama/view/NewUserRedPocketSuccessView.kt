/*
 * Shows an overlay with a looping Lottie animation and a balance number, and reports go and close
 * actions to its host through two callback properties. The init block inflates the layout, fills
 * in fixed texts and wires the clicks. Attaching to a window starts the animation and posts a task
 * that reads an ad config. If that config sets a positive countdown, a once-per-second timer
 * updates a label on the main thread and fires the go callback when time runs out. dismiss stops
 * the timer and animation and removes the view from its parent.
 */
package com.syvetor.drama.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.textview.RegularTextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmOverloads

import unnamed.DecimalMath
import unnamed.StringDecoder

class NewUserRedPocketSuccessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Both callbacks are optional; a click or a finished countdown with a null listener does
     * nothing, so the host sets them before attaching.
     */
    var onGoListener: (() -> Unit)? = null
    var onCloseListener: (() -> Unit)? = null

    /**
     * These lazy lookups search the layout inflated in init, so they must not be read before
     * rootView is assigned.
     */
    private val animationView by lazy {
        rootView.findViewById<LottieAnimationView>(R.id.lottie_animation_view)
    }
    private val ivGo by lazy {
        rootView.findViewById<RegularTextView>(R.id.iv_go)
    }
    private val ivClose by lazy {
        rootView.findViewById<ImageView>(R.id.iv_close)
    }
    private val tvBalanceNumDesc by lazy {
        rootView.findViewById<TextView>(R.id.tv_balance_num_desc)
    }
    private val tvBalanceNumUnitRight by lazy {
        rootView.findViewById<TextView>(R.id.tv_balance_num_unit_right)
    }
    private val tvBalanceNumUnitLeft by lazy {
        rootView.findViewById<TextView>(R.id.tv_balance_num_unit_left)
    }
    private val tvBalanceNum by lazy {
        findViewById<TextView>(R.id.tv_balance_num)
    }
    private val autoCloseTimeTv by lazy {
        findViewById<TextView>(R.id.auto_close_time_tv)
    }

    private lateinit var rootView: View

    private var timerDisposable: Disposable? = null

    init {
        // attachToRoot is true, so the inflated layout becomes a child of this view and its ids
        // are also reachable through this view's own findViewById.
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_red_pocket_success_dialog_v2, this, true)

        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        autoCloseTimeTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // 拦截点击，避免穿透到下层视图
        rootView.setOnClickListener {
        }

        ivGo?.setOnClickListener {
            onGoListener?.invoke()
        }
        ivClose?.setOnClickListener {
            onCloseListener?.invoke()
        }
    }

    /**
     * Uses the context directly when it is an Activity, otherwise asks ActivityUtils to resolve
     * one from a wrapping context; the result can still be null.
     */
    private fun getActivity(): Activity? {
        return (if (context is Activity) context as Activity else null)
            ?: ActivityUtils.getActivityByContext(context)
    }

    /**
     * Runs on every attach, so a reattached view restarts the same looping animation from the
     * beginning.
     */
    fun playLottieAnimation() {
        animationView?.apply {
            // 设置动画文件
            setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            // 设置动画无限循环
            repeatCount = LottieDrawable.INFINITE

            // 设置重复模式为重新开始
            repeatMode = LottieDrawable.RESTART
        }
        // 播放动画
        animationView?.playAnimation()
    }

    /**
     * 取消计时器和动画
     */
    fun cancelTimerAndAnimation() {
        // Before any timer has started, timerDisposable is null and only the animation is
        // cancelled.
        timerDisposable?.dispose()
        animationView?.cancelAnimation()
    }

    /**
     * 销毁
     */
    fun dismiss() {
        // 取消计时器和动画
        cancelTimerAndAnimation()
        // 隐藏视图
        visibility = GONE
        (parent as? ViewGroup)?.removeView(this)
    }

    @SuppressLint("")
    private fun startCloseTimer() {
        // If the config callback delivers null or a countdown of zero or less, no timer starts and
        // the view stays until closed.
        DataCenter.instance.fastAdConfig {
            if (it != null) {
                val countdownSeconds = it.autoPlayDramaSec
                if (countdownSeconds > 0.0) {
                    timerDisposable?.dispose()
                    // Any earlier timer is disposed first so a second attach does not run two
                    // countdowns; interval with zero delay emits 0 at once, then 1, 2 and so on
                    // each second.
                    timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { time ->

                            autoCloseTimeTv?.text = DecimalMath.formatDoubleWithPattern(countdownSeconds - time.toDouble()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            // With 2.5 seconds, ticks 0 to 2 show 2.5, 1.5 and 0.5; tick 3 sets
                            // the label from 2.5 - 3 = -0.5, then passes the check and fires go
                            // once.
                            if (time >= countdownSeconds) {
                                timerDisposable?.dispose()
                                onGoListener?.invoke()
                            }
                        }
                }
            }
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        playLottieAnimation()

        // The timer starts inside a task posted through the app provider rather than directly in
        // this callback.
        ComponentManager.getInstance().getAppProvider().postTask {
            // 开始关闭计时器
            startCloseTimer()
        }
    }

    /**
     * The string is shown as given, with no formatting.
     */
    fun setBalanceNum(num: String) {
        tvBalanceNum?.text = num
    }

}
