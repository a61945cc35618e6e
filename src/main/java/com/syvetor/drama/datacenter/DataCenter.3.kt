package com.syvetor.drama.datacenter

import android.annotation.SuppressLint
import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.drama.util.UserUtil
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.DramaModels
import unnamed.FeatureFlags
import unnamed.MmkvStorage
import unnamed.ServerTime
import unnamed.StringDecoder
import unnamed.ThreadHelper

/**
 * 数据中心
 * 单例持有剧集数据与相关状态。
 *
 */
class DataCenter {

    private var baseLevel = 0
    private var lastErrorCode = 0

    private var coinBalance: Int? = null

    private var ageGroup = 0

    private var cachedWithdrawGuide = 0


    private var lastSyncTime = 0L


    private var errorCode: Int? = null


    private var pageIndex = 0
    private var withdrawInfo: DramaModels.WithdrawConfig? = null

    private var currencyCode: String? = null

    private var accessToken: String? = null
    private var lastScore: Int? = null
    private var balanceInfo: DramaModels.DramaEpisodes? = null
    private var balanceDetail: DramaModels.BalanceInfo? = null
    private var currentDrama: DramaItem? = null
    private var dramaList: List<DramaModels.LevelRule>? = null
    private var cachedItems: List<DramaInfo>? = null
    private var cachedAvailable: Boolean? = null
    private var cursor = 0
    private var cachedRecords: List<DramaModels.WithdrawInfo>? = null
    private var balanceCache: DramaModels.GoodsModel? = null
    private var bannerInfo: DramaModels.PopupInfo? = null


    private val isFetching = AtomicBoolean(false)


    private val isLoadingItems = AtomicBoolean(false)
    private val onLoadedCallbacks = CopyOnWriteArrayList<(Boolean) -> Unit>()

    private var loaded = false

    private var lastFetchTime: Long = 0
    private var lastDetailTime: Long = 0
    private var lastCacheTime: Long = 0
    private var lastCheckTime: Long = 0
    private var lastReportTime: Long = 0

    private fun copyList(list: List<DramaInfo>): MutableList<DramaInfo> {
        val newList = mutableListOf<DramaInfo>()
        for (item in list) {
            newList.add(item)
        }
        return newList
    }

    @SuppressLint("CheckResult")
    private fun fetchAndMerge(since: Long, dramaId: Long, callback: (List<DramaItem>?) -> Unit) {
        Observable.zip(
            Observable.create { createDramaListObservable(this, since, it) },
            Observable.create { requestAllDramaList2(this, since, it) },
            Observable.create { requestAllDramaList(this, since, it) },
            createFilterMapper(dramaId)
        )
            .subscribeOn(Schedulers.io())
            .subscribe(
                { result -> refreshDramas(callback, this, since, result) },
                { error -> onRequestFailed(callback, error) }
            )
    }


