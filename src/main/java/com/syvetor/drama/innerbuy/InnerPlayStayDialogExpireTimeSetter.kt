/*
 * Sets the given expiry time on the fragment's play-stay dialog; does nothing while that dialog is
 * null.
 */
package com.syvetor.drama.innerbuy

/**
 * 将过期时间同步到播放挽留弹窗
 */
class InnerPlayStayDialogExpireTimeSetter(
    private val fragment: DramaInnerBuyFragmentB
) : ((String) -> Unit) {
    override fun invoke(t: String) {
        fragment.dramaInnerPlayStayDialog?.expireTime = (t)
    }
}
