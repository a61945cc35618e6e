/*
 * Wraps the drama SDK's factory so callers get DramaInfo objects instead of DPDrama, and can build
 * a detail player page. Single and batch lookups go through requestDrama2 and requestDramaList.
 * When an SDK request fails, these retry up to three more times on main-thread handlers, with the
 * caller's callback as the token that cancels pending retries. Loading the full catalogue walks
 * pages from 1 through requestAllDrama until a page comes back empty. The detail widget is
 * returned behind DramaPage, and DramaListenerWrapper routes its SDK events to an
 * ExposureListenerAdapter, passing every DPDrama through convert first.
 */
package com.hh.pangle.loader

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.HandlerCompat
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPDramaDetailConfig
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDramaDetailParams
import com.bytedance.sdk.dp.IDPDramaListener
import com.bytedance.sdk.dp.IDPWidget
import com.bytedance.sdk.dp.IDPWidgetFactory
import unnamed.DramaInfo
import unnamed.DramaPage
import unnamed.ExposureListenerAdapter
import unnamed.StringDecoder

class DramaLoader {

    // 懒加载的 Handler 实例
    private val requestDramaDramaIdRetryCountHandler by lazy { Handler(Looper.getMainLooper()) }

    private val requestDramaDramaIdsRetryCountHandler by lazy { Handler(Looper.getMainLooper()) }

    companion object {
        // 将 DPDrama 转换为 DramaInfo
        fun convert(drama: DPDrama?): DramaInfo? {
            return drama?.let {
                DramaInfo().apply {
                    dramaId = it.id.toString()
                    title = it.title
                    coverImage = it.coverImage
                    status = it.status
                    totalEpisodes = it.total
                    currentEpisode = it.index
                    type = it.type
                    description = it.desc
                    scriptName = it.scriptName
                    scriptAuthor = it.scriptAuthor
                    csjDramaData = it
                }
            }
        }
    }

    // 根据剧目 ID 请求单个剧目信息
    fun requestDrama2(dramaId: Long, callback: (DramaInfo?) -> Unit, dramaRetryCount: Int = 0) {
        // Cancels any retry still pending for this same callback, so a fresh call replaces earlier
        // scheduled attempts instead of stacking them.
        requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(callback)
        DPSdk.factory().requestDrama(
            listOf(dramaId),
            object : IDPWidgetFactory.DramaCallback {
                override fun onSuccess(dataList: List<DPDrama?>?, info: Map<String?, Any?>?) {
                    requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(callback)
                    // A null or empty list, or a null first element, yields null; only the first
                    // drama is converted even if more came back.
                    callback(dataList?.takeIf { it.isNotEmpty() }?.get(0)?.let {
                        convert(it)
                    })
                }

                override fun onError(code: Int, msg: String?) {
                    // dramaRetryCount counts the retries already made: counts 0, 1 and 2 schedule
                    // another try after 200 ms, so the SDK is asked at most four times before the
                    // callback receives null.
                    if (dramaRetryCount < 3) {
                        requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(callback)
                        // The callback is the token of the posted Runnable, which is what lets
                        // removeCallbacksAndMessages(callback) find and drop it.
                        HandlerCompat.postDelayed(requestDramaDramaIdRetryCountHandler, {
                            requestDrama2(dramaId, callback, dramaRetryCount + 1)
                        }, callback, 200)
                    } else {
                        requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(callback)
                        callback(null)
                    }
                }
            }
        )
    }

    // 根据剧目 ID 列表请求剧目信息列表
    fun requestDramaList(dramaIds: List<Long>, callback: (List<DramaInfo>) -> Unit, dramaIdsRetryCount: Int = 0) {
        requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(callback)
        DPSdk.factory().requestDrama(
            dramaIds,
            object : IDPWidgetFactory.DramaCallback {
                override fun onSuccess(dataList: List<DPDrama?>?, info: Map<String?, Any?>?) {
                    requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(callback)
                    // Null entries are dropped and a null list becomes empty, so the result may be
                    // shorter than dramaIds; after four failed attempts the callback also gets an
                    // empty list, the same as no results.
                    callback(dataList?.mapNotNull { drama ->
                        drama?.let { convert(it) }
                    } ?: mutableListOf())
                }

                override fun onError(code: Int, msg: String?) {
                    if (dramaIdsRetryCount < 3) {
                        requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(callback)
                        HandlerCompat.postDelayed(requestDramaDramaIdsRetryCountHandler, {
                            requestDramaList(dramaIds, callback, dramaIdsRetryCount + 1)
                        }, callback, 200)
                    } else {
                        requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(callback)
                        callback(mutableListOf())
                    }
                }
            }
        )
    }

