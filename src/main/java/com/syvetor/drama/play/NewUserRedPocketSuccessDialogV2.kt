/*
 * Shows a reward amount and the user's balance in a dialog. The host sets awardNumber and the
 * callbacks before showing it. onStart fills in the award, then fetches balance info
 * asynchronously to show the total and any shortfall below the withdrawal minimum. The close and
 * go buttons each read the red pocket view's location, dismiss the dialog, and then pass that
 * location to their own callback.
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
import unnamed.DramaModels
import unnamed.ViewLocationUtil

class NewUserRedPocketSuccessDialogV2(context: Context) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    /**
     * Each view is looked up on first access and cached by lazy. A missing id stays null, so every
     * use goes through ?.
     */
    private val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket) }
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvTotalBalanceNum by lazy { findViewById<TextView>(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc by lazy { findViewById<TextView>(R.id.tv_total_balance_desc) }
    private val tvBalanceNumDesc by lazy { findViewById<TextView>(R.id.tv_balance_num_desc) }
    private val ivGo by lazy { findViewById<TextView>(R.id.iv_go) }
    private val tvBalanceNumUnitRight by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumUnitLeft by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_left) }

    var backPressedRunnable: (() -> Unit)? = null
    var awardNumber: String? = null
    var goRunnable: ((IntArray?) -> Unit)? = null
    var closeRunnable: ((IntArray?) -> Unit)? = null

    override fun getLayoutResource() = R.layout.gz_drama_new_user_red_pocket_success_dialog_v2

    override fun init() {
        super.init()
        // The back key may cancel the dialog, but a touch outside it does not.
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            // The location is taken before dismiss(), while the dialog is still on screen, and is
            // null if ivRedPocket is absent. Close and go share this order and differ only in
            // which callback runs.
            ivRedPocket?.let { ViewLocationUtil.ViewLocator.locate(it) }.also {
                dismiss()
                closeRunnable?.invoke(it)
            }
        }
        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            ivRedPocket?.let { ViewLocationUtil.ViewLocator.locate(it) }.also {
                dismiss()
                goRunnable?.invoke(it)
            }
        }
    }

    override fun onBackPressed() {
        // The default back handling runs first, so backPressedRunnable runs after the dialog has
        // been cancelled.
        super.onBackPressed()
        val strName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val strNum = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        backPressedRunnable?.invoke()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // A null awardNumber leaves the layout's own text in place.
        awardNumber?.let {
            tvBalanceNum?.text = it
        }

        DataCenter.instance.getBalanceInfo { balanceInfo: DramaModels.BalanceInfo ->
            tvTotalBalanceNum?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}" + "${balanceInfo.totalBalance}"
            // The shortfall is the withdrawal minimum minus the total, subtracted as decimals from
            // their string forms. For a minimum of 10 and a total of 3.5 it is 6.5, so the line is
            // shown; a total of 10 or 12 gives 0 or -2, which clears it.
            val shouldAddBalance = DecimalMath.subtractToBigDecimal(balanceInfo.withdrawMinMoney.toString(), balanceInfo.totalBalance.toString()).toDouble()
            if (shouldAddBalance > 0.0) {
                val shouldText = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}" + "${DecimalMath.formatDouble(shouldAddBalance)}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                tvTotalBalanceDesc?.text = shouldText
            } else {
                tvTotalBalanceDesc?.text = ""
            }
        }
    }
}
