/*
 * Builds a dialog that shows a price, an expiry time and decoded labels, with close, pay and
 * cancel actions. Callers set openNowPrice, expireTime and buttonDesc. The first two setters write
 * straight into their views once init() has bound them, and init() copies the stored values when
 * the layout is bound. buttonDesc is applied only in onStart. Close and cancel dismiss the dialog
 * before running their Runnable, pay runs onPayCallback without dismissing, and onShowCallback
 * runs after the base show().
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.StringDecoder

class DramaInnerPlayStayDialog(activity: Activity) : NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

    var activity: Activity = activity
    var onCloseCallback: Runnable? = null
    var onLookGGUseCallback: Runnable? = null
    var onShowCallback: Runnable? = null
    var onPayCallback: Runnable? = null

    /**
     * Before init() binds openNowPriceTv, the null-safe call does nothing, so init() copies the
     * stored value itself.
     */
    var openNowPrice: String = ""
        set(value) {
            field = value
            openNowPriceTv?.text = value
        }
    var expireTime: String = ""
        set(value) {
            field = value
            // When expireTime equals this decoded constant, the title description is blanked,
            // otherwise it gets decoded text; init() repeats this rule, so keep both in step.
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == expireTime) {
                titleDescTv?.text = ""
            }else{
                titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            expireTimeTv?.text = field
        }

    private var expireTimeTv: TextView? = null
    private var titleDescTv: TextView? = null
    private var openNowPriceTv: TextView? = null
    private var sureTv: TextView? = null

    /**
     * Only read in onStart, so a change made while the dialog is already started is not shown
     * until the next onStart.
     */
    public var buttonDesc: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())


    override fun callDismiss() {
        super.callDismiss()

    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_inner_play_stay_dialog
    }

    override fun init() {
        super.init()
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        // 初始化暴露的视图
        expireTimeTv = findViewById(R.id.expire_time_tv)
        // This decoded default stays only when expireTime is empty, since the block below
        // overwrites it otherwise.
        expireTimeTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        titleDescTv = findViewById(R.id.title_desc_tv)
        openNowPriceTv = findViewById(R.id.open_now_price_tv)
        sureTv = findViewById(R.id.sure_tv)

        // 设置数据
        if (!TextUtils.isEmpty(expireTime)) {
            expireTimeTv?.text = expireTime
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == expireTime) {
                titleDescTv?.text = ""
            }else{
                titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
        openNowPriceTv?.text = openNowPrice

        // 设置文本
        findViewById<TextView>(R.id.title_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.free_drama_num_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.free_drama_num_tv_desc)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        findViewById<TextView>(R.id.open_now_text_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.open_now_price_tv_unit)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // onStart sets sure_tv to buttonDesc, replacing this text whenever onStart runs after
        // init().
        findViewById<TextView>(R.id.sure_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.cancel_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // 设置点击事件
        findViewById<View>(R.id.close_iv)?.setOnClickListener {
            dismiss()
            onCloseCallback?.run()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Unlike close and cancel, pay leaves the dialog open; onPayCallback has to dismiss it if
        // needed.
        findViewById<View>(R.id.sure_tv)?.setOnClickListener {
            onPayCallback?.run()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<View>(R.id.cancel_tv)?.setOnClickListener {
            dismiss()
            onLookGGUseCallback?.run()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()

    }

    override fun onStart() {
        super.onStart()
        // The window can be null, so the navigation bar is forced to colour 000000 only when one
        // exists, on every start.
        window?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(it.context, R.color.color_000000))
        }
        sureTv?.text = buttonDesc
    }

    override fun show() {
        super.show()
        // Runs after super.show(), so the callback sees a dialog already shown.
        onShowCallback?.run()
    }
}