    // 从第一页开始请求全部剧目
    fun requestAllDramaFirstPage(callback: (List<DramaInfo>) -> Unit) {
        // Starts with a new accumulator, so each call gathers its pages independently.
        requestAllDrama(1, mutableListOf(), callback)
    }

    // 创建剧目详情组件
    fun createDramaDetailWidget(
        info: DramaInfo,
        bottomOffset: Int,
        scriptTipsTopMargin: Int,
        listener: View.OnClickListener?,
        exposureListener: ExposureListenerAdapter
    ): DramaPage {
        // Requires info to carry a DPDrama in csjDramaData, as convert sets it; any other value
        // makes the cast throw.
        val drama = info.csjDramaData as DPDrama
        val factory = DPSdk.factory()
        // The player opens at info.currentEpisode, which convert filled from the SDK's index.
        val params = DPWidgetDramaDetailParams.obtain().id(drama.id).index(info.currentEpisode)
        val config = DPDramaDetailConfig.obtain(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        config.bottomOffset(bottomOffset)
        config.infiniteScrollEnabled(false)
        config.scriptTipsTopMargin(scriptTipsTopMargin)
        // With no listener the top-left tips are hidden; with one they stay and clicks go to it.
        config.hideLeftTopTips(listener == null, listener)
        config.hideMore(true)
        // Routes this widget's playback, ad and paging events to exposureListener.
        config.listener(DramaListenerWrapper(exposureListener))
        return factory.createDramaDetail(params.detailConfig(config)).let { DramaWidgetWrapper(it) }
    }

    // 递归获取所有剧目数据
    private fun requestAllDrama(
        page: Int,
        allGZdpDramas: MutableList<DramaInfo>,
        callBack: (List<DramaInfo>) -> Unit
    ) {
        // Asks for Int.MAX_VALUE items per page, then recurses on page + 1 while pages keep
        // returning data. DramaListCallback reports errors as an empty list, so a failed page ends
        // the walk with whatever was gathered: if pages 1 and 2 succeed and page 3 fails, the
        // result holds pages 1–2. The same mutable list is handed to the callback.
        requestAllDrama2(page, Int.MAX_VALUE) { newDramas: List<DramaInfo> ->
            if (newDramas.isEmpty()) {
                callBack(allGZdpDramas)
            } else {
                allGZdpDramas.addAll(newDramas)
                requestAllDrama(page + 1, allGZdpDramas, callBack)
            }
        }
    }

    // 根据页码和每页大小请求所有剧目
    fun requestAllDrama2(page: Int, pageSize: Int, callback: (List<DramaInfo>) -> Unit) {
        // No retry happens here; the trailing true is passed to the SDK unchanged.
        DPSdk.factory().requestAllDrama(page, pageSize, true, DramaListCallback(callback))
    }

    // 内部类，用于包装 IDPWidget 实现 DramaPage 接口
    class DramaWidgetWrapper(private val widget: IDPWidget) : DramaPage {

        /**
         * Each member forwards directly to the wrapped IDPWidget; the wrapper keeps no state of
         * its own.
         */
        override fun getFragment(): Fragment {
            return widget.fragment
        }

        /**
         * Reads and writes go to the widget each time, so the value reflects the widget's own
         * current position.
         */
        override var currentDramaIndex: Int
            get() {
            return widget.currentDramaIndex
        }

            set(index) {
            widget.currentDramaIndex = index
        }

        override fun seekTo(index: Int, time: Long) {
            widget.seekTo(time)
        }

        override fun canBackPress(): Boolean {
            return widget.canBackPress()
        }

        override fun refresh() {
            widget.refresh()
        }

        override fun destroy() {
            widget.destroy()
        }

        override fun scrollToTop() {
            widget.scrollToTop()
        }

        override fun backRefresh() {
            widget.backRefresh()
        }
    }

    // 内部类，用于处理剧目列表请求回调
    class DramaListCallback(private val callback: (List<DramaInfo>) -> Unit) :
        IDPWidgetFactory.DramaCallback {
        /**
         * Converts the page, dropping null entries and turning a null list into an empty one.
         */
        override fun onSuccess(dataList: List<DPDrama?>?, info: Map<String?, Any?>?) {
            callback(
                dataList?.mapNotNull { drama: DPDrama? ->
                    drama?.let { convert(it) }
                } ?: mutableListOf()
            )
        }

        /**
         * Errors are reported as an empty list, which requestAllDrama treats as the last page.
         */
        override fun onError(code: Int, msg: String?) {
            callback(mutableListOf())
        }
    }

    // 内部类，用于将 ExposureListenerAdapter 包装为 IDPDramaListener
    class DramaListenerWrapper(private val exposureListener: ExposureListenerAdapter) :
        IDPDramaListener() {
        /**
         * The adapter's answer goes back to the SDK as the block decision; the drama is converted
         * first and may be null.
         */
        override fun isNeedBlock(drama: DPDrama?, index: Int, extraMap: Map<String, Any?>?): Boolean {
            return exposureListener.onExposureCheck(convert(drama), index, extraMap)
        }

        override fun showAdIfNeeded(
            drama: DPDrama?,
            callback: Callback?,
            extraMap: Map<String, Any?>?
        ) {
            // The SDK callback is wrapped so the adapter can report a granted reward back through
            // onDramaRewardArrived.
            exposureListener.onExposureEvent(
                convert(drama),
                DramaRewardCallbackWrapper(callback),
                extraMap
            )
        }

        /**
         * This and the remaining overrides each forward one SDK event, with its extra data
         * unchanged, to a single adapter method.
         */
        override fun onDPRequestStart(extraMap: Map<String, Any?>?) {
            exposureListener.onThirdExposure(extraMap)
        }

        override fun onDPRequestSuccess(data: List<Map<String, Any?>>?) {
            exposureListener.onExposureBatch(data)
        }

        override fun onDPRequestFail(code: Int, msg: String?, extraMap: Map<String, Any?>?) {
            exposureListener.onExposureError(code, msg, extraMap)
        }

        override fun onDPClose() {
            exposureListener.onExposureStart()
        }

        override fun onDPPageChange(position: Int, extraMap: Map<String, Any?>?) {
            exposureListener.onExposureCount(position, extraMap)
        }

        override fun onDPVideoPlay(extraMap: Map<String, Any?>?) {
            exposureListener.onExposureUpdate(extraMap)
        }

        override fun onDPVideoPause(extraMap: Map<String, Any?>?) {
            exposureListener.onSecondExposure(extraMap)
        }

        override fun onDPVideoContinue(extraMap: Map<String, Any?>?) {
            exposureListener.onExposureClose(extraMap)
        }

        override fun onDPVideoOver(extraMap: Map<String, Any?>?) {
            exposureListener.onFirstExposure(extraMap)
        }

        override fun onDPSeekTo(position: Int, duration: Long) {
            exposureListener.onExposureDuration(position, duration)
        }

        override fun onDPVideoCompletion(extraMap: Map<String, Any?>?) {
            exposureListener.onExposureDetail(extraMap)
        }

        // 内部类，用于包装 IDPDramaListener.Callback 实现 ExposureListenerAdapter.DramaRewardListener 接口
        class DramaRewardCallbackWrapper(private val callback: IDPDramaListener.Callback?) :
            ExposureListenerAdapter.DramaRewardListener {
            override fun onDramaRewardArrived() {
                // Does nothing when the SDK supplied no callback.
                callback?.onDramaRewardArrived()
            }
        }
    }
}
