package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.model.DramaNetModel
import io.reactivex.ObservableEmitter
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AppHelper
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.DramaModels
import unnamed.MmkvStorage
import unnamed.RedpackInfo
import unnamed.StringDecoder
import unnamed.TubeInfo
import unnamed.ThreadHelper

/**
 * 数据中心：统一管理用户配置、剧集列表等缓存。
 */
public class DataCenter {
    companion object {
        @JvmField
        val CONFIG_PREFIX: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val CONFIG_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val dataCenter: DataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter = dataCenter

        const val REQUEST_TIMEOUT_MS = 30000L
        const val MODE_DEFAULT = 1
        const val MODE_DOUBLE = 2
        const val MODE_THIRD = 3
        const val MAX_TIME = Long.MAX_VALUE
        const val LONG_MIN = Long.MIN_VALUE
        private const val CACHE_TIMEOUT_MS = 600000L
        private const val CACHE_EXPIRE_MS = CACHE_TIMEOUT_MS * 3
    }

    /** 各领域缓存 */
    private var balanceInfo: DramaModels.DramaEpisodes? = null
    private var accessToken: String? = null
    private var totalCount = 0
    private var dramaList: List<DramaModels.LevelRule>? = null
    private var errorCode: Int? = null
    private var currentDrama: DramaItem? = null
    private var pageIndex = 0
    private var balanceCache: DramaModels.GoodsModel? = null
    private var isEnabled = false
    private var dramaItems: List<DramaItem>? = null
    private var dramaCount = 0
    private var lastScore: Int? = null
    private var balanceDetail: DramaModels.BalanceInfo? = null
    private var userToken: String? = null
    private var currentDrama2: DramaItem? = null
    private var userInfo: DramaModels.UserInfo? = null
    private var lastLevel: Int? = null
    private var cachedItems: List<DramaInfo>? = null
    private var cachedAvailable: Boolean? = null
    private var currentCount = 0
    private var withdrawInfo: DramaModels.LotteryInfo? = null
    private var lastSyncTime: Long = 0
    private var redpackInfo: RedpackInfo? = null
    private var cachedRecords: List<DramaModels.WithdrawInfo>? = null
    private var cachedWithdrawGuide: Int = 0
    private var lastErrorCode = 0

    init {
        val json = JSONObject()
        json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        MmkvStorage.remove(json)
    }

    private var lastLatestTime: Long = -1L
    private val isReady = AtomicBoolean(false)
    private val readyCallbacks = CopyOnWriteArrayList<(Boolean) -> Unit>()
    private var lastCacheTime: Long = -1L
    private val isDataLoading = AtomicBoolean(false)
    private val callbacks = CopyOnWriteArrayList<((List<DramaInfo>) -> Unit)?>()
    private var lastItemsTime: Long = -1L
    private var lastAllItemsTime: Long = -1L
    private var lastCountTime: Long = -1L
    private var dramaItemsByType = HashMap<Int, List<DramaItem>>()
    private var countLoading = AtomicBoolean(false)
    private var countCallbacks = CopyOnWriteArrayList<(Int) -> Unit>()

    private fun deliverCount(onResult: (Int) -> Unit, count: Int) {
        onResult(count)
    }

