package com.syvetor.drama.datacenter

import android.annotation.SuppressLint
import com.alibaba.fastjson.JSON
import com.syvetor.drama.util.OperateModeUtil
import io.reactivex.Observable
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.DramaItem
import unnamed.KsDrama
import unnamed.StorageBridge
import unnamed.StringDecoder
import unnamed.ThreadHelper
import unnamed.UserProfile

class DataCenter {

    companion object {

        private const val CONFIG_CACHE_MS = 600000L
        const val SOURCE_TYPE_DEFAULT = 1
        const val SOURCE_TYPE_OTHER = 3
        const val CACHE_FOREVER = Long.MAX_VALUE
        const val SOURCE_TYPE_KS = 2
        private const val SEARCH_CACHE_MS = 1800000L
        const val REQUEST_TIMEOUT_MS = 30_000L

        @JvmField
        val KEY_VIEWED_DRAMA: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        private val INSTALL_LIMIT_ENABLED: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        private val dataCenter: DataCenter
            get() = dataCenterHolder.value

        fun getInstance(): DataCenter = dataCenter
    }

    private var configInfo: UserProfile.ConfigInfo? = null

    private var dramaList: List<UserProfile.ViewedDrama>? = null

    private var currentDrama: DramaItem? = null

    private var userLevel: Int = 0

    private var memberConfig: UserProfile.MemberConfig? = null

    private var cachedUserMode: String? = null

    private var appConfig: UserProfile.AppConfig? = null

    private var extraInfo: UserProfile.Extra? = null

    private var userExp: Long = 0L

    private val loadCallbacks = CopyOnWriteArrayList<(Boolean) -> Unit>()

    private val isLoading = AtomicBoolean()

    private var levelListeners = CopyOnWriteArrayList<(Int) -> Unit>()

