package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.web.DramaCommonWebView
import org.json.JSONObject
import unnamed.DramaItem
import unnamed.DramaModels
import unnamed.MmkvStorage
import unnamed.RedpackInfo
import unnamed.StringDecoder
import unnamed.ThreadHelper
import unnamed.TubeInfo
import unnamed.UserInfo4

public class DataCenter {

    private var cursor: Int = 0
    public companion object {
        public const val MODE_DEFAULT: Int = 1
        public const val MODE_DOUBLE: Int = 2
        public const val LONG_MIN: Long = Long.MIN_VALUE
        public const val MAX_TIME: Long = Long.MAX_VALUE

        @JvmField
        public val CONFIG_PREFIX: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val CONFIG_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        public const val REQUEST_TIMEOUT_MS = 30000L

        private const val CACHE_EXPIRE_MS = 30 * 60 * 1000L

        private val dataCenterHolder: Lazy<DataCenter> = lazy { DataCenter() }

        public fun getInstance(): DataCenter = dataCenterHolder.value

        private fun deliverItem(
            callback: (DramaModels.BalanceInfo) -> Unit,
            item: DramaModels.BalanceInfo
        ) {
            callback.invoke(item)
        }

        private fun deliverList(callback: (List<DramaItem>) -> Unit, center: DataCenter, list: List<DramaItem>) {
            callback.invoke(center.dealDramaList(list))
        }

        private fun addMovieTicket(center: DataCenter, dramaItem: DramaItem, bean: ((UserInfo4) -> Unit)?, error: ((String) -> Unit)?, data: JSONObject?) {
            val result = data?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (result != null) {
                val jsonObject = JSONObject(result)
                val userInfo = JSON.parseObject(result, UserInfo4::class.java)
                center.updateAmount(userInfo.balance,userInfo.totalBalance,userInfo.addTimes,userInfo.adTimes)

                center.saveLevelState(userInfo.currMovieTicket, userInfo.totalMovieTicket)
                if (jsonObject.has(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    center.setBalanceAmount(
                        jsonObject.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
                    )
                }
                center.saveUserConfig(userInfo.userStatisticalData,jsonObject.optJSONObject(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ))
                center.saveItems(jsonObject.optJSONArray(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ))

                center.cacheDramaList(userInfo.viewDramaDetails, jsonObject.optJSONArray(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ))
                userInfo.level = center.cursor
                center.saveProgress(userInfo.userExp,userInfo.userLevel)

                center.dealShowBalance(userInfo.awardBalance.toString()) {
                    userInfo.token = it
                }
                center.dealShowBalance(userInfo.balance.toString()) {
                    userInfo.userId = it
                }
                center.setTicketVisible(dramaItem, false)
                center.setOnTitleChanged {title->
                    if(center.containsKeyword(title)){
                        DramaCommonWebView.getFloatWindow().onTitleMatched()
                    }
                 }
                ThreadHelper.postToMainThread {
                    center.notifyBeanCallback(bean,userInfo)
                }
            } else {
                ThreadHelper.postToMainThread {
                    center.invokeDefaultCallback(error)
                }
            }
        }

        private fun deliverResponse(
            callback: (RedpackInfo) -> Unit,
            response: RedpackInfo
        ) {
            callback.invoke(response)
        }

        private fun requestIndex(center: DataCenter) {
            OperateModeUtil.getInstance().getRealOperateMode {
                if(OperateModeUtil.getInstance().isBigCashbackMode(it)){
                    center.fetchStatusCode(RequestIndexCallback)
                }
            }
        }

        private fun onRequestError(center: DataCenter, error: VolleyError) {
            ThreadHelper.postToMainThread {
                center.completeCountCallbacks(center)
            }
        }
    }

    private var lastCheckTime = 0L

    private var cachedLists: HashMap<Int, List<DramaItem>> = HashMap()

    private var coinBalance: Int? = null

    private var cachedWithdrawGuide = 0

    private var pageIndex = 0

    private var tubeInfo: TubeInfo? = null

    private var goodsModel: DramaModels.GoodsModel? = null

    private var baseLevel = 0

    private var cachedDramas: List<DramaItem>? = null

    private var lotteryInfo: DramaModels.LotteryInfo? = null

    private var errorCode: Int? = null

    private var cachedRecords: List<DramaModels.WithdrawInfo>? = null

    private var currentDrama2: DramaItem? = null

    private var balanceInfo: DramaModels.BalanceInfo? = null

    private fun updateAmount(balance: Double?,cash: Double?,addTimes: Int?,adTimes: Int?) {
        val content = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        val read = MmkvStorage.load(content)
        val jsonObject1 = JSONObject(read)
        val itemData = jsonObject1.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val config = balanceInfo
        config?.apply {
            balance?.let {
                amount = it
                itemData?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), amount)
                displayText = dealResultData(config, it.toString())
                itemData?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), displayText)
            }

            addTimes?.let {
                itemData?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it)
            }

            adTimes?.let {
                itemData?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it)
            }
        }
        jsonObject1.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),itemData)
        saveObject(jsonObject1)
    }

    private fun buildFilteredTickets(
        timestamp: Long,
        valid: List<String>,
        mode: Int,
        tabTitle: String?,
        tabItems: List<DramaModels.DramaEpisodes.BalanceInfo.SpecialIdxConfig?>?,
        allData: List<DramaItem>
    ): List<DramaItem> {
        // A recent result for this mode is reused, minus the excluded ids
        if (cachedLists.containsKey(mode) && cachedLists[mode] != null && isWithinWindow(
                timestamp,
                lastCheckTime
            )
        ) {
            val resultList = ArrayList<DramaItem>()
            cachedLists[mode]?.forEach { original ->
                if (!valid.contains(original.getDramaId())) {
                    val copy = DramaItem.copyItem(original)
                    resultList.add(copy)
                }
            }
            return resultList
        }
        val baseFiltered = mutableListOf<DramaItem>()
        if (mode == 0) {
            for (item in allData) {
                item.gzType = mode
                if (!valid.contains(item.getDramaId())) {
                    val copy = DramaItem.copyItem(item)
                    baseFiltered.add(copy)
                }
            }
        } else {
            for (item in allData) {
                item.gzType = mode
                if (item.getSubTitle() == tabTitle && !valid.contains(item.getDramaId())) {
                    val copy = DramaItem.copyItem(item)
                    baseFiltered.add(copy)
                }
            }
        }
        val globalFlow = mutableListOf<DramaItem>()
        val specialFlow = mutableListOf<DramaItem>()
        val idx = HashMap<Int, DramaItem>()
        baseFiltered.forEachIndexed { _, item ->
            if (item.dramaSourceType == 3) {
                globalFlow.add(item)
            } else {
                tabItems?.forEachIndexed { childIndex, child ->
                    if (child != null) {
                        if (child.dramaId == item.getDramaId()) {
                            specialFlow.add(item)
                            idx[child.index] = item
                        }
                    }
                }
            }
        }
        baseFiltered.removeAll(specialFlow)
        baseFiltered.removeAll(globalFlow)
        // Configured items are re-inserted at their positions in ascending order
        val indexList = sortedSetOf<Int>()
        indexList.addAll(idx.keys)
        for (key in indexList) {
            val item = idx[key] ?: continue
            if (baseFiltered.size > key) {
                if (key > 0) {
                    val reduce = key - 1
                    baseFiltered.add(reduce, item)
                }
            } else {
                baseFiltered.add(item)
            }
        }
        baseFiltered.addAll(0, globalFlow)
        cachedLists[mode] = baseFiltered
        lastCheckTime = SystemClock.elapsedRealtime()
        val finalList = ArrayList<DramaItem>()
        baseFiltered.forEach {
            val copy = DramaItem.copyItem(it)
            finalList.add(copy)
        }
        return finalList
    }

}
