/*
 * One shared object: it sends the default tracking event only when the route equals the VIP path,
 * and other routes do nothing.
 */
package com.syvetor.drama.main

import com.syvetor.drama.constant.DramaRouterPath
import unnamed.SensorsTracker

/**
 * 神策埋点检查回调 lambda
 */
object SensorsTrackCheckCallback : Function1<String, Unit> {
    override fun invoke(p1: String) {
        if (p1 == DramaRouterPath.getVipPath()) {
            SensorsTracker.trackDefaultEvent()
        }
    }
}
