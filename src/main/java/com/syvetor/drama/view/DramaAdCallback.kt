/*
 * Reacts to the lifecycle events of a load issued through ACompareLoadCenter by updating a
 * NewUserTipView. Most events hide the tip's loading indicator, while onFinish instead calls
 * onLoadFinished; onDestroy, onMessage and onResult also hide the tip itself.
 */
package com.syvetor.drama.view

import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.EmptyCallback
import unnamed.NamedRecord
import unnamed.StringDecoder

internal class DramaAdCallback(
    private val tipView: NewUserTipView,
    private val request: ACompareLoadCenter.LoadRequest
) : EmptyCallback() {

    override fun onCreate() {
        super.onCreate()
        tipView.hideLoading()
        // The result is shown before the request is removed. onCreate is the only event here that
        // touches the load center, so every other event leaves the request registered.
        ACompareLoadCenter.get().showResult(request)
        ACompareLoadCenter.get().removeRequest(request)
    }

    override fun onDestroy() {
        super.onDestroy()
        tipView.hideLoading()
        tipView.hide()
    }

    override fun onMessage(message: String?) {
        super.onMessage(message)
        val tagName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message
        tipView.hideLoading()
        tipView.hide()
    }

    override fun onFinish() {
        super.onFinish()
        tipView.onLoadFinished()
    }

    override fun onResult(record: NamedRecord?) {
        super.onResult(record)
        val tagName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${record?.name}"
        // A result, like a message, ends with the tip hidden rather than left on screen.
        tipView.hideLoading()
        tipView.hide()
    }
}
