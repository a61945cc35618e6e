/*
 * Shows a non-cancelable tip dialog whose title, body and two button labels come from
 * StringDecoder, with a body that has two tappable ranges. One range opens the withdraw route and
 * the other opens the record route through DramaRouterPath. Each button dismisses the dialog and
 * stores agreeRunnable or cancelRunnable in a private field. callDismiss runs that stored runnable
 * after the base dismissal.
 */
package com.syvetor.drama.innerbuy

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.util.DramaStringUtil

import unnamed.StringDecoder

class DramaPlayTipDialog(context: Context) : AnimationDialog(context) {
    var agreeRunnable: Runnable? = null
    var cancelRunnable: Runnable? = null

    /**
     * Holds whichever runnable the last button tap chose; it stays null if no button was tapped,
     * and then callDismiss runs nothing.
     */
    private var runnable:Runnable? = null

    override fun getLayoutResource(): Int = R.layout.hh_drama_play_tip_dialog

    override fun init() {
        val tvContent = findViewById<TextView>(R.id.tv_content)
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        val tvAgree = findViewById<TextView>(R.id.tv_agree)
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        setCancelable(false)
        tvTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvContent?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvCancel?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvAgree?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Replaces the plain body text set just above with the spanned version.
        tvContent?.text = getVipAndSubscribeProtocolSpanB()
        // ClickableSpan.onClick only fires when the TextView uses LinkMovementMethod.
        tvContent?.movementMethod = LinkMovementMethod.getInstance()
        // A highlight color of 0 is fully transparent, so tapping a link leaves no colored
        // background.
        tvContent?.highlightColor = 0

        // The chosen runnable runs once the dialog has been dismissed (see callDismiss)
        tvCancel?.setOnClickListener {
            dismiss()
            runnable = cancelRunnable
        }

        tvAgree?.setOnClickListener {
           dismiss()
            runnable = agreeRunnable
        }
    }

    private fun getVipAndSubscribeProtocolSpanB(): SpannableString {
        val protocolString = SpannableString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Each range runs from the length of one decoded prefix to the length of another. setSpan
        // throws IndexOutOfBoundsException if end exceeds the string length or start is greater
        // than end.
        var startLocation =StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        var endLocation = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        protocolString.setSpan(UserAgreementSpan(), startLocation, endLocation, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        protocolString.setSpan(DramaStringUtil.NoUnderlineSpan(), startLocation, endLocation, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // Color.parseColor throws IllegalArgumentException if the decoded text is not a valid
        // color.
        protocolString.setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))), startLocation, endLocation, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        startLocation =StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        endLocation = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        protocolString.setSpan(PrivacyPolicySpan(), startLocation, endLocation, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        protocolString.setSpan(DramaStringUtil.NoUnderlineSpan(), startLocation, endLocation, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        protocolString.setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))), startLocation, endLocation, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return protocolString
    }
    class UserAgreementSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            DramaRouterPath.navigateToWithdraw()
        }
    }


    class PrivacyPolicySpan : ClickableSpan() {
        override fun onClick(widget: View) {
            DramaRouterPath.navigateToRecord()
        }
    }

    /**
     * The stored runnable runs only after the base class finishes its dismissal.
     */
    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }
}
