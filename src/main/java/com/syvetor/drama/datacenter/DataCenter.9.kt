package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.DateUtils2
import unnamed.DramaItem
import unnamed.DramaListItem
import unnamed.DramaModels
import unnamed.IndexNeedConfig
import unnamed.MmkvStorage
import unnamed.MovieTicketBalanceBean
import unnamed.StringDecoder

/**
 * 数据中心
 */
class DataCenter private constructor() {

    companion object Companion {

        const val MODE_AUTO_CHAIN = 1

        private const val CACHE_EXPIRE_MS = 30 * 60 * 1000L

        const val REQUEST_TIMEOUT_MS = 30000L

        private val instance: DataCenter by lazy { DataCenter() }

        fun get(): DataCenter {
            return instance
        }

        /**
         * 回调解码后的文本（回调为空时不处理）
         */
        private fun postDecodedText(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        /**
         * 回调解码后的文本（回调为空时不处理）
         */
        private fun sendDecodedText(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        /**
         * 回调余额信息（回调为空时不处理）
         */
        private fun notifyBalance(callback: ((MovieTicketBalanceBean) -> Unit)?, balance: MovieTicketBalanceBean) {
            callback?.invoke(balance)
        }

        private fun logVolleyError(e: VolleyError) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            e.toString()
        }

        /**
         * 以空结果回调
         */
        private fun notifyEmpty(callback: (Any?) -> Unit) {
            callback(null)
        }

        /**
         * 请求失败时回调 false
         */
        private fun notifyRequestFailed(callback: (Boolean) -> Unit, error: VolleyError) {
            callback(false)
        }
    }

    private var commonConfig: DramaModels.CommonConfig? = null

    private var indexItems: MutableList<DramaModels.IndexItem>? = null

    private var cachedWithdrawGuide = 0

    private var extraConfig: DramaModels.ExtraConfig? = null

    private var dailyRecord: DramaModels.DailyRecord? = null

    private var unNeedUnlockConfig: IndexNeedConfig? = null

    private var withdrawInfoList: List<DramaModels.WithdrawInfo>? = null

    private var currentMode = 0

    private var baseLevel = 0

    private val isRequesting = AtomicBoolean()

    private val dramaListListeners = CopyOnWriteArrayList<(List<DramaListItem>) -> Unit>()

    /**
     * 从列表中查找指定剧集，复制后按免费区间和标记区间重新生成剧集列表
     */
    private fun findDrama(name: String, list: List<DramaItem>): DramaItem? {
        for (item in list) {
            if (item.drama.name == name) {
                val copy = DramaItem.copyOf(item)
                val episodes = sortedSetOf<DramaItem.Episode>()
                val total = copy.drama.totalEpisodes
                var number = 0
                while (number < total) {
                    number++
                    episodes.add(DramaItem.Episode.create(number, true))
                }
                val freeEpisodes = sortedSetOf<DramaItem.Episode>()
                val freeRanges = copy.freeEpisodeRanges
                if (freeRanges != null) {
                    for (range in freeRanges) {
                        val parts = range.split(*arrayOf<String>())
                        if (parts.isNotEmpty()) {
                            try {
                                if (parts.size > 1) {
                                    val start = parts[0].toInt()
                                    val end = parts[1].toInt()
                                    for (episode in start..end) {
                                        freeEpisodes.add(DramaItem.Episode.create(episode, false))
                                    }
                                } else {
                                    freeEpisodes.add(DramaItem.Episode.create(parts[0].toInt(), false))
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
                for (episode in 1..copy.freeEpisodeCount) {
                    freeEpisodes.add(DramaItem.Episode.create(episode, false))
                }
                // 用免费剧集替换同编号的默认剧集
                episodes.removeAll(freeEpisodes)
                episodes.addAll(freeEpisodes)
                val episodeList = ArrayList<DramaItem.Episode>()
                episodeList.addAll(episodes)
                copy.episodes = episodeList
                val markedRanges = copy.markedEpisodeRanges
                if (markedRanges != null) {
                    for (range in markedRanges) {
                        val parts = range.split(*arrayOf<String>())
                        if (parts.isNotEmpty()) {
                            try {
                                if (parts.size > 1) {
                                    val start = parts[0].toInt()
                                    val end = parts[1].toInt()
                                    for (episode in start..end) {
                                        copy.episodes[episode - 1].isMarked = true
                                    }
                                } else {
                                    copy.episodes[parts[0].toInt() - 1].isMarked = true
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
                cacheDramaItem(copy, true)
                return copy
            }
        }
        return null
    }

    /**
     * 更新内存与缓存中的同一条首页数据
     */
    private fun updateIndexItem(item: DramaModels.IndexItem?, json: JSONObject?) {
        if (item != null) {
            val index = indexItems?.indexOfFirst { it.id == item.id } ?: -1
            if (index != -1) {
                indexItems?.set(index, item)
            }
            if (json != null) {
                val params = JSONObject()
                params.put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                val cache = MmkvStorage.load(params)
                if (cache != null) {
                    try {
                        val cacheJson = JSONObject(cache)
                        val array = cacheJson.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        var arrayIndex = -1
                        if (array != null) {
                            for (i in 0 until array.length()) {
                                if (json.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ==
                                    array.getJSONObject(i).optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                ) {
                                    arrayIndex = i
                                    break
                                }
                            }
                        }
                        if (arrayIndex != -1) {
                            array?.put(arrayIndex, json)
                            cacheJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), array)
                            saveDramaIndexCache(cacheJson)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    private fun requestIndexNeedConfig(time: Long, callback: ((Boolean) -> Unit)?) {
        ComponentManager.getInstance().getDramaProvider().requestIndexNeedConfig { config: IndexNeedConfig? ->
            unNeedUnlockConfig = config
            callback?.invoke(config != null)
        }
    }

    /**
     * 根据余额查找当前可提现的最大档位
     */
    fun findCurrentMaxWithdrawInfo(
        movieTicketBalanceBean: MovieTicketBalanceBean,
        withdrawInfo: (DramaModels.WithdrawInfo?) -> Unit
    ) {
        requestIndexNeedConfig(Long.MAX_VALUE) {
            requestUserBalance { _, _ ->
                var maxTransfer = 0.0
                var selectedConfig: DramaModels.WithdrawInfo? = null
                for (config in withdrawInfoList.orEmpty()) {
                    if (movieTicketBalanceBean.userBalance >= config.transferAmount && config.transferAmount > maxTransfer) {
                        maxTransfer = config.transferAmount
                        selectedConfig = config
                    }
                }
                withdrawInfo(selectedConfig)
            }
        }
    }

    fun isSecondMode(): Boolean {
        return currentMode == 2
    }

    /**
     * 批量请求剧集详情
     */
    fun requestDramaDetail(list: List<String>, callback: (List<DramaItem>) -> Unit) {
        requestDramaDetail(list, -1L) { dramaList ->
            val result = ArrayList<DramaItem>()
            for (name in list) {
                val drama = findDrama(name, dramaList)
                if (drama != null) {
                    result.add(drama)
                }
            }
            callback(result)
        }
    }

    fun containsMarker(s: String?): Boolean {
        if (s != null) {
            return s.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        return false
    }

    /**
     * 获取看完剧集的比例，本地无配置时先请求首页数据
     */
    fun getViewFinishEpisodeRatio(callback: (Double) -> Unit) {
        val config = commonConfig
        if (config != null) {
            callback(config.viewFinishEpisodeRatio)
            return
        }
        requestDramaIndexData {
            val latestConfig = commonConfig
            if (latestConfig != null) {
                callback(latestConfig.viewFinishEpisodeRatio)
            }
        }
    }

    fun refreshDramaIndex(callback: ((Boolean) -> Unit)?) {
        refreshDramaIndexDelayed(1000L, callback)
    }

    /**
     * 从缓存读取首页数据，跨天时重置当日计数并重新请求配置
     */
    fun getDramaIndexByCache(): DramaModels? {
        val params = JSONObject()
        params.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val cache = MmkvStorage.load(params)
        if (cache != null) {
            try {
                val models = JSON.parseObject(cache, DramaModels::class.java)
                if (models != null) {
                    if (!DateUtils2.isSameDay(models.dailyRecord.timestamp, System.currentTimeMillis())) {
                        val record = models.dailyRecord
                        if (record != null) {
                            record.viewCount = 0
                            record.unlockCount = 0
                            record.rewardCount = 0
                        }
                        requestIndexNeedConfig(Long.MIN_VALUE) { }
                    }
                    return models
                }
            } catch (e: Exception) {
            }
        }
        return null
    }

    /**
     * 获取提现引导测试值，依次取内存、缓存和网络
     */
    fun getWithdrawGuideTest(callback: (Int) -> Unit) {
        val cached = cachedWithdrawGuide
        if (cached > 0) {
            callback(cached)
            return
        }
        val params = JSONObject()
        params.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val cache = MmkvStorage.load(params)
        if (cache != null) {
            try {
                val models = JSON.parseObject(cache, DramaModels::class.java)
                if (models != null) {
                    cachedWithdrawGuide = models.withdrawGuideTest
                    callback(cachedWithdrawGuide)
                    return
                }
            } catch (e: Exception) {
            }
        }
        requestDramaIndexData {
            callback(cachedWithdrawGuide)
        }
    }

    fun getUnNeedUnlockConfig(): IndexNeedConfig? {
        return unNeedUnlockConfig
    }

    /**
     * 请求单个剧集详情
     */
    fun requestDramaDetail(name: String, callback: (DramaItem?) -> Unit) {
        val list = ArrayList<String>()
        list.add(name)
        requestDramaDetail(list) { dramaList ->
            callback(dramaList.firstOrNull())
        }
    }
}
