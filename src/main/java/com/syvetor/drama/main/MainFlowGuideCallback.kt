/*
 * Handles the result of a guide check by choosing between two flows. When withdrawGuideTest passes
 * isCode1106, it opens the CPOnSPage screen and chains a new-user check into
 * MainFlowActivityCallback. Otherwise it asks the presenter for its new-user tip. A false result
 * does nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.Base64Decoder
import unnamed.PageSource

internal class MainFlowGuideCallback(
    private val withdrawGuideTest: Int,
    private val activity: Activity,
    private val presenter: DramaMainPresenter
) : (Boolean, Int) -> Unit {
    override fun invoke(success: Boolean, userId: Int) {
        if (success) {
            if (UserUtil.isCode1106(withdrawGuideTest)) {
                Base64Decoder.decode(byteArrayOf(), byteArrayOf())
                val prefix = Base64Decoder.decode(byteArrayOf(), byteArrayOf())
                val pageSource = prefix + PageSource.current()
                CPOnSPage.start(activity, PageSource.current(), null)
                // The callback keeps this activity, so a later drama launch and toast use the same
                // screen that started CPOnSPage.
                UserUtil.isNewUser(MainFlowActivityCallback(activity))
            } else {
                presenter.checkNewUserTip()
            }
        }
    }
}
