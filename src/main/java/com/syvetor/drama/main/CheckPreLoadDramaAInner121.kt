/*
 * Acts on the red-pocket result for the activity. A code recognized by SpecialCodeHandler only
 * shows its page, and only when showNewUserRp is true. Otherwise, if any of eight isCode checks
 * passes and the red pocket is shown, a page is preloaded and CPOnSPage is started. A notification
 * and a tab-switch ad preload are then queued 30000 ms later, or 3000 ms later when the red pocket
 * is not shown. A code passing only isCode7 gets the 3000 ms queue, and any other code gets
 * nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.ActivityNotifier
import unnamed.PageSource
import unnamed.SpecialCodeHandler
import unnamed.StringDecoder
import unnamed.ThreadHelper

internal class CheckPreLoadDramaAInner121 : (Boolean, Int) -> Unit {


    private val activity: Activity

    constructor(activity: Activity) {
        this.activity = activity
    }

    override operator fun invoke(showNewUserRp: Boolean, newUserCode: Int) {
        // The special-code check is tested first, so a code it accepts is never tried against the
        // isCode checks, even if one would pass.
        if (SpecialCodeHandler.instance().isSpecialCode(newUserCode)) {
            if (showNewUserRp) {
                val key1 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val key2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                SpecialCodeHandler.instance().show(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        } else {
            val userUtil = UserUtil
            if (userUtil.isCode5(newUserCode) || userUtil.isCode9(newUserCode) || userUtil.isCode10(newUserCode) || userUtil.isCode12(
                    newUserCode
                ) || userUtil.isCode13(
                    newUserCode
                ) || userUtil.isCode14(newUserCode) || userUtil.isCode6(newUserCode) || userUtil.isCode8(
                    newUserCode
                )
            ) {
                if (showNewUserRp) {
                    val key20 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val key21 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val key22 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // PageSource.getPageId is read here and again for CPOnSPage.start, so both
                    // uses see the page id at that moment.
                    val keyWithPage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + PageSource.getPageId()
                    ACompareLoadCenter.get().preloadPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
                    CPOnSPage.start(activity, PageSource.getPageId(), null)
                    // This delay is 30000 ms, ten times the 3000 ms used on the other paths. The
                    // notification and ad preload therefore run thirty seconds after
                    // CPOnSPage.start is called.
                    ThreadHelper.postToWorkerDelayed({
                        ActivityNotifier.send(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        TabSwitchUtil.instance.preLoadTabSwitchAd(activity)
                    }, 30000L)
                } else {
                    ThreadHelper.postToWorkerDelayed({
                        ActivityNotifier.send(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        TabSwitchUtil.instance.preLoadTabSwitchAd(activity)
                    }, 3000L)
                }
            } else if (userUtil.isCode7(newUserCode)) {
                // This branch is reached only when all eight earlier checks fail. A code that also
                // fails isCode7 leaves nothing scheduled.
                ThreadHelper.postToWorkerDelayed({
                    ActivityNotifier.send(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    TabSwitchUtil.instance.preLoadTabSwitchAd(activity)
                }, 3000L)
            }
        }
    }
}
