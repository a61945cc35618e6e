package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.syvetor.drama.model.DramaNetModel
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONException
import org.json.JSONObject
import unnamed.DecimalMath
import unnamed.DramaGroup
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.DramaModels
import unnamed.MmkvStorage
import unnamed.StringDecoder
import unnamed.ThreadHelper

class DataCenter {
    private var withdrawInfo: DramaModels.LotteryInfo? = null
    private var baseLevel: Int = 0
    private var balanceInfo: DramaModels.DramaEpisodes? = null
    private val listeners = CopyOnWriteArrayList<(List<DramaInfo>) -> Unit>()
    private var dramaList: List<DramaModels.LevelRule>? = null
    private var currentDrama2: DramaItem? = null
    private var accessToken: String? = null
    private var cachedLists = HashMap<Int, List<DramaItem>>()
    private var userBalance: DramaModels.BalanceInfo? = null

    companion object {
        const val MODE_DOUBLE = 2
        private const val CACHE_EXPIRE_MS = 30 * 60 * 1000L // 30分钟
        const val MAX_TIME = Long.MAX_VALUE
        @JvmField
        val CONFIG_PREFIX: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        const val MODE_THIRD: Int = 3
        const val MODE_DEFAULT: Int = 1

        val instance: DataCenter
            get() = DataCenterHolder.getInstance()


    }

    private object DataCenterHolder {
        private val instance: DataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter {
            return instance
        }
    }

    fun getNewUserRecommend(callback: (List<DramaModels.DramaEpisodes.DramaItem>) -> Unit) {
        if (balanceInfo != null) {
            callback(balanceInfo!!.tips)
        } else {
            ensureLoaded {
                val config = getConfigInfo()
                config?.let { callback(it.tips) }
            }
        }
    }



    fun getDramaLevel(drama: DramaItem): Int {
        if (drama.viewOrder > 0) return drama.viewOrder

        // 从配置中查找
        dramaList?.forEach { levelRule ->
            if (levelRule.dramaId == drama.getDramaId() && levelRule.level > 0) {
                drama.viewOrder = levelRule.level
                return levelRule.level
            }
        }

        // 兜底：使用基础级别 + 1
        return baseLevel + 1
    }

    fun requestAllDramaListByFirstHeatType(
        limit: Long,
        callback: (List<DramaGroup>) -> Unit
    ) {
        val currentTime = SystemClock.elapsedRealtime()


        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentTime
        fetchAndMerge(
            MAX_TIME,
            limit,
            requestAllDramaListCallback(
                currentTime,
                this,
                limit,
                callback
            )
        )
    }

    /**
     * 格式化余额
     * @param userBalance 用户余额
     * @param goldMultiplier 金币转实际金额倍率
     * @return 格式化后的金额字符串
     */
    fun buildSignedParam(userBalance: DramaModels.BalanceInfo, goldMultiplier: String): String {

        return userBalance.withdrawInfo?.let {
            // 将提现金额乘以0.01
            val amountInYuan = BigDecimal(it.amount).multiply(BigDecimal(0.01)).toString()
            val amountMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + amountInYuan
            // 将金币倍率乘以提现金额得到总金币
            val totalGold =
                DecimalMath.multiplyScaled(goldMultiplier, amountInYuan, 4).toString()
            // 格式化金币数量
            val formattedBalance = DecimalMath.formatNumber(totalGold)
            val totalGoldMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + totalGold
            formattedBalance
        } ?: run {
            // 如果没有提现信息，直接格式化原始金额
            DecimalMath.formatNumber(goldMultiplier)
        }

    }



    /**
     * 预拉取剧集详情
     */
    fun requestDramaDetailZP(
        dramaIds: List<String>,
        successCallback: (List<DramaItem>) -> Unit
    ) {
        requestDramaZP(Long.MIN_VALUE) { list ->
            val modes: MutableList<DramaItem> = ArrayList()
            val userConfig = getConfigInfo()
            if (null != userConfig) {
                for (dramaId in dramaIds) {
                    val drama = lookupDrama(dramaId, list)
                    if (null != drama) {
                        modes.add(drama)
                    }
                }
            }
            ThreadHelper.postToMainThread { successCallback(modes) }
        }
    }

    fun isLotteryAndLevelWithdrawVersion(isLotteryAndLevelWithdraw: (Boolean, Int) -> Unit) {
        instance.setOnTitleChanged { token ->
            if (containsKeyword(token)) {
                isLotteryAndLevelWithdraw.invoke(true, getLoadedCount())
            } else {
                isLotteryAndLevelWithdraw.invoke(false, getLoadedCount())
            }
        }

    }



    fun requestDramaPlayInfo(
        item: DramaItem, id1: String, c: Int,c2: Int,paramt: String, adId: String, g: Int,
        onSuccess: ((c2: Int) -> Unit)?,
        onFailure: ((errorMsg: String) -> Unit)?
    ) {
        val sb = StringBuilder()
        sb
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .append(id1)
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .append(c)
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .append(c2)

        DramaNetModel.getInstance().submitTaskRecord(
            id1, c, c2, paramt, adId, g,
             { success ->
                onDramaPlayInfo(c2, item, onFailure, onSuccess, success)
            }) { error ->
            onDramaItemsError(onFailure, error)
        }
    }

    /**
     * 获取全局广告获得奖励
     */
    fun getGlobalAdAwardTicket(callback: (Int?) -> Unit) {
        if (this.balanceInfo != null) {
            callback(this.balanceInfo!!.globalAdAwardTicket)
        } else {
            ensureLoaded {
                val config = getConfigInfo()
                config?.let { callback(it.globalAdAwardTicket) }
            }
        }
    }



    fun updateTicketCount(newCount: Int) {
        // 更新内存中的数据
        val withdrawInfo = userBalance?.withdrawInfo
        withdrawInfo?.count = newCount

        // 更新磁盘上的数据
        // 构造用于加载的JSON对象
        val params = JSONObject()
        params.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val jsonString = MmkvStorage.load(params)

        // 解析并更新JSON数据
        val configObject = JSONObject(jsonString)
        val dataArray = configObject.optJSONObject(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        if (null == dataArray) return
        val balanceInfo = dataArray.optJSONObject(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        if (null == balanceInfo) return

        // 更新次数
        try {
            balanceInfo.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), newCount
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // 保存更新后的数据到磁盘
        dataArray.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), balanceInfo
        )
        configObject.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), dataArray
        )
        saveConfig(configObject)
    }

    /**
     * 获取真实用户模式
     */


    fun realUserMode(callback: (RealUserMode: String?) -> Unit) {
        accessToken?.let {
            callback(it)
            return
        }
        ensureLoaded {
            getSearchKeyword()?.let {
                callback(it)
            } ?: callback(null)
        }
    }

    /**
     * 添加用户经验值
     * @param exp 增加的经验值
     * @param callback 经验值变化回调
     */


    fun addUserExp(exp: Long, callback: (success: Boolean) -> Unit) {
        registerExpListener(addUserExpCallback(exp, this))
    }

    fun setCurrentDrama(id: DramaItem?) {
        this.currentDrama2 = id
    }


}
