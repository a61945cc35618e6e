/*
 * Handles a pause-time type code by asking DataCenter for the withdraw-guide test code and showing
 * a CPOnSPage overlay for PageSource.playUrl() when that code meets the type's condition. The
 * check runs inside the getWithdrawGuideTest callback, so the overlay can appear only after that
 * result arrives. Types other than 1, 4 and 5 do nothing.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.PageSource
import unnamed.StringDecoder

/**
 * 暂停时的预加载回调,按类型检查条件后打开 CPOnSPage
 */
class PreloadAOnPauseCallback(
    private val activity: Activity,
    private val presenter: DramaPlayPresenter
) : (Int) -> Unit {
    override fun invoke(type: Int) {
        when (type) {
            // Type 1 accepts a code that passes any one of six UserUtil checks. The 1105 check is
            // not among them.
            1 -> {
                DataCenter.getInstance().getWithdrawGuideTest { code ->
                    if (UserUtil.isCode1005(code) ||
                        UserUtil.isCode1102(code) ||
                        UserUtil.isCode1103(code) ||
                        UserUtil.isCode1107(code) ||
                        UserUtil.isCode1106(code) ||
                        UserUtil.isCode1104(code)
                    ) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + PageSource.playUrl()
                        CPOnSPage.showOverlay(activity, PageSource.playUrl())
                    }
                }
            }

            // Type 4 leaves the decision to the presenter's isAnyUnlockState, called with the
            // fetched code.
            4 -> {
                DataCenter.getInstance().getWithdrawGuideTest {
                    if (presenter.isAnyUnlockState(it)) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + PageSource.playUrl()
                        CPOnSPage.showOverlay(activity, PageSource.playUrl())
                    }
                }
            }

            // Type 5 needs only the 2001 check to pass.
            5 -> {
                DataCenter.getInstance().getWithdrawGuideTest { code ->
                    if (UserUtil.isCode2001(code)) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + PageSource.playUrl()
                        CPOnSPage.showOverlay(activity, PageSource.playUrl())
                    }
                }
            }
        }
    }

}
