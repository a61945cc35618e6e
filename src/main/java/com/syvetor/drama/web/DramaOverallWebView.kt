/*
 * Hosts a QuanWebView inside a FrameLayout and filters touches by regions that the web page
 * reports. The web callbacks store a back-press flag and a list of areas given in dp. On each
 * ACTION_DOWN, checkDisableTouchArea converts those areas to pixels and sets touchAllowed, and
 * dispatchTouchEvent passes events to the children only while touchAllowed is true. The page loads
 * once at construction: from the debug URL when FeatureFlags.isPushEnabled is true and that URL is
 * not empty, otherwise from the shop path. reload loads the page again only after a failed load.
 */
package com.syvetor.drama.web

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.FrameLayout
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.web.view.QuanWebView
import unnamed.DisableTouchAreaHandler
import unnamed.FeatureFlags
import unnamed.ImageScaler
import unnamed.ResultCallback4
import unnamed.StringDecoder

internal class DramaOverallWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Stays null until the page sends areas. While it is null, touchAllowed keeps whatever value
     * it last had.
     */
    private var disableTouchAreas: List<DisableTouchAreaBean>? = null
    private val webView: QuanWebView

    var backPressEnabled: Boolean = false

    init {
        inflate(context, R.layout.gz_drama_overall_web, this)

        webView = findViewById<QuanWebView>(R.id.quan_web_view)!!
        webView.run {
            enablePullToRefresh(false)
            setCallbacks(null, object : DisableTouchAreaHandler {
                override fun enableOnBackPressed(enable: Boolean) {
                    backPressEnabled = enable
                }

                override fun applyTouchAreas(list: List<DisableTouchAreaBean>) {
                    disableTouchAreas = list
                }
            })
            enableLoadingView(false)
            enableErrorView(false)
            loadUrl(this)
        }
    }

    /**
     * Decided on ACTION_DOWN and reused for the rest of that gesture. It starts false, so every
     * touch is dropped until a down event lands inside a reported area.
     */
    private var touchAllowed: Boolean = false

    private fun checkDisableTouchArea(eventX: Float, eventY: Float) {
        val list = disableTouchAreas
        var x = 0f
        var endX = 0f
        var y = 0f
        var endY = 0f
        list?.also {
            touchAllowed = false
        }?.forEach {
            // 将dp坐标转为px
            x = ImageScaler.dpToPxRound(it.x).toFloat()
            endX = x + ImageScaler.dpToPxRound(it.w)
            y = ImageScaler.dpToPxRound(it.y).toFloat()
            endY = y + ImageScaler.dpToPxRound(it.h)
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + x + "-" + endX + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + y + "-" + endY
            // 不可点击区
            if (eventX > x && eventX < endX && eventY > y && eventY < endY) {
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + x + "-" + endX + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + y + "-" + endY
                touchAllowed = true
                return
            }

        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Raw coordinates are compared with the areas, so the areas are treated as screen
        // positions rather than positions within this view.
        val x = ev.rawX
        val y = ev.rawY
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                checkDisableTouchArea(x, y)
            }
        }
        return if (touchAllowed) {
            super.dispatchTouchEvent(ev)
        } else {
            false
        }
    }

    private fun loadUrl(mWebView: QuanWebView?) {
        if (FeatureFlags.isPushEnabled()) {
            val url = DramaDebug.getFloatWindowUrl()
            if (url.isNotEmpty()) {
                mWebView?.loadPage(url, true)
                return
            }
        }
        mWebView?.loadPage(DramaRouterPath.getShopPath(), true)
    }

    fun setBackPressCallback(callback: ResultCallback4<Boolean?>) {
        webView.onBackPressed(callback)
    }

    fun getWebView(): WebView? {
        return webView.getWebView()
    }

    fun reload() {
        if (webView.isLoadFailed()) {
            loadUrl(webView)
        }

    }

    companion object {

        private val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    }

}
