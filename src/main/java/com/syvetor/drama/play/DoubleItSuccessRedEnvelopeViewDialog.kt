/*
 * Shows a popup for a doubled red envelope that the user cannot cancel. The award amount comes
 * from progressRedpackBean. Each time the dialog starts, the running balance and its gap to the
 * withdrawal minimum are fetched from DataCenter. Callers should set progressRedpackBean, goTvText
 * and the two callbacks before showing the dialog, because onStart reads them. Both the close and
 * go buttons take the red-pocket view's location, dismiss the dialog, then pass that location to
 * their callback.
 */
package com.syvetor.drama.play

import android.content.Context
import android.view.View
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter

import unnamed.DecimalMath
import unnamed.ProgressRedpack
import unnamed.StringDecoder
import unnamed.ViewLocationUtil

/**
 * 双倍红包领取成功弹框
 */
class DoubleItSuccessRedEnvelopeViewDialog(context: Context) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {
    /**
     * Receives the located position of the red-pocket view, or null when that view is not found.
     */
    var closeRunnable : ((IntArray?)->Unit)? = null  //关闭
    var goRunnable : ((IntArray?)->Unit)? = null    //点击前往按钮
    private val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket) }  //红包view
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }    //红包金额
    private val tvTotalBalanceNum by lazy { findViewById<TextView>(R.id.tv_total_balance_num) }     //累计总金额
    private val tvTotalBalanceDesc by lazy { findViewById<TextView>(R.id.tv_total_balance_desc) }     //累计总金额和目标差距描述
    private val tvBalanceNumUnitLeft by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_left) }
    private val tvBalanceNumUnitRight by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumDesc by lazy { findViewById<TextView>(R.id.tv_balance_num_desc) }  //红包金额描述
    private val ivGo by lazy { findViewById<TextView>(R.id.iv_go) }   //前往按钮
    var progressRedpackBean : ProgressRedpack? = null   //红包实体
    var goTvText : String = ""    //前往按钮文本
    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope_double_success_dialog
    }

    override fun init() {
        super.init()
        // Back presses and outside touches do not dismiss the dialog, so the close and go buttons
        // are the user's exits.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            // The location is taken before dismiss, while the red-pocket view is still showing.
            val location = ivRedPocket?.let {
                ViewLocationUtil.ViewLocator.locate(it)
            }
            dismiss()
            closeRunnable?.invoke(location)
        }
        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            val location = ivRedPocket?.let {
                ViewLocationUtil.ViewLocator.locate(it)
            }
            dismiss()
            goRunnable?.invoke(location)
        }
    }

    override fun onStart() {
        super.onStart()
        // If goTvText is empty, the button keeps the text set in init.
        if(goTvText.isNotEmpty()){
            findViewById<TextView>(R.id.iv_go)?.text = goTvText
        }
        // Without a bean, the amount field keeps its layout text.
        progressRedpackBean?.let {
            tvBalanceNum?.text = DecimalMath.formatDouble(it.awardNumber).toString()
        }
        // This runs on every onStart, so the totals are fetched again each time the dialog is
        // shown.
        DataCenter.getInstance().getBalanceInfo {
            tvTotalBalanceNum?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.balance + ""
            // The gap between withdrawMinMoney and balance is computed from their string forms
            // through BigDecimal. For example, a minimum of 0.3 and a balance of 0.12 give 0.18 in
            // the description.
            val balanceDifferenceText = DecimalMath.subtractToBigDecimal(it.withdrawMinMoney.toString(), it.balance.toString()).toDouble()
            // A gap of zero or less means the minimum is reached, so the description is cleared.
            if(balanceDifferenceText>0){
                tvTotalBalanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DecimalMath.formatDouble(balanceDifferenceText) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }else{
                tvTotalBalanceDesc?.text = ""
            }
        }
    }
}
