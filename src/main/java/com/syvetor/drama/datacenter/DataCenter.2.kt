package com.syvetor.drama.datacenter

import com.syvetor.basis.componentprovider.ComponentManager
import io.reactivex.ObservableEmitter
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AppHelper
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.DramaModels
import unnamed.StringDecoder
import unnamed.ThreadHelper

class DataCenter {
    private var searchKeyword: String? = null
    private var requestCount = 0
    private var dramaList: List<DramaModels.LevelRule>? = null
    private var dramaCount = 0
    private var loaded = false
    private var skits: DramaModels.DramaEpisodes? = null
    private var cachedCount: Int? = null
    private var ticketInfo: DramaModels.LotteryInfo? = null
    private val fetching = AtomicBoolean()
    private val listeners = CopyOnWriteArrayList<(List<DramaInfo>) -> Unit>()
    private var isReady = AtomicBoolean()
    private var listeners2 = CopyOnWriteArrayList<(Int) -> Unit>()


    private fun createDramaItemMerger(time: Long) =
        object : (List<DramaInfo>, Boolean, List<DramaItem>) -> List<DramaItem> {
            override fun invoke(
                dramaInfos: List<DramaInfo>,
                asJsonObject: Boolean,
                drama: List<DramaItem>,
            ): List<DramaItem> {
                if (asJsonObject) {
                    val unlockIds: MutableList<String> =
                        ArrayList()
                    getDramaConfig(this@DataCenter)?.dramaTypes?.forEach { dramaType ->
                        if (dramaType != null) unlockIds.addAll(dramaType.unlockIds)
                    }
                    val dramaItems: MutableList<DramaItem> = ArrayList()
                    dramaInfos.forEach { dramaInfo ->
                        // 识别到新短剧项，加入处理
                        if (!unlockIds.contains(dramaInfo.dramaId.toString())) {
                            val drama = DramaItem()
                            drama.gzdpDrama = dramaInfo
                            dramaItems.add(drama)
                            setTicketVisible(drama)
                            val config = getDramaConfig(this@DataCenter)
                            if (config != null) {
                                // 按短剧匹配门票配置，未匹配时使用默认值
                                run ticket@{
                                    val ticketConfig = config.ticketConfig ?: return@ticket
                                    ticketConfig.items?.forEach { item ->
                                        if (item != null && dramaInfo.dramaId.toString() == item.dramaId.toString()) {
                                            drama.ticketValue = item.value
                                            return@ticket
                                        }
                                    }
                                    drama.ticketValue = ticketConfig.defaultValue
                                }

                                // 每个类型取第一个匹配的热度配置
                                config.dramaTypes?.forEach { dramaType ->
                                    run heat@{
                                        dramaType.specialIdxConfigs?.forEach { heatName ->
                                            if (heatName.dramaId == drama.dramaId) {
                                                drama.heatType = heatName.heatType
                                                drama.heatNum = heatName.heatNum
                                                return@heat
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // 添加到头部
                    dramaItems.addAll(0, drama)
                    return dramaItems
                }
                return ArrayList()
            }
        }


    companion object {
        const val LONG_MIN = Long.MIN_VALUE
        private const val CACHE_TIMEOUT_MS = 600000L

        const val REQUEST_TIMEOUT_MS = 30000L

        // 30 分钟
        private const val CACHE_EXPIRE_MS = 1800000L

        const val MODE_DEFAULT = 1
        const val MODE_DOUBLE = 2
        const val MODE_THIRD = 3

        val CONFIG_PREFIX = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val CONFIG_KEY =  StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val dataCenterHolder: Lazy<DataCenter> = lazy { DataCenter() }
        private val instance: DataCenter
            get() = dataCenterHolder.value

        fun getInstance(): DataCenter = instance

        fun getRequesting(central: DataCenter): AtomicBoolean {
            return central.fetching
        }

        fun isLoaded(central: DataCenter): Boolean = central.loaded

        fun getDramaCount(central: DataCenter): Int {
            return central.dramaCount
        }

        fun getSearchKeyword(central: DataCenter): String? {
            return central.searchKeyword
        }

        private fun requestAllDramaList2(dataCenter: DataCenter, timeout: Long, emitter: ObservableEmitter<Boolean>) {
            dataCenter.loadAllDramaList(timeout) { success ->
                ThreadHelper.execute { emitter.onNext(success) }
            }
        }

        private fun requestDramaDetailByDramaId(
            dramaIds: List<String>,
            emitter: ObservableEmitter<List<DramaInfo>>,
        ) {
            val intArray = ArrayList<Long>()
            dramaIds.forEach {
                try {
                    val id = it.toLong()
                    intArray.add(id)
                } catch (e: Exception) {
                    // 跳过非数字的 id
                }
            }

            ComponentManager.getInstance().getDramaProvider().requestDramaDetail(AppHelper.getApplication(), intArray) {
                if (it == null) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    emitter.onNext(arrayListOf())
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    emitter.onNext(it)
                }
            }
        }

        private fun onRequestFailed(callback: (List<DramaInfo>) -> Unit, it: Throwable) {
            callback.invoke(ArrayList())
        }

        private fun deliverResult(callback: (DramaItem) -> Unit, dramaItems: DramaItem) = callback.invoke(dramaItems)

        private fun completeCountCallbacks(central: DataCenter) {
            central.listeners2.forEach {
                it(1)
            }
            central.listeners2.clear()
            central.isReady.set(false)
        }

        private fun dispatchCountCallbacks(central: DataCenter, dramaList: Int) {
            central.listeners2.forEach {
                it(dramaList)
            }
            central.listeners2.clear()
            central.isReady.set(false)
        }

        private fun notifyCount(callback: ((Int) -> Unit)?, count: Int) { callback?.invoke(count) }

        private fun notifyFailure(callback: (List<DramaInfo>) -> Unit) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback.invoke(ArrayList())
        }

        private fun deliverFilteredList(callback: (List<DramaInfo>) -> Unit, central: DataCenter, dramaList: List<DramaInfo>) {
            callback.invoke(central.normalizeDramas(dramaList))
        }

        private fun deliverNull(callback: (List<DramaInfo>?) -> Unit) { callback.invoke(null) }

        private fun notifyErrorMessage(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyDefaultMessage(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyStatusMessage(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

}
