/*
 * Builds news-feed fragments through the SDK factory and adds analytics on top of its callbacks.
 * Each creation method assembles widget params around a NewsListenerWrapper, takes the resulting
 * widget's fragment, then sends an event tagged with the ContentConfig. NewsListenerWrapper
 * forwards news callbacks to its delegate, handles sharing itself and tracks item clicks and the
 * first refresh. AdListenerWrapper, used only by the single-tab feed, tracks ad shows. One
 * ContentConfig object is shared by a fragment's wrappers, so a change one makes is seen by the
 * other.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPNativeData
import com.bytedance.sdk.dp.IDPNewsListener
import com.talratra.guang.content.base.model.ContentConfig

class NewsFragmentFactory {

    /**
     * Only the news listener is wrapped here; ads go straight to DefaultAdListener, so this feed
     * sends no ad-show event and never updates sourceId.
     */
    fun createTabsFragment(config: ContentConfig): Fragment {
        return DPSdk.factory()
            .createNewsTabs(
                DPWidgetNewsParams.obtain()
                    .listener(NewsListenerWrapper(config, NewsTabsListener()))
                    .adListener(DefaultAdListener())
            )
            .fragment.also {
                // Runs once per call after the SDK has returned the fragment; if widget creation
                // throws, no event is sent.
                EventTrackerFactory.newEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withContent(config)
                    .send()
            }
    }

    /**
     * Shows one channel category with refresh animation on; unlike the tab version, ads pass
     * through AdListenerWrapper, which receives the same config object.
     */
    fun createSingleTabFragment(channel: String, config: ContentConfig): Fragment {
        return DPSdk.factory()
            .createNewsOneTab(
                DPWidgetNewsParams.obtain()
                    .channelCategory(channel)
                    .showRefreshAnim(true)
                    .listener(NewsListenerWrapper(config, SingleTabNewsListener()))
                    .adListener(AdListenerWrapper(config, NoopAdListener()))
            )
            .fragment.also {
                EventTrackerFactory.newEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withContent(config)
                    .send()
            }
    }

    /**
     * Wraps an SDK news listener: config tags the events and delegate receives forwarded
     * callbacks; both are var and can be reassigned after construction.
     */
    class NewsListenerWrapper(
        var config: ContentConfig,
        var delegate: IDPNewsListener
    ) : IDPNewsListener() {

        /**
         * Starts true and is cleared on the first refresh finish, so each wrapper instance reports
         * at most one refresh event.
         */
        private var reportOnRefresh = true

        /**
         * Sharing is done here, not by the delegate: two map entries are cast to nullable strings
         * and passed to AppHelper.shareText. A null map skips sharing, and a non-String value
         * throws ClassCastException, which is caught; true is returned in every case.
         */
        override fun onDPNewsClickShare(p0: MutableMap<String, Any>?): Boolean {
            try {
                p0?.let { map ->
                    val value = map[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
                    AppHelper.shareText(
                        map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as String?,
                        value as String?
                    )
                }
            } catch (e: Exception) {
            }
            return true
        }

        override fun onDPNewsDetailEnter(p0: MutableMap<String, Any>?) {
            delegate.onDPNewsDetailEnter(p0)
        }

        override fun onDPNewsDetailExit(p0: MutableMap<String, Any>?) {
            delegate.onDPNewsDetailExit(p0)
        }

        override fun onDPNewsDetailExitOnce(p0: MutableMap<String, Any>?) {
            delegate.onDPNewsDetailExitOnce(p0)
        }

        override fun onDPNewsDetailLoad() {
            delegate.onDPNewsDetailLoad()
        }

        override fun onDPNewsFavor(p0: MutableMap<String, Any>?, p1: IDPNativeData?) {
            delegate.onDPNewsFavor(p0, p1)
        }

        override fun onDPNewsFilter(p0: MutableList<MutableMap<String, Any>>?): MutableList<Long>? {
            return delegate.onDPNewsFilter(p0)
        }

        /**
         * The event is sent and the config stored in ActivityLifecycleTracker2 before the delegate
         * is told about the click.
         */
        override fun onDPNewsItemClick(p0: MutableMap<String, Any>?) {
            EventTrackerFactory.newEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withContent(config)
                .send()

            ActivityLifecycleTracker2.setContentConfig(config)

            delegate.onDPNewsItemClick(p0)
        }

        override fun onDPNewsLike(p0: MutableMap<String, Any>?, p1: IDPNativeData?) {
            delegate.onDPNewsLike(p0, p1)
        }

        override fun onDPNewsOtherA(p0: MutableMap<String, Any>?) {
            delegate.onDPNewsOtherA(p0)
        }

        override fun onDPNewsOtherB(p0: MutableMap<String, Any>?) {
            delegate.onDPNewsOtherB(p0)
        }

        override fun onDPNewsOtherC(p0: MutableMap<String, Any>?) {
            delegate.onDPNewsOtherC(p0)
        }

        override fun onDPNewsOtherD(p0: MutableMap<String, Any>?) {
            delegate.onDPNewsOtherD(p0)
        }

        override fun onDPNewsOtherE(p0: MutableMap<String, Any>?) {
            delegate.onDPNewsOtherE(p0)
        }

        override fun onDPNewsScrollTop(p0: MutableMap<String, Any>?) {
            delegate.onDPNewsScrollTop(p0)
        }

        override fun onDPNewsVideoDetailOrientation(p0: MutableMap<String, Any>?) {
            delegate.onDPNewsVideoDetailOrientation(p0)
        }

        override fun onDPRefreshFinish() {
            if (reportOnRefresh) {
                // only the first refresh is reported
                reportOnRefresh = false
                EventTrackerFactory.newEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withContent(config)
                    .send()
            }
            // The delegate hears every refresh finish, including the one that was reported.
            delegate.onDPRefreshFinish()
        }

        override fun onDPRefreshStart() {
            delegate.onDPRefreshStart()
        }

        override fun onDPRelatedNewsClick(p0: MutableMap<String, Any>?) {
            delegate.onDPRelatedNewsClick(p0)
        }

        /**
         * Whatever view or null the delegate returns goes back to the SDK unchanged.
         */
        override fun onDPStickView(p0: Context, p1: ViewGroup?): View? {
            return delegate.onDPStickView(p0, p1)
        }

        override fun onDPVideoContinue(p0: MutableMap<String, Any>?) {
            delegate.onDPVideoContinue(p0)
        }

        override fun onDPVideoOver(p0: MutableMap<String, Any>?) {
            delegate.onDPVideoOver(p0)
        }

        override fun onDPVideoPause(p0: MutableMap<String, Any>?) {
            delegate.onDPVideoPause(p0)
        }

        override fun onDPVideoPlay(p0: MutableMap<String, Any>?) {
            delegate.onDPVideoPlay(p0)
        }

    }

    /**
     * Wraps an ad listener for the single-tab feed; most events run the base implementation first,
     * then the delegate.
     */
    class AdListenerWrapper(
        var config: ContentConfig,
        var delegate: IDPAdListener
    ) : IDPAdListener() {

        override fun onDPAdClicked(p0: MutableMap<String, Any>?) {
            super.onDPAdClicked(p0)
            delegate.onDPAdClicked(p0)
        }

        override fun onDPAdFillFail(p0: MutableMap<String, Any>?) {
            super.onDPAdFillFail(p0)
            delegate.onDPAdFillFail(p0)
            // A null map skips this block; base and delegate have already received the call.
            p0?.let {
                // message is built but not output
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
            }
        }

        override fun onDPAdPlayComplete(p0: MutableMap<String, Any>?) {
            super.onDPAdPlayComplete(p0)
            delegate.onDPAdPlayComplete(p0)
        }

        override fun onDPAdPlayContinue(p0: MutableMap<String, Any>?) {
            super.onDPAdPlayContinue(p0)
            delegate.onDPAdPlayContinue(p0)
        }

        override fun onDPAdPlayPause(p0: MutableMap<String, Any>?) {
            super.onDPAdPlayPause(p0)
            delegate.onDPAdPlayPause(p0)
        }

        override fun onDPAdPlayStart(p0: MutableMap<String, Any>?) {
            super.onDPAdPlayStart(p0)
            delegate.onDPAdPlayStart(p0)
        }

        /**
         * Only the base implementation runs here; the delegate is not called.
         */
        override fun onDPAdRequest(p0: MutableMap<String, Any>?) {
            super.onDPAdRequest(p0)
            p0?.let {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
            }
        }

        override fun onDPAdRequestFail(p0: Int, p1: String?, p2: MutableMap<String, Any>?) {
            super.onDPAdRequestFail(p0, p1, p2)
            delegate.onDPAdRequestFail(p0, p1, p2)
            p2?.let {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Joins the map, the code p0 and the text p1 with decoded separators; a null p1
                // becomes "null" under Kotlin concatenation, while a null map skips this even when
                // a code exists.
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + p0 +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + p1
            }
        }

        override fun onDPAdRequestSuccess(p0: MutableMap<String, Any>?) {
            super.onDPAdRequestSuccess(p0)
            delegate.onDPAdRequestSuccess(p0)
            p0?.let {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
            }
        }

        override fun onDPAdShow(p0: MutableMap<String, Any>?) {
            super.onDPAdShow(p0)
            delegate.onDPAdShow(p0)
            EventTrackerFactory.newEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withContent(config.also {
                    val value = p0?.get(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    if (value != null && value is String) {
                        it.sourceId = value
                    }
                })
                .send()
        }

    }

}
