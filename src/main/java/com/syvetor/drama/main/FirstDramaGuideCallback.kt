/*
 * Ignores both position arrays and only asks UserUtil whether the user is in the withdraw-guide
 * test group, passing that answer to a popup tracking callback.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem

/**
 * 首剧引导回调 lambda
 */
class FirstDramaGuideCallback(private val firstDrama: DramaItem) : Function2<IntArray?, IntArray?, Unit> {
    override fun invoke(p1: IntArray?, p2: IntArray?) {
        UserUtil.isWithdrawGuideTestGroup(FirstDramaPopupTrackCallback(firstDrama))
    }
}
