/*
 * Shows a non-cancelable unlock dialog with a balance figure and a doubled-reward figure, and
 * hands the user's choice back to the caller through one of three callbacks. Callers set
 * addBalance, addBalanceHalf, jlEcpm, kpEcpm and the open, double and close runnables, then call
 * show or show2, which choose the display mode kept in needIvNoWatchA. When the dialog starts,
 * onStart either uses the supplied balance strings or asks DataCenter for one, and passes the
 * amounts through dealShowFanli callbacks into the text views. Each button stores its runnable and
 * dismisses, and callDismiss then runs the stored runnable.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import unnamed.DecimalMath.divideDouble
import unnamed.DecimalMath.divideStringScaled
import unnamed.DecimalMath.divideStrings
import unnamed.DecimalMath.formatNumber
import unnamed.DramaItem
import unnamed.StringDecoder.decode
import unnamed.TextStyleUtils

class UnlockDramaDialog2(var activity: Activity) : NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {
    private var dramaItem: DramaItem?=null
    private var episode: DramaItem.Episode?=null
    private val TAG: String = decode(byteArrayOf(-120, -115, -113, -116, -123, -122, -111, -87, -123, -50, -95, -92, -70, -13), byteArrayOf(-88))
    /**
     * Holds whichever public callback the last button click chose; callDismiss reads it.
     */
    private var runnable:Runnable?=null
    var openRunnable:Runnable?=null
    var doubleRunnable:Runnable?=null
    var closeRunnable:Runnable?=null

    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvDouble by lazy { findViewById<TextView>(R.id.tv_double) }
    private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
    private val tvTitleDesc by lazy { findViewById<TextView>(R.id.tv_title_desc) }
    private val tvBalanceNumUnitRight by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val ivNoWatchA by lazy { findViewById<ImageView>(R.id.iv_no_watch_a) }
    private val ivClose by lazy { findViewById<View>(R.id.iv_close) }
    
    /**
     * The chosen callback runs only after the base dismissal has finished, so it sees the dialog
     * already closing.
     */
    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }

    /**
     * When null or empty, onStart fetches a balance from DataCenter instead of using this value
     * and addBalanceHalf.
     */
    var addBalance:String?=null
    var addBalanceHalf:String?=null
    /**
     * A value of zero or below counts as not supplied and makes onStart fall back to the fetched
     * balance.
     */
    var jlEcpm = 0.0
    var kpEcpm = 0.0
    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_un_lock_drama_dialog5
    }

    override fun init() {
        super.init()
        // With back press and outside touches disabled, the three click listeners below are the
        // user's ways to close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        findViewById<View>(R.id.iv_open)?.setOnClickListener{
            runnable = openRunnable
            dismiss()
        }
        findViewById<View>(R.id.v_double_open)?.setOnClickListener{
            runnable = doubleRunnable
            dismiss()
        }
        ivClose?.setOnClickListener{
            runnable = closeRunnable
            dismiss()
        }
        tvTitle?.text =decode(byteArrayOf(-48, -124, -78), byteArrayOf(114, -27, 91, 117, 37, -14, 44, 65))
        tvTitleDesc?.text =decode(byteArrayOf(-63, -118, -47, 111, 57, -59, 79, 112, -31, -32, -27, 70), byteArrayOf(-81, -88, -126, 26, 92, -85, 33, 3))

        TextStyleUtils.applyGradient(tvBalanceNum,
            decode(byteArrayOf(93, 49, 60, -14, 32, -111, 78), byteArrayOf(-74, 52, -74, 10, 20, 85)),
            decode(
                byteArrayOf(-45, -78, 80, -5, -35, -88, -57, 82, -3, -114, 109, -117),
                byteArrayOf(97, 84, -126, 9, 10, -37, 58)
            )
        )
        
        TextStyleUtils.applyGradient(tvBalanceNumUnitRight, decode(byteArrayOf(
            81, -50, -26, 103, -2, 96, 99
        ), byteArrayOf(-78, 104, 43, 12, 70, -59)), decode(
            byteArrayOf(
                -81, 39, 85, 26, 83, -25, -45, 31,
                26,
                110,
                -10,
                88
            ), byteArrayOf(-119)
        ))
        tvBalanceNumUnitRight?.text = decode(byteArrayOf(3), byteArrayOf(118))
    }
    /**
     * Read by onStart, so show or show2 must set it before the dialog starts.
     */
    private var needIvNoWatchA = true

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // TextUtils.isEmpty treats null and "" alike, so both take the fetching branch.
        if (TextUtils.isEmpty(addBalance)){
            // No balance supplied: fetch it before filling in the amounts
            DataCenter.instance.requestMinEcpm { balance ->
                if (needIvNoWatchA){
                    // A kpEcpm of 0.0 uses the fetched balance; 2500.0 is passed through
                    // divideDouble by 1000 instead.
                    if (kpEcpm<=0){
                        DataCenter.instance.dealShowFanli(divideStrings(balance, decode(byteArrayOf(-78), byteArrayOf(89, 21, 88, 66, -118, -83, 122))).toString()) {
                            tvBalanceNum?.text = it
                        }
                    }else{
                        DataCenter.instance.dealShowFanli(divideDouble(kpEcpm, 1000.0).toString()) {
                            tvBalanceNum?.text = it
                        }
                    }
                }

                // Without a positive jlEcpm, tvDouble gets fixed text, and only show2 mode fills
                // the main figure from the fetched balance.
                if (jlEcpm<=0){
                    tvDouble?.text = decode(byteArrayOf(20), byteArrayOf(123, -96, 76))
                    if (!needIvNoWatchA){
                        DataCenter.instance.dealShowFanli(divideStrings(balance, decode(byteArrayOf(47), byteArrayOf(74, -102, 121, -32, 41, -51, 49, 31))).toString(),  callback = {
                            tvBalanceNum?.text = it
                        })
                    }
                }else{
                    DataCenter.instance.dealShowFanli(divideDouble(jlEcpm, 1000.0).toString(), callback = {
                        if (!needIvNoWatchA){
                            // In show2 mode the main figure comes from the dealShowFanli result,
                            // divided with scale 4 and then formatted, so both views derive from
                            // the same value.
                            tvBalanceNum?.text = formatNumber(divideStringScaled(it, decode(byteArrayOf(37), byteArrayOf(-125, 38, -112, -120, -86, 76, -86, 59)), 4))
                        }
                        tvDouble?.text = decode(byteArrayOf(60), byteArrayOf(121, 101, 49, -80, -44, -125, -86, 56))+it + ""
                    })
                }
            }
        }else{
            if (needIvNoWatchA){
                // If addBalanceHalf is null, tvBalanceNum keeps whatever text the layout gave it.
                addBalanceHalf?.let { half ->
                    DataCenter.instance.dealShowFanli(half) {
                        tvBalanceNum?.text = it
                    }
                }
            }

            addBalance?.let { balance ->
                DataCenter.instance.dealShowFanli(
                    balance,
                    callback = {
                        if (!needIvNoWatchA){
                            tvBalanceNum?.text = formatNumber(divideStringScaled(it, decode(byteArrayOf(90, -95), byteArrayOf(-18, -3, -9, 59, 65, 45, -116)), 4))
                        }
                        tvDouble?.text = decode(byteArrayOf(-122), byteArrayOf(116, -112, 71, -12, 83, -59, -26, -102))+it + ""
                    })
            }
        }

        // INVISIBLE keeps the image's layout space, so the other views do not shift between the
        // two modes.
        if (needIvNoWatchA){
            ivNoWatchA?.visibility = View.VISIBLE
        }else{
            ivNoWatchA?.visibility = View.INVISIBLE
        }
    }

    /**
     * Dialog.show triggers onStart, so the mode flag set here is in place before the amounts are
     * filled in.
     */
    fun show(
        dramaItem: DramaItem?,
        episode: DramaItem.Episode?
    ){
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = true
        show()
    }
    
    /**
     * Same as show but selects the mode where the main figure is derived from the doubled amount
     * and the image is hidden.
     */
    fun show2(
        dramaItem: DramaItem?,
        episode: DramaItem.Episode?
    ){
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = false
        show()
    }
}
