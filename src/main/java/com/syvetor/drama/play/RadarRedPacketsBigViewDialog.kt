/*
 * Shows a modal reward dialog that scales its content in from a caller-supplied pivot and pulses
 * the go button, then reports where the red packet view sits when the user leaves. Callers set xy,
 * addBalance and the two callbacks before the dialog starts, because onStart reads them. onStart
 * builds and starts the animators, and onStop cancels them. Both exits record the red packet
 * position first, then dismiss and pass that position to the matching callback.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import unnamed.StringDecoder
import unnamed.ViewLocationUtil
import kotlin.math.absoluteValue

class RadarRedPacketsBigViewDialog(context: Context) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog) {

    /**
     * Set only through xy() and read only in onStart, so it must be assigned before the dialog is
     * shown or the pivot keeps its default.
     */
    private var xy: IntArray? = null
    private var clRootAni: AnimatorSet? = null
    private var ivGoAni: AnimatorSet? = null


    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_radar_red_packets_big_success_dialog
    }

    private val clRoot: View? by lazy { findViewById(R.id.cl_root) }
    private val ivGo: View? by lazy { findViewById(R.id.iv_go) }
    private val ivRedPocket: View? by lazy { findViewById(R.id.iv_red_pocket) }

    private val tvBalanceNum: TextView? by lazy { findViewById(R.id.tv_balance_num) }
    private val tvTotalBalanceNum: TextView? by lazy { findViewById(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc: TextView? by lazy { findViewById(R.id.tv_total_balance_desc) }
    private val tvBalanceNumUnitRight: TextView? by lazy { findViewById(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumDesc: TextView? by lazy { findViewById(R.id.tv_balance_num_desc) }
    private val tvBalanceBottomDesc: TextView? by lazy { findViewById(R.id.tv_balance_bottom_desc) }

    /**
     * Both callbacks receive the red packet position captured at click time, which stays null if
     * iv_red_pocket is not in the layout.
     */
    var closeRunnable: ((IntArray?) -> Unit)? = null
    var goRunnable: ((IntArray?) -> Unit)? = null
    /**
     * Copied into tvBalanceNum on every onStart; when null, the layout's own text stays.
     */
    var addBalance: String? = null

    private var ivRedPocketPosition: IntArray? = null


    override fun init() {
        super.init()
        // Back and outside touches are disabled, so iv_close and iv_go are the only ways out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceBottomDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            ivRedPocket?.let { ivRedPocketPosition = ViewLocationUtil.ViewLocator.locate(it) }
            // Without clRoot the close click only records the position; it neither dismisses nor
            // calls back.
            val v = this.clRoot ?: return@setOnClickListener
            v.animate().setDuration(300)
                .scaleX(0f)
                .scaleY(0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        callDismiss()

                        // The listener is cleared because a ViewPropertyAnimator keeps it for
                        // later animate() calls on this view, where it would fire again.
                        v.animate().setListener(null)
                        closeRunnable?.invoke(ivRedPocketPosition)
                    }
                }).start()
        }
        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            ivRedPocket?.let { ivRedPocketPosition = ViewLocationUtil.ViewLocator.locate(it) }
            // Unlike close, go dismisses at once with no shrink animation.
            callDismiss()
            goRunnable?.invoke(ivRedPocketPosition)
        }
    }

    override fun onStart() {
        super.onStart()
        addBalance?.let {
            tvBalanceNum?.text = it
        }
        clRoot?.apply {
            // Scale starts at zero so no frame shows the content at full size before the first
            // animator update.
            scaleX = 0f
            scaleY = 0f
            this@RadarRedPacketsBigViewDialog.xy?.let { xy ->
                this.pivotX = xy[0] + xy[2].toFloat().absoluteValue / 2f
                this.pivotY = xy[1] + xy[3].toFloat().absoluteValue / 2f
            }
            // The previous set is cancelled so a repeated onStart never leaves two sets writing
            // the scale.
            clRootAni?.cancel()
            clRootAni = AnimatorSet().apply {
                // With linear timing over three keyframes, the scale reaches 1.2 at 150 ms and
                // settles to 1 at 300 ms.
                playTogether(ValueAnimator.ofFloat(0f, 1.2f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 300
                    addUpdateListener { it ->
                        val value = it.animatedValue as Float
                        clRoot?.apply {
                            scaleX = value
                            scaleY = value
                        }
                    }
                })
                start()
            }
        }
        ivGoAni?.cancel()
        ivGoAni = AnimatorSet().apply {

            playTogether(
                ValueAnimator.ofFloat(0f, 1.2f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 300
                    addUpdateListener { it ->
                        val value = it.animatedValue as Float
                        ivGo?.apply {
                            scaleX = value
                            scaleY = value
                        }
                    }
                },
                ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 800 + 80
                    repeatCount = ValueAnimator.INFINITE
                    addUpdateListener { it ->
                        val value = it.animatedValue as Float
                        ivGo?.apply {
                            scaleX = value
                            scaleY = value
                        }
                    }
                },
            )
            start()
        }
    }

    override fun onStop() {
        super.onStop()
        // This cancel is what stops the infinite pulse once the dialog is no longer visible.
        clRootAni?.cancel()
        ivGoAni?.cancel()
    }

    // Area (x, y, width, height) whose center is the pivot of the entry animation
    fun xy(xy: IntArray) {
        this.xy = xy
    }
    /**
     * No AnimationSet is supplied, so the scale animators in onStart and the close click provide
     * the only entry and exit motion.
     */
    override fun getInAnimation(): AnimationSet? {
        return null
    }

    override fun getOutAnimation(): AnimationSet? {
        return null
    }
}
