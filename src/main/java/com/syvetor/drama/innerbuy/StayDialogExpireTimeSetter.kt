/*
 * Passes the expiry time to the fragment's stay dialog, skipped while that dialog is null.
 */
package com.syvetor.drama.innerbuy

/**
 * 将过期时间同步到挽留弹窗
 */
class StayDialogExpireTimeSetter(
    private val fragment: DramaInnerBuyFragmentB
) : ((String) -> Unit) {
    override fun invoke(t: String) {
        fragment.stayDialog?.setExpireTime(t)
    }
}
