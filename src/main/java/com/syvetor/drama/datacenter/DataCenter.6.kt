package com.syvetor.drama.datacenter

import android.os.SystemClock
import io.reactivex.ObservableEmitter
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import unnamed.DelayedExecutor
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserProfile

class DataCenter private constructor() {
    private val listeners2: CopyOnWriteArrayList<(Int)->Unit> = CopyOnWriteArrayList()
    private var cachedAvailable: Boolean? = null
    private var cachedItems: List<DramaInfo>? = null
    private var cachedRecords: List<UserProfile.WithdrawInfo>? = null
    private var cachedBalance: UserProfile.BalanceInfo? = null
    private var balanceInfo: UserProfile.ConfigInfo? = null
    private var withdrawInfo: UserProfile.UserStatistics? = null
    private var cachedDramas: List<DramaItem>? = null
    private var errorCode: Int? = null
    private var cacheTime = 0L
    private var fetchTime = 0L
    private var checkTime = 0L

    private fun checkCacheValid(timeout: Long): Boolean {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (cacheTime > 0L && SystemClock.elapsedRealtime() - cacheTime <= timeout) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return true
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return false
    }

    companion object {
        const val mode1 = 1
        const val mode2 = 2
        const val mode3 = 3
        const val maxTime = 9223372036854775807L
        private const val CACHE_TIMEOUT_MS = 10 * 60 * 1000L

        private val instance get() = dataCenterHolder.value

        @JvmStatic
        fun getInstance(): DataCenter = instance

        private fun refreshDramas(callback: (result: List<DramaItem?>) -> Unit, instance: DataCenter, maxAge: Long, local: List<DramaItem>?) {
            if (local == null) {
                    callback(ArrayList())
            } else {
                    val cache = instance.cachedDramas
                    if (cache == null || !instance.isWithinWindow(maxAge, instance.fetchTime)) {
                        instance.fetchTime = SystemClock.elapsedRealtime()
                        val result = ArrayList<DramaItem>()
                        local.forEach { result.add(DramaItem.copyItem(it)) }
                        instance.cachedDramas = local
                        callback(result)
                    } else {
                        // Within the window the cached list is reused, minus the ids listed in the config
                        val excluded = ArrayList<String>()
                        instance.balanceInfo?.dramaTypes?.forEach { it?.let { type -> excluded.addAll(type.tags) } }
                        val filtered = ArrayList<DramaItem>()
                        cache.forEach { item -> if (!excluded.contains(item.dramaId)) filtered.add(DramaItem.copyItem(item)) }
                        callback(filtered)
                    }
                }
        }

        private fun createDramaListObservable(instance: DataCenter, maxAge: Long, consumer: ObservableEmitter<List<DramaInfo>>) {
                    instance.loadDramaList(maxAge) { result -> DelayedExecutor.execute { consumer.onNext(result) } }
                }

        private fun createDramaDetailObservable(instance: DataCenter, maxAge: Long, consumer: ObservableEmitter<Boolean>) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            instance.checkUnlocked(maxAge) { boolean ->
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                consumer.onNext(boolean) }
        }

        private fun handleEarnReceive(
            instance: DataCenter,
            callback: (formatAmount: String?) -> Unit,
            json: JSONObject,
        ) {
                    val data = json.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    if (data != null) {
                        data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
                        val balanceAmount = data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        // -1.0 marks a missing amount
                        val amount = data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
                        if (amount != -1.0) instance.updateAmount(amount, null, null, null)
                        instance.getBalanceInfo { info -> DelayedExecutor.postToMainThread {
                            if (balanceAmount.isNaN()) callback(null)
                            else callback(instance.formatAmount(info, balanceAmount.toString()))
                        } }
                }
        }

        private fun onRequestFailure(callback: (ArrayList< DramaItem>) -> Unit, error: Throwable) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DelayedExecutor.postToMainThread { callback(ArrayList()) }
        }
    }
}
