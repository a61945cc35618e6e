/*
 * Exposes the drama module's main-business service under a router path and ties app lifecycle
 * events to SDK setup, video player setup, page routing and remote configuration. Several
 * callbacks share mutable fields. readPendingUrl stores a URL from the launching intent and clears
 * eventPosted, so the next onActivityResumed posts that URL once as a sticky event. onForeground
 * schedules a delayed notification fetch and stores the time, while onBackgrounded cancels that
 * fetch and may route to the in-app purchase screen once an interval has passed.
 * scheduleJumpToInnerBuy sets jumpPending and stores a callback that clears the flag and retries
 * that jump.
 */
package com.syvetor.drama.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.innerbuy.DramaInnerBuyActivity
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.permission.DramaCheckPermissionActivity
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.talratra.guang.debugtools.model.DebugModel

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import unnamed.AdConfig
import unnamed.AppHelper
import unnamed.AppStatStore
import unnamed.ChannelUtils
import unnamed.ComplianceReporter
import unnamed.CompletionCallback
import unnamed.ComponentHost
import unnamed.DateUtils2
import unnamed.DeviceRiskChecker
import unnamed.DramaEventTracker
import unnamed.FeatureFlags
import unnamed.Keys
import unnamed.MainTransitEvent
import unnamed.MediaInfo
import unnamed.PlaybackProgressCache
import unnamed.ResultCallback4
import unnamed.ResultInfo
import unnamed.SdkInitializer
import unnamed.SettingsManager2
import unnamed.StringDecoder
import unnamed.ThreadHelper
import unnamed.WindowFlagUtils
import unnamed.AdSlot

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager
import xyz.doikki.videoplayer.render.TextureRenderViewFactory

/**
 * ARouter finds this class through the path below, so a lookup by that path returns this service;
 * renaming the path changes what such a lookup resolves to.
 */
@Route(path = "/main_business/service/main")
class DramaMainBusinessService : SensorMainBusinessService() {

    /**
     * Keeps postPendingUrlEvent from running more than once per readPendingUrl call;
     * readPendingUrl sets it back to false.
     */
    private var eventPosted = false
    /**
     * Created lazily by scheduleJumpToInnerBuy and set to null by the callback itself, so
     * getPendingCallback returns null before scheduling and after the callback has run.
     */
    private var pendingCallback: CompletionCallback? = null
    /**
     * Extra read from the activity's intent in readPendingUrl; stays null when the activity, its
     * intent or the extra is missing, and then nothing is posted.
     */
    private var intentUrl: String? = null
    /**
     * While true, jumpToDramaInnerBuyActivity returns at once; scheduleJumpToInnerBuy sets it and
     * the resumePendingJump callback clears it.
     */
    private var jumpPending = false
    /**
     * Only onForeground posts to this main-looper handler, and both onForeground and
     * onBackgrounded remove all its callbacks first, so at most one reminder is queued.
     */
    private val openNotificationNotifyMaxHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * True from onBackgrounded until the next onForeground; the reminder checks it when it fires,
     * not when it is scheduled.
     */
    private var paused = false

    override fun init(context: Context?) {
    }

    override fun onActivityCreated(
        activity: Activity?,
        savedInstanceState: Bundle?
    ) {
    }

    override fun onActivityResumed(activity: Activity?) {
        if (!eventPosted) {
            // The post runs the event after the current resume callback returns, and the flag is
            // set right away, so further resumes before the next readPendingUrl post nothing.
            Handler(Looper.getMainLooper()).post(postPendingUrlEvent(this))
            eventPosted = true
        }
    }

