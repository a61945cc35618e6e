/*
 * Schedules work for the activity in both outcomes of a boolean check. When the flag is true, it
 * preloads a page and shows the CPOnSPage overlay for the current source. It then posts a
 * notification and a tab-switch ad preload for 30,000 ms later. When false, only the delayed part
 * runs, after 3,000 ms.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import unnamed.ActivityNotifier
import unnamed.PageSource
import unnamed.StringDecoder
import unnamed.ThreadHelper

class PreLoadDramaAStep5(
    private val activity: Activity
) : (Boolean, Int) -> Unit {
    override fun invoke(p0: Boolean, p1: Int) {
        if (p0) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            var origin = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            origin = origin + PageSource.currentSource()

            ACompareLoadCenter.get().preloadPage(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity
            )
            // Unlike PreLoadDramaAStep1, the overlay is shown after the preload request.
            CPOnSPage.showOverlay(activity, PageSource.currentSource())
            ThreadHelper.postToWorkerDelayed( {
                ActivityNotifier.send(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                TabSwitchUtil.instance.preLoadTabSwitchAd(activity)
            },30_000)
        }else{
            // Same block as the true branch but run ten times sooner, 3 s instead of 30 s; the Int
            // argument is unused in both branches.
            ThreadHelper.postToWorkerDelayed( {
                ActivityNotifier.send(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                TabSwitchUtil.instance.preLoadTabSwitchAd(activity)
            },3_000)
        }
    }
}
