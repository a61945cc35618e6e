package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.syvetor.drama.web.DramaCommonWebView
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONException
import org.json.JSONObject
import unnamed.DelayedExecutor
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.MmkvStorage
import unnamed.RecommendResponse
import unnamed.StringDecoder
import unnamed.UserInfo3
import unnamed.UserProfile

class DataCenter {
    // ---------------------------- constants -----------------------------
    companion object {
        private const val CACHE_EXPIRE_MS              = 30L * 60L * 1000L
        private const val CACHE_TIMEOUT_MS             = 10L * 60L * 1000L
        const val REQUEST_TIMEOUT_MS                   = 30_000L
        const val MAX_TIME        = Long.MAX_VALUE

        const val MODE_DEFAULT    = 1
        const val MODE_DOUBLE  = 2
        const val MODE_THIRD      = 3

        @JvmField
        val CONFIG_PREFIX                              = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val CONFIG_KEY                         = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val dataCenterHolder         = lazy { DataCenter() }

        fun getInstance(): DataCenter = dataCenterHolder.value

        // Applies a drama response: updates level and selection state, notifies the
        // callbacks on the main thread and caches the returned drama list.
        private fun applyDramaResponse(
            center: DataCenter,
            mode: Int,
            item: DramaItem,
            mainCallback: (String) -> Unit,
            itemCallback: (String) -> Unit,
            raw: JSONObject?
        ) {
            val envelope = raw?.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (envelope != null) {
                val count1 = envelope.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
                val level0 = envelope.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
                val level  = envelope.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
                center.saveLevelState(level0, level)
                center.saveSelection(envelope.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1))
                try {
                    val statsJson = envelope.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    val stats = JSON.parseObject(statsJson, UserProfile.UserStatistics::class.java)
                    if (mode == MODE_DOUBLE) {
                        val userInfo = center.withdrawInfo
                        if (userInfo != null) {
                            if (userInfo.id == stats.id) {
                                DelayedExecutor.postToMainThread(Runnable { notifyStatusMessage(mainCallback) })
                            } else {
                                DelayedExecutor.postToMainThread(Runnable { notifyCount(itemCallback, count1) })
                            }
                        }
                    } else {
                        DelayedExecutor.postToMainThread(Runnable { notifyCountSecondary(itemCallback, count1) })
                    }
                    center.saveUserConfig(stats, envelope.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                } catch (_: Exception) {
                }
                center.cacheDramaList(
                    JSON.parseArray(envelope.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())), UserProfile.ViewedDrama::class.java),
                    envelope.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                )
                center.refreshDramaItem(item)
            } else {
                DelayedExecutor.postToMainThread(Runnable { notifyDefaultTextIfSet(mainCallback) })
                val previous = center.pageIndex - 1
                center.saveLevelState(if (previous >= 0) previous else 0, center.lastErrorCode)
            }
        }

        private fun handleAward2Response(
            center: DataCenter,
            successCallback: (UserInfo3) -> Unit,
            errorCallback: (String) -> Unit,
            raw: JSONObject?
        ) {
            val userInfoJson = raw?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (userInfoJson != null) {
                val receiveAwardBean = JSON.parseObject(userInfoJson, UserInfo3::class.java)
                center.updateAmount(receiveAwardBean.balance, receiveAwardBean.totalBalance, receiveAwardBean.addTimes, receiveAwardBean.adTimes)
                receiveAwardBean.rank = center.cursor
                center.dealShowBalance(receiveAwardBean.awardBalance.toString()) { name: String ->
                    receiveAwardBean.userName = name
                    center.dealShowBalance(receiveAwardBean.balance.toString()) {
                        successCallback(receiveAwardBean)
                    }
                }
                center.setOnTitleChanged { title: String? ->
                    if (center.containsKeyword(title)) {
                        DramaCommonWebView.floatWindow.refresh()
                    }
                }
            } else {
                DelayedExecutor.postToMainThread(Runnable { notifyDefaultText(errorCallback) })
            }
        }

        private fun handleRecommendResponse(
            center: DataCenter,
            recentCallback: (List<String>) -> Unit,
            guessCallback: (List<String>) -> Unit,
            raw: JSONObject?
        ) {
            val data = raw?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (data != null) {
                val response = JSON.parseObject(data, RecommendResponse::class.java)
                if (response != null) {
                    val titles = response.allSeeList
                    if (titles != null) {
                        recentCallback.invoke(titles)
                    }
                    val guesses = response.guessYouLikeList
                    if (guesses != null) {
                        guessCallback.invoke(guesses)
                    }
                }
            }
        }

        private fun invokeFilter(filter: ItemFilter, filterIndex: List<*>?, index: Boolean?, timestamp: List<*>?): List<*> =
            filter.invoke(filterIndex, index, timestamp) as List<*>

        private fun handleAward1Response(
            center: DataCenter,
            successCallback: (UserInfo3) -> Unit,
            errorCallback: (String) -> Unit,
            raw: JSONObject?
        ) {
            val userInfoJson = raw?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (userInfoJson != null) {
                val receiveAwardBean = JSON.parseObject(userInfoJson, UserInfo3::class.java)
                center.updateAmount(receiveAwardBean.balance, receiveAwardBean.totalBalance, receiveAwardBean.addTimes, receiveAwardBean.adTimes)
                receiveAwardBean.rank = center.cursor
                center.saveProgress(receiveAwardBean.userExp, receiveAwardBean.userLevel)
                center.dealShowBalance(receiveAwardBean.awardBalance.toString()) { name: String ->
                    receiveAwardBean.userName = name
                    center.dealShowBalance(receiveAwardBean.balance.toString()) {
                        successCallback(receiveAwardBean)
                    }
                }
                center.setOnTitleChanged { title: String? ->
                    if (center.containsKeyword(title)) {
                        DramaCommonWebView.floatWindow.refresh()
                    }
                }
            } else {
                DelayedExecutor.postToMainThread(Runnable { runCallback(errorCallback) })
            }
        }
    }

    // ---------------------------- state fields --------------------------
    private var pageIndex = 0
    private var cursor = 0
    private var lastSyncTime = 0L
    private var userBalance: UserProfile.BalanceInfo? = null
    private var balanceInfo: UserProfile.ConfigInfo? = null
    private var bannerInfo: UserProfile.FastAdConfig? = null
    private var withdrawInfo: UserProfile.UserStatistics? = null
    private var cachedAvailable: Boolean? = null
    private var lastFetchTime = 0L
    private var lastErrorCode = -1
    private val onLoadedCallbacks = CopyOnWriteArrayList<(Boolean) -> Unit>()

    // ----------------------- private instance helpers -------------------

    // Writes the amount into the nested section of the loaded config and persists it.
    private fun storeAmount(amount: Double) {
        if (amount >= 0.0) {
            val wrapper = JSONObject().apply {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            val loaded = JSONObject(MmkvStorage.load(wrapper))
            val inner = loaded.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (inner != null) {
                val section = inner.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                if (section != null) {
                    try {
                        section.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), amount)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    inner.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), section)
                    loaded.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), inner)
                    persistConfig(loaded)
                }
            }
        }
    }

    private fun isWithinWindow(windowMs: Long, timestamp: Long): Boolean =
        timestamp > 0L && SystemClock.elapsedRealtime() - timestamp <= windowMs

    private fun normalizeDramas(list: List<out DramaInfo>): List<DramaInfo> =
        ArrayList<DramaInfo>().also { result ->
            for (item in list) result.add(item)
        }
}
