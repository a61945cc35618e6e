/*
 * Loads and may show an ad when the user switches to the Fuli or Mine tab. checkShowSwitchAd is
 * the entry point. It drops the switch if the last load finished less than adIntervalMs ago.
 * Otherwise it calls loadTabSwitchAd right away if the target page has finished loading, or
 * registers it to run once that page finishes. loadTabSwitchAd resolves both position ids through
 * fetchPositions, starts a load on ACompareLoadCenter, and its listener re-checks the interval and
 * adEnabled before asking the load center to show the result. All timing and flag state lives in
 * the companion, so the single instance and every call share it.
 */
package com.syvetor.drama.util

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.mine.DramaMineFragment
import unnamed.EmptyCallback
import unnamed.NamedRecord
import unnamed.PageSource
import unnamed.StringDecoder

/**
 * Tab 切换广告管理类
 * 
 * 功能：
 * 1. 预加载广告位A和广告位B的广告
 * 2. 切换到福利或我的Tab时，检查展示间隔后加载广告
 * 
 * 广告位管理：
 * - 广告位A: posIdA
 * - 广告位B: posIdB
 */
class TabSwitchUtil private constructor() {

    /**
     * 根据operateMode将posId存到成员变量中
     * 
     * operateMode为1、4、5时获取广告位A和广告位B的posId，其它情况回调空字符串
     */
    private fun fetchPositions(callback: (posIdA: String, posIdB: String) -> Unit) {
        // 如果成员变量已经存在，直接使用
        if (posIdA.isNotEmpty() && posIdB.isNotEmpty()) {
            // Cached ids are reused only when both are non-empty; otherwise the operate mode is
            // queried again on every call.
            callback(posIdA, posIdB)
            return
        }

        // The ids arrive only through the callback, so callers must do their work inside it rather
        // than after this method returns.
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            when (operateMode) {
                // Only modes 1, 4 and 5 get positions, the same modes for which isNeedShowSwitchAd
                // can answer true.
                1, 4, 5 -> {
                    // 广告位A
                    posIdA = PageSource.getDefaultPositionId()
                    
                    // 广告位B
                    posIdB = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    
                    // Both fields are written before the callback runs, so later calls can take
                    // the cached path above.
                    callback(posIdA, posIdB)
                }
                else -> {
                    // Other modes get empty ids and nothing is cached, so a later change of mode
                    // is still picked up.
                    callback("", "")
                }
            }
        }
    }

    /**
     * Companion fields give the process one interval clock, one adEnabled flag and one pending
     * flag per tab, whichever activity triggered the call.
     */
    companion object {
        // 福利Tab是否已注册页面加载完成的回调
        private var fuliLoadPending = false
        // 我的Tab是否已注册页面加载完成的回调
        private var mineLoadPending = false
        
        // 上次记录的时间，用于展示间隔限制
        private var lastLoadTime: Long = 0
        /**
         * Stays at 60000 unless the config supplies a positive interactionAdIntervalSec; for
         * example, 30 seconds becomes 30000 ms.
         */
        private var adIntervalMs: Long = 60000  // 默认60000毫秒（1分钟），会从配置中更新
        /**
         * Starts true, so loaded ads are not shown until setAdEnabled(false) is called.
         */
        private var adEnabled: Boolean = true  // 为true时，广告加载完成后不展示
        
        /**
         * 广告位A的posId（第一个位置）
         */
        private var posIdA: String = ""
        
        /**
         * 广告位B的posId（第二个位置）
         */
        private var posIdB: String = ""

        /**
         * Holder is initialized on first access, so the single instance is built lazily.
         */
        val instance: TabSwitchUtil = Holder.holder

        /**
         * Runs when the companion is first touched, so the config is requested once per process;
         * until it answers, the 60000 ms default applies.
         */
        init {
            initAdIntervalSec()
        }

        private fun initAdIntervalSec() {
            // 从配置获取adIntervalSec
            DataCenter.instance.fastAdConfig { config ->
                if (config != null && config.interactionAdIntervalSec > 0) {
                    // The product is computed before toLong(), so 45 becomes 45000; a zero,
                    // negative or null config leaves the current interval in place.
                    adIntervalMs = (config.interactionAdIntervalSec * 1000).toLong()  // 转换为毫秒
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val logMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.interactionAdIntervalSec + ""
                }
            }
        }
    }

    /**
     * Holds the only TabSwitchUtil; the private constructor keeps other code from creating more.
     */
    private object Holder {
        val holder = TabSwitchUtil()
    }

    /**
     * 加载广告位A和广告位B的广告
     * 
     * 加载完成后检查展示间隔和adEnabled，满足条件时交给ACompareLoadCenter展示
     * 
     * @param activity 用于广告请求的Activity
     */
    private fun loadTabSwitchAd(activity: Activity) {
        // Each position id becomes a key in the request map; if both ids are equal, the second put
        // replaces the first and its type = 1 is lost.
        fetchPositions { posIdA, posIdB ->
            val loadRequest = ACompareLoadCenter.LoadRequest().apply {
                this.activity = activity
                this.values = mutableMapOf<String, ACompareLoadCenter.LoadRequest.CompareValue>().apply {
                    put(posIdA, ACompareLoadCenter.LoadRequest.CompareValue().apply {
                        this.value = 1.0
                        this.type = 1
                    })
                    put(posIdB, ACompareLoadCenter.LoadRequest.CompareValue().apply {
                        this.value = 1.0
                    })
                }
                // onCreate decides whether to display the ad, and onFinish restarts the interval
                // and preloads for the next switch.
                this.listener = object : EmptyCallback() {
                    override fun onCreate() {
                        super.onCreate()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())

                        // 检查展示间隔（如果距离上次记录的时间不足adIntervalMs，不展示广告）
                        val currentTime = System.currentTimeMillis()
                        // lastLoadTime is set in onFinish, so this measures from the end of the
                        // previous load; it starts at 0, so the first check passes with the
                        // default interval.
                        val timeSinceLastLoad = currentTime - lastLoadTime
                        // Repeats the check from checkShowSwitchAd because time passes during
                        // loading, and another request's onFinish may have moved lastLoadTime in
                        // the meantime.
                        if (timeSinceLastLoad < adIntervalMs) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            val skipMsg =
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + timeSinceLastLoad + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adIntervalMs + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            return
                        }

                        // adEnabled为true时不展示广告
                        if (adEnabled) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            return
                        }
                        
                        // Reached only when the interval has passed and adEnabled is false; the
                        // whole request, including this listener, is handed back for display.
                        ACompareLoadCenter.get().showResult(this@apply)
                    }

                    // Nothing here depends on whether onCreate showed the ad, so the interval
                    // restarts from every finished load and both positions are preloaded again.
                    override fun onFinish() {
                        super.onFinish()
                        // 记录时间，用于展示间隔限制
                        lastLoadTime = System.currentTimeMillis()
                        
                        // 预加载下一次的广告
                        preLoadTabSwitchAd(activity)
                    }

                    override fun onMessage(msg: String?) {
                        super.onMessage(msg)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val logMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                    }

                    override fun onResult(value: NamedRecord?) {
                        super.onResult(value)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val logMsg =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + value?.name
                    }
                }
            }
            // Issued inside the fetchPositions callback, so no load starts until the ids are
            // known.
            ACompareLoadCenter.get().startLoad(loadRequest)
        }
    }


    /**
     * 判断是否需要展示广告
     * 
     * 根据operateMode和DataCenter返回的数据判断
     * 
     * @param callback 是否需要展示广告的回调
     */
    fun isNeedShowSwitchAd(callback: (Boolean) -> Unit) {
        // Answers only through the callback; the mode picks which UserUtil checks on the withdraw
        // guide data count as a yes.
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            when (operateMode) {
                1 -> {
                    DataCenter.instance.getWithdrawGuideTest { withdrawGuide ->
                        if (UserUtil.isCode1005(withdrawGuide) ||
                            UserUtil.isCode1102(withdrawGuide) ||
                            UserUtil.isCode1103(withdrawGuide) ||
                            UserUtil.isCode1107(withdrawGuide) ||
                            UserUtil.isCode1106(withdrawGuide) ||
                            UserUtil.isCode1104(withdrawGuide)) {
                            callback.invoke(true)
                        } else {
                            callback.invoke(false)
                        }
                    }
                }
                4 -> {
                    DataCenter.instance.getWithdrawGuideTest { withdrawGuide ->
                        if (UserUtil.isCode5(withdrawGuide) ||
                            UserUtil.isCode6(withdrawGuide) ||
                            UserUtil.isCode7(withdrawGuide) ||
                            UserUtil.isCode8(withdrawGuide) ||
                            UserUtil.isCode9(withdrawGuide) ||
                            UserUtil.isCode13(withdrawGuide) ||
                            UserUtil.isCode11(withdrawGuide) ||
                            UserUtil.isCode12(withdrawGuide) ||
                            UserUtil.isCode10(withdrawGuide) ||
                            UserUtil.isCode14(withdrawGuide)) {
                            callback.invoke(true)
                        } else {
                            callback.invoke(false)
                        }
                    }
                }
                5 -> {
                    DataCenter.instance.getWithdrawGuideTest { withdrawGuide ->
                        if (UserUtil.isCode2001(withdrawGuide)) {
                            callback.invoke(true)
                        } else {
                            callback.invoke(false)
                        }
                    }
                }
                else -> {
                    // Modes other than 1, 4 and 5 always answer false, matching the empty ids
                    // fetchPositions returns for them.
                    callback.invoke(false)
                }
            }
        }
    }

    /**
     * 预加载广告
     * 
     * 功能：
     * 1. 预加载广告位A
     * 2. 预加载广告位B
     * 
     * @param activity 用于广告请求的Activity
     */
    fun preLoadTabSwitchAd(activity: Activity) {
        // Position A goes through CPOnSPage.showOverlay and position B through the load center's
        // preloadPage, both using ids from fetchPositions.
        fetchPositions { posIdA, posIdB ->  
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logMsg =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + PageSource.getDefaultPositionId()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // 预加载广告位A
            CPOnSPage.showOverlay(activity, posIdA)
            
            // 预加载广告位B
            ACompareLoadCenter.get().preloadPage(posIdB, activity)
        }
    }

    /**
     * 设置adEnabled标志
     * 
     * @param enabled 为true时，广告加载完成后不展示
     */
    fun setAdEnabled(enabled: Boolean) {
        // Read in onCreate at display time, so a change also applies to loads already in progress.
        adEnabled = enabled
    }

    /**
     * 本地检测是否需要展示广告
     * 
     * 功能：
     * 1. 检查展示间隔
     * 2. 检查tab是否为Fuli或Mine
     * 3. 页面已加载完成时直接加载广告，否则在页面加载完成后再加载
     */
    fun checkShowSwitchAd(activity: Activity, targetTabName: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logMsg2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + targetTabName
        
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val fuliLogMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DramaFuliFragment::class.simpleName
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val mineLogMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DramaMineFragment::class.simpleName

        // 检查展示间隔（如果距离上次记录的时间不足adIntervalMs，不展示广告）
        val currentTime = System.currentTimeMillis()
        val timeSinceLastLoad = currentTime - lastLoadTime
        // Same rule as in onCreate. With the default 60000 ms, a switch 20000 ms after the last
        // finished load returns here, and nothing is loaded or registered.
        if (timeSinceLastLoad < adIntervalMs) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val skipMsg =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + timeSinceLastLoad + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adIntervalMs + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        // 检查tab是否符合条件
        if (targetTabName == DramaFuliFragment::class.simpleName) {
            // 检查Fuli tab加载完成标志
            if (DramaFuliFragment.getLoadFinishFlag().get()) {
                // 页面加载已完成，直接加载广告
                loadTabSwitchAd(activity)
            } else {
                // 页面加载未完成，只注册一次加载完成后的回调
                if (!fuliLoadPending) {
                    // Setting the flag before registering means later switches while the Fuli page
                    // is still loading add no second callback.
                    fuliLoadPending = true
                    DramaFuliFragment.addLoadFinishCallback {
                        // The callback keeps the activity from the call that registered it; the
                        // interval is not checked again until onCreate.
                        loadTabSwitchAd(activity)
                    }
                }
            }
        } else if (targetTabName == DramaMineFragment::class.simpleName) {
            // 检查Mine tab加载完成标志
            if (DramaMineFragment.fragmentLoadFinish().get()) {
                // 页面加载已完成，直接加载广告
                loadTabSwitchAd(activity)
            } else {
                // 页面加载未完成，只注册一次加载完成后的回调
                if (!mineLoadPending) {
                    // The same once-only registration for the Mine page, guarded by its own flag
                    // so the two tabs do not block each other.
                    mineLoadPending = true
                    DramaMineFragment.runWhenLoaded {
                        loadTabSwitchAd(activity)
                    }
                }
            }
        }
    }
}
