/*
 * A modal unlock dialog for an episode whose open, close, back and timeout paths each store a
 * callback in `runnable` before the dialog goes away, and callDismiss runs whichever was stored
 * last. show stores the drama item, episode and style before showing, so getLayoutResource, init
 * and onStart can read them. checkStartOpenTimber then asks DataCenter for an auto-open seconds
 * value and, if it is positive, starts a one-second countdown. pauseOpenTimber and
 * resumeOpenTimber make ticks be skipped without stopping the interval, and reaching zero runs
 * openTimeOutRunnable.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import unnamed.DramaItem
import unnamed.StringDecoder

class UnlockDramaDialog(var activity: Activity) : NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {
    var openRunnable: Runnable? = null
    var closeRunnable: Runnable? = null
    /**
     * Values 2, 3, 4 and 7 pick their own layouts in getLayoutResource. init sets texts separately
     * for 2, 3, 4 and 8, and any other value takes the default branch in each.
     */
    private var style_2: Int = 1

    /**
     * While true, ticks are ignored and countDownSecond does not advance, so the countdown resumes
     * from the same number.
     */
    private var pauseOpenCountDown: Boolean = false
    /**
     * Filled from redPacketAutoOpenSec. A value of zero or less hides the timer and no countdown
     * starts.
     */
    private var countDownTotalSecond: Double = 0.0
    private var countDownSecond: Double = 0.0
    /**是否启用开启定时器*/
    private var isEnableStartOpenTimber: Boolean = false
    /**
     * Kept so that both the zero branch and callDismiss can stop the interval.
     */
    private var openTimberDisposable: Disposable? = null
    /**超时时执行的任务*/
    var openTimeOutRunnable: Runnable? = null

    /**弹窗关闭后执行的任务*/
    private var runnable: Runnable? = null

    /**
     * When non-null, onStart renders it as HTML into canGetMoneyTv. An empty string gets its own
     * text, while any other value is placed between two fixed pieces.
     */
    var addBalance: String? = null
    var backPressedRunnable: Runnable? = null
    var gotoMemberRunnable: Runnable? = null

    /**
     * Read only in init, so it must be set before the dialog first builds its views.
     */
    var enableBackPressedCancel = false

    private var dramaItem: DramaItem? = null
    private var episode: DramaItem.Episode? = null

    /**
     * Disposing here stops the countdown however the dialog is dismissed. The stored callback runs
     * after the base dismissal.
     */
    override fun callDismiss() {
        super.callDismiss()
        openTimberDisposable?.dispose()
        runnable?.run()
    }

    private fun startOpenTimber() {
        countDownSecond = 0.0
        // interval emits off the main thread, so observeOn moves each tick to the main thread
        // before timberTv is touched.
        openTimberDisposable = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (!pauseOpenCountDown) {

                    // With a total of 5, the first tick shows 4 (5 - 1 - 0) and later ticks show
                    // 3, 2, 1 and then 0, which dismisses about five seconds after start. toInt
                    // truncates, so a total of 5.5 first shows 4.
                    val finalInt = (countDownTotalSecond - 1 - countDownSecond).toInt()
                    timberTv?.text = finalInt.toString() + StringDecoder.decode(byteArrayOf(),byteArrayOf(),)
                    if (finalInt <= 0) {//秒数减到0，表示倒计时结束
                        openTimberDisposable?.dispose()
                        // The callback must be assigned before dismiss, because callDismiss runs
                        // whatever is stored.
                        runnable = openTimeOutRunnable
                        dismiss()
                    } else {
                        countDownSecond++
                    }
                }
            }
    }

    /**获取广告位配置信息后检测是否开启定时器*/
    fun checkStartOpenTimber() {
        if (isEnableStartOpenTimber) {
            // If popupInfo is null, countDownTotalSecond keeps its previous value: 0 at first, or
            // an earlier value if the dialog is reused.
            DataCenter.getInstance().fastAdConfig { popupInfo ->
                popupInfo?.let {
                    countDownTotalSecond = it.redPacketAutoOpenSec
                }
                if (countDownTotalSecond > 0) {
                    // If the layout has no timber_tv view, the countdown is never started.
                    timberTv?.let {
                        it.visibility = View.VISIBLE
                        it.text = countDownTotalSecond.toInt().toString() + StringDecoder.decode(byteArrayOf(),byteArrayOf(),)
                        startOpenTimber()
                    }
                } else {
                    timberTv?.let {
                        it.visibility = View.GONE
                    }
                }
            }
        } else {
            timberTv?.let {
                it.visibility = View.GONE
            }
        }
    }

    fun enableStartOpenTimber(enable: Boolean) {
        this.isEnableStartOpenTimber = enable
    }

    override fun getLayoutResource(): Int {
        if (style_2 == 2) return R.layout.gz_drama_un_lock_drama_dialog2
        else if (style_2 == 3) return R.layout.gz_drama_un_lock_drama_dialog3
        else if (style_2 == 4) return R.layout.gz_drama_un_lock_drama_dialog4
        else if (style_2 == 7) return R.layout.gz_drama_un_lock_drama_dialog7
        return R.layout.gz_drama_un_lock_drama_dialog
    }

    override fun init() {
        super.init()

        // Back-press cancel follows the flag, but outside touches never cancel.
        if (enableBackPressedCancel) {
            setCancelable(true)
        } else {
            setCancelable(false)
        }
        setCanceledOnTouchOutside(false)

        if (style_2 == 2) {
            tvUnlockTitle1?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf(),)
            tvUnlockTitle2?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf(),)
            tvSubTitle?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf(),)
        } else if (style_2 == 3) {
            tvUnlockTitle1?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf(),)
            tvUnlockTitle2?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf(),)
        } else if (style_2 == 4) {
            tvTitle?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf(),)
            tvSubTitle?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf(),)
        } else if (style_2 == 8) {
            tvUnlockTitle1?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf(),)
            tvUnlockTitle2?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf(),)
            tvSubTitle?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf(),)
            ivOpen?.setImageResource(R.drawable.drama_unlock_drama_dialog_open7)
        } else {
            tvUnlockTitle1?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf(),)
            tvUnlockTitle2?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf(),)
            tvSubTitle?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf(),)
        }
        findViewById<View>(R.id.iv_open)?.setOnClickListener(View.OnClickListener { v: View? ->
            runnable = openRunnable
            dismiss()
        })
        findViewById<View>(R.id.iv_close)?.setOnClickListener(View.OnClickListener { v: View? ->
            runnable = closeRunnable
            dismiss()
        })

        // Clears the pending callback without dismissing. A dismissal that does not go through
        // open, close, back or timeout then runs nothing.
        findViewById<View>(R.id.iv_member)?.setOnClickListener(View.OnClickListener { v: View? ->
            runnable = null
            gotoMemberRunnable?.run()
        })

        // The coin amount from the callback goes into tv_unlock_title, independent of style.
        DataCenter.getInstance().getGlobalAdAwardTicket { coin ->
            tvUnlockitle?.text = coin.toString()
        }
    }

    override fun onBackPressed() {
        // Assigned before super so that, when the dialog is cancelable, the dismissal it triggers
        // runs backPressedRunnable.
        runnable = backPressedRunnable
        super.onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        var title = dramaItem?.title
        // A title of 8 characters is kept whole. A 10-character title becomes its first 7
        // characters plus a fixed suffix.
        if (title != null && title.length > 8) {
            title = title.substring(0, 7) + StringDecoder.decode(byteArrayOf(),byteArrayOf(),)
        }
        addBalance?.let {
            var effectStr = if (it == "") {
                StringDecoder.decode(byteArrayOf(),byteArrayOf(),)
            } else {
                StringDecoder.decode(byteArrayOf(),byteArrayOf(),) + it + StringDecoder.decode(byteArrayOf(),byteArrayOf(),)
            }
            canGetMoneyTv?.text = Html.fromHtml(effectStr)
            canGetMoneyTv?.visibility = View.VISIBLE
        }
        // A null title or episode label is interpolated as the text "null".
        tvTitleContent?.text = "$title ${episode?.label}"

    }

    /**暂停定时器*/
    fun pauseOpenTimber() {
        pauseOpenCountDown = true
    }

    /**恢复定时器*/
    fun resumeOpenTimber() {
        pauseOpenCountDown = false
    }

    fun show(dramaItem: DramaItem?, episode: DramaItem.Episode?, style_2: Int) {
        this.dramaItem = dramaItem
        this.episode = episode
        // Stored before show() because the layout choice and the init texts depend on it.
        this.style_2 = style_2
        show()
        // Runs after show() so that the timer view exists in the inflated layout.
        checkStartOpenTimber()
    }

    /**
     * Each view is looked up once on first access and then cached, so it comes from whichever
     * layout was active at that moment.
     */
    private val tvTitle: TextView? by lazy {
        findViewById(R.id.tv_title) as TextView?
    }

    private val tvSubTitle: TextView? by lazy {
        findViewById(R.id.tv_sub_title) as TextView?
    }

    private val tvUnlockitle: TextView? by lazy {
        findViewById(R.id.tv_unlock_title) as TextView?
    }

    private val tvTitleContent: TextView? by lazy {
        findViewById(R.id.tv_title_content) as TextView?
    }

    private val ivLottieAnimationView: LottieAnimationView? by lazy {
        findViewById(R.id.iv_lottie_animation_view) as LottieAnimationView?
    }

    private val timberTv: TextView? by lazy {
        findViewById(R.id.timber_tv) as TextView?
    }

    private val canGetMoneyTv: TextView? by lazy {
        findViewById(R.id.tv_can_get_money) as TextView?
    }

    private val tvUnlockTitle1: TextView? by lazy {
        findViewById(R.id.tv_unlock_title1) as TextView?
    }

    private val tvUnlockTitle2: TextView? by lazy {
        findViewById(R.id.tv_unlock_title2) as TextView?
    }

    private val ivOpen: ImageView? by lazy {
        findViewById(R.id.iv_open) as ImageView?
    }

    val TAG = StringDecoder.decode(byteArrayOf(),byteArrayOf(),)
}
