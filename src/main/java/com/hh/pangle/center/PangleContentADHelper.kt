/*
 * Wraps start-up of the DPSdk content SDK and hands out news, draw-video and drama views or data
 * once it is running, while a separate DramaKSLoader serves the KS drama calls directly. Most
 * public builders go through ensureInit: a ready SDK runs the success lambda at once; otherwise
 * initSdk or a deferred start is attempted, and the failure lambda re-posts the same public call
 * to the main thread after 200 ms, with no retry limit. The ready, loading and firstInit fields
 * are shared by every caller, so concurrent requests all wait on one start attempt. The single
 * instance comes from the lazy companion property.
 */
package com.hh.pangle.center

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.hh.pangle.loader.DramaKSLoader
import com.hh.pangle.loader.DramaLoader
import com.talratra.guang.content.base.model.ContentConfig
import com.talratra.guang.content.base.model.ContentConfigPlatform
import kotlin.LazyThreadSafetyMode
import unnamed.ActivityLifecycleTracker2
import unnamed.AppHelper
import unnamed.DrawWidgetFactory
import unnamed.DramaInfo
import unnamed.DramaPage
import unnamed.ExposureListenerAdapter
import unnamed.FeatureFlags
import unnamed.NewsFragmentFactory
import unnamed.QuizDrawWidgetHandler
import unnamed.SettingsManager2
import unnamed.StringDecoder
import unnamed.StringUtils
import unnamed.ThreadHelper
import unnamed.TubeInfo

/**
 * Only reachable through the companion instance, so all callers share the flags and loaders below.
 */
class PangleContentADHelper private constructor() {

    /**
     * Holds the success flag from the latest DPSdk.start callback; while true, ensureInit runs the
     * caller's work without touching the SDK.
     */
    private var ready = false
    /**
     * Set before DPSdk.init and cleared in the start callback or the catch, so overlapping initSdk
     * calls are refused instead of starting the SDK twice.
     */
    private var loading = false

    private fun initSdk(context: Context, onSuccess: (() -> Unit)?, onFailure: (() -> Unit)?) {
        // A start already in flight makes this call fail at once; callers' failure paths retry
        // after 200 ms and then see the outcome through ready.
        if (loading) {
            onFailure?.invoke()
            return
        }
        try {
            loading = true
            // SDK debug mode follows FeatureFlags.isPushEnabled().
            val config = DPSdkConfig.Builder().debug(FeatureFlags.isPushEnabled())
            StringDecoder.decode(
                byteArrayOf(
                    0xd0.toByte(), 0xa2.toByte(), 0x8d.toByte(), 0xd2.toByte(), 0xaf.toByte(), 0xac.toByte(),
                    0x6d.toByte(), 0xdf.toByte(), 0x99.toByte(), 0x95.toByte(), 0xd3.toByte(), 0x8d.toByte(),
                    0xba.toByte(), 0xd5.toByte(), 0xa4.toByte(), 0x81.toByte(), 0x66.toByte(), 0x7d.toByte(),
                    0x7c.toByte()
                ),
                ByteArray(0)
            )
            StringDecoder.decode(ByteArray(0), ByteArray(0))
            var appId = StringDecoder.decode(ByteArray(0), ByteArray(0))
            val packageName = StringDecoder.decode(byteArrayOf(0x51, 0x49, 0x68, 0x46, 0x57, 0x58, 0x6d, 0x4b, 0x50, 0x4d, 0x43, 0x5c, 0x5d, 0x54, 0x1c, 0x52, 0x46, 0x56, 0x59), ByteArray(0))
            // 条件不满足时改用备用 appId
            if (SettingsManager2.getInstance().isFeatureActive()) {
                // With the feature active, packageName replaces appId when the common-config flag
                // is off or appId is non-empty; appId is kept only when the flag is on and appId
                // is empty.
                if (!ComponentManager.instance.commonConfig().isEnabled(StringDecoder.decode(ByteArray(0), ByteArray(0))) || !StringUtils.isEmpty(appId)) {
                    appId = packageName
                }
            } else if (!StringUtils.isEmpty(appId)) {
                // With the feature inactive, only the emptiness of appId decides whether
                // packageName replaces it.
                appId = packageName
            }
            StringDecoder.decode(
                byteArrayOf(
                    0xd0.toByte(), 0xa2.toByte(), 0x8d.toByte(), 0xd2.toByte(), 0xaf.toByte(), 0xac.toByte(),
                    0x6d.toByte(), 0xdf.toByte(), 0x99.toByte(), 0x95.toByte(), 0xd3.toByte(), 0x8d.toByte(),
                    0xba.toByte(), 0xd5.toByte(), 0xa4.toByte(), 0x81.toByte(), 0x66.toByte(), 0x7d.toByte(),
                    0x7c.toByte()
                ),
                ByteArray(0)
            )
            val appIdAndSite = StringDecoder.decode(ByteArray(0), ByteArray(0)) + appId
            // The application context is passed so the SDK does not keep whatever Activity or view
            // context the caller supplied.
            DPSdk.init(context.applicationContext, appId, config.build())
            // Start completes asynchronously; until this lambda runs, loading stays true and ready
            // keeps its previous value.
            DPSdk.start { success, msg ->
                ready = success
                StringDecoder.decode(ByteArray(0), ByteArray(0))
                if (ready) {
                    StringDecoder.decode(ByteArray(0), ByteArray(0))
                    StringDecoder.decode(ByteArray(0), ByteArray(0))
                    onSuccess?.invoke()
                } else {
                    StringDecoder.decode(ByteArray(0), ByteArray(0))
                    StringDecoder.decode(ByteArray(0), ByteArray(0))
                    onFailure?.invoke()
                }
                // Cleared only after the caller's callback has run, so a retry posted from that
                // callback still sees loading as true if it runs synchronously.
                loading = false
            }

            // Registers the lifecycle tracker on the first attempt that gets this far without
            // throwing; later starts skip it.
            if (firstInit) {
                firstInit = false
                AppHelper.getApplication().registerActivityLifecycleCallbacks(ActivityLifecycleTracker2())
            }
        } catch (e: Exception) {
            StringDecoder.decode(ByteArray(0), ByteArray(0))
            val error = StringDecoder.decode(ByteArray(0), ByteArray(0)) + e.message
            // Without this reset every later initSdk would be refused by the loading guard for the
            // rest of the process.
            loading = false
            onFailure?.invoke()
        }
    }

