/*
 * Runs after a boolean check to set up pages for the given activity. When the flag is true, it
 * shows a CPOnSPage overlay for the current page source and then preloads one page through
 * ACompareLoadCenter. Separately, whatever the flag, users in the groups matched by
 * UserUtil.isCode1102, 1103, 1104 or 1106 get a delayed worker task. That task notifies the
 * activity and preloads the tab-switch ad.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.ActivityNotifier
import unnamed.PageSource
import unnamed.StringDecoder
import unnamed.ThreadHelper

/**
 * withdrawGuideTest is the group code checked against the four UserUtil predicates below.
 */
class PreLoadDramaAStep1(
    private val activity: Activity,
    private val withdrawGuideTest: Int
) : (Boolean) -> Unit {
    override fun invoke(p0: Boolean) {
        if (p0) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            var origin = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            origin = origin + PageSource.currentSource()

            // Here the overlay is shown before the preload request is issued.
            CPOnSPage.showOverlay(activity, PageSource.currentSource())

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.get().preloadPage(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity
            )
        }
        // For these test groups the tab-switch ad is preloaded after a delay
        if (UserUtil.isCode1102(withdrawGuideTest) || UserUtil.isCode1103(withdrawGuideTest)
            || UserUtil.isCode1106(withdrawGuideTest) || UserUtil.isCode1104(withdrawGuideTest)) {
            // Runs on a worker thread 30,000 ms later and keeps the activity reference until then;
            // it is scheduled even when p0 is false.
            ThreadHelper.postToWorkerDelayed( {
                ActivityNotifier.send(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                TabSwitchUtil.instance.preLoadTabSwitchAd(activity)
            },30_000)
        }
    }
}
