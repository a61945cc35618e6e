package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.syvetor.drama.model.DramaNetModel
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.BackgroundExecutor
import unnamed.DramaGroup
import unnamed.DramaItem
import unnamed.Function2
import unnamed.ListItemBean
import unnamed.MmkvStorage
import unnamed.RedpackInfo
import unnamed.ResultCallback2
import unnamed.StringDecoder
import unnamed.ThreadHelper
import unnamed.UserInfo3
import unnamed.UserInfo4
import unnamed.UserProfile

// 核心数据维护层
class DataCenter private constructor() {

    private val isReady = AtomicBoolean(false)

    private val listeners2 = CopyOnWriteArrayList<ResultCallback2<Int, Unit>>()
    private var lastScore: Int? = null
    private var lastSyncTime: Long = 0
    private var cursor: Int = 0
    private var pageIndex: Int = 0
    private var cachedDramas: List<DramaItem?>? = null

    private var balanceInfo: UserProfile.ConfigInfo? = null
    private var currentDrama2: DramaItem? = null
    private var balanceDetail: UserProfile.BalanceInfo? = null
    private var balanceCache: UserProfile.MemberInfo? = null
    private var dramaList: MutableList<UserProfile.ViewedDrama>? = null
    private var bannerInfo: UserProfile.FastAdConfig? = null
    private var withdrawInfo: UserProfile.UserStatistics? = null

    companion object{
        private val instance: DataCenter by lazy { DataCenter() }
        @JvmField
        val CONFIG_PREFIX: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val CONFIG_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        const val REQUEST_TIMEOUT_MS: Long = 30_000

        // 30分钟
        private const val CACHE_EXPIRE_MS: Long = 30 * 60 * 1000

        const val MODE_DEFAULT: Int = 1
        const val MODE_THIRD: Int = 3
        const val MAX_TIME: Long = Long.MAX_VALUE
        const val MODE_DOUBLE: Int = 2

        fun get(): DataCenter = instance
    }


    fun getEpisodeBalance(callback: ResultCallback2<Double, Unit>) {
        balanceInfo?.let { config ->
            callback.invoke(config.episodeBalance)
        } ?: run {
            loadData { ready ->
                balanceInfo?.let {
                    callback.invoke(it.episodeBalance)
                }
            }
        }
    }

