/*
 * Picks the follow-up UI after an award claim from the result code and the success flag. Three
 * code groups each open their own dialog or view when success is true and fall back to the
 * new-user tip when it is false. Any other code ignores the flag, updates the float window for the
 * page change and opens the strong-network dialog with false.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder
import unnamed.UserInfo3

/**
 * 领取奖励结果回调 lambda，按结果码分派展示对应的弹窗或提示
 */
class ReceiveAwardCallback(
    private val success: Boolean,
    private val fragment: DramaMainFragment,
    private val receiveAwardBean: UserInfo3
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        when {
            // Groups are tested top to bottom, so a code matched here never reaches the later
            // branches.
            UserUtil.isCode1001(p1) || UserUtil.isCode1002(p1) || UserUtil.isCode1107(p1) || UserUtil.isCode1105(p1) || UserUtil.isCode1003(p1) || UserUtil.isCode1005(p1) -> {
                if (success) {
                    fragment.showDoubleItSuccessRedEnvelopeViewDialog(receiveAwardBean)
                } else {
                    fragment.showNewUserTip(true)
                }
            }
            UserUtil.isCode5(p1) || UserUtil.isCode6(p1) || UserUtil.isCode8(p1) -> {
                if (success) {
                    fragment.showStrongNetEarnNewUserRedPocketSuccessDialog(receiveAwardBean, true)
                } else {
                    fragment.showNewUserTip(true)
                }
            }
            // This group shows an inline weak-network view instead of a dialog on success.
            UserUtil.isCode1101(p1) || UserUtil.isCode1102(p1) || UserUtil.isCode1103(p1) || UserUtil.isCode1104(p1) -> {
                if (success) {
                    fragment.showWeakNetEarnNewUserRedPocketSuccessView(receiveAwardBean)
                } else {
                    fragment.showNewUserTip(true)
                }
            }
            else -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Unmatched codes show the strong-network dialog even when success is false,
                // passing false rather than true as its second argument.
                fragment.pageChangeForFloatWindow()
                fragment.showStrongNetEarnNewUserRedPocketSuccessDialog(receiveAwardBean, false)
            }
        }
    }
}
