/*
 * Adapts an AdParam into a slot controller that drives one AdWrapper and relays the wrapper's
 * callbacks to the param's listener. The constructor builds a TextHolder from the placement id and
 * a ViewState2 from the param's container, banner and readiness, then passes both to the AdWrapper
 * along with an event listener. load() and start() queue their work on GatedTaskRunner under the
 * placement id, and the load and failure callbacks release that same key. getStatus() takes a
 * snapshot of the wrapper's loader and ad info, and the sourceType in that snapshot decides
 * whether reward-video start and end toggle GatedTaskRunner's enabled flag. The rewarded field
 * pairs the AdStack push made on start with the removal made on close.
 */
package unnamed

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.talratra.guang.adcore.global.AdSourceType

class AdSlotController(adParam: AdParam) : AdController2(adParam) {

    // Set once a shown ad has been pushed onto the ad stack, cleared when it closes
    private var rewarded = false

    /**
     * Assigned once in init. Every lifecycle override forwards to it, so it must exist before any
     * of them run.
     */
    private val adManager: AdWrapper

    init {
        val textHolder = TextHolder(adParam.placementId)

        // Built the same way as in show(). A Throwable from adParam.isReady() is swallowed, which
        // leaves the ready flag at ViewState2's default instead of aborting construction.
        val viewState = ViewState2().apply {
            adParam.container?.let {
                setContainer(it)
            }
            // The banner listener ignores its first and last arguments and builds a new
            // AdBuilderService from the given context and group each time it is invoked.
            adParam.banner?.let { banner ->
                setListener { _, context, group, _ -> AdBuilderService(context, group, banner).loadBanner() }
            }
            try {
                setReady(adParam.isReady())
            } catch (_: Throwable) {
            }
        }

        adManager = AdWrapper(adParam.context, textHolder, viewState, object : AdEventListener {
            // Holds the entry pushed in onAdStarted so that onAdClosed can remove that same
            // object. It is not cleared on close and is replaced on the next start.
            private var activityEvent: AdEntry? = null

            override fun onAdStarted() {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adParam.placementId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // AdEntry.from may return null. In that case null is still passed to pushAd and
                // rewarded still becomes true, and onAdClosed then skips the removal because of
                // its let.
                activityEvent = AdEntry.from(getStatus())?.apply {
                    config = adParam.config
                }
                AdStack.getInstance().pushAd(activityEvent)
                rewarded = true
                // Reads getStatus() at this moment, so the gate is enabled only if the current ad
                // info source maps to REWARD_VIDEO.
                markRewardVideoStarted()
                adParam.listener?.onFinish()
                ShowCountStore.getInstance().recordShow(adParam.placementId)
            }

            override fun onAdLoaded() {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adParam.placementId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                GatedTaskRunner.getInstance().release(adParam.placementId)
                adParam.listener?.onCreate()
            }
            // This callback maps to onCancel, and the data argument is not forwarded to the
            // listener.
            override fun onAdLoaded2(data: AdData2?) {
                adParam.listener?.onCancel()
            }

            override fun onAdFailed(msg: String?) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adParam.placementId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                GatedTaskRunner.getInstance().release(adParam.placementId)
                adParam.listener?.onMessage(msg)
            }

            // Empty, so failures reported through this callback never reach the listener.
            override fun onAdFailed2(result: Result?) {
            }

            override fun onAdStopped() {
                adParam.listener?.onStop()
            }

            override fun onAdError() {
                adParam.listener?.onFailure()
            }

            override fun onAdShown() {
                adParam.listener?.onSuccess()
            }

            override fun onAdClicked() {
                adParam.listener?.onComplete()
            }

            override fun onAdClicked2(result: Result?) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${adParam.placementId}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${if (result == null) "" else StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result}"
                // The record carries the result's message and code. setNumber uses !!, so a null
                // result or a null code throws here, while a null message is passed through.
                adParam.listener?.onResult(NamedRecord().apply {
                    setName(result?.message)
                    setNumber(result?.code!!)
                })
            }

            override fun onAdClosed() {
                // Removal happens only after a recorded start, so a close without a prior
                // onAdStarted leaves AdStack untouched. The gate disable and onDestroy below run
                // on every close.
                if (rewarded) {
                    activityEvent?.let { AdStack.getInstance().removeAd(it) }
                    rewarded = false
                }
                markRewardVideoEnded()
                adParam.listener?.onDestroy()
            }

            override fun onSkippedVideo() {
                adParam.listener?.onStart()
            }

            // Only disables the gate. Unlike onAdClosed, it does not notify the listener.
            override fun onVideoEnded() {
                markRewardVideoEnded()
            }
        })
    }

    private fun markRewardVideoStarted() {
        // If the status source is REWARD_VIDEO, setEnabled(true) is called. For any other type, or
        // when there is no ad info and sourceType keeps its default, the flag is left unchanged.
        if (getStatus().sourceType == AInfoAdSourceType.REWARD_VIDEO) {
            GatedTaskRunner.getInstance().setEnabled(true)
        }
    }

    private fun markRewardVideoEnded() {
        if (getStatus().sourceType == AInfoAdSourceType.REWARD_VIDEO) {
            GatedTaskRunner.getInstance().setEnabled(false)
        }
    }

    override fun load() {
        // The checks run when the queued task executes, not at call time. If the ad service
        // reports the placement disabled, onMessage is posted and the wrapper is not touched. If
        // canShowAd returns true, onMessage is also posted. adManager.stop() runs only when both
        // checks are false.
        GatedTaskRunner.getInstance().enqueue(param.placementId) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + param.placementId
            if (ComponentManager.getInstance().getAdService().isAdDisabled(param.placementId)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val blockedMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + param.placementId
                // Posting to the main thread means the listener is called there, whatever thread
                // the queued task runs on.
                ThreadHelper.postToMainThread {
                    param.listener?.onMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            } else if (AdLimitManager.getInstance().canShowAd(param.placementId)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val blockedMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + param.placementId
                ThreadHelper.postToMainThread {
                    param.listener?.onMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            } else {
                adManager.stop()
            }
        }
    }

    override fun start() {
        // Uses the same checks as load(). Only the final branch differs, calling
        // adManager.start().
        GatedTaskRunner.getInstance().enqueue(param.placementId) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + param.placementId
            if (ComponentManager.getInstance().getAdService().isAdDisabled(param.placementId)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val blockedMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + param.placementId
                ThreadHelper.postToMainThread {
                    param.listener?.onMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            } else if (AdLimitManager.getInstance().canShowAd(param.placementId)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val blockedMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + param.placementId
                ThreadHelper.postToMainThread {
                    param.listener?.onMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            } else {
                adManager.start()
            }
        }
    }

    override fun bind(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + param.placementId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // bind, show and display each disable the reward gate first, when the current status is
        // reward video, and only then hand the activity to the wrapper.
        markRewardVideoEnded()
        adManager.bindActivity(activity)
    }

    override fun show(activity: Activity?, adParam: AdParam) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + param.placementId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        markRewardVideoEnded()
        // A fresh ViewState2 is built from the adParam passed to this call, not the constructor's
        // param, so the container, banner and readiness can differ for each show.
        val viewState = ViewState2().apply {
            adParam.container?.let {
                setContainer(it)
            }
            adParam.banner?.let { banner ->
                setListener { _, context, group, _ -> AdBuilderService(context, group, banner).loadBanner() }
            }
            try {
                setReady(adParam.isReady())
            } catch (_: Throwable) {
            }
        }
        adManager.showAd(activity, viewState)
    }

    override fun display(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + param.placementId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        markRewardVideoEnded()
        adManager.show(activity)
    }

    override fun getStatus(): AdStatus {
        // Fields keep their AdStatus defaults when the loader or the ad info is null. A null
        // position info leaves type, placementId and requestId null.
        val adStatus = AdStatus()
        adManager.loader?.let { loader ->
            adStatus.source = loader.getSourceInfo()?.resolveType()
            adStatus.priority = loader.getPriority()
            adStatus.isCached = loader.isCached()
            adStatus.type = loader.getPositionInfo()?.positionType
            adStatus.placementId = loader.getPositionInfo()?.placementId
            adStatus.requestId = loader.getPositionInfo()?.requestId
            adStatus.isActive = loader.isActive()
        }
        adManager.adInfo?.let { info ->
            adStatus.description = info.description
            info.source?.let { source ->
                adStatus.sourceType = when (source) {
                    AdSourceType.FULL_VIDEO -> AInfoAdSourceType.FULL_VIDEO
                    AdSourceType.SPLASH -> AInfoAdSourceType.SPLASH
                    AdSourceType.NOTIFICATION -> AInfoAdSourceType.NOTIFICATION
                    AdSourceType.INTERACTION -> AInfoAdSourceType.INTERACTION
                    AdSourceType.FEED -> AInfoAdSourceType.FEED
                    AdSourceType.BANNER -> AInfoAdSourceType.BANNER
                    AdSourceType.ERROR -> AInfoAdSourceType.ERROR
                    AdSourceType.REWARD_VIDEO -> AInfoAdSourceType.REWARD_VIDEO
                    AdSourceType.OTHER -> AInfoAdSourceType.OTHER
                }
            }
        }
        return adStatus
    }

    override fun isReady(): Boolean {
        // Returns false when the wrapper has no loader yet.
        return adManager.loader?.isAdReady() ?: false
    }

    override fun pause() {
        adManager.pause()
    }

    override fun resume() {
        adManager.resume()
    }

    override fun release() {
        // release and clear forward directly to the wrapper with no gate or AdStack changes.
        adManager.release()
    }

    override fun clear() {
        adManager.clear()
    }
}
