/*
 * A FrameLayout overlay that counts completed viewing circles toward a red-envelope reward and,
 * once the count is reached, opens a double-reward dialog flow. bindRedEnvelope stores the bean
 * and starts the ring animation. Its per-step callback advances currentProgress and previews the
 * balance through showBalanceNum, and its finish callback reveals the full tip. Taps on the ring
 * or the tip go to onDoubleItClicked, which either opens the envelope dialog or briefly flashes
 * the not-full hint. From the dialog, watching a video runs requestCallback and then
 * successDialog, ending in bindBalanceNum, which animates the balance count-up and the flying
 * pockets; release cancels this work and drops the callbacks.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter

import org.greenrobot.eventbus.EventBus

import unnamed.DecimalMath
import unnamed.DimensionUtils
import unnamed.ProgressRedpack
import unnamed.ProgressRedpackBean
import unnamed.RefreshEvent
import unnamed.StringDecoder
import unnamed.ThreadHelper
import unnamed.ViewLocationUtil

/**
 * The view starts INVISIBLE and becomes visible only when bindRedEnvelope receives a bean with
 * status 0 and a non-null achieveCondition, or when test is called.
 */
class DoubleItRedEnvelopeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Copied from requireCircles; a tap compares currentProgress against it to choose between
     * opening the dialog and showing the hint.
     */
    private var targetCount = 0
    /**
     * Circles completed so far: seeded from currCircle, incremented by each ring step, and forced
     * to targetCount when the ring finishes.
     */
    private var currentProgress = 0
    /**
     * Invoked with the current bean just before the envelope dialog is shown.
     */
    var showCallback: ((progressRedpackBean: ProgressRedpackBean?) -> Unit)? = null

    var finishCallback: (() -> Unit)? = null

    /**
     * 领完后，点击关闭按钮调用
     */
    var onCloseBeanCallback: ((progressRedpackBean: ProgressRedpackBean?) -> Unit)? = null

    /**
     * 双倍成功弹框展示前调用
     */
    var shownCallback: (() -> Unit)? = null

    /**
     * Invoked from the dialog's give-up action, before the balance for the give-up reward is
     * fetched.
     */
    var giveUpCallback: ((progressRedpackBean: ProgressRedpackBean?) -> Unit)? = null

    /**
     * 领完后，点击看视频调用
     */
    var watchVideoCallback: ((progressRedpackBean: ProgressRedpackBean?) -> Unit)? = null

    var closeCallback: (() -> Unit)? = null

    /**
     * 加金币了调用
     */
    var balanceCallback: ((newBalance: String?) -> Unit)? = null

    /**
     * 双倍领取成功
     */
    var doubleSuccessCallback: (() -> Unit)? = null

    /**
     * The host receives a continuation and must call it with a URL after the video; a null URL
     * ends the flow without showing the success dialog.
     */
    var requestCallback: ((callback: (url: String?) -> Unit) -> Unit)? = null

    /**
     * 执行过动画的View，回收时取消它们的动画
     */
    private val animatingViews = LinkedHashSet<View>()
    /**
     * Holds the rising "+amount" tip sequence; it is cancelled before a new one is built, so only
     * one runs at a time.
     */
    private var redPocketAnimSet: AnimatorSet? = null

    /**
     * The last bound bean; it is handed to both dialogs and to the callbacks, and its activityId
     * is used for fetches.
     */
    private var redEnvelopeBean: ProgressRedpackBean? = null

    /**
     * Starting translationY of the add tip, which then animates up to 0.
     */
    private val flyDistance = DimensionUtils.getDimension2(R.dimen.gz_dp_64).toFloat()
    /**
     * Holds the fade-in and fade-out of the balance layout; it is replaced on each bindBalanceNum
     * call.
     */
    private var tipAnimatorSet: AnimatorSet? = null

    /**
     * Every child view is looked up lazily after the inflate in init; the !! throws if the layout
     * lacks the id.
     */
    private val cirqueView by lazy {
        findViewById<DoubleItRedEnvelopeCirqueView>(R.id.double_it_red_envelope_cirque_view)!!
    }
    private val ivFullTip by lazy {
        findViewById<View>(R.id.iv_full_tip)!!
    }
    private val ivBalanceNum by lazy {
        findViewById<View>(R.id.iv_balance_num)!!
    }
    private val noFullTipArrow by lazy {
        findViewById<View>(R.id.tv_no_full_tip_arrow)!!
    }
    private val ivFullTipBg by lazy {
        findViewById<View>(R.id.iv_full_tip_bg)!!
    }
    private val tvCircle by lazy {
        findViewById<TextView>(R.id.tv_circle)!!
    }
    private val tvFullTip by lazy {
        findViewById<TextView>(R.id.tv_full_tip)!!
    }
    private val tvNoFullTip by lazy {
        findViewById<TextView>(R.id.tv_no_full_tip)!!
    }
    val tvBalanceNum by lazy {
        findViewById<TextView>(R.id.tv_balance_num)!!
    }
    private val tvBalanceNumUnit by lazy {
        findViewById<TextView>(R.id.tv_balance_num_unit)!!
    }
    private val tvBalanceAdd by lazy {
        findViewById<TextView>(R.id.tv_balance_add)!!
    }
    private val tvBalanceAddUnit by lazy {
        findViewById<TextView>(R.id.tv_balance_add_unit)!!
    }
    private val animContainer by lazy {
        findViewById<ViewGroup>(R.id.fl_ani)!!
    }
    private val balanceAddTipLayout by lazy {
        findViewById<View>(R.id.ll_balance_add_tip)!!
    }
    val ivRedPocket by lazy {
        findViewById<View>(R.id.iv_red_pocket)!!
    }
    private val balanceNumLayout by lazy {
        findViewById<View>(R.id.ll_balance_num)!!
    }
    /**
     * Main-thread handler for the delayed hide of the not-full hint; its queue is cleared on each
     * tap, so only the latest tap's hide runs.
     */
    private val noFullTipHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    private val balanceNumHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Both dialogs are created once and reused; their runnables are reassigned on every open so
     * they capture the current bean.
     */
    private val redEnvelopeDialog by lazy {
        DoubleItRedEnvelopeViewDialog(context)
    }
    private val successDialog by lazy {
        DoubleItSuccessRedEnvelopeViewDialog(context)
    }

    /**
     * Inflates the layout into this view and routes taps on both the ring and the full tip to the
     * same handler; the unit and tip labels are set once here.
     */
    init {
        View.inflate(context, R.layout.gz_drama_view_doubleit_red_envelope, this)
        visibility = View.INVISIBLE
        ivFullTip.setOnClickListener {
            onDoubleItClicked()
        }
        cirqueView.setOnClickListener {
            onDoubleItClicked()
        }
        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvFullTip.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Pauses the ring animation; resetCirque resumes it.
     */
    fun showCirque() {
        cirqueView.pauseAnimation()
    }

    fun resetCirque() {
        cirqueView.resumeAnimation()
    }

    @SuppressLint("")
    fun bindRedEnvelope(progressRedpackBean: ProgressRedpackBean?) {
        // The bean, pocket and ring are shown for any input; the counters and ring animation start
        // only for status 0 with a non-null achieveCondition.
        redEnvelopeBean = progressRedpackBean
        ivRedPocket.visibility = View.VISIBLE
        cirqueView.visibility = View.VISIBLE
        redEnvelopeBean?.let { proBean ->
            if (proBean.status == 0) {
                val detail = proBean.achieveCondition
                detail?.let {
                    visibility = View.VISIBLE
                    targetCount = it.requireCircles
                    currentProgress = it.currCircle
                    tvCircle.text = "$currentProgress/$targetCount"
                    tvNoFullTip.text =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (targetCount - currentProgress) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    tvCircle.visibility = View.VISIBLE
                    // The full-tip views are made transparent and hidden here, so a rebind clears
                    // a tip left over from an earlier completion.
                    ivFullTip.alpha = 0f
                    ivFullTipBg.alpha = 0f
                    tvFullTip.alpha = 0f
                    ivFullTip.visibility = View.INVISIBLE
                    ivFullTipBg.visibility = View.INVISIBLE
                    tvFullTip.visibility = View.INVISIBLE
                    // The second argument is the remaining circles minus one; for example, 5
                    // required with 2 done passes 2. Each step lambda adds one, and the finish
                    // lambda tops the count up to targetCount if the steps fell short, so the
                    // final count always equals targetCount.
                    cirqueView.startAnimation(
                        it.circleTime,
                        targetCount - currentProgress - 1,
                        {
                            // The count is incremented before showBalanceNum, so
                            // circleAward[currentProgress - 1] is the award for the circle just
                            // finished.
                            currentProgress++
                            showBalanceNum(it)
                            tvCircle.visibility = View.VISIBLE
                        },
                        {

                            // When progress already equals the target, showBalanceNum is skipped
                            // so the last circle is not reported twice. Called at the target, it
                            // skips the balance preview but still reports the circle through
                            // fetchDramaDetailDefault.
                            if (currentProgress != targetCount) {
                                currentProgress = targetCount
                                showBalanceNum(it)
                            }
                            // Completion makes the view fully opaque; the delayed post dims it
                            // again.
                            alpha = 1f
                            // 15秒后恢复半透明
                            ThreadHelper.postToMainDelayed({
                                alpha = 0.6f
                            }, 15 * 1000L)
                            tvCircle.visibility = View.INVISIBLE
                            tvNoFullTip.visibility = View.INVISIBLE
                            // Alphas are reset to 0 before the views turn VISIBLE, so each 300 ms
                            // fade starts from transparent.
                            ivFullTip.alpha = 0f
                            ivFullTipBg.alpha = 0f
                            tvFullTip.alpha = 0f
                            ivFullTip.visibility = View.VISIBLE
                            ivFullTipBg.visibility = View.VISIBLE
                            tvFullTip.visibility = View.VISIBLE
                            // Registered so that release cancels this fade.
                            animatingViews.add(ivFullTip)
                            ivFullTip.animate()
                                .setDuration(300)
                                .alpha(1f)
                                .start()
                            tvFullTip.animate()
                                .setDuration(300)
                                .alpha(1f)
                                .start()
                            ivFullTipBg.animate()
                                .setDuration(300)
                                .alpha(1f)
                                .start()
                        })
                }
            }
        }
    }

    @SuppressLint("")
    private fun showBalanceNum(detail: ProgressRedpack.AchieveCondition?) {
        // A null detail skips both the preview and the report, but the counter texts below are
        // still refreshed.
        if (detail != null) {
            if (currentProgress < targetCount) {
                // The preview runs only for intermediate circles. The current balance is
                // exchangeRate times (remainCoin + processingCoin). When dealShowBalance reports
                // back, newBalance is added to it.
                DataCenter.getInstance().getBalanceInfo { balance ->
                    alpha = 0.6f
                    DataCenter.getInstance().dealShowBalance(detail.circleAward[currentProgress - 1].toString()) { back, newBalance ->
                        if (back) {
                            val dealedBalance =
                                DecimalMath.multiplyToBigDecimal(balance.exchangeRate.toString(), (balance.remainCoin + balance.processingCoin).toString())
                                    .toString()
                            val gainCoin = DecimalMath.addAndFormat(newBalance, dealedBalance)
                            if (gainCoin != null) {
                                var balanceNum = gainCoin
                                // The sum is padded with zeros or cut to newBalance's length. For
                                // example, with newBalance "1.25", a sum of "3.5" becomes "3.50"
                                // and "13.75" becomes "13.7".
                                val len = newBalance.length - gainCoin.length
                                if (len > 0) {
                                    for (i in 0 until len) {
                                        balanceNum += "0"
                                    }
                                } else {
                                    balanceNum = balanceNum.substring(0, newBalance.length)
                                }
                                tvBalanceNum.text = balanceNum
                            }
                        }
                    }
                }
            }
            // Reports the reached circle for the bean's activity; the returned value goes to
            // balanceCallback.
            redEnvelopeBean?.run {
                DataCenter.getInstance().fetchDramaDetailDefault(activityId, currentProgress, 0) {
                    balanceCallback?.invoke(it)
                }
            }
        }
        tvCircle.text = "$currentProgress/$targetCount"
        tvNoFullTip.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (targetCount - currentProgress) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private fun onDoubleItClicked() {
        // Equal counts mean the reward is ready, so the dialog opens; otherwise the hint is shown.
        if (currentProgress == targetCount) {
            alpha = 1f
            redEnvelopeDialog.progressRedpackBean = (redEnvelopeBean)
            // RefreshEvent(0) is posted on opening. Close, give-up and the end of the success flow
            // post RefreshEvent(1).
            EventBus.getDefault().post(RefreshEvent(0))
            redEnvelopeDialog.closeRunnable = {
                EventBus.getDefault().post(RefreshEvent(1))
                onCloseBeanCallback?.invoke(redEnvelopeBean)
            }
            // Give-up reports circle -1 for the activity. The reward animation plays only if an
            // amount comes back and the dialog supplied a location; the current balance is the
            // starting figure and 0.5 is the overshoot tension.
            redEnvelopeDialog.giveUpRunnable = { location ->
                EventBus.getDefault().post(RefreshEvent(1))
                (giveUpCallback)?.invoke(redEnvelopeBean)
                redEnvelopeBean?.let {
                    DataCenter.getInstance().fetchDramaDetailDefault(it.activityId, -1, 0) { added ->
                        if (added != null && location != null) {
                            DataCenter.getInstance().getBalanceInfo { balance ->
                                bindBalanceNum(
                                    DecimalMath.multiplyToBigDecimal(balance.exchangeRate.toString(), (balance.remainCoin + balance.processingCoin).toString()).toString(),
                                    added,
                                    location,
                                    0.5f
                                )
                            }
                        }
                    }
                }

            }
            // Notifies the host first, then asks it for the video result through requestCallback.
            redEnvelopeDialog.watchVideoRunnable = {
                watchVideoCallback?.invoke(redEnvelopeBean)
                startWatchVideo()
            }
            showCallback?.invoke(redEnvelopeBean)
            redEnvelopeDialog.show()
        } else {
            alpha = 1f
            // Drops the pending hide from an earlier tap and cancels the running fades, so
            // repeated taps restart the hint at alpha 0 and keep it up for 3 s after the last tap.
            noFullTipHandler.removeCallbacksAndMessages(null)
            animatingViews.add(tvNoFullTip)
            tvNoFullTip.animate().cancel()
            tvNoFullTip.alpha = 0f
            tvNoFullTip.visibility = View.VISIBLE
            tvNoFullTip.animate()
                .setDuration(300)
                .alpha(1f)
                .start()
            animatingViews.add(noFullTipArrow)
            noFullTipArrow.animate().cancel()
            noFullTipArrow.alpha = 0f
            noFullTipArrow.visibility = View.VISIBLE
            noFullTipArrow.animate()
                .setDuration(300)
                .alpha(1f)
                .start()
            // After 3 s the hint and its arrow fade to alpha 0 but stay VISIBLE, and the view dims
            // back to 0.6.
            noFullTipHandler.postDelayed({
                tvNoFullTip.animate()
                    .setDuration(300)
                    .alpha(0f)
                    .start()
                noFullTipArrow.animate()
                    .setDuration(300)
                    .alpha(0f)
                    .start()
                alpha = 0.6f
            }, 3000)
        }
    }

    /**
     * Ends the success flow. A null location (dialog closed) skips the animation but still posts
     * the refresh and calls doubleSuccessCallback. The url string is passed to bindBalanceNum as
     * the amount to add.
     */
    fun doubleItSuccessRedEnvelopeViewDone(location: IntArray?, url: String) {
        EventBus.getDefault().post(RefreshEvent(1))
        DataCenter.getInstance().getBalanceInfo {
            if (location != null) {
                bindBalanceNum(
                    DecimalMath.multiplyToBigDecimal(it.exchangeRate.toString(), (it.remainCoin + it.processingCoin).toString()).toString(),
                    url,
                    location,
                    0.5f
                )
            }
        }
        doubleSuccessCallback?.invoke()
    }

    private fun startWatchVideo() {
        // With a non-null URL, the success dialog's close calls the done handler with no location,
        // and its go action passes the dialog's location.
        requestCallback?.invoke { url ->
            url ?: return@invoke
            successDialog.progressRedpackBean = (redEnvelopeBean)
            successDialog.closeRunnable = {
                doubleItSuccessRedEnvelopeViewDone(null, url)
            }
            successDialog.goRunnable = {
                doubleItSuccessRedEnvelopeViewDone(it, url)
            }
            shownCallback?.invoke()
            successDialog.show()
        }
    }

    /**
     * Plays three timelines from the call. The balance layout fades in over 150 ms, holds, and is
     * gone at 1300 ms. The add tip waits 400 ms, then fades in, rises and fades out by 1600 ms.
     * The pockets and count-up run only when both a location and a target position exist.
     */
    fun bindBalanceNum(newBalance: String, toAdd: String, location: IntArray?, decorationY: Float) {
        tvBalanceNum.text = newBalance
        tvBalanceAdd.text = "+${toAdd}"
        animatingViews.add(balanceNumLayout)
        // Cancelling before rebuilding keeps two sets from writing the same alpha.
        tipAnimatorSet?.cancel()
        balanceNumLayout.alpha = 0f
        balanceNumLayout.visibility = View.VISIBLE
        tipAnimatorSet = AnimatorSet()
        tipAnimatorSet?.playTogether(
            ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 150
                addUpdateListener {
                    balanceNumLayout.alpha = it.animatedValue as Float
                }
            },
            ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                // The layout stays fully opaque from 150 ms to 1150 ms.
                startDelay = 1150 // 150 + 1000
                duration = 150
                addUpdateListener {
                    balanceNumLayout.alpha = it.animatedValue as Float
                }
            }
        )
        tipAnimatorSet?.start()
        redPocketAnimSet?.cancel() // 取消上一个动画
        balanceAddTipLayout.alpha = 0f
        balanceAddTipLayout.visibility = View.VISIBLE
        balanceAddTipLayout.translationY = flyDistance
        redPocketAnimSet = AnimatorSet()
        redPocketAnimSet?.playSequentially(
            ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 100
                addUpdateListener {
                    balanceAddTipLayout.alpha = it.animatedValue as Float
                }
            },
            // 向上移动
            ValueAnimator.ofFloat(flyDistance, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 1000
                addUpdateListener {
                    balanceAddTipLayout.translationY = it.animatedValue as Float
                }
            },
            // 消失
            ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 100
                addUpdateListener {
                    balanceAddTipLayout.alpha = it.animatedValue as Float
                }
            }
        )
        // The tip starts rising after the balance layout has begun fading in.
        redPocketAnimSet?.startDelay = 400
        redPocketAnimSet?.start()
        // 执行红包动画
        val pos = ViewLocationUtil.ViewLocator.locate(ivBalanceNum)
        animContainer.removeAllViews()
        if (location != null && pos != null) {
            // Three pockets leave 100 ms apart, each finishing 500 ms after its start.
            spawnFlyingPockets(location, pos, decorationY, startDelay = 0)
            spawnFlyingPockets(location, pos, decorationY, startDelay = 100)
            spawnFlyingPockets(location, pos, decorationY, startDelay = 200)
            // Starts at 500 ms. The pulse goes 1 to 1.2 to 1 in 100 ms and repeats once, for 200
            // ms in total. Over the same 200 ms the shown balance counts from newBalance to
            // newBalance + toAdd.
            AnimatorSet().apply {
                playTogether(
                    ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                        interpolator = LinearInterpolator()
                        repeatCount = 1
                        duration = 100
                        addUpdateListener {
                            ivBalanceNum.scaleX = it.animatedValue as Float
                            ivBalanceNum.scaleY = it.animatedValue as Float
                        }
                    },
                    ValueAnimator.ofFloat(0f, 1f).apply {
                        interpolator = LinearInterpolator()
                        duration = 200
                        addListener(object: AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                            }
                        })
                        addUpdateListener {
                            var added: String? = null
                            try {
                                // Each frame adds toAdd times the fraction; for example, toAdd
                                // "0.20" at fraction 0.5 adds 0.1. A non-numeric toAdd throws
                                // here, and the frame leaves the text unchanged.
                                added = DecimalMath.multiplyToBigDecimal(toAdd, it.animatedValue.toString()).toString()
                            } catch (e: Exception) {
                            }
                            if (added != null) {
                                var balanceNum = DecimalMath.addAndFormat(newBalance, added)
                                // Uses the same pad-or-cut to newBalance's length as
                                // showBalanceNum, so the digit count does not change during the
                                // count-up.
                                val len = newBalance.length - balanceNum.length
                                if (len > 0) {
                                    for (i in 0 until len) {
                                        balanceNum += "0"
                                    }
                                } else {
                                    balanceNum = balanceNum.substring(0, newBalance.length)
                                }
                                tvBalanceNum.text = balanceNum
                            }
                        }
                    }
                )
                startDelay = 500
            }.start()
        }
    }

    private fun spawnFlyingPockets(location: IntArray, pos: IntArray, decorationY: Float, startDelay: Long) {
        // The pocket is sized from location[2] by location[3] and starts at location[0],
        // location[1] as translation inside animContainer. It is not removed on finish; the next
        // bindBalanceNum or release clears it.
        val pocketView = ImageView(context)
        pocketView.scaleType = ImageView.ScaleType.FIT_XY
        pocketView.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        animContainer.addView(
            pocketView,
            FrameLayout.LayoutParams(
                location[2],
                location[3]
            )
        )
        // Centres the pocket over the target. For example, a 100 px pocket over a 60 px target at
        // x 300 gives endX 280, so both centres sit at 330.
        val endY = pos[1] - (location[3] - pos[3]) / 2f
        val startY = location[1].toFloat()
        val endX = pos[0] - (location[2] - pos[2]) / 2f
        val startX = location[0].toFloat()
        AnimatorSet().apply {
            // 初始位置设置到红包的位置
            pocketView.translationY = startY
            pocketView.translationX = startX
            playTogether(
                ValueAnimator.ofFloat(startY, endY).apply {
                    interpolator = LinearInterpolator()
                    duration = 500
                    addUpdateListener { pocketView.translationY = it.animatedValue as Float }
                },
                ValueAnimator.ofFloat(startX, endX).apply {
                    // decorationY is the overshoot tension, so X passes endX slightly before
                    // settling while Y moves linearly and the scale shrinks to 0.
                    interpolator = OvershootInterpolator(decorationY)
                    duration = 500
                    addUpdateListener { pocketView.translationX = it.animatedValue as Float }
                },
                ValueAnimator.ofFloat(1f, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 500
                    addUpdateListener {
                        pocketView.scaleX = it.animatedValue as Float
                        pocketView.scaleY = it.animatedValue as Float
                    }
                },
            )
            addListener(object: AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                }
            })
            this.startDelay = startDelay
        }.start()
    }

    fun release() {
        // Cancels the property animations of the registered views, both stored sets, the pocket
        // views, the ring and both handler queues, then drops the host callbacks so they are no
        // longer invoked from this view.
        for (view in animatingViews) {
            view.animate()?.cancel()
        }
        animatingViews.clear()
        tipAnimatorSet?.cancel()
        redPocketAnimSet?.cancel()
        animContainer.removeAllViews()
        cirqueView.cancelAnimation()
        noFullTipHandler.removeCallbacksAndMessages(null)
        balanceNumHandler.removeCallbacksAndMessages(null)
        showCallback = null
        onCloseBeanCallback = null
        giveUpCallback = null
        watchVideoCallback = null
        shownCallback = null
        finishCallback = null
        closeCallback = null
        doubleSuccessCallback = null
        balanceCallback = null
    }

    fun test() {
        // Shows the view and starts the ring with fixed arguments without binding a bean, so the
        // counters keep their current values.
        visibility = View.VISIBLE
        cirqueView.startAnimation(3, 1000, {
            tvCircle.visibility = View.VISIBLE
        }, {})
    }
}
