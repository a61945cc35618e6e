/*
 * Finishes a drama-list refresh. A success stamps lastLatestTime with the elapsed-realtime clock,
 * and then each queued load callback receives the result on the main thread. Clearing the queue
 * and then resetting isLoading lets the next caller start a fresh refresh.
 */
package com.syvetor.drama.datacenter

import android.os.SystemClock
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.DelayedExecutor
import unnamed.ResultCallback2
import unnamed.StringDecoder

/**
 * 刷新剧列表完成的回调处理
 * [DataCenter.requestIndexNeedConfig] 中使用
 */
internal class IndexConfigSuccess(private val center: DataCenter) :
    (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            center.lastLatestTime = SystemClock.elapsedRealtime()
        }
        DelayedExecutor.runOnMainThread({ deliverToCallbacks(center, success) }, true)
    }

    companion object {
        private fun deliverToCallbacks(center: DataCenter, success: Boolean) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            for (cb in center.loadCallbacks as CopyOnWriteArrayList<((Boolean) -> Unit)?>) {
                if (cb != null) DelayedExecutor.postToMainThread { deliverToCallback(cb, success) }
            }
            center.loadCallbacks.clear()
            // isLoading is released only after the clear, so callers arriving during delivery are
            // still queued.
            center.isLoading.set(false)
        }

        private fun deliverToCallback(cb: (Boolean) -> Unit, success: Boolean) {
            cb(success)
        }
    }
}