    // SDK 就绪时直接回调成功，否则尝试初始化，未能初始化时走失败回调
    private fun ensureInit(context: Context, onSuccess: () -> Unit, onFailure: () -> Unit) {
        if (ready) {
            onSuccess()
        } else {
            if (ComponentManager.instance.startupProvider().isReady()) {
                initSdk(context, onSuccess, onFailure)
            } else {
                // Queues a start for when the startup provider is ready and reports failure now;
                // each retry repeats this, and queued starts that overlap are turned away by the
                // loading guard.
                initPangleContent(context)
                onFailure()
            }
        }
    }

    /**
     * Shared by both news builders; each success produces a new fragment from it.
     */
    private val contentCache = NewsFragmentFactory()
    /**
     * Overwrites platform, type and style on the caller's ContentConfig before waiting for the
     * SDK, so the passed object is changed even if the fragment arrives much later.
     */
    fun buildNewsOneTabWidget(
        context: Context,
        channelCategory: String,
        contentConfig: ContentConfig,
        callBack: (Fragment) -> Unit
    ) {
        contentConfig.platform = ContentConfigPlatform.CSJ_INFO.platform
        contentConfig.type = StringDecoder.decode(ByteArray(0), ByteArray(0))
        contentConfig.style = StringDecoder.decode(ByteArray(0), ByteArray(0))
        ensureInit(context, onSuccess = {
            val fragment = contentCache.createSingleTabFragment(channelCategory, contentConfig)
            callBack(fragment)
        }, onFailure = {
            ThreadHelper.postToMainDelayed({
                // Re-runs the whole call, re-applying the config fields and calling ensureInit
                // again, every 200 ms until the SDK is ready.
                buildNewsOneTabWidget(context, channelCategory, contentConfig, callBack)
            }, 200)
        })
    }

