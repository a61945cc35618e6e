/*
 * Shows a dialog with a decoded label on one button and a close icon, where both controls dismiss
 * the dialog. closeRunnable is the single exit hook. It runs after the base callDismiss() and
 * again after back-press handling, so a caller may see it more than once for one closing.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.StringDecoder

/**
 * 购买短剧成功
 *
 */
class DramaPaySuccessDialog(activity: Activity) : AnimationDialog(activity, R.style.drama_common_animation_dialog2) {
    var activity: Activity = activity
    var closeRunnable: Runnable? = null

    /**
     * Both click handlers call dismiss(); closeRunnable runs here only after the base dismissal
     * logic has finished.
     */
    override fun callDismiss() {
        super.callDismiss()
        closeRunnable?.run()
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_pay_success_drama_dialog
    }

    override fun init() {
        // Tapping outside or pressing back can close this dialog, not just the two controls below.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        findViewById<View>(R.id.close_iv)?.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<TextView>(R.id.sure_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.sure_tv)?.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The back press runs closeRunnable directly, after the base back handling.
        closeRunnable?.run()
    }
}
