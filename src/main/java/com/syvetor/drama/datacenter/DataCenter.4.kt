package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import unnamed.DramaItem
import unnamed.DramaModels
import unnamed.MmkvStorage
import unnamed.StringDecoder
import unnamed.ThreadHelper
import unnamed.DecimalMath
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class DataCenter{

    private var salt = 0
    private var cachedIndexInfo: DramaModels.GoodsModel? = null
    private var catId: String? = null
    private var balanceInfo: DramaModels.BalanceInfo? = null
    private var withdrawInfo: DramaModels.LotteryInfo? = null
    private var lastFetchTime = 0L
    private var lastSyncTime = 0L
    private var isFetching = AtomicBoolean(false)
    private var listeners2 = CopyOnWriteArrayList<(Int) -> Unit>()

    companion object {
        const val MIN_TIME = Long.MIN_VALUE
        const val MAX_TIME = Long.MAX_VALUE
        const val DEFAULT_LEVEL = 2

        private val current: DataCenter by lazy { DataCenter() }

        val instance: DataCenter
            get() = current

        // Request failure: the callback is notified on the UI thread.
        private fun onRequestError(callback: (String?) -> Unit, error: VolleyError) {
            ThreadHelper.runOnUiThread { notifyNull(callback) }
        }

        private fun notifyProgress(callback: ((Int) -> Unit)?, index: Int) {callback?.invoke(index)
        }

        private fun deliverResult(callback: (Any?) -> Unit, result: DramaModels.TicketInfo.Result) {
            callback.invoke(result.data)
        }

        private fun notifyDefault(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    // Subtracts the rate of the selected discount item from the amount when the category qualifies.
    private fun buildText(balanceInfo: DramaModels.BalanceInfo, currencyText: String): String {
        if (catId?.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false) == true) {
            val typeId = balanceInfo.discountInfo?.typeId
            if (typeId != null) {
                val typeIdText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + typeId
                val amountText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currencyText
                var index = 0
                balanceInfo.discountItems?.forEach { item ->
                    if (item != null && item.itemId == typeId) {
                        val itemText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item
                        val rateFactor = BigDecimal(item.rate).multiply(BigDecimal(0.01)).toString()
                        val rateText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rateFactor
                        val finalAmount = DecimalMath.subtractScaled(currencyText, rateFactor, 4).toString()
                        val formatted = DecimalMath.formatNumber(finalAmount)
                        val finalText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + finalAmount
                        return formatted
                    }
                    index++
                }
            }
        }
        return DecimalMath.formatNumber(currencyText)
    }

    private fun saveSelection(groupId: Int) {
        if (groupId == -1) return
        val discountInfo = balanceInfo?.discountInfo ?: return
        discountInfo.typeId = groupId
        balanceInfo?.discountItems?.forEach { item ->
            if (item != null && groupId == item.itemId) {
                discountInfo.selectedTitle = item.label
                discountInfo.selectedRate = item.rate
            }
        }
        val fallbackJson = JSONObject()
        fallbackJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val cached = MmkvStorage.load(fallbackJson)
        if (cached != null) {
            try {
                val newJson = JSONObject(cached)
                val updatedInfo = JSONObject(JSON.toJSONString(balanceInfo))
                newJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), updatedInfo)
                persistJson(newJson)
            } catch (e: Exception) {}
        }
    }

    // Stores the received count and hands it to the listeners on the UI thread.
    private fun applyConfig(response: JSONObject) {
        val data = response.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (data != null) {
            val count = data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
            val configJson = JSONObject()
            configJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            configJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), count)
            MmkvStorage.save(configJson)
            ThreadHelper.runOnUiThread { dispatchCountCallbacks(count) }
        }
    }

    @Throws(JSONException::class)
    private fun saveItems(itemsArray: JSONArray?) {
        if (itemsArray != null) {
            val fallbackJson = JSONObject()
            fallbackJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val cached = MmkvStorage.load(fallbackJson)
            if (cached != null) {
                try {
                    val newJson = JSONObject(cached)
                    newJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), itemsArray)
                    persistJson(newJson)
                } catch (e: Exception) {}
            }
        }
    }

    private fun findItem(itemTitle: String, list: List<DramaItem>): DramaItem? {
        for (item in list) {
            if (item.title() == itemTitle) {
                val mutableItem = DramaItem.copyItem(item)
                return mutableItem
            }
        }
        return null
    }
}