    fun containsKeyword(text: String?): Boolean = text?.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) == true

    fun loadHotDramas(
        successCallback: ResultCallback2<UserInfo3, Unit>?,
        errorCallback: ResultCallback2<String, Unit>?
    ) {
        DramaNetModel.instance.requestWithTimestamp(
            { info -> handleHotDramas(successCallback, errorCallback, info) },
            { error -> notifyError(errorCallback, error) }
        )
    }

    fun getCarouselDramas(callback: ResultCallback2<List<UserProfile.ConfigInfo.RecommendDrama>?, Unit>) {
        if (balanceInfo != null) {
            callback.invoke(balanceCache?.carousel)
        } else {
            loadData {
                callback.invoke(balanceCache?.carousel)
            }
        }
    }

    fun dealShowBalance(key: String, callback: ResultCallback2<String, Unit>) {
        getBalanceInfo { balanceInfo ->
            when (key) {
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) -> callback.invoke(balanceInfo.suitanBalance)

                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) -> callback.invoke(balanceInfo.episodeBalance)

                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) -> callback.invoke(balanceInfo.totalEpisodeBalance)

                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) -> callback.invoke(balanceInfo.memberAdviceText)

                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) -> callback.invoke(balanceInfo.withdrawBalance)

                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) -> callback.invoke(balanceInfo.fanliBalance)

                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) -> callback.invoke(balanceInfo.allDramas)
            }
        }
    }

    fun getAddBalance(callback: Function2<String, String, Unit>) {
        getBalanceInfo {
            callback.invoke(it.episodeBalance, it.fanliBalance)
        }
    }

    fun fetchStatusCode(callback: ResultCallback2<Int, Unit>?) {
        val jb = JSONObject()
        jb.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val storage = MmkvStorage.load(jb)
        if (storage != null && storage.isNotEmpty()) {
            if (callback == null) return
            try {
                callback.invoke(storage.toInt())
                return
            } catch (e: Exception) {
            }
        }
        if (isReady.compareAndSet(false, true)) {
            DramaNetModel.instance.requestDefault({ data ->
                applyConfig(data)
            }, { e ->
                onRequestError(e)
            })
        } else {
            ThreadHelper.postToMainThread {
                runWhenReady(callback)
            }
        }
    }

    fun loadRecommendList(callback: ResultCallback2<RedpackInfo, Unit>) {
        DramaNetModel.instance.requestRecommend(
            { data -> parseDetailResponse(callback, data) },
            { e -> handleRecommendError(callback, e) })
    }

    fun saveProgress(syncTime: Long?, newCursor: Int?) {
        if (syncTime == null && newCursor == null) return
        if (syncTime != null) lastSyncTime = syncTime
        if (newCursor != null) cursor = newCursor
        val jb = JSONObject()
        jb.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val storage = MmkvStorage.load(jb)
        try {
            if (storage != null) {
                val savedJson = JSONObject(storage)
                if (syncTime != null) savedJson.put(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), syncTime
                )
                if (newCursor != null) savedJson.put(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), newCursor
                )
                uploadRecord(savedJson)
            }
        } catch (e: Exception) {
        }
    }

    fun dealShowWithdrawBalance(key: String, callback: ResultCallback2<String, Unit>) {
        getBalanceInfo {
            when (key) {
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) -> callback.invoke(it.memberState)

                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) -> callback.invoke(it.withdrawText)
            }
        }
    }

    fun requestDramaDetail(
        drama: DramaItem,
        item: ListItemBean,
        successCallback: ResultCallback2<UserInfo4, Unit>?,
        errorCallback: ResultCallback2<String, Unit>?
    ) {
        item.size = drama.dramaSourceType
        DramaNetModel.instance.submitRecordItem(item,
            { data -> addMovieTicket(drama, successCallback, errorCallback, data) },
            { e -> postInvokeCallback(errorCallback, e) })
    }

    fun requestAllDramaListByHeatType(cacheTime: Long, callback: ResultCallback2<List<DramaGroup>, Unit>) {
        val startElapsedRealtime = SystemClock.elapsedRealtime()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val startInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + startElapsedRealtime
        requestListCached(cacheTime = cacheTime) { data ->
            // 分组在后台线程完成，结果回到主线程
            BackgroundExecutor.getInstance().execute {
                val list = mutableListOf<DramaGroup>()
                balanceInfo?.dramaTypes?.forEachIndexed { _, type ->
                    type?.let { dramaType ->
                        val dramaGroup = DramaGroup()
                        dramaGroup.total = dramaType.total
                        dramaGroup.title = dramaType.title
                        dramaGroup.items = filterTickets(
                            cacheTime,
                            dramaType.ids,
                            dramaType.total,
                            dramaType.title,
                            dramaType.ignoredIds,
                            data
                        )
                        list.add(dramaGroup)
                    }
                }
                ThreadHelper.postToMainThread {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val costInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            (SystemClock.elapsedRealtime() - startElapsedRealtime)
                    callback.invoke(list)
                }
            }

        }
    }

    fun getCarouselDetail(): UserProfile.MemberInfo.UserMemberInfo? {
        return balanceCache?.userInfo
    }

    fun dealShowFanli(key: String, callback: ResultCallback2<String, Unit>) {
        getBalanceInfo {
            when (key) {
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) -> callback.invoke(it.memberAdviceText)

                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) -> callback.invoke(it.getAllDramasText())

                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) -> callback.invoke(it.diffAll())
            }
        }
    }

}