    /**
     * Same flow as the single-tab builder, but asks the factory for the multi-tab fragment.
     */
    fun buildNewsTabsWidget(context: Context, contentConfig: ContentConfig, callBack: (Fragment) -> Unit) {
        contentConfig.platform = ContentConfigPlatform.CSJ_INFO.platform
        contentConfig.type = StringDecoder.decode(ByteArray(0), ByteArray(0))
        contentConfig.style = StringDecoder.decode(ByteArray(0), ByteArray(0))
        return ensureInit(context, onSuccess = {
            val mainWidget = contentCache.createTabsFragment(contentConfig)
            callBack(mainWidget)
        }, onFailure = {
            ThreadHelper.postToMainDelayed({
                buildNewsTabsWidget(context, contentConfig, callBack)
            }, 200)
        })
    }

    /**
     * Used only by buildDrawWidget.
     */
    private val drawWidgetFactory = DrawWidgetFactory()

    /**
     * Starts the SDK without callbacks once the startup provider allows it; results show up only
     * through the ready flag.
     */
    fun initPangleContent(context: Context) {
        ComponentManager.instance.startupProvider().runWhenReady(context) {
            initSdk(context, null, null)
        }
    }

    /**
     * Gives the caller a fragment plus a Playback handle; a widget with no fragment yields a blank
     * Fragment, so the callback always receives a non-null one.
     */
    fun buildDrawWidget(
        context: Context,
        enableRefresh: Boolean = true,
        progressBarStyle: Int,
        quizDrawWidgetHandler: QuizDrawWidgetHandler,
        callBack: (Fragment, QuizDrawWidgetHandler.Playback) -> Unit
    ) {
        ensureInit(context, onSuccess = {
            val widget = drawWidgetFactory.createDrawWidget(enableRefresh, progressBarStyle, quizDrawWidgetHandler)
            val playback = object : QuizDrawWidgetHandler.Playback {
                // Each Playback method forwards to the widget created in this success lambda, so
                // the handle stays bound to that one widget.
                override fun start() {
                    widget.start()
                }

                override fun stop() {
                    widget.stop()
                }

                override fun pause() {
                    widget.pause()
                }

                override fun resume() {
                    widget.resume()
                }

            }
            val emptyFragment = Fragment()
            val fragment = widget.fragment ?: emptyFragment
            callBack(fragment, playback)
        }, onFailure = {
            ThreadHelper.postToMainDelayed({ buildDrawWidget(context, enableRefresh, progressBarStyle, quizDrawWidgetHandler, callBack) }, 200)
        })
    }

    /**
     * Serves the DramaInfo requests, all gated by ensureInit.
     */
    private val dramaLoader = DramaLoader()

    /**
     * Paged request; page and count are passed through unchanged and the list goes straight to
     * callBack.
     */
    fun requestAllDrama(context: Context, page: Int, count: Int, callBack: (List<DramaInfo>) -> Unit) {
        ensureInit(context, onSuccess = {
            dramaLoader.requestAllDrama2(page, count, callBack)
        }, onFailure = {
            ThreadHelper.postToMainDelayed({
                requestAllDrama(context, page, count, callBack)
            }, 200)
        })
    }

    /**
     * Builds a drama detail page once the SDK is ready; on failure all seven arguments are kept
     * for the 200 ms retry.
     */
    fun createDramaDetail(
        context: Context,
        gzdpDrama: DramaInfo,
        bottomOffset: Int,
        scriptTipsTopMargin: Int,
        closeOnClickListener: View.OnClickListener?,
        igzdpDramaListener: ExposureListenerAdapter,
        callBack: (DramaPage) -> Unit
    ) {
        ensureInit(context, onSuccess = {
            val page = dramaLoader.createDramaDetailWidget(gzdpDrama, bottomOffset, scriptTipsTopMargin, closeOnClickListener, igzdpDramaListener)
            callBack(page)
        }, onFailure = {
            ThreadHelper.postToMainDelayed({
                createDramaDetail(context, gzdpDrama, bottomOffset, scriptTipsTopMargin, closeOnClickListener, igzdpDramaListener, callBack)
            }, 200)
        })
    }

    /**
     * From here on the KS methods call dramaKsLoader directly, with no ensureInit and no retry, so
     * they never wait for DPSdk.
     */
    fun loadDramaList(context: Context, page: Long, pageSize: Long, callBack: ((TubeInfo?) -> Unit)?) {
        dramaKsLoader.requestDrama(context, page, pageSize, callBack)
    }

    fun fetchDramaPage(context: Context, page: Long, cb: ((List<TubeInfo>) -> Unit)?) {
        dramaKsLoader.fetchAllDramas(context, page, cb)
    }

