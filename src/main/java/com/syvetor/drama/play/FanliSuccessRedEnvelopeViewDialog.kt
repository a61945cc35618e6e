/*
 * Shows a non-cancelable dialog with an award amount and the user's balance. Both the close and go
 * buttons read the on-screen location of iv_red_pocket, dismiss the dialog, and pass that location
 * to closeRunnable or goRunnable. On each start, onStart writes awardNumber into the amount field
 * and asks DataCenter for balance info. The balance reply then fills the total and a
 * balance-to-total ratio label.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import unnamed.DecimalMath
import unnamed.StringDecoder
import unnamed.ViewLocationUtil

class FanliSuccessRedEnvelopeViewDialog(context: Context) :
        NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {
    /**
     * Read in onStart, so it must be set before the dialog is shown; while null, tv_balance_num
     * keeps its layout text.
     */
    var awardNumber: String? = null
    private val ivRedPocket by lazy {
        findViewById<View>(R.id.iv_red_pocket)
    }
    private val tvBalanceNum by lazy {
        findViewById<TextView>(R.id.tv_balance_num)
    }
    private val tvTotalBalanceNum by lazy {
        findViewById<TextView>(R.id.tv_total_balance_num)
    }
    private val tvTotalBalanceDesc by lazy {
        findViewById<TextView>(R.id.tv_total_balance_desc)
    }
    private val tvBalanceNumDesc by lazy {
        findViewById<TextView>(R.id.tv_balance_num_desc)
    }
    private val ivGo by lazy {
        findViewById<TextView>(R.id.iv_go)
    }
    private val tvBalanceNumUnitRight by lazy {
        findViewById<TextView>(R.id.tv_balance_num_unit_right)
    }
    private val tvBalanceNumUnitLeft by lazy {
        findViewById<TextView>(R.id.tv_balance_num_unit_left)
    }
    override fun getLayoutResource(): Int = R.layout.gz_drama_doubleit_red_envelope_double_success2_dialog
    /**
     * Receives the location from ViewLocationUtil for iv_red_pocket, or null when that view is not
     * found.
     */
    var goRunnable: ((IntArray?) -> Unit)? = null
    var closeRunnable: ((IntArray?) -> Unit)? = null
    override fun init() {
        super.init()
        // The back key and outside touches do not dismiss, so the shown ways out are the two
        // buttons, and each fires its callback.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            // The location is read before dismiss(), while the dialog window is still showing.
            val locate: IntArray? = ivRedPocket?.let {
                ViewLocationUtil.ViewLocator.locate(it)
            }
            dismiss()
            closeRunnable?.invoke(locate)
        }
        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            val locate: IntArray? = ivRedPocket?.let {
                ViewLocationUtil.ViewLocator.locate(it)
            }
            dismiss()
            goRunnable?.invoke(locate)
        }
    }

    @SuppressLint("")
    override fun onStart() {
        // onStart runs on every show, so the amount and balance texts are refreshed each time.
        super.onStart()
        if (awardNumber != null) {
            tvBalanceNum?.text = awardNumber
        }
        DataCenter.getInstance().getBalanceInfo {
            tvTotalBalanceNum?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.totalBalance + ""
            // The ratio is balance over totalBalance computed from their string forms. For
            // example, balance 3 and totalBalance 12 give 0.25, which DecimalMath.formatDouble
            // turns into the label.
            val cashPercent = DecimalMath.divideStrings(it.balance.toString(), it.totalBalance.toString()).toDouble()
            if (cashPercent > 0) {
                val qianLabel = DecimalMath.formatDouble(cashPercent)
                tvTotalBalanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + qianLabel + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                tvTotalBalanceDesc?.text = ""
            }
        }
    }
}