    /**
     * Each step is a gate: stored flag off, member user, test user, successful index refresh, then
     * enough elapsed time; a failed gate ends the chain without any navigation.
     */
    private fun jumpToDramaInnerBuyActivity() {
        // The decoded text is not used; only the decoder call remains
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // A scheduled jump is still pending; the resumePendingJump callback clears the flag and
        // calls this method again.
        if (jumpPending) {
            return
        }
        if (SettingsManager2.getInstance().getStoredFlagOff()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The rest of the chain runs inside this callback and the nested refresh callback, so
            // it happens whenever those calls answer, not during onBackgrounded itself.
            DataCenter.getInstance().isMemberUser { isMemberUser ->
                if (!isMemberUser) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    if (UserGroupTestManager.getInstanceLazy().checkTestUser()) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // A true argument ends the chain here; only false goes on to the time
                        // check.
                        DataCenter.getInstance().refreshDramaIndex { refreshFail ->
                            if (refreshFail) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            } else {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                // onForeground stores the current time here, so when it is the
                                // latest writer the difference below is how long the app stayed in
                                // the foreground this time.
                                val lastTimestamp = AppStatStore.getLastTimestamp()
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val formatTimestamp =
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DateUtils2.formatTimestamp(lastTimestamp)
                                val testGroupId = UserGroupTestManager.getInstanceLazy().getTestGroupId()
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val intervalText =
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + testGroupId
                                val currentTimeMillis = System.currentTimeMillis()
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val currentTimeText =
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DateUtils2.formatTimestamp(currentTimeMillis)
                                // testGroupId is an interval in minutes
                                if (currentTimeMillis - lastTimestamp >= testGroupId * 60 * 1000) {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    // The callback host runs this step later, and ThreadHelper
                                    // moves it to the main thread, where the activity stack is
                                    // read and navigation starts.
                                    ComponentManager.getInstance().callbackHost.postAfterLoad {
                                        ThreadHelper.postToMainThread {
                                            // Skips navigation when a purchase activity is already
                                            // in the stack, so repeated backgrounding does not
                                            // stack a second one.
                                            if (!ActivityUtils.isActivityExistsInStack(
                                                    DramaInnerBuyActivity::class.java
                                                )
                                            ) {
                                                // The context is the second-to-last entry when there
                                                // are two or more activities (index 1 of three), the
                                                // single entry when there is one, and null when the
                                                // list is empty.
                                                val activityList = ActivityUtils.getActivityList()

                                                var lastActivity: Activity? = null
                                                if (activityList.isNotEmpty()) {
                                                    lastActivity = if (activityList.size > 1) {
                                                        activityList[activityList.size - 2]
                                                    } else {
                                                        activityList[0]
                                                    }
                                                }
                                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                // Builds a decoded route with one decoded string
                                                // extra and starts it from the chosen activity.
                                                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                                    .withString(
                                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                    )
                                                    .navigation(lastActivity)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }
            }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * The builder gets the application and a decoded channel and is started before startAll runs.
     */
    override fun initSdks() {
        val application = AppHelper.getApplication()
        SdkInitializer
            .Builder(application)
            .setChannel(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .start()

        SdkInitializer.startAll()
    }

    override fun initVideoPlayer() {
        // Tracker state is reset before the global player config is replaced.
        DramaEventTracker.resetState()
        // Sets the global player config: logging follows the push feature flag, IJK decodes, a
        // TextureView renders, and PlaybackProgressCache saves and restores playback positions.
        VideoViewManager.setConfig(
            VideoViewConfig.newBuilder()
                .setLogEnabled(FeatureFlags.isPushEnabled())
                .setPlayerFactory(IjkPlayerFactory.create())
                .setRenderViewFactory(TextureRenderViewFactory.create())
                .setProgressManager(PlaybackProgressCache.getInstance())
                .build()
        )
    }

    /**
     * Routes the host to a page fragment and passes it to fragmentCallback; a null responseData, a
     * null URL or a result that is not a LayoutBaseFragment means the callback is never called.
     */
    override fun openTarget(
        activity: Activity?,
        responseData: AdConfig?,
        fragmentCallback: IMainBusinessService.FragmentCallback?
    ) {
        // When the feature is active, gamePageUrl chooses the route; otherwise pageUrlHead does.
        if (SettingsManager2.getInstance().isFeatureActive()) {
            var scanResult: Any? = null
            if (responseData != null) {
                val gamePageUrl = responseData.gamePageUrl
                // A URL containing the decoded marker is passed as an extra to a decoded route.
                if (gamePageUrl != null && gamePageUrl.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    scanResult = ARouter.getInstance()
                        .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), gamePageUrl).navigation()
                    if (scanResult is LayoutBaseFragment) {
                        // Returns once a fragment is found, even when fragmentCallback is null, so
                        // the fallback route below is not built.
                        fragmentCallback?.onFragment(scanResult)
                        return
                    }
                }
                // Reached when no marker matched or the first route gave no fragment, so a second
                // navigation can follow the first.
                scanResult = ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .navigation()
                if (scanResult is LayoutBaseFragment && fragmentCallback != null) {
                    fragmentCallback.onFragment(scanResult)
                }
            }
        } else {
            var localFragment: Any? = null
            if (responseData != null) {
                val pageUrlHead = responseData.pageUrlHead
                if (pageUrlHead != null) {
                    // Either decoded marker sends the URL as an extra to one fixed decoded route;
                    // any other value is parsed as a URI and routed directly.
                    if (pageUrlHead.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ||
                        pageUrlHead.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    ) {
                        localFragment = ARouter.getInstance()
                            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), pageUrlHead).navigation()
                        if (localFragment is LayoutBaseFragment && fragmentCallback != null) {
                            fragmentCallback.onFragment(localFragment)
                        }
                    } else {
                        localFragment = ARouter.getInstance()
                            .build(Uri.parse(responseData.pageUrlHead))
                            .navigation()
                        if (localFragment is LayoutBaseFragment && fragmentCallback != null) {
                            fragmentCallback.onFragment(localFragment)
                        }
                    }
                }
            }
        }
    }

    override fun requestPermission(resultInfo: ResultInfo?) {
        // If a request is needed, resultInfo hears onPending first and then onRejected or
        // onAllowed from the permission screen; if not, it hears onBlocked. A null resultInfo
        // hears nothing.
        if(DramaCheckPermissionActivity.needRequestPermission(AppHelper.getApplication())){
            resultInfo?.onPending()
            DramaCheckPermissionActivity.requestPermission(object : DramaCheckPermissionActivity.PermissionCallback{
                override fun onRejected() {
                    resultInfo?.onRejected()
                }

                override fun onAllowed() {
                    resultInfo?.onAllowed()
                }

            })
        }else{
            resultInfo?.onBlocked()
        }
    }

    override fun setupStatusBar(activity: Activity) {
        // Shows the status bar and makes it transparent so content can draw beneath it.
        BarUtils.setStatusBarVisibility(activity, true)
        BarUtils.transparentStatusBar(activity)
    }

    override fun onAppStopped(activity: Activity?) {
        if (SettingsManager2.getInstance().isFeatureActive()){
            // Notification setup happens only while the feature is active.
            DramaNotificationManagement.getInstance().setupNotification()
        }
        val dailyStats = AppStatStore.getDailyStats()
        // Any daily count above zero clears the new-user flag; the stats are read before
        // recordOpen runs.
        if (null != dailyStats && dailyStats.count > 0) {
            UserUtil.newUser = (false)
        }
        AppStatStore.recordOpen()
    }

    @Suppress("DEPRECATION")
    override fun onActivityPaused(activity: Activity) {
        // Paused activities get fullscreen window flags, a hidden status bar and a white
        // navigation bar.
        WindowFlagUtils.applyFullscreenFlags(activity)
        BarUtils.setStatusBarVisibility(activity, false)
        BarUtils.setNavBarColor(activity, ContextCompat.getColor(activity, R.color.color_ffffff))
    }

    override fun onActivityDestroyed(activity: Activity?) {
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
    }

    override fun handleActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
    }

    override fun onForeground() {
        super.onForeground()
        // Cleared before the reminder is queued, so the reminder finds the app not paused when it
        // fires five seconds later.
        paused = false
        if (SettingsManager2.getInstance().getStoredFlagOff()) {
            // Removing all callbacks before postDelayed means frequent foreground changes restart
            // the five-second wait instead of queuing several reminders.
            openNotificationNotifyMaxHandler.removeCallbacksAndMessages(null)
            openNotificationNotifyMaxHandler.postDelayed(showNotificationReminder(this), 5_000L)
        }
        val currentTimeMillis = System.currentTimeMillis()
        val newLastTime = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DateUtils2.formatTimestamp(currentTimeMillis)
        // jumpToDramaInnerBuyActivity later measures its interval from this time.
        AppStatStore.setLastTimestamp(currentTimeMillis)
    }

    override fun onBackgrounded() {
        // The paused flag and the cleared handler both stop a pending reminder; the purchase check
        // runs last, after the reminder is cancelled.
        paused = true
        openNotificationNotifyMaxHandler.removeCallbacksAndMessages(null)
        jumpToDramaInnerBuyActivity()
    }


    override fun reportPageStart(host: ComponentHost?) {
        super.reportPageStart(host)
        // Null when the host or its ad param is missing; the null placement is passed on to the
        // tracker.
        val sceneId = host?.getAdParam()?.getPlacementId()
        DramaEventTracker.trackAdExposure(sceneId, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun reportPageEnd(host: ComponentHost?) {
        super.reportPageEnd(host)
        val sceneId = host?.getAdParam()?.getPlacementId()
        // Same placement lookup as reportPageStart, reported with its own decoded label.
        DramaEventTracker.trackAdExposure(sceneId, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun showNotificationReminder(service: DramaMainBusinessService): Runnable {
        // The check runs when the runnable fires, so going to the background during the delay
        // cancels the fetch even without removing the callback.
        return Runnable {
            if (!service.paused){
                DramaNotificationManagement.getInstance().fetchDramaDataLast()
            }
        }
    }

    private fun postPendingUrlEvent(service: DramaMainBusinessService): Runnable {
        return Runnable {
            // intentUrl is read when the runnable runs, not when it is posted; a sticky post lets
            // subscribers that register later still get the event.
            service.intentUrl?.let { url ->
                EventBus.getDefault().postSticky(MainTransitEvent(url))
            }
        }
    }

    override fun getStartupTag(): String {
        // Returns a decoded tag only for one decoded variantTag; every other variant gets an empty
        // string.
        if (Keys.variantTag == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            return StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            return ""
        }
    }

    override fun showDialog(
        activity: Activity?,
        okRunnable: Runnable?,
        cancelRunnable: Runnable?
    ) {

    }

    override fun onMediaInfo(mediaInfo: MediaInfo?) {
    }

    override fun isDebugEnabled(): Boolean {
        return false
    }

    override fun runWhenReady(
        context: Activity,
        action: Runnable
    ) {
        // Runs the action at once on the calling thread, with no waiting.
        action.run()
    }

    override fun getDebugModel(): DebugModel? {
        return DramaDebug.buildDebugModel()
    }

    private fun resumePendingJump(service: DramaMainBusinessService): CompletionCallback {
        // jumpPending must be cleared before the retry, or jumpToDramaInnerBuyActivity would
        // return at its first check.
        return CompletionCallback {
            service.jumpPending = false
            service.pendingCallback = null
            service.jumpToDramaInnerBuyActivity()
        }
    }

    override fun isLoggedInChannel(): Boolean {
        return false
    }

    override fun isOfflineFlag(): Boolean {
        // Both checks must hold; && skips the variant comparison when the device does not match
        // the root list.
        return DeviceRiskChecker.matchesRootList(AppHelper.getApplication())
                && Keys.variantTag.equals(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun isOverlayAllowed(): Boolean {
        return false
    }

    override fun isSpecialChannel(): Boolean {
        val channel = ChannelUtils.getChannel(AppHelper.getApplication())

        // True only when the channel equals one of five decoded names; when compares with equals,
        // so any other value, null included, gives false.
        return when (channel) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> true
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> true
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> true
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> true
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> true
            else -> false
        }
    }

    override fun isBlockedByPrivacy(token: String?): Boolean {
        // The token does not affect the result; blocking follows only whether the feature is
        // inactive.
        return !SettingsManager2.getInstance().isFeatureActive()
    }

    override fun readPendingUrl(
        activity: Activity?,
        intent: Intent?
    ) {
        // Reset first, so the next onActivityResumed posts the newly read URL.
        eventPosted = false
        // The URL comes from the activity's own intent.
        intentUrl = activity?.intent?.run {
            getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    override fun scheduleJumpToInnerBuy(): Boolean {
        // The callback is created only once; calling again while it exists keeps the same
        // instance.
        if (pendingCallback == null) {
            pendingCallback = resumePendingJump(this)
        }
        // Navigation runs on a worker thread after 100 ms, and jumpPending is true from now until
        // the callback clears it. The method returns true on every call.
        ThreadHelper.postToWorkerDelayed( navigateWithoutAnimation(), 100L)
        jumpPending = true
        return true
    }

    override fun isEnabledFlag(): Boolean {
        return false
    }

    override fun isNewUserFlag(): Boolean {
        return false
    }

    override fun allowFirstRun(): Boolean {
        val result = false
        return result
    }

    override fun onDeferredNotice(`object`: JSONObject?) {

    }

    override fun applyRemoteSettings(`object`: JSONObject?) {
        // A null object or a missing nested object leaves all test-user fields unchanged.
        if (null == `object`) {
            return
        }
        val testUserConfig =
            `object`.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                ?: return
        // Each of the ten fields is overwritten, and a key missing from the nested object sets
        // that field to an empty string.
        UserGroupTestManager.getInstanceLazy()
            .packageName = (testUserConfig.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
        UserGroupTestManager.getInstanceLazy()
            .regionCode = (testUserConfig.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
        UserGroupTestManager.getInstanceLazy()
            .deviceId = (testUserConfig.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
        UserGroupTestManager.getInstanceLazy()
            .channelId = (testUserConfig.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
        UserGroupTestManager.getInstanceLazy()
            .manufacturer = (testUserConfig.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
        UserGroupTestManager.getInstanceLazy()
            .carrier = (testUserConfig.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
        UserGroupTestManager.getInstanceLazy()
            .osVersion = (testUserConfig.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
        UserGroupTestManager.getInstanceLazy()
            .sessionToken = (testUserConfig.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
        UserGroupTestManager.getInstanceLazy()
            .appVersion = (testUserConfig.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
        UserGroupTestManager.getInstanceLazy()
            .buildType = (testUserConfig.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
    }

    override fun applyUserGroupConfig(`object`: JSONObject?) {
        if (null == `object`) {
            return
        }
        val groupConfig =
            `object`.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (null == groupConfig) {
            return
        }
        // Enabled defaults to true when the key is missing.
        UserGroupTestManager.getInstanceLazy()
            .setEnabled(groupConfig.optBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true))
        // Reports one of three decoded degrees: feature active and enabled, feature active and
        // disabled, or feature inactive.
        if (SettingsManager2.getInstance().isFeatureActive()) {
            if (UserGroupTestManager.getInstanceLazy().isEnabled()) {
                ComplianceReporter.reportComplianceDegree(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } else {
                ComplianceReporter.reportComplianceDegree(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        } else {
            ComplianceReporter.reportComplianceDegree(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    override fun isDebugPanelEnabled(): Boolean {
        return true
    }

    override fun setFlagEnabled(flagEnabled: Boolean) {
    }

    override fun checkWeakMode(): Boolean? {
        return null
    }

    override fun getCustomView(responseData: AdConfig?): LayoutBaseFragment? {
        return null
    }

    override fun checkChannelEligibility(): Boolean? {
        // Returns true or null, never false: product 274 checks one variant and the primary match,
        // product 275 checks three variants, and the middle variant also accepts the secondary
        // match. Any other product code returns null.
        when (Keys.productCode) {
            274 -> {
                if (Keys.variantTag == StringDecoder.decode(byteArrayOf(), byteArrayOf()) &&
                    DeviceRiskChecker.matchesPrimaryValue(AppHelper.getApplication())
                ) {
                    return true
                }
            }

            275 -> {
                when (Keys.variantTag) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                        if (DeviceRiskChecker.matchesPrimaryValue(AppHelper.getApplication())) {
                            return true
                        }
                    }

                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                        if (DeviceRiskChecker.matchesPrimaryValue(AppHelper.getApplication())) {
                            return true
                        } else if (DeviceRiskChecker.matchesSecondaryValue(AppHelper.getApplication())) {
                            return true
                        }
                    }

                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                        if (DeviceRiskChecker.matchesPrimaryValue(AppHelper.getApplication())) {
                            return true
                        }
                    }
                }
            }
        }
        return null
    }

    override fun getSlot(): AdSlot? {
        return null
    }

    override fun getResultCallback(): ResultCallback4<Boolean>? {
        return null
    }

    override fun refreshState() {
    }

    override fun getPendingCallback(): CompletionCallback? {
        // Null until scheduleJumpToInnerBuy runs and again after its callback has run.
        return pendingCallback
    }

    companion object {
        private fun navigateWithoutAnimation(): Runnable {
            return Runnable {
                // withTransition(0, 0) starts the decoded route with no enter or exit animation.
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withTransition(0, 0).navigation()
            }
        }

        private val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
