/*
 * Shows a dialog that back presses and outside touches cannot cancel, with an open and a close
 * button. Each button stores its matching caller-supplied runnable, dismisses the dialog and
 * reports the click to Sensors Data analytics. callDismiss then runs the stored action after the
 * base dismissal.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.StringDecoder

class DramaOverDramaDialog(activity: Activity) : NavBarColor000000Dialog(
    activity,
    R.style.drama_common_animation_dialog2
) {
    var activity: Activity
    private var title: TextView? = null
    // Action chosen by the clicked button, run once the dialog has been dismissed
    private var runnable: Runnable? = null
    /**
     * Read only when a button is clicked, so it must be set before then; if it is null, the click
     * just dismisses.
     */
    var openRunnable: Runnable? = null
    var closeRunnable: Runnable? = null
    /**
     * The base dismissal runs first, and a null stored action is skipped.
     */
    override fun callDismiss() {
        super.callDismiss()
        if (runnable != null) {
            runnable!!.run()
        }
    }

    init {
        this.activity = activity
    }

    override fun getLayoutResource(): Int
        = R.layout.gz_drama_over_drama_dialog

    override fun init() {
        super.init()
        // Leaves the two buttons as the only way out of the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        title = findViewById(R.id.tv_title)
        if (title != null) {
            title!!.setText(
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
            )
        }
        val v = findViewById<View>(R.id.iv_open)
        if (v != null) {
            // The open action is copied when clicked, so later changes to openRunnable do not
            // affect this dismissal.
            v.setOnClickListener { v: View ->
                runnable = openRunnable
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
        val v2 = findViewById<View>(R.id.iv_close)
        if (v2 != null) {
            v2.setOnClickListener { v: View ->
                runnable = closeRunnable
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
