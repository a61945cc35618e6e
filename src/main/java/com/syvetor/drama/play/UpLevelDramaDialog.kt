/*
 * Non-cancelable animated dialog that shows the user's level, a target level and a withdrawal
 * amount taken from a WithdrawInfo. Callers pass the info through refreshWithdrawInfo and set
 * closeRunnable or iSeeRunnable before showing it. On each start, the dialog fetches the level
 * from DataCenter and compares it with the first withdrawal condition, which sets the texts and
 * the gotoWithdrawPage flag. Each button stores its callback in runnable and dismisses, and
 * callDismiss then invokes that callback with the flag.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.DramaModels
import unnamed.StringDecoder
import unnamed.TextStyleUtils

class UpLevelDramaDialog(var activity: Activity) : AnimationDialog(activity, R.style.drama_common_animation_dialog2) {
    private var tvLevel: TextView? =null
    private var tvTargetLevel: TextView? =null
    private var tvTargetQian: TextView? =null
    private var tvTargetQianUnit: TextView? =null
    private var ivClose: View?  =null
    private var tvISee: TextView? =null
    private var tvDesc: TextView? =null
    /**
     * Holds whichever button callback was chosen. If it is still null, callDismiss invokes
     * nothing.
     */
    private var runnable: ((Boolean)->Unit)? = null
    var closeRunnable: ((Boolean)->Unit)? =  null
    var iSeeRunnable: ((Boolean)->Unit)? = null
    override fun callDismiss() {
        // Runs before the superclass dismissal and passes the flag as last set by the level
        // callback in onStart.
        runnable?.invoke(gotoWithdrawPage)
        super.callDismiss()
    }

    override fun getLayoutResource(): Int {
        return R.layout.up_level_drama_dialog
    }

    override fun init() {
        // Back presses cannot close the dialog, so the two buttons are the way out.
        setCancelable(false)
        tvLevel = findViewById<TextView>(R.id.tv_level)
        TextStyleUtils.applyGradient(tvLevel,StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvTargetLevel = findViewById(R.id.tv_target_level)
        tvTargetQian = findViewById(R.id.tv_target_qian)
        tvDesc = findViewById(R.id.tv_desc)
        tvISee = findViewById<TextView>(R.id.tv_i_see)
        tvISee?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvTargetQianUnit = findViewById(R.id.tv_target_qian_unit)
        tvTargetQianUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        ivClose = findViewById<View>(R.id.iv_close)
        ivClose?.let {
            it.setOnClickListener { view ->
                runnable = closeRunnable
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
        tvISee?.let {
            it.setOnClickListener { view ->
                runnable = iSeeRunnable
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // Reset on every start so a true value from an earlier showing doesn't persist before the
        // level callback answers.
        gotoWithdrawPage =false
        DataCenter.getInstance().getUserExpAndLevel { visible, data->
            tvLevel?.text = data.toString()
        }
        // If refreshWithdrawInfo was never called, this is null and the target and description
        // texts keep their layout defaults.
        var infoWithdrawInfo= withdrawInfo
        infoWithdrawInfo?.let {

            tvTargetQian?.text = infoWithdrawInfo.amount.toString()
            DataCenter.getInstance().getUserExpAndLevel { visible, data ->
                infoWithdrawInfo.withdrawConditions?.let {
                    // Only the first condition is used. An empty list leaves the target level and
                    // description untouched.
                    if (it.isNotEmpty()) {
                        val first = infoWithdrawInfo.withdrawConditions[0]
                        tvTargetLevel?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + first.targetNum
                        // With level 5 and targetNum 3, the flag becomes true. With level 2 and
                        // targetNum 5, the description shows the 3 levels still needed, followed
                        // by the amount.
                        if (data >= first.targetNum) {
                            tvDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + infoWithdrawInfo.amount + ""
                            tvISee?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            gotoWithdrawPage = true
                        } else {
                            tvISee?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            gotoWithdrawPage = false
                            tvDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (first.targetNum - data) + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + infoWithdrawInfo.amount + ""
                        }
                    }
                }
            }
        }
    }
    /**
     * Read by callDismiss to tell the chosen callback whether the target level was reached.
     */
    private var gotoWithdrawPage: Boolean = false


    /**
     * Only stores the info. The texts refresh on the next onStart, so this must be called before
     * the dialog is shown.
     */
    fun refreshWithdrawInfo(withdrawInfo: DramaModels.WithdrawInfo) {
        this.withdrawInfo = withdrawInfo
    }

    private var withdrawInfo: DramaModels.WithdrawInfo?=null

}
