/*
 * Ignores the refresh result and reports DataCenter's current pageIndex and lastErrorCode to the
 * callback on the main thread.
 */
package com.syvetor.drama.datacenter

import unnamed.DelayedExecutor
import unnamed.ResultCallback2

internal class MovieTicketCallback(
    private val callback: (Int, Int) -> Unit,
    private val center: DataCenter
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        DelayedExecutor.postToMainThread {
            callback(center.pageIndex, center.lastErrorCode)
        }
    }
}
