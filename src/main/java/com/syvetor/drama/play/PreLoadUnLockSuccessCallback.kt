/*
 * Runs after an unlock attempt, and a false result returns at once with no effect. On success it
 * shows the CPOnSPage overlay at the ad position. It then reads the cached withdraw guide status
 * and asks ACompareLoadCenter to preload a page for this activity, but only if the status matches
 * none of the six UserUtil checks.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.PageSource
import unnamed.StringDecoder

internal class PreLoadUnLockSuccessCallback(
    private val activity: Activity
) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        if (!isSuccess) {
            return
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + PageSource.adPosition()
        // The overlay is shown before the status check, so it appears even when preloading is
        // skipped.
        CPOnSPage.showOverlay(activity, PageSource.adPosition())
        // Only preload when none of the user status checks match
        val userStatus = DataCenter.getInstance().getCachedWithdrawGuide()
        val canPreload = !UserUtil.isCode9(userStatus) &&
                !UserUtil.isCode13(userStatus) &&
                !UserUtil.isCode1104(userStatus) &&
                !UserUtil.isCode12(userStatus) &&
                !UserUtil.isCode10(userStatus) &&
                !UserUtil.isCode14(userStatus)
        if (canPreload) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.get().preloadPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        }
    }
}
