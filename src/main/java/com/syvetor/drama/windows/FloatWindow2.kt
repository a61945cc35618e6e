/*
 * Keeps one web view overlay that follows the user from activity to activity and passes page,
 * reward and error notices to the page as scripts. show creates or reloads the view and calls
 * scheduleReattach. That call detaches the view and posts attachWebView to the main thread.
 * attachWebView adds the view to the new activity's content root, records currentPageName, marks
 * the page visited and clears pageChanging. Page changes that arrive before a page is known, or
 * while a reattach is in flight, wait in pendingActions until the attach finishes, and hide tears
 * everything down so a later show starts fresh.
 */
package com.syvetor.drama.windows

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.web.DramaOverallWebView
import com.syvetor.web.view.BaseWebView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

import org.greenrobot.eventbus.EventBus
import org.json.JSONException

import unnamed.AdDisplayController
import unnamed.AppHelper
import unnamed.FloatWindowLifecycle
import unnamed.RefreshEvent
import unnamed.ResultCallback4
import unnamed.StringDecoder
import unnamed.ThreadHelper
import unnamed.ViewHelper
import unnamed.WebViewUtils2

class FloatWindow2 : AdDisplayController {
    /**
     * Created on the first show and reused afterwards, with later shows reloading it. It is
     * cleared only by hide, which also destroys the inner web view.
     */
    private var webView: DramaOverallWebView? = null
    /**
     * Lets repeated show calls register the lifecycle callbacks only once; hide resets it.
     */
    private var registered = false

    override fun show(activity: Activity) {
        // The work runs only when the user mode value passes the data center's keyword check;
        // otherwise show does nothing.
        DataCenter.getInstance().userMode { t ->
            if (DataCenter.getInstance().containsKeyword(t)) {
                val headItem = ComponentManager.get().getMainService()
                headItem.runWhenReady {
                    // The activity can be destroyed before the main service is ready, so the check
                    // sits inside the deferred block.
                    if (activity.isDestroyed) {
                        return@runWhenReady
                    }
                    if (webView == null) {
                        webView = DramaOverallWebView(activity)
                    } else {
                        webView?.reload()
                    }

                    // Runs on every show, whether the view was just created or reloaded.
                    scheduleReattach(activity)

                    if (!registered) {
                        registered = true
                        AppHelper.getApplication()?.registerActivityLifecycleCallbacks(floatWindowActivityLifecycle)
                    }
                }
            }
        }
    }

    /**
     * A single lazily built instance, so the unregister in hide matches the register in show.
     */
    private val floatWindowActivityLifecycle by lazy { FloatWindowLifecycle(this@FloatWindow2) }

    /**
     * Local class names of activities the view has been attached to, read by isAdReady; hide does
     * not clear it.
     */
    private val visitedPages: MutableSet<String> = mutableSetOf()
    /**
     * Empty until the first attach and again after hide; onPageChange treats empty as not ready to
     * report.
     */
    private var currentPageName: String = ""
    /**
     * Set by scheduleReattach while a detach and attach are in flight, and cleared by
     * attachWebView or by the same-root early return.
     */
    private val pageChanging = AtomicBoolean(false)

    // 待执行回调：在页面切换完成后执行
    private val pendingActions = CopyOnWriteArrayList<() -> Unit>()

    // 不输出日志
    private fun logDebug(message: String) {}

    private fun logEvent(name: String, params: JSONObject = JSONObject()) {
        logDebug(name + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + JsonUtils.formatJson(params.toJSONString()))
    }

    override fun attachToActivity(activity: Activity) {
        showWithParams(activity, null)
    }

    private val showHandler by lazy { Handler(Looper.getMainLooper()) }
    private var lastActivityName: String? = null

    override fun onPageChange(activity: Activity, pageName: String) {
        logDebug(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pageName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pageChanging.get() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentPageName)
        // On the first attach currentPageName is still empty, so the report is queued;
        // attachWebView later sets the name, clears the flag and runs it.
        if (currentPageName.isNotEmpty() && !pageChanging.get()) {
            reportPage(activity, pageName)
        } else {
            pendingActions.add { reportPage(activity, pageName) }
        }
    }

    override fun loadAd(activity: Activity, placementId: String) {
        // The placement id is used as the page name.
        onPageChange(activity, placementId)
    }

