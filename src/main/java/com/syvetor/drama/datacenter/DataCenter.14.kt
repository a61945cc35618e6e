package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.syvetor.drama.model.DramaNetModel
import org.json.JSONObject
import unnamed.DramaItem
import unnamed.DramaModels
import unnamed.MmkvStorage
import unnamed.StringDecoder
import unnamed.ThreadHelper
import unnamed.UserInfo3
import java.util.concurrent.atomic.AtomicBoolean

class DataCenter private constructor() {

    companion object {
        const val MAX_TIME = 9223372036854775807L
        const val MODE_DEFAULT = 1
        const val MODE_DOUBLE = 2
        const val REQUEST_TIMEOUT_MS = 30000L
        private val dataCenterHolder = lazy { DataCenter() }

        @JvmField
        val CONFIG_PREFIX: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val CONFIG_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private const val CACHE_EXPIRE_MS = 1800000L

        fun getInstance(): DataCenter {
            return dataCenterHolder.value
        }
    }

    private var coinBalance: Int? = null
    private var cachedWithdrawGuide: Int = 0
    private var withdrawInfo: DramaModels.LotteryInfo? = null
    private var cachedTotal: Int? = null
    private var lastCheckTime: Long = 0L
    private var dramaList: MutableList<DramaModels.LevelRule>? = null
    private var startDateList: MutableList<DramaModels.WithdrawInfo>? = null
    private var upgradeInfo: DramaModels.UpgradeInfo? = null
    private var currentDrama: DramaItem? = null
    private var configInfo: DramaModels.DramaEpisodes? = null
    private val isLoadingItems = AtomicBoolean(false)
    private var lastDetailTime: Long = 0L

    fun submitItemValue(dramaItem: DramaItem, value: Double?, onSuccess: ((UserInfo3) -> Unit)?, onError: ((String) -> Unit)?) {
        DramaNetModel.getInstance().submitValue(value,
            { jsonObject -> onValueResponse(this@DataCenter, onSuccess, onError, jsonObject) },
            { volleyError -> onRequestError(onError, volleyError) }
        )
    }

    fun setCurrentDrama(dramaItem: DramaItem?) {
        currentDrama = dramaItem
    }

    fun isLotteryAndLevelWithdraw(callback: (Boolean) -> Unit) {
        getInstance().setOnTitleChanged { title -> callback(containsKeyword(title)) }
    }

    fun getCachedWithdrawGuide(): Int {
        return cachedWithdrawGuide
    }

    fun requestNewestId(callback: (String?) -> Unit) {
        val list = dramaList
        if (!list.isNullOrEmpty()) {
            val dramaId = list[0].dramaId
            if (dramaId != null) {
                callback(dramaId)
                return
            }
        }
        checkUnlocked {
            val newList = dramaList
            if (!newList.isNullOrEmpty()) {
                val newDramaId = newList[0].dramaId
                if (newDramaId != null) {
                    callback(newDramaId)
                    return@checkUnlocked
                }
            }
            callback(null)
        }
    }

    fun requestMinEcpm(callback: (String) -> Unit) {
        checkUnlocked(Long.MAX_VALUE) {
            val info = configInfo
            if (info != null) {
                val minEcpm = info.minEcpm
                callback(minEcpm)
            }
        }
    }

    fun requestDramaList(callback: (List<DramaItem>) -> Unit) {
        requestDramaListHistory(REQUEST_TIMEOUT_MS, callback)
    }