    /**
     * 保存剧集列表，并把原始 JSON 写入配置缓存。
     */
    private fun cacheDramaList(items: List<DramaModels.LevelRule>?, rawDramas: JSONArray?) {
        if (items != null) {
            dramaList = items
            if (rawDramas != null) {
                val keyJson = JSONObject()
                keyJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val rawJson = MmkvStorage.load(keyJson)
                if (rawJson != null) {
                    try {
                        val root = JSONObject(rawJson)
                        root.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), rawDramas)
                        saveConfig(root)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * 保存用户配置数据与原始 JSON。
     */
    private fun saveUserConfig(config: DramaModels.LotteryInfo?, rawConfig: JSONObject?) {
        if (config != null) {
            withdrawInfo = config
            val keyJson = JSONObject()
            keyJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val rawJson = MmkvStorage.load(keyJson)
            if (rawJson != null && rawConfig != null) {
                try {
                    val root = JSONObject(rawJson)
                    root.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), rawConfig)
                    saveConfig(root)
                } catch (e: Exception) {
                }
            }
        }
    }

        private fun isCacheValid(episodeNumber: Long): Boolean {
            val lastTime = lastCacheTime
            if (lastTime <= 0L) {
                return false
            }
            val currentTime = SystemClock.elapsedRealtime()
            val timeDiff = currentTime - lastTime
            return timeDiff <= episodeNumber
        }

    /**
     * 按金额划分档位：达到第一个阈值为 2，达到第二个阈值为 3，否则为 4。
     */
    private fun amountLevel(amount: BigDecimal): Int {
        if (amount.compareTo(BigDecimal(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) >= 0) {
            return 2
        }
        if (amount.compareTo(BigDecimal(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) >= 0) {
            return 3
        }
        return 4
    }

    /**
     * 拉取全部剧集，结果在工作线程发给 emitter。
     */
    private fun emitAllDramaList(maxAge: Long, emitter: ObservableEmitter<List<DramaItem>>) {
        fetchAllDramaList(maxAge) { list: List<DramaItem> ->
            ThreadHelper.executeTask {
                emitter.onNext(list)
            }
        }
    }

    private fun onTubeInfoError(onResult: (TubeInfo?) -> Unit, error: VolleyError?) {
        ThreadHelper.postToMainThread { notifyRequestFailed(onResult) }
    }

    /**
     * 正在请求时排队等待结果，否则直接发起请求。
     */
    private fun enqueueCountRequest(onResult: ((Int) -> Unit)?) {
        if (onResult != null) {
            if (countLoading.get()) {
                countCallbacks.add(onResult)
            } else {
                requestCount(onResult)
            }
        }
    }

    private fun <T> deliverListOrEmpty(list: List<T>?, onResult: (List<T>) -> Unit) {
        if (list == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            onResult(ArrayList())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            onResult(list)
        }
    }

    /**
     * 解析返回数据，解析失败或无数据时走失败回调。
     */
    private fun parseTubeInfo(onResult: (TubeInfo?) -> Unit, json: JSONObject?) {
        if (json != null) {
            val data = json.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            try {
                val info = JSON.parseObject(data, TubeInfo::class.java)
                ThreadHelper.postToMainThread { deliverTubeInfo(onResult, info) }
                return
            } catch (e: Exception) {
            }
        }
        ThreadHelper.postToMainThread { notifyTubeInfoMissing(onResult) }
    }

    /**
     * 获取剧集列表（带短期内存缓存/多路分发）。
     */
    private fun requestDramaItemsByCSJ(episodeNumber: Long, onDramaList: (List<DramaInfo>) -> Unit) {
        val cachedData = cachedItems

        if (cachedData != null && isCacheFresh(episodeNumber, lastCacheTime)) {
            ThreadHelper.postToMainThread {
                deliverList(onDramaList, cachedData)
            }
            return
        }

        if (isDataLoading.compareAndSet(false, true)) {
            callbacks.add(onDramaList)
            val rawData = ComponentManager.getCoreService().userFeatureProvider()
            rawData.getDramaList(AppHelper.getApplication()) { ResultData: List<DramaInfo> ->
                ThreadHelper.postToMainThread {
                    cachedItems = ResultData
                    lastCacheTime = SystemClock.elapsedRealtime()
                    ThreadHelper.postToMainThread {
                        callbacks.forEach { callback ->
                            callback?.invoke(requestList(ResultData))
                        }
                        callbacks.clear()
                        isDataLoading.set(false)
                    }
                }
            }
        } else {
            ThreadHelper.postToMainThread {
                // 请求已结束且缓存可用时直接返回，否则排队等待当前请求
                val items = cachedItems
                if (items != null && !isDataLoading.get() && isCacheValid(Long.MAX_VALUE)) {
                    ThreadHelper.postToMainThread { deliverPendingList(onDramaList, items) }
                } else {
                    callbacks.add(onDramaList)
                }
            }
        }
    }

    private fun onUnlockError(onResult: (Any?) -> Unit, error: VolleyError?) {
        ThreadHelper.postToMainThread { notifyUnlockFailed(onResult) }
        val count = currentCount - 1
        updateCounts(if (count < 0) 0 else count, totalCount)
    }

    /**
     * 拉取最新剧集，结果交给回调处理。
     */
    private fun requestLatestDramas(allowNoAd: Boolean, onComplete: (Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val startTime = SystemClock.elapsedRealtime()
        DramaNetModel.Companion.getInstance().submitFlag(
            allowNoAd,
            { jsonObject -> applyResponse(startTime, onComplete, allowNoAd, jsonObject) },
            { error -> notifyFailure(onComplete, error) }
        )
    }

}
