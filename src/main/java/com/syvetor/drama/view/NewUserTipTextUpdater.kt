/*
 * Updates the tip's icon, label and text according to a new-user tip code. The icon and label
 * change only for the five codes in the first group, so other codes leave their earlier values.
 * tipText is assigned for every code, with one string for that group or code 1004 and another for
 * all remaining codes.
 */
package com.syvetor.drama.view

import com.syvetor.drama.R
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

internal class NewUserTipTextUpdater(
    private val tipView: NewUserTipView
) : (Int) -> Unit {

    override fun invoke(newUserTipCode: Int) {
        if (UserUtil.isCode1101(newUserTipCode) ||
            UserUtil.isCode1102(newUserTipCode) ||
            UserUtil.isCode1103(newUserTipCode) ||
            UserUtil.isCode1106(newUserTipCode) ||
            UserUtil.isCode1104(newUserTipCode)
        ) {
            // When tipImage is null the icon change is skipped, yet the label is still set.
            tipView.tipImage?.setImageResource(R.drawable.drama_video_icon2)
            tipView.setLabel(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        if (UserUtil.isCode1004(newUserTipCode) ||
            UserUtil.isCode1101(newUserTipCode) ||
            UserUtil.isCode1102(newUserTipCode) ||
            UserUtil.isCode1103(newUserTipCode) ||
            UserUtil.isCode1106(newUserTipCode) ||
            UserUtil.isCode1104(newUserTipCode)
        ) {
            tipView.tipText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            tipView.tipText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
