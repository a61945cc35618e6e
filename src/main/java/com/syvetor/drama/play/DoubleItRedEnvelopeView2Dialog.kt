/*
 * Shows a dialog that cannot be cancelled, spins the red-pack background and displays the added
 * balance while visible. Its bottom button and its close button each dismiss it and then run a
 * callback set by the caller. Callers set addBalance, watchVideoRunnable and closeRunnable before
 * showing it, because onStart reads addBalance and the click listeners read the callbacks when
 * tapped. The rotation animator is built in init, started in onStart and cancelled in onStop.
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

import unnamed.StringDecoder

class DoubleItRedEnvelopeView2Dialog(
    context: Context,
) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    // 翻倍过程中一直旋转的红包背景
    private val ivRedPack: View? by lazy { findViewById(R.id.iv_red_pack_ani) }

    // 红包口袋
    private val ivRedPocket: View? by lazy { findViewById(R.id.iv_red_pocket) }

    // 余额
    private val tvBalanceNum: TextView? by lazy { findViewById(R.id.tv_balance_num) }

    // 不同状态显示下文案
    private val tvRedEnvelopeBottom: TextView? by lazy { findViewById(R.id.tv_red_envelope_bottom) }

    private var animator: ValueAnimator? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope2_dialog
    }

    override fun init() {
        super.init()
        // Only the two buttons close it; back presses and taps outside do nothing.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(R.id.tv_balance_unit)?.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            duration = 10000

            addUpdateListener {
                // Rotation tracks the fraction, so each 10 second loop turns 0 to 360 degrees; for
                // example, fraction 0.25 gives 90.
                ivRedPack?.rotation = 360f * it.animatedFraction
            }
        }
        findViewById<View>(R.id.red_envelope_bottom)?.setOnClickListener {
            dismiss()
            watchVideoRunnable?.invoke()
        }

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            dismiss()
            closeRunnable?.invoke()
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // With a null amount, the bottom and balance texts keep their layout values.
        addBalance?.let {
            tvRedEnvelopeBottom?.text = 
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvBalanceNum?.text = "+$addBalance"
        }

        animator?.start()
    }

    override fun onStop() {
        super.onStop()
        animator?.cancel()
    }

    var addBalance: String? = null
    var watchVideoRunnable: (() -> Unit)? = null
    var closeRunnable: (() -> Unit)? =null

}
