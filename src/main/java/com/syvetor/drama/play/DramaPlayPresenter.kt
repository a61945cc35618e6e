/*
 * Drives the ad and reward side of a drama playback page. It picks between primary and fallback
 * rewarded ads from a stored counter, then preloads, loads and shows them. Ticket, award,
 * red-envelope and withdraw requests go to DataCenter, UserUtil's withdraw helper or WithdrawUtil
 * with callback objects that report back through the page view. The page view is a nullable
 * reference that is set by the constructor or setPageView and cleared by destroy, and the inline
 * listeners read it through getPageView. Whether the unlock-success comparison ad is needed is
 * fetched once and cached for the presenter's lifetime.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.util.WithdrawUtil
import unnamed.AdLoadManager
import unnamed.AdParam
import unnamed.NamedRecord as AdStyle
import unnamed.AppStatStore
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.EmptyCallback
import unnamed.DramaModels
import unnamed.LifecycleController
import unnamed.ListItemBean
import unnamed.MovieTicketErrorHandler
import unnamed.NewUserAward
import unnamed.PageSource
import unnamed.StringDecoder
import unnamed.UserInfo4

class DramaPlayPresenter(private var pageView: MovieTicketErrorHandler?) : LifecycleController {

    /**
     * Comparison-load request configured in init; checkShowUnLockSuccessAd hands it to
     * ACompareLoadCenter.startLoad, and its listener reacts to the outcome.
     */
    private var adLoadCenter: ACompareLoadCenter.LoadRequest
    /**
     * Placement last warmed by preloadRedEnvelopeAd; a repeat request for the same placement is
     * skipped until the selected placement changes.
     */
    private var lastRedEnvelopeKey: String
    /**
     * Placement last warmed by preloadUnlockAd, compared the same way as lastRedEnvelopeKey.
     */
    private var lastAdKey: String

    /**
     * The four ad managers are built eagerly while the presenter is constructed, so they capture
     * whichever activity the initial pageView has at that moment (null if pageView is null); later
     * setPageView calls do not update them.
     */
    private var fallbackAd = AdLoadManager(AdParam().apply {
        activity = pageView?.getActivity()
        placementId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    })

    private var primaryAd = AdLoadManager(AdParam().apply {
        activity = pageView?.getActivity()
        placementId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    })

    private var fallbackRedEnvelopeAd = AdLoadManager(AdParam().apply {
        activity = pageView?.getActivity()
        placementId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    })

    private var primaryRedEnvelopeAd = AdLoadManager(AdParam().apply {
        activity = pageView?.getActivity()
        placementId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    })
    /**
     * Tri-state cache for checkUnLockSuccessAdNeeded: null means not yet fetched, otherwise the
     * result of isAnyUnlockState for the fetched user code.
     */
    private var unLockSuccessNeeded: Boolean? = null

    val cancelToastRunnable = Runnable { CancelToastRunnable() }

    /**
     * Builds the comparison values: PageSource.key always gets value 1.0 with type 1, and a second
     * entry with value 1.0 is added only when the cached withdraw-guide code is none of codes 9
     * through 13.
     */
    init {
        adLoadCenter = ACompareLoadCenter.LoadRequest()
        adLoadCenter.activity = pageView?.getActivity()
        val otherValues = mutableMapOf<String, ACompareLoadCenter.LoadRequest.CompareValue>()
        otherValues[PageSource.key] = ACompareLoadCenter.LoadRequest.CompareValue().apply {
            this.value = 1.0
            this.type = 1
        }
        val userCode = DataCenter.instance.getCachedWithdrawGuide()
        if (!UserUtil.isCode9(userCode)
            && !UserUtil.isCode10(userCode)
            && !UserUtil.isCode11(userCode)
            && !UserUtil.isCode12(userCode)
            && !UserUtil.isCode13(userCode)
        ) {
            otherValues[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ACompareLoadCenter.LoadRequest.CompareValue().apply {
                this.value = 1.0
            }
        }
        adLoadCenter.values = otherValues
        // The listener ties the comparison load back to this presenter: onCreate asks the center
        // to show the result, and onFinish triggers the unlock-success preload check.
        adLoadCenter.listener = object : EmptyCallback() {
            override fun onCreate() {
                super.onCreate()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Displays whatever the comparison load produced for this same request object.
                ACompareLoadCenter.get().showResult(adLoadCenter)
            }

            override fun onMessage(msg: String?) {
                super.onMessage(msg)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val info = msg
                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${info}"
            }

            // After the comparison load finishes, the unlock-success check runs again; because
            // unLockSuccessNeeded is cached, this normally costs no extra fetch.
            override fun onFinish() {
                super.onFinish()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${adLoadCenter.values?.toString()}"
                //检查解锁成功广告，以预加载
                getPageView()?.getActivity()?.let { preLoadUnLockSuccessAd(it) }

            }

            override fun onResult(style: AdStyle?) {
                super.onResult(style)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${style?.name}"

            }
        }
        // Initialized here because property initializers and init blocks run in textual order, and
        // both keys must be set before any preload call compares against them.
        lastAdKey = ""
        lastRedEnvelopeKey = ""
    }

    override fun pause() {
    }

    override fun resume() {
    }

    /**
     * Only the page reference is dropped; the ad managers and adLoadCenter stay alive, so late
     * callbacks must tolerate a null page view.
     */
    override fun destroy() {
        this.pageView = null;
    }

    /**
     * Built lazily on the first showLayoutAd call and reused afterwards, so the activity and
     * container sizes from that first call persist.
     */
    private var layoutAd: AdLoadManager? = null

    fun setPageView(pageView: MovieTicketErrorHandler?) {
        this.pageView = pageView
    }

    /**
     * 预加载解锁广告
     */
    fun preloadUnlockAd() {
        // The return inside the lambda is a non-local return from preloadUnlockAd, so when the
        // placement is unchanged the unlock-success preload below is skipped as well.
        selectUnlockAd()?.let { ad ->
            ad.onStop().placementId?.let { placement ->
                if (lastAdKey == placement) {
                    return
                }
                // A fresh manager with the same placement id is used for the warm-up, leaving the
                // shared primary or fallback manager untouched; the key is recorded only after
                // showAd is called.
                AdLoadManager(AdParam().apply {
                    activity = pageView?.getActivity()
                    this.placementId = placement
                }).showAd()
                lastAdKey = placement
            }
        }

        // Runs only if the placement changed or could not be read, and only while a page view with
        // an activity is attached.
        pageView?.getActivity()?.let { activity ->
            //异步检查解锁成功广告
            preLoadUnLockSuccessAd(activity)
        }
    }

    /**
     * 预加载红包广告
     */
    fun preloadRedEnvelopeAd() {
        // Same pattern as preloadUnlockAd, but it has no unlock-success step, and its early return
        // ends the method.
        selectRedEnvelopeAd()?.let { ad ->
            ad.onStop().placementId?.let { placement ->
                if (lastRedEnvelopeKey == placement) {
                    return
                }
                AdLoadManager(AdParam().apply {
                    activity = pageView?.getActivity()
                    this.placementId = placement
                }).showAd()
                lastRedEnvelopeKey = placement
            }
        }
    }

    /**
     * 根据计数选择主方案/备用方案广告 - 解锁
     */
    private fun selectUnlockAd(): AdLoadManager? {
        // Threshold 3: a counter of 2 yields fallbackAd, while 3 or more yields primaryAd; the
        // result is never null despite the nullable return type.
        val count = AppStatStore.getCounter(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        //主方案
        return if (count >= 3L) {
            primaryAd
        } else { //备用方案
            fallbackAd
        }
    }


    /**
     * 根据计数选择主方案/备用方案广告 - 红包
     */
    private fun selectRedEnvelopeAd(): AdLoadManager? {
        // Threshold 1: a counter of 0 selects the fallback red-envelope ad, and any positive count
        // selects the primary one.
        val count = AppStatStore.getCounter(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        //主方案
        return if (count >= 1L) {
            primaryRedEnvelopeAd
        } else { //备用方案
            fallbackRedEnvelopeAd
        }
    }

    fun addMovieTicket(
        drama: DramaItem,
        partDratioNumber: Int,
        sceneType: Int
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The ticket is granted inside the balance callback, which carries the drama, scene type,
        // episode number and this presenter.
        DataCenter.instance.getBalanceInfo(AddMovieTicketBalanceCallback(drama, sceneType, this, partDratioNumber))
    }

    /**
     * Installs an adapter that hands the manager to the caller's callback, then loads with the
     * default timeout; the manager is the same shared instance used by the other red-envelope
     * paths.
     */
    fun withRedEnvelopeAd(callback: Function1<AdLoadManager?, Unit>) {
        selectRedEnvelopeAd()?.let { am ->
            am.setAdListener(LoadCallbackAdapter(callback, am))
            am.loadWithDefaultTimeout()
        }
    }

    /**
     * The unlock counterpart of withRedEnvelopeAd; its adapter also receives the presenter.
     */
    fun withUnlockAd(callback: Function1<AdLoadManager?, Unit>) {
        selectUnlockAd()?.let { am ->
            am.setAdListener(RefreshCallbackAdapter(callback, this, am))
            am.loadWithDefaultTimeout()
        }
    }

    fun receiveAward(drama: DramaItem, partDratioNumber: Int, addMovieTicketSuccess: Double? = null) {
        DataCenter.instance.getBalanceInfo(ReceiveAwardBalanceCallback(drama, addMovieTicketSuccess, this, partDratioNumber))
    }

    fun watchRedEnvelopeAd(
        redEnvelopeId: Int,
        stage: Int,
        dramaRedEnvelopeCloseListener: Function0<Unit>,
        callback: Function1<String?, Unit>
    ) {
        // The listener sequences the red-envelope flow. onCreate closes the envelope UI and shows
        // the ad, onDestroy fetches the reward detail with a fixed 1 argument, onFinish preloads
        // the next ad, and onMessage reports null to the caller only while a page view is
        // attached.
        selectRedEnvelopeAd()?.let { am ->
            am.setAdListener(object : EmptyCallback() {
                override fun onMessage(msg: String?) {
                    super.onMessage(msg)
                    if (getPageView() != null) {
                        callback.invoke(null)
                    }
                }

                override fun onCreate() {
                    super.onCreate()
                    // The close listener runs before showing, so the envelope UI is gone when the
                    // ad appears.
                    dramaRedEnvelopeCloseListener.invoke()
                    am.showWithTip(getPageView()?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

                override fun onDestroy() {
                    super.onDestroy()
                    // RedEnvelopeAdClosedCallback receives the caller's callback, so the final
                    // result reaches the caller after the fetch instead of when the ad closes.
                    DataCenter.instance.fetchDramaDetail(
                        redEnvelopeId,
                        stage,
                        1,
                        null,
                        RedEnvelopeAdClosedCallback(this@DramaPlayPresenter, callback)
                    )
                }

                override fun onFinish() {
                    super.onFinish()
                    preloadRedEnvelopeAd()
                }
            })
            am.loadWithDefaultTimeout()
        }
    }

    /**
     * 观看解锁激励广告
     *
     * @param drama   当前剧
     * @param episode 当前集
     */
    fun watchUnlockMovieSkitAd(
        material_type: String?,
        drama: DramaItem,
        partDratioNumber: Int,
        episode: DramaItem.Episode,
        callback: Function1<Boolean, Unit>
    ) {
        // For users whose cached code is 1105, the ad is skipped: the callback gets true at once,
        // and a ticket is requested with the episode index passed as sceneType.
        val userCode = DataCenter.instance.getCachedWithdrawGuide()
        if (UserUtil.isCode1105(userCode)) { //免看广告
            callback.invoke(true)
            addMovieTicket(drama, partDratioNumber, episode.episodeIndex)
        } else {
            // Otherwise the shared unlock manager gets a listener carrying every argument, so the
            // unlock outcome is decided there.
            selectUnlockAd()?.let { am ->
                am.setAdListener(WatchUnlockMovieSkitAdListener(callback, this, partDratioNumber, episode, am, material_type, drama))
                am.loadWithDefaultTimeout()
            }
        }
    }

    fun watchUnlockMovieSkitAdWithoutKey(drama: DramaItem, partDratioNumber: Int, episode: DramaItem.Episode, callback: Function1<Boolean, Unit>) {
        // Delegates with a null material type.
        watchUnlockMovieSkitAd(null, drama, partDratioNumber, episode, callback)
    }

    fun preloadUnLockShowKPA(activity: Activity) {
        // Each operate mode gets its own withdraw-guide callback: modes 1, 4 and 5 differ, only
        // mode 4 passes the presenter, and any other mode does nothing.
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            when (operateMode) {
                1 -> {
                    DataCenter.instance.getWithdrawGuideTest(PreloadUnLockShowKpaCallback3(activity))
                }
                4 -> {
                    DataCenter.instance.getWithdrawGuideTest(PreloadUnLockShowKpaCallback1(this, activity))
                }
                5 -> {
                    DataCenter.instance.getWithdrawGuideTest(PreloadUnLockShowKpaCallback2(activity))
                }
                else -> {}
            }
        }

    }

    fun getPageView(): MovieTicketErrorHandler? {
        return pageView
    }

    /**
     * Reports two cached amounts synchronously: the first cache entry for PageSource.key, and the
     * first entry for the selected unlock placement. A missing amount stays 0.0 and starts a
     * preload whose result is not part of this answer. For example, a page cache holding 2.5 and
     * an empty unlock cache gives (2.5, 0.0) and calls preloadUnlockAd.
     */
    fun queryValidCacheAmounts(activity: Activity, callback: Function2<Double, Double, Unit>) {
        // In debug mode, both amounts are reported as zero and no cache lookup or preload happens.
        if (DramaDebug.isDebugSwitchOn()) {
            callback.invoke(0.toDouble(), 0.toDouble())
            return
        }
        var value = 0.0
        var value2 = 0.0
        val values = ComponentManager.instance.syhService.getValidCache(PageSource.key, 5)
        if (values.isNotEmpty()) {
            value = values[0].amount
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val info =
                "${PageSource.key}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
            preloadUnLockShowKPA(activity)
        }
        selectUnlockAd()?.let { am ->
            am.onStop()?.placementId?.let { amountKey ->
                val values2 = ComponentManager.instance.syhService.getValidCache(amountKey, 6)
                if (values2.isNotEmpty()) {
                    value2 = values2[0].amount
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    "${amountKey}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                    preloadUnlockAd()
                }
            }
        }
        callback.invoke(value, value2)
    }

    fun showLayoutAdDefault(activity: Activity, inAListenerAdapter: CPOnSPage.DramaListener) {
        // Default load timeout of 5 seconds, given in milliseconds.
        showLayoutAd(activity, inAListenerAdapter, 5 * 1000L)
    }

    fun preloadAOnPause(activity: Activity) {
        // The mode-specific work lives in PreloadAOnPauseCallback.
        OperateModeUtil.getInstance().getOperateMode(PreloadAOnPauseCallback(activity, this))
    }

    fun showAOnPause(activity: Activity) {
        // Mirrors preloadUnLockShowKPA: modes 1, 4 and 5 each fetch the withdraw-guide test with
        // their own pause callback, and other modes do nothing.
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            when (operateMode) {
                1 -> {
                    DataCenter.instance.getWithdrawGuideTest(PauseUnlockStateCallback(this, activity))
                }
                4 -> {
                    DataCenter.instance.getWithdrawGuideTest(PauseAdStateCallback(this, activity))
                }
                5 -> {
                    DataCenter.instance.getWithdrawGuideTest(PauseUserCodeCallback(this, activity))
                }
                else -> {
                }
            }
        }
    }

    /**
     * If a pause ad is already cached, the page view is asked to show it; otherwise one is
     * preloaded for next time. Debug mode does neither.
     */
    fun showOrPreloadAdOnPause(activity: Activity) {
        if (DramaDebug.isDebugSwitchOn()) {
            return
        }
        val values = ComponentManager.instance.syhService.getValidCache(PageSource.pauseKey, 5)
        if (values.isNotEmpty()) {
            pageView?.showAOnPause(PageSource.pauseKey)
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            preloadAOnPause(activity)
        }
    }

    /**
     * Sizes the ad container without a measure pass. Width is the full screen for the test group
     * and 77% otherwise, and height is 77% of the screen height. A 1080×2400 screen outside the
     * group gives 831×1848, because toInt truncates 831.6 to 831.
     */
    private fun showLayoutAd(activity: Activity, inAListenerAdapter: CPOnSPage.DramaListener, preloadExpectTimes: Long) {
        if (layoutAd == null) {
            layoutAd = AdLoadManager(AdParam().apply {
                this.activity = activity
                this.placementId = PageSource.key
                val width = if (UserGroupTestManager.getInstanceLazy().isDeviceIdInTestGroup()) {
                    ScreenUtils.getScreenWidth()
                } else {
                    (ScreenUtils.getScreenWidth() * 0.77).toInt()
                }
                val container = FrameLayout(activity)
                container.left = 0
                container.right = width
                container.top = 0
                container.bottom = (ScreenUtils.getScreenHeight() * 0.77).toInt()

                this.container = container
            })
        }
        // The listener is reinstalled on every call, so the most recent DramaListener receives
        // this load's events.
        layoutAd?.setAdListener(AdLoadCallbackAdapter(activity, inAListenerAdapter, this))
        layoutAd?.loadWithTimeout(preloadExpectTimes)
    }

    /**
     * Builds the detail request item: label is the drama id, count is the scene type, index is the
     * episode count (0 when the list is null), subtitle is the description, and title and rank
     * come from the arguments. The 1103-specific callbacks settle the result.
     */
    fun addMovieTicket1103(
        drama: DramaItem,
        partDratioNumber: Int,
        sceneType: Int,
        mt: String?,
        partDratioDescription: String,
        partDratioRank: Int,
        callback: Function1<Boolean, Unit>
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logUrl = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + partDratioDescription + ""
        DataCenter.instance.requestDramaDetail(
            drama,
            ListItemBean().apply {
                label = drama.dramaId.toString()
                count = sceneType
                index = drama.episodes?.size ?: 0
                subtitle = partDratioDescription
                title = mt
                rank = partDratioRank
            },
            AddMovieTicket1103Success(drama, sceneType, callback, this, partDratioNumber),
            AddMovieTicket1103Failure(drama, sceneType, callback, this, partDratioNumber)
        )
    }

    fun queryEarnProgressRedEnvelope() {
        // Requests the earn-progress list only outside operate modes 4 and 5, and only when the
        // cached code is none of 1102 through 1107.
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            if (operateMode != 4 && operateMode != 5) {
                val userCode = DataCenter.instance.getCachedWithdrawGuide()
                if (!(UserUtil.isCode1105(userCode)
                        || UserUtil.isCode1102(userCode)
                        || UserUtil.isCode1103(userCode)
                        || UserUtil.isCode1107(userCode)
                        || UserUtil.isCode1106(userCode)
                        || UserUtil.isCode1104(userCode))
                ) {
                    DataCenter.instance.loadRecommendList(QueryEarnProgressRedEnvelopeCallback(this))
                }
            }
        }

    }

    /**
     * Starts the comparison load only when the cached or freshly fetched check says it is needed;
     * the result is shown later by the adLoadCenter listener.
     */
    fun checkShowUnLockSuccessAd() {
        checkUnLockSuccessAdNeeded {
            if (!it) return@checkUnLockSuccessAdNeeded
            ACompareLoadCenter.get().startLoad(adLoadCenter)
        }
    }

    private fun preLoadUnLockSuccessAd(activity: Activity) {
        // The callback receives the activity and acts on the boolean from the same cached check.
        checkUnLockSuccessAdNeeded(PreLoadUnLockSuccessCallback(activity))
    }

    /**
     * 是否需要展示解锁成功广告，结果缓存后直接回调
     */
    private fun checkUnLockSuccessAdNeeded(callback: Function1<Boolean, Unit>) {
        // Calls made before the first fetch returns each start their own fetch, and the last
        // answer wins the cache; once set, the value is reused for the presenter's lifetime.
        val needed = unLockSuccessNeeded
        if (needed == null) {
            DataCenter.instance.getWithdrawGuideTest { userCode: Int ->
                unLockSuccessNeeded = isAnyUnlockState(userCode)
                callback.invoke(unLockSuccessNeeded!!)
            }
        } else {
            callback.invoke(needed)
        }
    }


    /**
     * Same request shape as addMovieTicket1103 but without a title, and it uses the generic
     * AddMovieTicketFailure handler.
     */
    fun addMovieTicket5(
        drama: DramaItem,
        partDratioNumber: Int,
        sceneType: Int,
        partDratioDescription: String,
        partDratioRank: Int,
        callback: Function1<Boolean, Unit>
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logUrl = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + partDratioDescription + ""
        DataCenter.instance.requestDramaDetail(
            drama,
            ListItemBean().apply {
                label = drama.dramaId.toString()
                count = sceneType
                index = drama.episodes?.size ?: 0
                subtitle = partDratioDescription
                rank = partDratioRank
            },
            AddMovieTicket5Success(drama, sceneType, callback, this, partDratioNumber),
            AddMovieTicketFailure(drama, sceneType, callback, this, partDratioNumber)
        )
    }

    /**
     * Identical to addMovieTicket1103 except that the 1102-specific success and failure callbacks
     * decide the outcome.
     */
    fun addMovieTicket1102(
        drama: DramaItem,
        partDratioNumber: Int,
        sceneType: Int,
        mt: String?,
        partDratioDescription: String,
        partDratioRank: Int,
        callback: Function1<Boolean, Unit>
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logUrl = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + partDratioDescription + ""
        DataCenter.instance.requestDramaDetail(
            drama,
            ListItemBean().apply {
                label = drama.dramaId.toString()
                count = sceneType
                index = drama.episodes?.size ?: 0
                subtitle = partDratioDescription
                title = mt
                rank = partDratioRank
            },
            AddMovieTicket1102Success(drama, sceneType, callback, this, partDratioNumber),
            AddMovieTicket1102Failure(drama, sceneType, callback, this, partDratioNumber)
        )
    }

    fun addMovieTicketByOver(
        drama: DramaItem,
        dramaIdS: String,
        partDratioNumber: Int,
        mt: String,
        partDratioDescription: String,
        partDratioRank: Int
    ) {
        // Uses the play-info request with a fixed scene value of 3; failures go to a no-op
        // callback, so only success affects the page.
        DataCenter.instance.requestDramaPlayInfo(
            drama,
            dramaIdS.toString(),
            partDratioNumber,
            3,
            mt,
            partDratioDescription,
            partDratioRank,
            AddMovieTicketByOverCallback(drama, this, partDratioNumber),
            AddMovieTicketByOverNoopCallback
        )
    }

    /**
     * Here mt is sent as the subtitle and the integer partDratioDescription as the rank.
     */
    fun addMovieTicketBase(
        drama: DramaItem,
        partDratioNumber: Int,
        sceneType: Int,
        mt: String,
        partDratioDescription: Int,
        callback: Function1<Boolean, Unit>
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logUrl = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mt + ""
        DataCenter.instance.requestDramaDetail(
            drama,
            ListItemBean().apply {
                label = drama.dramaId.toString()
                count = sceneType
                index = drama.episodes?.size ?: 0
                subtitle = mt
                rank = partDratioDescription
            },
            AddMovieTicketSuccess(drama, sceneType, callback, this, partDratioNumber),
            AddMovieTicketFailure(drama, sceneType, callback, this, partDratioNumber)
        )
    }

    fun showUnLockShowKPA6(activity: Activity, inAListenerAdapter: CPOnSPage.DramaListener) {
        // Shows the layout ad only when a config arrives. A positive firstAdTimeoutSec, such as
        // 2.5, becomes a 2500 ms timeout; zero or negative values fall back to 5000 ms.
        DataCenter.instance.fastAdConfig { config: DramaModels.PopupInfo? ->
            if (config != null) {
                if (config.firstAdTimeoutSec > 0.0) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val info = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.firstAdTimeoutSec + ""
                    showLayoutAd(activity, inAListenerAdapter, (config.firstAdTimeoutSec * 1000).toLong())
                } else {
                    showLayoutAd(activity, inAListenerAdapter, 5000L)
                }
            }
        }
    }

    fun receiveAwardNewUser() {
        // On success, the new-user flag is cleared, the award balance is tracked, and the page
        // view is notified if still attached.
        DataCenter.instance.loadHotDramas({ award: NewUserAward ->
            UserUtil.newUser = (false)
            DramaEventTracker.trackRedpacketPrice(award.awardBalance)
            getPageView()?.receiveAwardNewUserSuccess(award)
        }, ReceiveAwardNewUserCallback)
    }

    fun requestUserMovieTicket(episode: DramaItem.Episode, userInfo: UserInfo4?) {
        // The callback gets the presenter, episode and user info so it can update the page once
        // tickets arrive.
        DataCenter.instance.requestUserMovieTicket(RequestUserMovieTicketCallback(this, episode, userInfo))
    }

    fun getEarnProgressValue(): String? {
        // Returns the ecpm of the currently selected red-envelope manager as text, but only when
        // onStart() reports a placement; otherwise it returns null.
        val placementRefDouble = selectRedEnvelopeAd()
        if (placementRefDouble != null && placementRefDouble.onStart().placement != null) {
            return placementRefDouble.onStart().ecpm.toString()
        }
        return null
    }

    fun checkWhetherReachAllWithdrawThreshold(amount: Double) {
        // The result is handled by a shared callback object, not by the caller.
        WithdrawUtil.isReachAllMoneyWithdrawThreshold(amount, CheckAllWithdrawThresholdCallback)
    }

    fun checkWhetherReachWithdrawThreshold(amount: Double) {
        // Same as the all-money check, but it uses the regular withdraw threshold.
        WithdrawUtil.isReachWithdrawThreshold(amount, CheckWithdrawThresholdCallback)
    }


    fun isAnyUnlockState(canUnlockStatus: Int): Boolean {
        // True when the status matches any of codes 5 through 14.
        return UserUtil.isCode5(canUnlockStatus) ||
            UserUtil.isCode6(canUnlockStatus) ||
            UserUtil.isCode7(canUnlockStatus) ||
            UserUtil.isCode8(canUnlockStatus) ||
            UserUtil.isCode9(canUnlockStatus) ||
            UserUtil.isCode13(canUnlockStatus) ||
            UserUtil.isCode11(canUnlockStatus) ||
            UserUtil.isCode12(canUnlockStatus) ||
            UserUtil.isCode10(canUnlockStatus) ||
            UserUtil.isCode14(canUnlockStatus)
    }
}