    fun setTicketVisible(dramaItem: DramaItem, visible: Boolean) {
        val list = dramaList
        if (list != null) {
            for (rule in list) {
                if (dramaItem.dramaSourceType == rule.sourceType) {
                    var doSet = false
                    var total = 0
                    if (dramaItem.dramaSourceType == 1) {
                        val gzdpModel = dramaItem.gzdpDrama
                        if (dramaItem.dramaId == rule.dramaId) {
                            if (visible) {
                                gzdpModel.matchValue = rule.value
                            }
                            total = dramaItem.gzdpTotal
                            doSet = true
                        }
                    } else if (dramaItem.dramaSourceType == 3) {
                        val gzZpModel = dramaItem.gzZpDrama
                        if (gzZpModel.matchKey == rule.dramaId) {
                            if (visible) {
                                gzZpModel.matchValue = rule.value
                            }
                            total = gzZpModel.totalCount
                            doSet = true
                        }
                    }
                    if (doSet) {
                        dramaItem.lastViewNo = rule.value
                        dramaItem.lastViewTime = rule.viewTime
                        dramaItem.unlockedEpisodes = rule.unlockedList
                        dramaItem.finishedEpisodes = rule.finishedList
                        dramaItem.viewOrder = rule.viewOrderValue
                        dramaItem.receiveFinishAwardNo = rule.awardNo
                        val treeSet = sortedSetOf<DramaItem.Episode>()
                        for (i in 0 until total) {
                            treeSet.add(DramaItem.Episode.create(i + 1, true))
                        }
                        val chargedSet = sortedSetOf<DramaItem.Episode>()
                        if (dramaItem.unlockedEpisodes != null) {
                            val unlockedArr = dramaItem.unlockedEpisodes!!
                            for (unlockedStr in unlockedArr) {
                                val parts = unlockedStr.split(*arrayOf<String>())
                                if (parts.isNotEmpty()) {
                                    try {
                                        if (parts.size > 1) {
                                            val start = parts[0].toInt()
                                            val end = parts[1].toInt()
                                            if (start <= end) {
                                                for (i in start..end) {
                                                    chargedSet.add(DramaItem.Episode.create(i, false))
                                                }
                                            }
                                        } else {
                                            chargedSet.add(DramaItem.Episode.create(parts[0].toInt(), false))
                                        }
                                    } catch (e: Exception) {
                                        // malformed entries are skipped
                                    }
                                }
                            }
                        }
                        if (1 <= dramaItem.unlockIndex) {
                            var i: Int = 1
                            while (true) {
                                chargedSet.add(DramaItem.Episode.create(i, false))
                                if (i == dramaItem.unlockIndex) break
                                i++
                            }
                        }
                        treeSet.removeAll(chargedSet)
                        treeSet.addAll(chargedSet)
                        val episodes = ArrayList<DramaItem.Episode>()
                        episodes.addAll(treeSet)
                        dramaItem.episodes = episodes
                        val finishedEpisodes = dramaItem.finishedEpisodes
                        if (finishedEpisodes != null) {
                            for (finishedStr in finishedEpisodes) {
                                val parts2 = finishedStr.split(*arrayOf<String>())
                                if (parts2.isNotEmpty()) {
                                    try {
                                        if (parts2.size > 1) {
                                            val start2 = parts2[0].toInt()
                                            val end2 = parts2[1].toInt()
                                            if (start2 <= end2) {
                                                for (i2 in start2..end2) {
                                                    dramaItem.episodes!![i2 - 1].isFinished = true
                                                }
                                            }
                                        } else {
                                            dramaItem.episodes!![parts2[0].toInt() - 1].isFinished = true
                                        }
                                    } catch (e: Exception) {
                                        // malformed or out-of-range entries are skipped
                                    }
                                }
                            }
                        }
                        return
                    }
                }
            }
        }
    }

    fun requestUnlockConfig(callback: (Int) -> Unit) {
        val info = configInfo
        if (info != null) {
            val unlockConfig = info.unlockConfig
            if (unlockConfig != null) {
                ThreadHelper.postToMainThread { notifyUnlockConfig(callback, unlockConfig) }
                return
            }
        }
        checkUnlocked {
            val info2 = configInfo
            if (info2 != null) {
                val unlockConfig = info2.unlockConfig
                if (unlockConfig != null) {
                    ThreadHelper.postToMainThread { callback(unlockConfig.value) }
                    return@checkUnlocked
                }
            }
            ThreadHelper.postToMainThread { callback(0) }
        }
    }

    fun needShowNewUserRedPocket(callback: (Boolean, Int) -> Unit) {
        val params = JSONObject()
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val cached = MmkvStorage.load(params)
        if (cached != null) {
            try {
                val models = JSON.parseObject(cached, DramaModels::class.java)
                if (models != null) {
                    coinBalance = models.coinBalance
                    cachedWithdrawGuide = models.withdrawGuide
                }
            } catch (e: Exception) {
                // unreadable cached data leaves the current values in place
            }
        }
        if (coinBalance != null) {
            if (coinBalance != 1) {
                callback(false, cachedWithdrawGuide)
            } else {
                callback(true, cachedWithdrawGuide)
            }
        } else {
            checkUnlocked {
                if (coinBalance != null) {
                    if (coinBalance != 1) {
                        callback(false, cachedWithdrawGuide)
                    } else {
                        callback(true, cachedWithdrawGuide)
                    }
                }
            }
        }
    }
}