    private fun reportEvent(state: JSONObject, contentIds: Long = -1) {

        if (FeatureFlags.isPushEnabled()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val state1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lastReportTime
            val nested = state.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            nested?.toString()
            val firstField = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    state.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val secondField = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    state.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }


        if (contentIds != -1L && contentIds < lastReportTime) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val type = JSONObject()
        type.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        type.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), state)
        lastReportTime = SystemClock.elapsedRealtime()
        MmkvStorage.save(type)
    }

    private fun checkCacheValid(dramaId: Long, callback: (Boolean) -> Unit) {
        checkUnlocked(dramaId, callback)
    }

    private fun findItemById(dramaId: String, caster: List<DramaItem>): DramaItem? {
        var actor: DramaItem? = null
        for (item in caster) {
            if ((item.dramaId == dramaId)) {
                actor = item
                break
            }
        }
        return actor
    }


    private fun saveLevelState(level: Int, errorCode1: Int) {

        pageIndex = level
        lastErrorCode = errorCode1
        var loadedData = JSONObject()
        loadedData.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        var stringd = MmkvStorage.load(loadedData)

        stringd?.let {
            try {
                var reportData = JSONObject(it).apply {
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), pageIndex)
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), lastErrorCode)
                }
                reportEvent(reportData)
            } catch (e: Exception) {
            }


        }
    }


    companion object {


        @JvmField
        val CONFIG_PREFIX = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val CONFIG_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        const val LONG_MIN = Long.MIN_VALUE
        const val MODE_DOUBLE = 2
        const val MAX_TIME = Long.MAX_VALUE
        const val REQUEST_TIMEOUT_MS = 30_000L


        private val dataCenterHolder = lazy { DataCenter() }

        private const val CACHE_TIMEOUT_MS = 10 * 60 * 1000L
        private const val CACHE_EXPIRE_MS = 30 * 60 * 1000L


        private fun fetchInstance(): DataCenter {
            return dataCenterHolder.value
        }

        @JvmStatic
        fun getInstance(): DataCenter = fetchInstance()


        private inline fun postInvokeCallback(
            callback: ((String?) -> Unit)?,
            error: VolleyError
        ) {
            ThreadHelper.postToMainThread(Runnable { invokeCallback(callback) })
        }

        private fun onLoadError(callback: (String?) -> Unit, error: VolleyError) {
            ThreadHelper.postToMainThread(Runnable { deliverNull(callback) })
        }

        private fun invokeCallback(callback: ((String?) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun invokeDefaultCallback(callback: ((String?) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun invokeWithNull(callback: (String?) -> Unit) {
            callback(null)
        }


        private inline fun applyResponse(
            dramaId: Long,
            center: DataCenter,
            callback: (Boolean) -> Unit,
            clearCache: Boolean,
            response: JSONObject?
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            if (dramaId != -1L && dramaId < center.lastReportTime && center.lastReportTime != -1L) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                callback.invoke(true)
                return
            }

            val jsonObject = response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            jsonObject?.let {
                // 1. 解析基础数据
                val baseModel = JSON.parseObject(it, DramaModels::class.java)
                if (baseModel == null) {
                    callback.invoke(false)
                    return
                }

                // 2. 数据赋值
                if (clearCache) {
                    center.balanceInfo = baseModel.balanceInfo
                }
                if (center.errorCode == null) {
                    center.errorCode = baseModel.errorCode
                }
                center.currencyCode = baseModel.currencyCode
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + baseModel.currencyCode
                center.accessToken = baseModel.accessToken
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + baseModel.accessToken
                center.ageGroup = baseModel.ageGroup
                center.cachedAvailable = baseModel.cachedAvailable
                center.balanceDetail = baseModel.balanceDetail
                center.pageIndex = baseModel.pageIndex
                center.lastErrorCode = baseModel.lastErrorCode
                center.withdrawInfo = baseModel.withdrawInfo
                center.dramaList = baseModel.dramaList
                center.cachedRecords = baseModel.cachedRecords
                center.baseLevel = baseModel.baseLevel
                center.balanceCache = baseModel.balanceCache
                center.cursor = baseModel.cursor
                center.lastSyncTime = baseModel.lastSyncTime
                center.coinBalance = baseModel.coinBalance
                center.lastScore = baseModel.lastScore
                if (UserUtil.newUser == null) {
                    UserUtil.newUser = baseModel.cachedAvailable
                }

                center.cachedWithdrawGuide = baseModel.cachedWithdrawGuide
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + baseModel.cachedWithdrawGuide
                center.bannerInfo = baseModel.bannerInfo

                ServerTime.getInstance().syncServerTime(baseModel.serverTime)
                // 3. 记录原始数据
                center.reportEvent(JSONObject(it), dramaId)
                // 4. 主线程后续操作
                ThreadHelper.runOnMainThread(Runnable { center.requestIndex() }, true)
                callback.invoke(true)
                return


            }
            callback.invoke(false)
        }


        private fun onRequestError(callback: ((String?) -> Unit)?, error: VolleyError) {
            ThreadHelper.postToMainThread(Runnable { notifyErrorMessage(callback) })
        }


        private fun onListLoaded(callback: (List<DramaItem>?) -> Unit, list: List<DramaItem>) {
            ThreadHelper.postToMainThread(Runnable { deliverList(list, callback) })
        }
    }


}
