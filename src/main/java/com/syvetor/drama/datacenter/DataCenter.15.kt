package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import unnamed.DramaItem
import unnamed.DramaModels
import unnamed.MmkvStorage
import unnamed.StringDecoder
import unnamed.ThreadHelper

class DataCenter {
    companion object {
        const val MODE_FIRST = 1
        const val MODE_SECOND = 2
        const val MODE_THIRD = 3
        const val TIME_MIN = Long.MIN_VALUE
        const val TIME_MAX = Long.MAX_VALUE
        const val THIRTY_SECONDS = 30000L
        private const val TEN_MINUTES = 600000L
        private const val CONFIG_EXPIRE_TIME = 1800000L

        @JvmField
        val PUBLIC_LABEL: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val INNER_LABEL: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val dataCenter: DataCenter by lazy { DataCenter() }

        @JvmStatic
        val instance: DataCenter
            get() = dataCenter

    }

    private var balanceInfo: DramaModels.ConfigInfo? = null
    private var lastErrorCode: Int = 0
    private var balanceCache: DramaModels.MemberInfo? = null
    private var title: String? = null
    private var currentDrama2: DramaItem? = null
    private var userData: DramaModels.UserData? = null
    private var pageIndex: Int = 0
    private var userConfig: DramaModels.LotteryInfo? = null
    private var ageGroup: Int = 0
    private var lastUpdateTime: Long = 0L
    private var pendingCallbacks: CopyOnWriteArrayList<(Int) -> Unit> = CopyOnWriteArrayList()

    fun isMemberUser(callback: (Boolean) -> Unit) {
        if (this.balanceInfo != null) {
            callback.invoke(this.balanceCache != null)
            return
        }
        loadWithCache(callback = MemberUserCheck(callback, this))
    }

    fun currentBalanceCouldWithDraw(couldWithDrawFun: (Boolean) -> Unit) {
        checkBalanceCouldWithdraw { canWithdraw ->
            if (canWithdraw) {
                getCurrentBalanceWithdrawInfo(
                    CurrentBalanceCouldWithDrawCallback(
                        couldWithDrawFun,
                        this
                    )
                )
            } else {
                couldWithDrawFun.invoke(false)
            }
        }
    }

    fun nextBalanceCouldWithDrawInfo(withdrawInfoFun: (DramaModels.WithdrawInfo?) -> Unit) {
        checkUnlocked(-1L) { _ ->
            requestNextBalanceInfo(
                NextBalanceWithdrawCallback(
                    this,
                    withdrawInfoFun
                )
            )
        }
    }

    fun getLotteryAndLevelWithdrawVersion(callback: (Int) -> Unit) {
        val version = this.ageGroup
        if (version != 0) {
            callback.invoke(version)
            return
        }
        loadWithCache(callback = LotteryVersionCallback(callback, this))
    }

    fun requestUserMovieTicket(callback: (Int, Int) -> Unit) {
        val params = JSONObject()
        params.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val cachedConfig = MmkvStorage.loadCache(params)
        if (cachedConfig != null) {
            try {
                val parsed = JSON.parseObject(cachedConfig, DramaModels::class.java)
                if (parsed != null) {
                    this.pageIndex = parsed.totalCount
                    this.lastErrorCode = parsed.pageCount
                }
            } catch (e: Exception) {
            }
        }
        checkCacheValid(CONFIG_EXPIRE_TIME, UserMovieTicketCallback(callback, this))
    }

    fun getLastDrama(): DramaItem? {
        return this.currentDrama2
    }

    fun requestDramaListHistory(cacheTime: Long, callback: (List<DramaItem>) -> Unit) {
        getDramaSourceType { sourceType ->
            if (sourceType == 2) {
                ThreadHelper.postToMainThread {
                    callback.invoke(ArrayList())
                }
            } else {
                requestDramaList(Long.MAX_VALUE, cacheTime, DramaListHistoryCallback(this, callback))
            }
        }
    }

    fun requestDramaZP(pageIndex: Long, successCallback: (List<DramaItem>) -> Unit) {
        checkUnlocked(pageIndex) { hasError ->
            val config = getConfigInfo()
            if (config != null) {
                val topList = config.topDramas
                if (topList != null) {
                    for (topDrama in topList) {
                        if (topDrama != null) {
                            val now = ArrayList<DramaItem>()
                            val keys = ArrayList<String>()
                            val configInfo = getConfigInfo()
                            if (configInfo != null) {
                                val typeConfig = configInfo.dramaTypes
                                if (typeConfig != null) {
                                    for (type in typeConfig) {
                                        if (type != null) {
                                            keys.addAll(type.tags)
                                        }
                                    }
                                }
                            }
                            if (!keys.contains(topDrama.id.toString())) {
                                val drama = DramaItem()
                                drama.dramaSourceType = MODE_THIRD
                                drama.gzZpDrama = topDrama
                                drama.heatNum = topDrama.heat
                                now.add(drama)
                                appendDramaItem(drama)
                                val configInfo2 = getConfigInfo()

                                if (configInfo2 != null) {
                                    val unlockConfig = configInfo2.unlockConfig
                                    run unlock@{
                                        if (unlockConfig != null) {
                                            val special = unlockConfig.specialUnlocks
                                            if (special != null) {
                                                for (special in special) {
                                                    if (special != null && topDrama.id.toString() == special.id.toString()) {
                                                        drama.unlockIndex = special.unlockIndex
                                                        return@unlock
                                                    }
                                                }
                                            }
                                            drama.unlockIndex = unlockConfig.defaultIndex

                                        }
                                    }
                                    val dramaTypes = configInfo2.dramaTypes
                                    if (dramaTypes != null) {
                                        for (type in dramaTypes) {
                                            val detailList = type.idxConfigs
                                            if (detailList != null) {
                                                for (found in detailList) {
                                                    if (found.id == drama.gzZpDrama!!.id.toString()) {
                                                        drama.heatType = found.type
                                                        drama.heatNum = found.heat
                                                        break
                                                    }

                                                }
                                            }
                                        }
                                    }


                                }

                                successCallback.invoke(now)
                                return@checkUnlocked
                            }
                        }
                    }
                }
            }
            successCallback.invoke(ArrayList())
        }
    }

    fun requestUserStatisticalData(callback: (DramaModels.LotteryInfo) -> Unit) {
        checkCacheValid(1800000L) { hasError ->
            ThreadHelper.postToMainThread {
                val info = getUserConfig()
                if (info != null) {
                    callback.invoke(info)
                }
            }
        }
    }

    fun isWeakNoYIP(callback: (Boolean) -> Unit) {
        setOnTitleChanged { title ->
            if (title == null) {
                isMemberUser(WeakNoYipCallback(callback))
            } else {
                callback.invoke(false)
            }
        }
    }
}