    fun fetchDramaCollection(context: Context, tubeId: Long, page: Int, pageSize: Int, cb: ((List<TubeInfo>) -> Unit)?) {
        dramaKsLoader.requestTubes(context, tubeId, page, pageSize, cb)
    }

    fun fetchDramaBatch(context: Context, tubeId: Long, episodeIds: List<Long>, cb: ((List<TubeInfo>) -> Unit)?) {
        dramaKsLoader.requestDramasByIds(context, tubeId, episodeIds, cb)
    }

    /**
     * Returns the page synchronously; the nullable context is handed to the loader as it is.
     */
    fun loadContentWidget(
        context: Context?,
        tubeId: Long,
        pageType: Int,
        requestType: Int,
        listener: GZKsContentPage.RequestListener,
    ): GZKsContentPage.Page {
        return dramaKsLoader.createPlayerPage(context, tubeId, pageType, requestType, listener)
    }

    /**
     * Takes no context; the page is built from the tube and the listeners alone.
     */
    fun loadDramaDetail(
        tube: TubeInfo?,
        pageListener: GZKsContentPage.PageListener?,
        contentListener: GZKsContentPage.ContentListener?,
        contentInteractListener: GZKsContentPage.InteractListener?,
    ): GZKsContentPage.Page {
        return dramaKsLoader.createPlayerContentPage(tube, pageListener, contentListener, contentInteractListener)
    }

    /**
     * Like loadDramaDetail but also passes context and tubeId to the loader.
     */
    fun getDramaFlow(
        context: Context,
        tubeId: Long,
        tube: TubeInfo?,
        pageListener: GZKsContentPage.PageListener?,
        contentListener: GZKsContentPage.ContentListener?,
        contentInteractListener: GZKsContentPage.InteractListener?,
    ): GZKsContentPage.Page {
        return dramaKsLoader.createContentPage(context, tubeId, tube, pageListener, contentListener, contentInteractListener)
    }

    /**
     * Single-id lookup; the callback accepts null as the loader supplies it.
     */
    fun requestDrama(context: Context, dramaId: Long, callBack: (DramaInfo?) -> Unit) {
        ensureInit(context, onSuccess = {
            dramaLoader.requestDrama2(dramaId, callBack)
        }, onFailure = {
            ThreadHelper.postToMainDelayed({
                requestDrama(context, dramaId, callBack)
            }, 200)
        })
    }

    /**
     * Overload without paging that asks the loader for the first page only.
     */
    fun requestAllDrama(context: Context, callBack: (List<DramaInfo>) -> Unit) {
        ensureInit(context, onSuccess = {
            dramaLoader.requestAllDramaFirstPage(callBack)
        }, onFailure = {
            ThreadHelper.postToMainDelayed({
                requestAllDrama(context, callBack)
            }, 200)
        })
    }

    /**
     * Looks up several dramas by id in one loader call.
     */
    fun requestDrama(context: Context, dramaIds: List<Long>, callBack: (List<DramaInfo>) -> Unit) {
        ensureInit(context, onSuccess = {
            dramaLoader.requestDramaList(dramaIds, callBack)
        }, onFailure = {
            ThreadHelper.postToMainDelayed({
                requestDrama(context, dramaIds, callBack)
            }, 200)
        })
    }

    /**
     * Does nothing but call dramaKsLoader.resumePlayer(); no state of this helper changes.
     */
    fun clearAll() {
        dramaKsLoader.resumePlayer()
    }

    /**
     * Does nothing but call dramaKsLoader.pausePlayer(); no cached data held here is touched.
     */
    fun clearDramaCache() {
        dramaKsLoader.pausePlayer()
    }

    /**
     * Public and created with the helper, so callers may also use the KS loader without going
     * through these wrappers.
     */
    val dramaKsLoader = DramaKSLoader()
    /**
     * Read by initSdk; starts true for the single instance, so the lifecycle tracker is registered
     * at most once.
     */
    private var firstInit = true

    /**
     * Only clears the KS loader's listeners; the SDK and its flags stay as they are.
     */
    fun releaseLoader() {
        dramaKsLoader.clearListeners()
    }

    companion object {

        /**
         * Synchronized lazy creation, so concurrent first accesses still get one shared helper.
         */
        val instance: PangleContentADHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PangleContentADHelper() }
    }
}