    fun requestDramaDetailKS(ksDrama: KsDrama, callback: (DramaItem) -> Unit) {
        val dramaItem = DramaItem()
        dramaItem.sourceType = 2
        dramaItem.ksDrama = ksDrama
        ksDrama.tubeData?.let { tubeData ->
            ensureLoaded {
                dramaList?.forEachIndexed { _, viewedDrama ->
                    if (viewedDrama.type == 2 && tubeData.id.toString() == viewedDrama.id) {
                        dramaItem.title = viewedDrama.title
                        dramaItem.coverUrl = viewedDrama.coverUrl
                        dramaItem.unlockedRanges = viewedDrama.unlockedRanges
                        dramaItem.markedRanges = viewedDrama.markedRanges
                        dramaItem.description = viewedDrama.description
                        dramaItem.category = viewedDrama.category

                        // Every episode starts locked
                        val episodeSet = sortedSetOf<DramaItem.Episode>()
                        repeat(tubeData.totalEpisodes) { index ->
                            episodeSet.add(DramaItem.Episode.create(index + 1, true))
                        }

                        // Ranges are either "start<sep>end" or a single episode number
                        val unlockedSet = sortedSetOf<DramaItem.Episode>()
                        dramaItem.unlockedRanges?.forEach { range ->
                            val parts = range.split(*arrayOf<String>())
                            if (parts.isNotEmpty()) {
                                try {
                                    if (parts.size > 1) {
                                        val start = parts[0].toInt()
                                        val end = parts[1].toInt()
                                        for (number in start..end) {
                                            unlockedSet.add(DramaItem.Episode.create(number, false))
                                        }
                                    } else {
                                        unlockedSet.add(DramaItem.Episode.create(parts[0].toInt(), false))
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        }
                        val freeCount = dramaItem.freeEpisodeCount
                        for (number in 1..freeCount) {
                            unlockedSet.add(DramaItem.Episode.create(number, false))
                        }

                        // Replace the locked entries with their unlocked counterparts
                        episodeSet.removeAll(unlockedSet)
                        episodeSet.addAll(unlockedSet)
                        val episodes = ArrayList<DramaItem.Episode>()
                        episodes.addAll(episodeSet)
                        dramaItem.episodes = episodes

                        dramaItem.markedRanges?.forEach { range ->
                            val parts = range.split(*arrayOf<String>())
                            if (parts.isNotEmpty()) {
                                try {
                                    if (parts.size > 1) {
                                        val start = parts[0].toInt()
                                        val end = parts[1].toInt()
                                        for (number in start..end) {
                                            dramaItem.episodes[number - 1].marked = true
                                        }
                                    } else {
                                        dramaItem.episodes[parts[0].toInt() - 1].marked = true
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        }
                        return@ensureLoaded
                    }
                }
            }
        }
        ThreadHelper.runOnUiThread { deliverResult(callback, dramaItem) }
    }

    fun getCurrentDrama(): DramaItem? {
        return currentDrama
    }

    fun readStoredInt(): Int {
        if (OperateModeUtil.getInstance().isOperateMode()) {
            val request = JSONObject()
            request.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            val value = StorageBridge.query(request)
            if (value != null && value.length > 0) {
                return try {
                    value.toInt()
                } catch (e: Exception) {
                    0
                }
            }
        }
        return 0
    }

    fun userMode(callback: (String?) -> Unit) {
        val mode = cachedUserMode
        if (mode != null) {
            callback(mode)
            return
        }
        ensureLoaded {
            val loadedMode = cachedUserMode
            if (loadedMode != null) {
                callback(loadedMode)
                return@ensureLoaded
            }
            callback(null)
        }
    }

    fun fetchDramaDetailDefault(type: Int, page: Int, pageSize: Int, callback: (String) -> Unit) {
        fetchDramaDetail(type, page, pageSize, null, callback)
    }

    fun searchDrama(keyword: String, callback: (List<DramaItem>) -> Unit) {
        val results = ArrayList<DramaItem>()
        fetchWithCache(SEARCH_CACHE_MS) { dramas ->
            dramas.filterTo(results) { it.title?.contains(keyword) == true }
            callback(results)
        }
    }

    fun requestDramaDetailZP(dramaId: String, callback: (DramaItem?) -> Unit) {
        val idList = ArrayList<String>()
        idList.add(dramaId)
        requestDramaDetails(idList) { dramas -> callback(dramas.firstOrNull()) }
    }

    @SuppressLint("CheckResult")
    fun requestDramaDetailsCombined(idList: List<String>, cacheTime: Long, callback: (List<DramaItem>) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val detailObservable = Observable.create<List<DramaItem>> { emitter ->
            requestDramaDetailByDramaId(idList, emitter)
        }
        val center = this
        val stateObservable = Observable.create<Boolean> { emitter ->
            createDramaDetailObservable(center, cacheTime, emitter)
        }
        val emptyObservable = Observable.create<List<DramaItem>> { emitter -> emitEmptyList(emitter) }
        val combiner = createFilterMapper(Long.MIN_VALUE)
        Observable.zip(
            detailObservable,
            stateObservable,
            emptyObservable,
            Function3<List<DramaItem>, Boolean, List<DramaItem>, List<DramaItem>> { details, state, extra ->
                combineResults(combiner, details, state, extra)
            }
        )
            .subscribeOn(Schedulers.io())
            .subscribe({ result -> onListLoaded(callback, result) }, { e -> onRequestFailure(callback, e) })
    }

    fun getMemberGoodsConfigs(callback: (List<UserProfile.MemberConfig.Goods>?) -> Unit) {
        if (configInfo != null) {
            callback(memberConfig?.goodsList)
            return
        }
        ensureLoaded { callback(memberConfig?.goodsList) }
    }

    fun getUserExpAndLevel(callback: (Long, Int) -> Unit) {
        val request = JSONObject()
        request.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val cached = StorageBridge.query(request)
        if (cached != null) {
            try {
                val profile = JSON.parseObject(cached, UserProfile::class.java)
                if (profile != null) {
                    userExp = profile.exp
                    userLevel = profile.level
                    callback(userExp, profile.level)
                    return
                }
            } catch (e: Exception) {
            }
        }
        ensureLoaded { callback(userExp, userLevel) }
    }

    fun getExpRangeForLv(level: Int, callback: (Pair<Long, Long>) -> Unit) {
        configInfo?.levelRanges?.let { ranges ->
            for (range in ranges) {
                if (range.level == level) {
                    callback(Pair(range.minExp, range.maxExp))
                    return
                }
            }
        }
        ensureLoaded {
            configInfo?.levelRanges?.let { ranges ->
                for (range in ranges) {
                    if (range.level == level) {
                        callback(Pair(range.minExp, range.maxExp))
                    }
                }
            }
        }
    }
}
