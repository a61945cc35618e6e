/*
 * Decides, after a successful user-info request, whether the caller can be told at once that the
 * drama list is usable or must wait for a refresh. If the timestamp passes DataCenter's window
 * check against lastLatestTime, the callback gets true on the main thread. Otherwise the first
 * caller to set isLoading starts requestLatestDramas with an IndexConfigSuccess handler. Later
 * callers are queued in loadCallbacks, which that handler drains.
 */
package com.syvetor.drama.datacenter

import unnamed.DataListener
import unnamed.DelayedExecutor
import unnamed.ResultCallback2
import unnamed.StringDecoder
import unnamed.UserInfo2

/**
 * 首页配置请求的回调处理
 * [DataCenter.requestIndexNeedConfig] 中使用
 * 接口返回结果，判断是否可以直接回调，还是需要请求后再回调
 */
internal class IndexConfigCallback(
    private val timestamp: Long,
    private val center: DataCenter,
    private val callback: (Boolean) -> Unit
) : DataListener {
    override fun onSuccess(info: UserInfo2?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + timestamp
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (center.isWithinWindow(timestamp, center.lastLatestTime)) {
            DelayedExecutor.postToMainThread {
                deliverSuccess(callback)
            }
        } else if (center.isLoading.compareAndSet(false, true)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            center.loadCallbacks.add(callback)
            center.requestLatestDramas(true, IndexConfigSuccess(center))
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Another refresh is already running, so queueing is decided on the main thread, where
            // that refresh's drain also runs.
            DelayedExecutor.runOnMainThread({ enqueueCallback(center, callback) }, true)
        }
    }

    /**
     * A failed request invokes nothing, so the callback gets no answer on this path.
     */
    override fun onFailure(msg: String?) {}

    companion object {
        private fun deliverSuccess(callback: (Boolean) -> Unit) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback(true)
        }

        private fun deliverSuccessLater(callback: (Boolean) -> Unit) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback(true)
        }
        private fun enqueueCallback(
            center: DataCenter,
            callback: (Boolean) -> Unit
        ) {
            // isLoading is checked again because the refresh may have ended since onSuccess; if it
            // has and the window check passes, queueing would leave the callback undelivered.
            if (!center.isLoading.get() && center.isWithinWindow(Long.MAX_VALUE, center.lastLatestTime)) {
                DelayedExecutor.postToMainThread {
                    deliverSuccessLater(callback)
                }
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                center.loadCallbacks.add(callback)
            }
        }
    }
}