    /**
     * 当前页面时设置回调，回调结果为 true 时上报页面
     */
    private fun reportPage(activity: Activity, pageName: String) {
        logDebug(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pageName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentPageName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + webView + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + webView?.getWebView())
        // Installs the back-press callback only when the activity's local class name equals the
        // page last attached; otherwise nothing happens.
        if (isCurrentPage(activity)) {
            webView?.setBackPressCallback(object : ResultCallback4<Boolean?>() {
                override fun onResult(result: Boolean?) {
                    result?.let {
                        if (it) {
                            // ready starts true, so the first true result after construction or
                            // hide is reported after 200 ms and clears ready; later results report
                            // at once until hide sets it again.
                            if (ready) {
                                ThreadHelper.postToMainDelayed({
                                    this@FloatWindow2.reportError(pageName)
                                    this@FloatWindow2.ready = false
                                }, 200L)
                            } else {
                                this@FloatWindow2.reportError(pageName)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * 是否是当前页面
     */
    private fun isCurrentPage(activity: Activity): Boolean {
        // localClassName is the class name relative to the application package, the same form
        // stored by attachWebView.
        return currentPageName == activity.localClassName
    }

    override fun isAdReady(activity: Activity): Boolean {
        // True once the view has been attached to an activity of this class at any time.
        return visitedPages.contains(activity.localClassName)
    }

    private fun runPendingActions() {
        if (pendingActions.isNotEmpty()) {
            // Queued reports run once, in the order they arrived, and are then cleared so the next
            // attach does not repeat them.
            pendingActions.forEach { it.invoke() }
            pendingActions.clear()
        }
    }


    override val isLoaded: Boolean get() {
        val webView = webView
        // attachWebView sets backPressEnabled to false on every attach, so this is true only after
        // something enables it again and the script evaluates without throwing.
        if (webView?.backPressEnabled == true) {
            val webView = webView.getWebView()
            webView?.let {
                try {
                    val jsCall = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    WebViewUtils2.evaluateJs(it as BaseWebView, jsCall)
                    return true
                } catch (e: Exception) {
                    return false
                }
            }
        }
        return false
    }

    override fun preload(activity: Activity) {
        // Qualified class name; attachWebView skips the page-change report when the attached
        // activity has this same name.
        lastActivityName = activity::class.qualifiedName
    }

    override fun onRewardResult(rewardType: Int, result: Int, msg: String) {
        val webView = webView
        if (webView != null) {
            // The outer local is the overlay wrapper and this one is its inner web view; each
            // script goes through loadUrl and is also handed to the analytics helper.
            val webView = webView.getWebView()
            if (webView != null) {
                try {
                    val jsonObject = JSONObject()
                    // The reward result, message and type go into one JSON object that is wrapped
                    // between a script prefix and suffix.
                    jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), result)
                    jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), msg)
                    jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), rewardType)
                    val script = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jsonObject + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    webView.loadUrl(script)
                    SensorsDataAutoTrackHelper.loadUrl2(webView, script)
                    logDebug(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jsonObject + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun setPlacementId(placementId: String) {
        // Two placement ids map to refresh codes 0 and 1, and the refresh is posted only when
        // currentPageName contains the play activity's qualified name.
        if (placementId == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            val qualifiedName = DramaPlayActivity::class.qualifiedName
            if (qualifiedName != null && currentPageName.contains(qualifiedName)) {
                EventBus.getDefault().post(RefreshEvent(0))
            }
        } else if (placementId == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            val qualifiedName = DramaPlayActivity::class.qualifiedName
            if (qualifiedName != null && currentPageName.contains(qualifiedName)) {
                EventBus.getDefault().post(RefreshEvent(1))
            }
        }
    }

    override fun showWithParams(activity: Activity, params: org.json.JSONObject?) {
        if (isCurrentPage(activity)) {
            val webView = webView
            if (webView != null) {
                val webView = webView.getWebView()
                if (webView != null) {
                    try {
                        // With no params a fixed script is sent; otherwise the params JSON is
                        // wrapped between a prefix and a suffix.
                        val script = if (params == null) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()) + params + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        webView.loadUrl(script)
                        SensorsDataAutoTrackHelper.loadUrl2(webView, script)
                        logEvent(script)
                    } catch (e: JSONException) {
                    }
                }
            }
        }
    }

    override fun release() {
        val webView = webView
        if (webView != null) {
            val webView = webView.getWebView()
            if (webView != null) {
                try {
                    // Sends a fixed script only; detaching and destroying the view happen in hide.
                    val script = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    webView.loadUrl(script)
                    SensorsDataAutoTrackHelper.loadUrl2(webView, script)

                    logEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    companion object {
        /**
         * Exposed to Java as a static field.
         */
        @JvmField
        val resetValue: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private fun attachWebView(activity: Activity, self: FloatWindow2) {
            val rootView = activity.findViewById<View>(android.R.id.content)
            // The view is added only when the content root is a ViewGroup, but the bookkeeping
            // below runs either way, even with no view.
            if (rootView is ViewGroup) {
                self.logDebug(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val webView = self.webView
                if (webView != null) {
                    // Back-press handling is reset on each attach.
                    webView?.backPressEnabled = false
                    self.webView?.let { rootView.addView(it) }

                    // Resumes the inner web view that scheduleReattach paused.
                    self.webView?.getWebView()?.onResume()
                    self.webView?.animate()?.cancel()
                    self.logDebug(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // 页面过渡动画
                    self.webView?.alpha = 0f
                    self.webView?.animate()?.cancel()
                    self.logDebug(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    self.webView?.animate()?.alpha(1f)?.start()
                }
            }

            val activityName = activity.localClassName
            self.currentPageName = activityName
            val kotlinClass2 = activity::class.qualifiedName
            if (kotlinClass2 != self.lastActivityName){
                val simpleName: String = activity.javaClass.simpleName
                // pageChanging is still set here, so this report is queued and runs below once
                // currentPageName matches this activity.
                self.onPageChange(activity, simpleName)
            }
            self.visitedPages.add(activity.localClassName)
            // Cleared before the queued reports run, so later onPageChange calls report directly.
            self.pageChanging.set(false)
            self.runPendingActions()
        }

    }

    fun scheduleReattach(activity: Activity) {
        logDebug(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity)
        // Only one reattach runs at a time; a call made while one is pending is dropped, not
        // queued.
        if (pageChanging.compareAndSet(false, true)) {
            val webView = webView
            if (webView != null) {
                // 如果已经挂在同一个根容器下，跳过
                val rootView = activity.findViewById<View>(android.R.id.content)
                // Already in this activity's root, so there is nothing to move; the flag is reset
                // so the next call is not blocked.
                if (rootView is ViewGroup && webView?.parent == rootView) {
                    pageChanging.set(false)
                    return
                }

                // Detached from the old root and paused before the attach is posted.
                ViewHelper.removeFromParent(this.webView)
                webView?.getWebView()?.onPause()
            }
            // Drops any earlier attach still waiting, so only the latest activity receives the
            // view.
            showHandler.removeCallbacksAndMessages(null) // 确保清除所有待执行任务
            val self = this
            // attachWebView is a companion function, so the instance is passed in explicitly; the
            // 10 ms delay lets detachment settle first.
            showHandler.postDelayed({ attachWebView(activity, self) }, 10)
        }
    }

    /**
     * The parameter shadows the companion's resetValue; it goes under one JSON key, and the script
     * closes with ")".
     */
    override fun reportError(resetValue: String) {
        val webView = webView
        if (webView != null) {
            val webView = webView.getWebView()
            if (webView != null) {
                try {
                    val jsonObject = JSONObject()
                    jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), resetValue)
                    val script = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jsonObject + ")"
                    webView.loadUrl(script)
                    SensorsDataAutoTrackHelper.loadUrl2(webView, script)
                    logEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun hide() {
        // 清理 WebView
        webView?.let {
            // The view is removed from its parent before the inner web view is destroyed;
            // afterwards the state returns to first-show values.
            ViewHelper.removeFromParent(it)
        }
        webView?.getWebView()?.destroy()
        webView = null
        currentPageName = ""
        ready = true
        registered = false
        AppHelper.getApplication()?.unregisterActivityLifecycleCallbacks(floatWindowActivityLifecycle)
    }

    /**
     * When true, the next report is delayed; hide resets it to true.
     */
    private var ready = true // 为 true 时下一次上报延迟执行
}
