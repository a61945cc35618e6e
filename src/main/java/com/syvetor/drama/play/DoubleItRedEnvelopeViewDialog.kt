/*
 * Shows a non-cancellable dialog that offers a doubled red-envelope reward and spins an image
 * while it is visible. init wires three buttons. Each one dismisses the dialog and then calls an
 * optional callback supplied by the host. onStart fills the reward texts from progressRedpackBean,
 * so the bean must be set before the dialog is shown. onStart and onStop share one animator,
 * starting and cancelling it.
 */
package com.syvetor.drama.play

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog

import unnamed.DecimalMath
import unnamed.ProgressRedpack
import unnamed.StringDecoder
import unnamed.ViewLocationUtil

class DoubleItRedEnvelopeViewDialog(context: Context) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {
    var progressRedpackBean: ProgressRedpack? = null
    var watchVideoRunnable: (() -> Unit)? = null
    var closeRunnable: (() -> Unit)? = null
    var giveUpRunnable: ((IntArray?) -> Unit)? = null

    private val ivRedPack:View? by lazy { findViewById<View>(R.id.iv_red_pack_ani) }
    private val ivRedPocket:View? by lazy { findViewById<View>(R.id.iv_red_pocket) }
    private val tvBalanceNum:TextView? by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvRedEnvelopeBottom:TextView? by lazy { findViewById<TextView>(R.id.tv_red_envelope_bottom) }
    private val tvGiveUup:TextView? by lazy { findViewById<TextView>(R.id.give_up) }

    override fun getLayoutResource() = R.layout.gz_drama_doubleit_red_envelope_dialog

    override fun init() {
        super.init()
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        findViewById<TextView>(R.id.tv_balance_unit)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.give_up)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Gives one full turn every 10 s, repeated without end because -1 means infinite. Rotation
        // is animatedFraction times 360, so a fraction of 0.25, reached after 2.5 s, gives 90
        // degrees.
        animator = ValueAnimator.ofFloat(0f,360f)
        animator?.apply {
            interpolator = LinearInterpolator()
            repeatCount = -1
            duration = 10000
            addUpdateListener {
                ivRedPack?.rotation = (it.animatedFraction * 360f)
            }
        }

        // The dialog is dismissed first and the callback runs after; if no callback is set, the
        // button only closes the dialog.
        findViewById<View>(R.id.red_envelope_bottom)?.setOnClickListener {
            dismiss()
            watchVideoRunnable?.invoke()
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            dismiss()
            closeRunnable?.invoke()
        }

        // The location is read before dismiss(), while the dialog is still showing, and is null
        // when the view is absent.
        tvGiveUup?.setOnClickListener {
            // Position of the red pocket view, handed to the give-up callback
            val location = ivRedPocket?.let { ViewLocationUtil.ViewLocator.locate(it) }
            dismiss()
            giveUpRunnable?.invoke(location)
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        progressRedpackBean?.let {
            // Only the last circleAward entry is shown. If the list is null or empty, the balance
            // and give-up texts keep their layout values.
            val lastOrNull = it.achieveCondition?.circleAward?.lastOrNull()
            if (lastOrNull != null){
                val formatStr = DecimalMath.formatDouble(lastOrNull)
                val string = "+$formatStr"
                tvBalanceNum?.text = string
                tvGiveUup?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())+formatStr+""
            }
            // This text is set even when circleAward has no entries.
            tvRedEnvelopeBottom?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())+DecimalMath.formatDouble(it.awardNumber)+""
        }
        animator?.start()
    }

    override fun onStop() {
        super.onStop()
        // Cancelling stops the rotation, and the next onStart restarts it from the beginning.
        animator?.cancel()
    }

    /**
     * Created in init; onStart and onStop use safe calls on it.
     */
    private var animator:ValueAnimator? = null
}
