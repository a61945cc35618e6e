/*
 * Drives the main drama screen: it builds tabs, preloads pages and runs the new-user ad flow
 * according to the operate mode that OperateModeUtil reports asynchronously, and passes results to
 * an attached DramaMainView. The new-user flow couples two ads. One is a banner request held in
 * loadConfig and loaded through ACompareLoadCenter. The other is an inner-screen ad loaded through
 * AdLoadManager and raced against an Rx timer. Flags guarded by stateLock decide whether the
 * banner is shown when it loads or when the flow finishes, and flags guarded by lock decide
 * whether the inner-screen ad's answer or the timer's expiry reports the outcome. setView must run
 * before callbacks can reach the UI, and destroy detaches it.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.blankj.utilcode.util.TimeUtils
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdLoadManager
import unnamed.AdParam
import unnamed.AppStatStore
import unnamed.DramaMainView
import unnamed.EmptyCallback
import unnamed.LifecycleController
import unnamed.NamedRecord
import unnamed.StringDecoder
import unnamed.ThreadHelper

class DramaMainPresenter : LifecycleController {
    internal var view: DramaMainView? = null

    // 启动内部广告计时时清除，计时结束时置位
    private val adTimedOut = AtomicBoolean(false)

    // 内部广告已回调（加载成功或失败）
    private val timeoutHandled = AtomicBoolean(false)
    /**
     * Guards adTimedOut and timeoutHandled, so the inner-screen ad callbacks and the timer tick
     * cannot interleave their check-and-set steps.
     */
    private val lock = Any()

    // 内部广告失败后，距开始时间至少等待的时长
    var timeoutMillis = 3000L

    // 横屏广告已回调
    private val innerAdLoaded = AtomicBoolean()

    // 横屏广告加载成功
    private val innerAdClosed = AtomicBoolean()
    /**
     * Set when the new-user flow finishes, or at once when the banner is loaded with
     * needCheckInnerAdStatus; a banner that loads after this is shown immediately.
     */
    private val flowFinished = AtomicBoolean()

    // 用于同步横屏广告的状态
    private var stateLock = Any()
    /**
     * Set only in mode 4, just before the ads are requested; the inner-screen failure path
     * measures timeoutMillis from this value.
     */
    var startTime = 0L
    /**
     * Built on the first loadAndShowNewUserBanner call and reused after that, so the posid and
     * activity passed to later calls are ignored; a non-null value also gates
     * onNewUserFlowFinished.
     */
    private var loadConfig: ACompareLoadCenter.LoadRequest? = null

    init {
        adTimedOut.set(false)
        timeoutHandled.set(false)
        startTime = 0L
        innerAdLoaded.set(false)
        innerAdClosed.set(false)
        flowFinished.set(false)
    }

    /**
     * Subscription of the current interaction-timeout timer; startNewUserInnerScreenAdTimber
     * replaces it and cancelTimeout disposes it.
     */
    private var disposable: Disposable? = null

    // ad position ids of the new-user red pocket banner and of the reward inner-screen ad (hidden like the others)
    private val posid_dialog_new_user_redpocket = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val posid_screen_m_rewardgood = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    override fun resume() {

    }

    override fun pause() {

    }

    override fun destroy() {
        // Only the view is released; async callbacks that arrive later go through view? or
        // getView()? and skip their UI calls.
        view = null
    }

    fun setView(view: DramaMainView?) {
        this.view = view
    }

    fun getView(): DramaMainView? {
        return view
    }

    fun requestTab() {
        DataCenter.get().dramaSourceType { type: Int ->
            OperateModeUtil.getInstance().getOperateMode { operateModel: Int ->
                if (type == 1 && (operateModel == 2 || operateModel == 3 || operateModel == 4 || operateModel == 5)) {
                    // With type 1 and modes 2 to 5, the builder runs only while a view is
                    // attached, and mode 4 also checks the float window; every other combination
                    // runs the builder without checking for a view.
                    getView()?.run {
                        TabListBuilder(this@DramaMainPresenter, type)(operateModel)
                        if (operateModel == 4) {
                            checkShowFloatWindow()
                        }
                    }
                } else {
                    TabListBuilder(this, type)(operateModel)
                }
            }
        }
    }

    /**
     * Shows the float window only when the re-read mode is 4 and the new-user guide is still
     * needed.
     */
    fun checkShowFloatWindow() {
        OperateModeUtil.getInstance().getOperateMode { mode: Int ->
            if (mode == 4) {
                UserUtil.needShowNewUserGuide { needShow: Boolean, _: Int ->
                    if (needShow) {
                        getView()?.showFloatWindow()
                    }
                }
            }
        }
    }

    /**
     * Callback form of the same check; any mode other than 4 reports false at once.
     */
    fun needShowFloatWindow(callback: (Boolean) -> Unit) {
        OperateModeUtil.getInstance().getOperateMode { mode: Int ->
            if (mode == 4) {
                UserUtil.needShowNewUserGuide { needShow, _ -> callback(needShow) }
            } else {
                callback(false)
            }
        }
    }

    fun checkPreLoadDramaA(activity: Activity) {
        OperateModeUtil.getInstance().getOperateMode { operateMode: Int ->
            CheckPreLoadDramaAInner1(activity)(operateMode)
            // CheckPreLoadDramaAInner1 runs for every mode, and modes 3 and 4 also preload a page
            // through ACompareLoadCenter.
            when (operateMode) {
                3, 4 -> {
                    ACompareLoadCenter.get().preloadPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
                }
            }
        }
    }

    fun showNewUserRedPocketDialog(show: Boolean) {
        view?.showNewUserRedPocketDialog(show)
    }

    fun startMainFlow(activity: Activity) {
        OperateModeUtil.getInstance().getOperateMode { operateMode: Int ->
            when (operateMode) {
                1 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // A non-zero value hands the whole flow to StartMainFlowCodeHandler; only zero
                    // runs the banner plus the inner-screen ad, whose destruction ends the flow.
                    DataCenter.get().getWithdrawGuideTest { list ->
                        if (list != 0) {
                            StartMainFlowCodeHandler(this, activity)(list)
                            return@getWithdrawGuideTest
                        }

                        loadAndShowNewUserBanner(activity, posid_dialog_new_user_redpocket)
                        // No result callback is passed, so a load failure is not reported;
                        // onNewUserFlowFinished runs when the ad's onDestroy fires.
                        loadAndShowNewUserInnerScreenAd(activity, posid_screen_m_rewardgood, null) {
                            onNewUserFlowFinished()
                        }
                    }
                }

                2 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // When isToday() is false, only non-members get the tip; when it is true, the
                    // tip is shown without a member check.
                    if (!AppStatStore.isToday()) {
                        DataCenter.get().checkMemberStatus { isMember: Boolean ->
                            if (!isMember) {
                                checkNewUserTip()
                            }
                        }
                    } else checkNewUserTip()
                }

                3 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    checkNewUserTip()
                }

                4 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // A user who cannot withdraw just gets the new-user tip. Otherwise the banner,
                    // a timeout timer and the inner-screen ad start together, and the red pocket
                    // dialog appears on timeout or on inner-screen ad failure.
                    UserUtil.needShowNewUserRedPocket { couldWithdraw: Boolean, _: Int ->
                        if (!couldWithdraw) {
                            checkNewUserTip()
                            return@needShowNewUserRedPocket
                        }

                        startTime = System.currentTimeMillis()
                        // Passing true marks the flow finished before loading, so the banner is
                        // shown as soon as it loads if the dialog is still up.
                        loadAndShowNewUserBanner(activity, posid_dialog_new_user_redpocket, true)
                        startNewUserInnerScreenAdTimber {
                            showNewUserRedPocketDialog(true)
                        }
                        // A failure is delivered no earlier than timeoutMillis after startTime;
                        // see onMessage below.
                        loadAndShowNewUserInnerScreenAd(activity, posid_screen_m_rewardgood, { shown ->
                            if (!shown) {
                                showNewUserRedPocketDialog(true)
                            }
                        }, null)
                    }
                }

                5 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }
        }
    }

    // 新人流程结束：横屏广告已加载成功且红包弹窗仍在时，展示横屏广告
    fun onNewUserFlowFinished() {
        // Does nothing until a banner request exists. Under stateLock, whichever of this method
        // and the banner's onCreate runs second does the showing: a banner that has already loaded
        // is shown here, otherwise flowFinished lets onCreate show it.
        if (loadConfig != null) {
            synchronized(stateLock) {
                // Both flags are true only after the banner's onCreate; onMessage leaves
                // innerAdClosed false, so a banner that fails is never shown.
                if (innerAdLoaded.get() && innerAdClosed.get()) {
                    val currentView = view
                    if (currentView != null && !currentView.newUserRedPocketDialogIsDismiss()) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loadConfig?.values?.toString()
                        ACompareLoadCenter.get().showResult(loadConfig!!)
                    }
                }
                flowFinished.set(true)
            }
        }
    }

    /**
     * 加载横屏广告；needCheckInnerAdStatus 为 true 时，加载成功后直接展示
     */
    fun loadAndShowNewUserBanner(
        activity: Activity,
        posid: String,
        needCheckInnerAdStatus: Boolean = false
    ) {
        if (loadConfig == null) {
            // The request is keyed by posid with a single compare value, and its callbacks read
            // loadConfig, which is assigned before the listener is attached.
            val config = ACompareLoadCenter.LoadRequest();
            config.activity = activity;
            val map = mutableMapOf<String, ACompareLoadCenter.LoadRequest.CompareValue>()
            val compareValue = ACompareLoadCenter.LoadRequest.CompareValue()
            compareValue.value = 1.0
            compareValue.type = 1
            map[posid] = compareValue
            config.values = map
            loadConfig = config
            config.listener = (object : EmptyCallback() {
                override fun onCreate() {
                    super.onCreate()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    synchronized(stateLock) {
                        // 流程已结束且红包弹窗仍在时，立即展示
                        if (flowFinished.get()) {
                            val currentView = getView()
                            if (currentView != null && !currentView.newUserRedPocketDialogIsDismiss()) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loadConfig?.values?.toString()
                                ACompareLoadCenter.get().showResult(loadConfig!!)
                            }
                        }
                        innerAdLoaded.set(true)
                        innerAdClosed.set(true)
                    }
                }

                // Marks the banner as having called back without loading, so neither show path
                // fires.
                override fun onMessage(message: String?) {
                    super.onMessage(message)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message
                    synchronized(stateLock) {
                        innerAdLoaded.set(true)
                        innerAdClosed.set(false)
                    }
                }

                // While the red pocket dialog is showing, its open timer is paused here and
                // resumed in onDestroy.
                override fun onFinish() {
                    super.onFinish()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val currentView = getView()
                    if (currentView != null && !currentView.newUserRedPocketDialogIsDismiss()) {
                        getView()?.pauseNewUserRedPocketDialogOpenTimber()
                    }
                }

                override fun onResult(name: NamedRecord?) {
                    super.onResult(name)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + name?.name
                }

                override fun onDestroy() {
                    super.onDestroy()
                    getView()?.resumeNewUserRedPocketDialogOpenTimber()
                }
            })
        }

        // Setting flowFinished here, rather than waiting for onNewUserFlowFinished, makes onCreate
        // show the banner as soon as it loads.
        if(needCheckInnerAdStatus) {
            flowFinished.set(true)
        }

        // Each call starts a load with the shared request and passes 8*1000 as the second
        // argument, so repeated calls reload the same posid.
        ACompareLoadCenter.get().startLoad(loadConfig!!, 8*1000)
    }

    /**
     * activity: 依赖的页面
     * posid: 广告位id
     * onResult： 加载失败或出错时回调 false
     * onTimeout： 广告销毁时回调
     */
    fun loadAndShowNewUserInnerScreenAd(
        activity: Activity,
        posid: String,
        onResult: ((Boolean) -> Unit)?,
        onTimeout: (() -> Unit)?,
    ) {
        val adParam = AdParam()
        adParam.setActivity(activity)
        adParam.setPositionId(posid)
        // A new AdLoadManager is made for each call, but its listener shares adTimedOut and
        // timeoutHandled with the single timer.
        val adLoadManager = AdLoadManager(adParam)
        //注册广告加载回调
        adLoadManager.setAdListener(object : EmptyCallback() {
            override fun onCreate() {
                super.onCreate()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                synchronized(lock) {
                    // The ad is shown and true is reported only if the timer has not fired, and
                    // cancelTimeout stops any pending tick. timeoutHandled is set either way, so a
                    // later tick skips its callback.
                    if(!adTimedOut.get()) {
                        cancelTimeout()
                        // Showing waits until fastAdConfig answers; the config value is not read
                        // here.
                        DataCenter.get().fastAdConfig {
                            adLoadManager.showWithoutTip(activity)
                            onResult?.invoke(true)
                        }
                    }
                    timeoutHandled.set(true)
                }
            }

            override fun onMessage(message: String?) {
                super.onMessage(message)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message
                synchronized(lock) {
                    if(!adTimedOut.get()) {
                        cancelTimeout()
                        val now = System.currentTimeMillis()
                        // 距开始不足 timeoutMillis 时，延迟到满时长再通知失败
                        val delta = timeoutMillis - (System.currentTimeMillis() - startTime)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                TimeUtils.millis2String(startTime) +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                TimeUtils.millis2String(now) +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + delta +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                        if (delta > 0) {
                            ThreadHelper.postToMainDelayed({
                                onResult?.invoke(false)
                            }, delta)
                        } else {
                            onResult?.invoke(false)
                        }
                    }
                    timeoutHandled.set(true)
                }
            }

            override fun onResult(name: NamedRecord?) {
                super.onResult(name)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + name?.name
                // This path reports false at once, outside lock and without the timeoutMillis
                // delay that onMessage applies.
                onResult?.invoke(false)
            }

            override fun onDestroy() {
                super.onDestroy()
                // onTimeout is the destroy hook; mode 1 uses it to finish the new-user flow.
                onTimeout?.invoke()
            }
        })
        DataCenter.get().fastAdConfig {
            // Loading waits on the same fastAdConfig callback that the timer uses.
            adLoadManager.loadWithDefaultTimeout()
        }
    }

    fun startNewUserInnerScreenAdTimber(timeoutCallback: (() -> Unit)?) {
        // Clears adTimedOut and disposes any earlier timer; timeoutHandled is not reset here.
        adTimedOut.set(false)
        disposable?.dispose()
        DataCenter.get().fastAdConfig { config ->
            val seconds = config?.interactionAdTimeoutSec ?: 0.0
            if (seconds > 0.0) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + seconds + ""
                disposable = Observable.timer(seconds.toLong(), TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer<Long> {
                        synchronized(lock) {
                            // 内部广告尚未回调时，由计时结束触发超时回调
                            if (!timeoutHandled.get()) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                timeoutCallback?.invoke()
                            }
                            // Marks the timer as fired, so an inner-screen ad that answers later
                            // neither shows nor reports through onCreate or onMessage.
                            adTimedOut.set(true)
                        }
                    })
            }
        }
    }

    /**
     * Wraps isLotteryAndLevelWithdraw so that the public overload can forward its flag to the
     * view.
     */
    private fun checkNewUserTip(sub: ((Boolean) -> Unit)) {
        DataCenter.get().isLotteryAndLevelWithdraw { levelWithdraw: Boolean ->
            sub.invoke(levelWithdraw)
        }
    }

    fun checkNewUserTip() {
        checkNewUserTip { state ->
            getView()?.showNewUserTip(state)
        }
    }

    fun receiveAward(isFromRedPackage: Boolean = false) {
        // The first callback hides the red pocket dialog only for red-package claims, and the
        // second shows the new-user tip only for other claims.
        DataCenter.get().loadHotDramas({
            if (isFromRedPackage) {
                getView()?.showNewUserRedPocketDialog(false)
            }
        }, {
            if (!isFromRedPackage) {
                checkNewUserTip()
            }
        })
    }

    fun cancelTimeout() {
        // Disposing stops a pending tick; the field keeps the disposed subscription until the next
        // timer replaces it.
        disposable?.let {
            it.dispose()
        }
    }
}
