/*
 * Caches the drama app's home configuration, balances, viewing records and merged drama lists in
 * one lazily created singleton, and hands them to callers through callbacks. The home request in
 * requestLatestDramas is parsed by applyResponse into many fields, and its raw JSON is saved to
 * MmkvStorage through reportEvent. checkUnlocked limits that request by age and queues callers
 * that arrive while it runs; most getters return a field at once or retry it after checkUnlocked.
 * Drama lists come from fetchAndMerge, which zips three RxJava sources, merges them in
 * createDramaItemMerger and keeps the result for a window that isWithinWindow checks against
 * SystemClock.elapsedRealtime. Updates to amounts, levels and settings change the in-memory field,
 * then load the stored JSON, patch it and save it again through reportEvent, whose timestamp lets
 * applyResponse drop home responses that started before a local save.
 */
package com.syvetor.drama.datacenter

import android.annotation.SuppressLint
import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.AppHelper
import unnamed.AppStatStore
import unnamed.BackgroundExecutor
import unnamed.DateUtils2
import unnamed.DecimalMath
import unnamed.DelayedExecutor
import unnamed.DramaGroup
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.DramaListItem
import unnamed.DramaModels
import unnamed.DramaModels.BalanceInfo
import unnamed.DramaModels.DramaEpisodes
import unnamed.FeatureFlags
import unnamed.IndexNeedConfig
import unnamed.Drama
import unnamed.ListItemBean
import unnamed.MmkvStorage
import unnamed.MovieTicketBalanceBean
import unnamed.RecommendResponse
import unnamed.RedpackInfo
import unnamed.ServerTime
import unnamed.StringCallback
import unnamed.StringDecoder
import unnamed.ThreadHelper
import unnamed.TubeInfo
import unnamed.UserInfo3
import unnamed.UserInfo4
import unnamed.UserProfile

/**
 * 数据中心：统一管理用户配置、剧集列表等缓存。
 */
public class DataCenter {
    /**
     * Holds the singleton accessors, shared constants and static response handlers. The handlers
     * receive the DataCenter as a parameter, so callbacks built in instance methods can update
     * that instance's fields.
     */
    companion object {
        @JvmField
        val CONFIG_PREFIX: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val CONFIG_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val dataCenter: DataCenter
            get() = dataCenterHolder.value

        /**
         * Java-visible accessor; getInstance, instance and get() all read the same lazy holder.
         */
        @JvmStatic
        fun getInstance(): DataCenter = dataCenter

        /**
         * Thirty-second window that requestDramaList passes to requestDramaListHistory as its
         * cacheTime.
         */
        const val REQUEST_TIMEOUT_MS = 30000L
        const val MODE_DEFAULT = 1
        const val MODE_DOUBLE = 2
        const val MODE_THIRD = 3
        const val MAX_TIME = Long.MAX_VALUE
        const val LONG_MIN = Long.MIN_VALUE
        /**
         * Ten minutes. It is tripled below into CACHE_EXPIRE_MS, 3 × 600000 = 1800000 ms (30
         * minutes), which is the default maxAge of checkUnlocked.
         */
        private const val CACHE_TIMEOUT_MS = 600000L
        private const val CACHE_EXPIRE_MS = CACHE_TIMEOUT_MS * 3
        /**
         * Lazy holder behind every accessor. Kotlin's lazy(initializer) uses the synchronized
         * mode, so threads racing on first access receive one object and the init block runs once
         * for it.
         */
        val dataCenterHolder = lazy(DataCenterCompanionFactory)

        @get:JvmName("instance")
        val instance: DataCenter
            get() = dataCenter

        /**
         * These accessors expose private fields to code that only holds a DataCenter reference;
         * realUserMode uses getSearchKeyword after a home load.
         */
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

        /**
         * Zip source for fetchAndMerge. It emits the checkUnlocked result for the given age once,
         * from ThreadHelper.executeTask, and does not complete, so the zip produces at most one
         * combined value per call.
         */
        private fun requestAllDramaList2(dataCenter: DataCenter, timeout: Long, emitter: ObservableEmitter<Boolean>) {
            dataCenter.checkUnlocked(timeout) { success ->
                ThreadHelper.executeTask { emitter.onNext(success) }
            }
        }

        /**
         * Third zip source: the prefix list built by requestDramaZP, which createDramaItemMerger
         * puts ahead of the other dramas.
         */
        private fun requestAllDramaList(dataCenter: DataCenter, timeout: Long, emitter: ObservableEmitter<List<DramaItem>>) {
            dataCenter.requestDramaZP(timeout) { list -> emitter.onNext(list) }
        }

        /**
         * Zip source for requestDramaDetailsCombined. It emits once per call, and emits an empty
         * list when the provider returns null, so the zip is not left waiting on a missing detail
         * response.
         */
        private fun requestDramaDetailByDramaId(
            dramaIds: List<String>,
            emitter: ObservableEmitter<List<DramaInfo>>,
        ) {
            // The provider takes Long ids. For example, ["12", "x7", "30"] becomes [12, 30]
            // because the unparsable entry is dropped before the request.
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

        /**
         * Ignores the throwable and reports an empty list, the same shape as an empty successful
         * result.
         */
        private fun onRequestFailed(callback: (List<DramaInfo>) -> Unit, it: Throwable) {
            callback.invoke(ArrayList())
        }

        private fun deliverResult(callback: (DramaItem) -> Unit, dramaItems: DramaItem) = callback.invoke(dramaItems)

        /**
         * Failure path of fetchStatusCode. Every queued count listener receives 1, the same value
         * applyConfig uses when the count key is missing. The queue is then cleared and isReady
         * reset, so the next fetchStatusCode call may start a new request.
         */
        private fun completeCountCallbacks(central: DataCenter) {
            central.listeners2.forEach {
                it(1)
            }
            central.listeners2.clear()
            central.isReady.set(false)
        }

        /**
         * Success path of fetchStatusCode, reached through applyConfig. Listeners run in the order
         * they were queued; then the queue is emptied and isReady cleared so another request can
         * start.
         */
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

        /**
         * Gives the caller a fresh list built by normalizeDramas instead of the provider's own
         * list.
         */
        private fun deliverFilteredList(callback: (List<DramaInfo>) -> Unit, central: DataCenter, dramaList: List<DramaInfo>) {
            callback.invoke(central.normalizeDramas(dramaList))
        }

        private fun deliverNull(callback: (List<DramaInfo>?) -> Unit) { callback.invoke(null) }

        /**
         * This helper and the other notify*Message, invoke*, postDecoded* and sendDecoded* helpers
         * pass a decoded message text to a nullable callback. They do nothing when the callback is
         * null.
         */
        private fun notifyErrorMessage(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyDefaultMessage(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyStatusMessage(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }


        private fun fetchInstance(): DataCenter {
            return dataCenterHolder.value
        }


        /**
         * The error object is not inspected; the callback gets the decoded error text through a
         * ThreadHelper.postToMainThread post.
         */
        private fun postInvokeCallback(
            callback: ((String) -> Unit)?,
            error: VolleyError
        ) {
            ThreadHelper.postToMainThread(Runnable { notifyErrorMessage(callback) })
        }

        private fun onLoadError(callback: (String) -> Unit, error: VolleyError) {
            ThreadHelper.postToMainThread(Runnable { notifyErrorMessage(callback) })
        }

        private fun invokeCallback(callback: ((String?) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun invokeDefaultCallback(callback: ((String?) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun invokeWithNull(callback: (String?) -> Unit) {
            callback(null)
        }


        /**
         * Applies a home-config response from requestLatestDramas; dramaId carries the
         * elapsedRealtime at which that request started. If a reportEvent save happened after that
         * start, the response is skipped as outdated, but the callback still reports true.
         * Example: the request starts at 1000 ms, updateAmount saves at 1500 ms, and the response
         * lands at 2000 ms; since 1000 < 1500, the fields keep the local values. A dramaId of -1
         * turns the check off; lastReportTime starts at 0, so the first response is applied.
         */
        private inline fun applyResponse(
            dramaId: Long,
            center: DataCenter,
            callback: (Boolean) -> Unit,
            clearCache: Boolean,
            response: JSONObject?
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            if (dramaId != -1L && dramaId < center.lastReportTime && center.lastReportTime != -1L) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                callback.invoke(true)
                return
            }

            // For a non-null response, org.json's optString returns a string (empty when the key
            // is missing). The value is therefore null only when the whole response is null, and
            // that case reports false below.
            val jsonObject = response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            jsonObject?.let {
                // 1. 解析基础数据
                val baseModel = JSON.parseObject(it, DramaModels::class.java)
                // A body that fastjson maps to null reports false and leaves every field
                // unchanged.
                if (baseModel == null) {
                    callback.invoke(false)
                    return
                }

                // 2. 数据赋值
                if (clearCache) {
                    // allowNoAd decides whether balanceInfo is replaced; balanceDetail below is
                    // set from the same value either way.
                    center.balanceInfo = baseModel.balanceInfo
                }
                // Only the first applied response sets the drama source type. Later responses keep
                // it, so dramaSourceType() gives the same answer after that.
                if (center.errorCode == null) {
                    center.errorCode = baseModel.dramaSourceType
                }
                center.currencyCode = baseModel.userMode
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + baseModel.userMode
                center.accessToken = baseModel.realUserMode
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + baseModel.realUserMode
                // Several target fields are named unlike their source. ageGroup holds
                // lotteryAndLevelWithdrawVersion; pageIndex and lastErrorCode hold the current and
                // total movie tickets. withdrawInfo holds userStatisticalData, lastSyncTime and
                // cursor hold user exp and level, and coinBalance holds firstUnlockAwardStatus.
                // The readers further down depend on these pairings.
                center.ageGroup = baseModel.lotteryAndLevelWithdrawVersion
                center.cachedAvailable = baseModel.newUser
                center.balanceDetail = baseModel.balanceInfo
                center.pageIndex = baseModel.currMovieTicket
                center.lastErrorCode = baseModel.totalMovieTicket
                center.withdrawInfo = baseModel.userStatisticalData
                center.dramaList = baseModel.viewDramaDetails
                center.cachedRecords = baseModel.withdrawInfos
                center.baseLevel = baseModel.viewOrder
                center.balanceCache = baseModel.memberInfo
                center.cursor = baseModel.userLevel
                center.lastSyncTime = baseModel.userExp
                center.coinBalance = baseModel.firstUnlockAwardStatus
                center.lastScore = baseModel.userGroupPlus
                // UserUtil.newUser keeps the first value seen here; later responses leave it
                // alone.
                if (UserUtil.newUser == null) {
                    UserUtil.newUser = baseModel.newUser
                }

                center.cachedWithdrawGuide = baseModel.withdrawGuide
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + baseModel.withdrawGuide
                center.bannerInfo = baseModel.fastAdConfig
                center.configInfo = baseModel.configInfo

                // Passes the response's currTime to ServerTime, whose currentTime()
                // memberUserWhetherItWorks compares with member expiry. The raw body is then saved
                // with the same start time, so reportEvent repeats the outdated-response test
                // before writing.
                ServerTime.getInstance().syncServerTime(baseModel.currTime)
                // 3. 记录原始数据
                center.reportEvent(JSONObject(it), dramaId)
                // 4. 主线程后续操作
                ThreadHelper.runOnMainThread(Runnable { requestIndex(center) }, true)
                // true is reported once requestIndex has been scheduled through runOnMainThread,
                // not once it has finished.
                callback.invoke(true)
                return


            }
            // Reached only when the response itself was null.
            callback.invoke(false)
        }


        private fun onRequestError(callback: ((String) -> Unit)?, error: VolleyError) {
            ThreadHelper.postToMainThread(Runnable { notifyErrorMessage(callback) })
        }


        /**
         * Posts the merged list to the caller through ThreadHelper.postToMainThread;
         * requestDramaDetailsCombined's success path ends here.
         */
        private fun onListLoaded(callback: (List<DramaItem>) -> Unit, list: List<DramaItem>) {
            ThreadHelper.postToMainThread(Runnable { callback(list) })
        }
        const val MIN_TIME = Long.MIN_VALUE
        const val DEFAULT_LEVEL = 2


        // Request failure: the callback is notified on the UI thread.
        @JvmName("onRequestErrorOf")
        private fun onRequestError(callback: (String?) -> Unit, error: VolleyError) {
            ThreadHelper.postToMainThread { invokeWithNull(callback) }
        }

        private fun notifyProgress(callback: ((Int) -> Unit)?, index: Int) {callback?.invoke(index)
        }

        /**
         * Passes on only the data member of the result.
         */
        private fun deliverResult(callback: (Any?) -> Unit, result: DramaModels.TicketInfo.Result) {
            callback.invoke(result.data)
        }

        private fun notifyDefault(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun deliverItem(
            callback: (DramaModels.BalanceInfo) -> Unit,
            item: DramaModels.BalanceInfo
        ) {
            callback.invoke(item)
        }

        /**
         * Drops ids excluded by any drama type config and returns copies made with
         * DramaItem.copyItem.
         */
        private fun deliverList(callback: (List<DramaItem>) -> Unit, center: DataCenter, list: List<DramaItem>) {
            callback.invoke(center.dealDramaList(list))
        }

        /**
         * Handles the submitRecordItem response of requestDramaDetail(drama, item, ...). The data
         * string is parsed twice: fastjson maps the typed fields into UserInfo4, and org.json
         * extracts raw sub-objects and arrays to copy into storage. Amounts, ticket counts,
         * statistics, viewing records and exp/level are updated in memory and storage; then the
         * drama's episode state is rebuilt from the new records. A missing data string posts the
         * default message to error and skips every update.
         */
        private fun addMovieTicket(center: DataCenter, dramaItem: DramaItem, bean: ((UserInfo4) -> Unit)?, error: ((String) -> Unit)?, data: JSONObject?) {
            val result = data?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (result != null) {
                val jsonObject = JSONObject(result)
                val userInfo = JSON.parseObject(result, UserInfo4::class.java)
                center.updateAmount(userInfo.balance,userInfo.totalBalance,userInfo.addTimes,userInfo.adTimes)

                center.saveLevelState(userInfo.currMovieTicket, userInfo.totalMovieTicket)
                if (jsonObject.has(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    center.storeAmount(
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
                // level takes the level held before saveProgress applies userLevel. With cursor 3
                // and a response level of 4, userInfo.level is 3 and cursor becomes 4.
                userInfo.level = center.cursor
                center.saveProgress(userInfo.userExp,userInfo.userLevel)

                // token and userId are set from dealShowBalance callbacks, which go through
                // getBalanceInfo; the bean is posted separately below.
                center.dealShowBalance(userInfo.awardBalance.toString()) {
                    userInfo.token = it
                }
                center.dealShowBalance(userInfo.balance.toString()) {
                    userInfo.userId = it
                }
                // false keeps the drama's current episode while progress and episodes are rebuilt
                // from the records just cached by cacheDramaList.
                center.setTicketVisible(dramaItem, false)
                // Releases the floating web window when the user mode contains the text that
                // containsKeyword tests.
                center.userMode {title->
                    if(center.containsKeyword(title)){
                        DramaCommonWebView.getWindow().release()
                    }
                 }
                ThreadHelper.postToMainThread {
                    bean?.invoke(userInfo)
                }
            } else {
                ThreadHelper.postToMainThread {
                    notifyDefaultMessage(error)
                }
            }
        }

        private fun deliverResponse(
            callback: (RedpackInfo) -> Unit,
            response: RedpackInfo
        ) {
            callback.invoke(response)
        }

        /**
         * Runs after each applied home response; the count request is made only when
         * OperateModeUtil reports the real operate mode as big-cashback mode.
         */
        private fun requestIndex(center: DataCenter) {
            OperateModeUtil.getInstance().getRealOperateMode {
                if(OperateModeUtil.getInstance().isBigCashbackMode(it)){
                    center.fetchStatusCode(RequestIndexCallback)
                }
            }
        }

        /**
         * A failed count request completes the queued listeners with the fallback count 1 through
         * a post.
         */
        private fun onRequestError(center: DataCenter, error: VolleyError) {
            ThreadHelper.postToMainThread {
                completeCountCallbacks(center)
            }
        }
        const val mode1 = 1
        const val mode2 = 2
        const val mode3 = 3
        const val maxTime = 9223372036854775807L

        /**
         * Final step of fetchAndMerge; a null merged list gives an empty result. If there is no
         * cached list, or fetchTime is older than maxAge, the fresh list replaces cachedDramas and
         * the caller gets copies. Otherwise the fresh list is dropped and the filtered cache is
         * returned. fetchTime starts at 0, which isWithinWindow rejects, so the first call stores.
         * Example: maxAge 1800000, stored at 10000 ms, next result at 500000 ms; 490000 ≤ 1800000,
         * so the cache is reused.
         */
        private fun refreshDramas(callback: (result: List<DramaItem>) -> Unit, instance: DataCenter, maxAge: Long, local: List<DramaItem>?) {
            if (local == null) {
                    callback(ArrayList())
            } else {
                    val cache = instance.cachedDramas
                    if (cache == null || !instance.isWithinWindow(maxAge, instance.fetchTime)) {
                        instance.fetchTime = SystemClock.elapsedRealtime()
                        val result = ArrayList<DramaItem>()
                        local.forEach { result.add(DramaItem.copyItem(it)) }
                        // The merged list itself is cached while the caller gets copies, so edits
                        // made by callers do not reach the cache.
                        instance.cachedDramas = local
                        callback(result)
                    } else {
                        // Within the window the cached list is reused, minus the ids listed in the config
                        val excluded = ArrayList<String>()
                        instance.configInfo?.dramaTypeConfigs?.forEach { it?.let { type -> excluded.addAll(type.excludeIds) } }
                        val filtered = ArrayList<DramaItem>()
                        cache.forEach { item -> if (!excluded.contains(item.dramaId)) filtered.add(DramaItem.copyItem(item)) }
                        callback(filtered)
                    }
                }
        }

        /**
         * Zip source backed by requestDramaItemsByCSJ; the item list is emitted through
         * DelayedExecutor.execute once per call.
         */
        private fun createDramaListObservable(instance: DataCenter, maxAge: Long, consumer: ObservableEmitter<List<DramaInfo>>) {
                    instance.requestDramaItemsByCSJ(maxAge) { result -> DelayedExecutor.execute { consumer.onNext(result) } }
                }

        /**
         * Config-ready zip source for requestDramaDetailsCombined; it emits the checkUnlocked
         * result with maxAge as the age limit.
         */
        private fun createDramaDetailObservable(instance: DataCenter, maxAge: Long, consumer: ObservableEmitter<Boolean>) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            instance.checkUnlocked(maxAge) { boolean ->
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                consumer.onNext(boolean) }
        }

        /**
         * Handles the submitEvent response of fetchDramaDetail. If the amount field is present
         * (not the -1.0 fallback), the balance is updated through updateAmount. The callback then
         * gets the balance field passed through adjustPrice, or null when that field is absent,
         * since org.json's optDouble without a fallback returns NaN. If the response has no data
         * object, the callback is not invoked.
         */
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
                        // The callback waits for getBalanceInfo, so adjustPrice works on the
                        // balance info read after updateAmount has run.
                        instance.getBalanceInfo { info -> DelayedExecutor.postToMainThread {
                            if (balanceAmount.isNaN()) callback(null)
                            else callback(instance.adjustPrice(info, balanceAmount.toString()))
                        } }
                }
        }

        /**
         * Errors thrown in a zip source or the merger end here: the caller gets an empty list
         * through a DelayedExecutor post, with no error detail.
         */
        private fun onRequestFailure(callback: (List<DramaItem>) -> Unit, error: Throwable) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DelayedExecutor.postToMainThread { callback(ArrayList()) }
        }

        // Applies a drama response: updates level and selection state, notifies the
        // callbacks on the main thread and caches the returned drama list.
        private fun applyDramaResponse(
            center: DataCenter,
            mode: Int,
            item: DramaItem,
            mainCallback: ((String) -> Unit)?,
            itemCallback: ((Int) -> Unit)?,
            raw: JSONObject?
        ) {
            // Without the envelope object, the failure text goes to mainCallback. pageIndex
            // (current tickets) drops by one but not below 0, so 5 becomes 4 and 0 stays 0, and
            // the total is kept.
            val envelope = raw?.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (envelope != null) {
                // itemCallback receives count1; level0 and level become the current and total
                // tickets through saveLevelState.
                val count1 = envelope.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
                val level0 = envelope.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
                val level  = envelope.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
                center.saveLevelState(level0, level)
                // -1 is the fallback when the selection key is missing, and saveSelection ignores
                // -1.
                center.saveSelection(envelope.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1))
                try {
                    val statsJson = envelope.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    val stats = JSON.parseObject(statsJson, DramaModels.LotteryInfo::class.java)
                    // In MODE_DOUBLE the callback depends on the stored statistics. A matching id
                    // sends the status text to mainCallback, a different id sends count1 to
                    // itemCallback, and with no stored statistics neither runs. Other modes send
                    // count1. A parse failure, caught below, skips the callbacks and
                    // saveUserConfig, but the records after the catch are still cached.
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
                        DelayedExecutor.postToMainThread(Runnable { notifyCount(itemCallback, count1) })
                    }
                    center.saveUserConfig(stats, envelope.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                } catch (_: Exception) {
                }
                // Records are cached only when parseArray returns a list. The drama's episode
                // state is then rebuilt, with its current episode moved to the last viewed one.
                center.cacheDramaList(
                    JSON.parseArray(envelope.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())), DramaModels.DramaViewRecord::class.java),
                    envelope.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                )
                center.setTicketVisible(item, true)
            } else {
                DelayedExecutor.postToMainThread(Runnable { notifyDefaultMessage(mainCallback) })
                val previous = center.pageIndex - 1
                center.saveLevelState(if (previous >= 0) previous else 0, center.lastErrorCode)
            }
        }

        /**
         * Handles the submitValue response for submitItemValue. It works like
         * handleAward1Response, except that it does not call saveProgress and both callbacks may
         * be null. successCallback runs inside the nested second dealShowBalance lookup, after the
         * first lookup has set userName; the second lookup's value is not stored on the bean.
         */
        private fun handleAward2Response(
            center: DataCenter,
            successCallback: ((UserInfo3) -> Unit)?,
            errorCallback: ((String) -> Unit)?,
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
                        successCallback?.invoke(receiveAwardBean)
                    }
                }
                // Same floating-window release as in addMovieTicket.
                center.userMode { title: String? ->
                    if (center.containsKeyword(title)) {
                        DramaCommonWebView.floatWindow.release()
                    }
                }
            } else {
                DelayedExecutor.postToMainThread(Runnable { notifyDefaultMessage(errorCallback) })
            }
        }

        /**
         * Handles the submitIds response for fetchDramaNames. recentCallback gets allSeeList and
         * guessCallback gets guessYouLikeList, each only when non-null. A null data string or a
         * null parse result produces no callback.
         */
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

        /**
         * The filter's result is cast with as List<*>, so a non-list result throws
         * ClassCastException here.
         */
        private fun invokeFilter(filter: ItemFilter, filterIndex: List<*>?, index: Boolean?, timestamp: List<*>?): List<*> =
            filter.invoke(filterIndex, index, timestamp) as List<*>

        /**
         * Handles the requestWithTimestamp response for loadHotDramas. Balance and counters go
         * through updateAmount, and rank takes the level held before saveProgress applies
         * userLevel. successCallback fires after both dealShowBalance lookups, the first of which
         * sets userName. A missing body sends the error text rather than the default text used by
         * the award-2 path.
         */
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
                center.userMode { title: String? ->
                    if (center.containsKeyword(title)) {
                        DramaCommonWebView.floatWindow.release()
                    }
                }
            } else {
                DelayedExecutor.postToMainThread(Runnable { notifyErrorMessage(errorCallback) })
            }
        }
        const val LOWER_BOUND = Long.MIN_VALUE
        const val UPPER_BOUND = Long.MAX_VALUE

        @JvmStatic
        private fun notifyCallback(callback: StringCallback?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        /**
         * Third zip source of requestDramaDetailsCombined; the empty list means
         * createDramaItemMerger puts nothing ahead of the detail items.
         */
        @JvmStatic
        private fun emitEmptyList(emitter: ObservableEmitter<List<DramaItem>>) {
            emitter.onNext(ArrayList())
        }

        const val MODE_AUTO_CHAIN = 1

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

        /**
         * Only builds strings from the error. Callers such as loadRecommendList and
         * fetchDramaNames therefore get no callback when their request fails.
         */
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

        private const val CONFIG_CACHE_MS = 600000L
        /**
         * Source-type codes used by the item logic. setTicketVisible matches codes 1 and 3;
         * requestDramaDetailKS sets 2 and requestDramaListHistory returns an empty list for it.
         * MODE_THIRD equals 3 for the top dramas built in requestDramaZP.
         */
        const val SOURCE_TYPE_DEFAULT = 1
        const val SOURCE_TYPE_OTHER = 3
        const val CACHE_FOREVER = Long.MAX_VALUE
        const val SOURCE_TYPE_KS = 2
        /**
         * 30-minute window that searchDrama passes to fetchAndMerge.
         */
        private const val SEARCH_CACHE_MS = 1800000L

        @JvmField
        val KEY_VIEWED_DRAMA: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        private val INSTALL_LIMIT_ENABLED: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        const val MODE_FIRST = 1
        const val MODE_SECOND = 2
        const val TIME_MIN = Long.MIN_VALUE
        const val TIME_MAX = Long.MAX_VALUE
        const val THIRTY_SECONDS = 30000L
        private const val TEN_MINUTES = 600000L
        /**
         * 30 minutes; requestUserMovieTicket passes it to checkCacheValid as the home-load age
         * limit.
         */
        private const val CONFIG_EXPIRE_TIME = 1800000L

        @JvmField
        val PUBLIC_LABEL: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val INNER_LABEL: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }


    /** 各领域缓存 */
    private var balanceInfo: DramaModels.BalanceInfo? = null
    /**
     * Holds realUserMode from the home response; realUserMode() returns it when set.
     */
    private var accessToken: String? = null
    var totalCount = 0
    var dramaList: List<DramaModels.DramaViewRecord>? = null
    /**
     * Holds the first dramaSourceType received. If it is still null after a load,
     * dramaSourceType() answers 1.
     */
    private var errorCode: Int? = null
    private var currentDrama: DramaItem? = null
    /**
     * pageIndex holds the current movie-ticket count and lastErrorCode (below) the total;
     * saveLevelState writes both together.
     */
    var pageIndex = 0
    var balanceCache: DramaModels.GoodsModel? = null
    private var isEnabled = false
    private var dramaItems: List<DramaItem>? = null
    private var dramaCount = 0
    private var lastScore: Int? = null
    private var balanceDetail: DramaModels.BalanceInfo? = null
    private var userToken: String? = null
    private var currentDrama2: DramaItem? = null
    private var userInfo: DramaModels.UserInfo? = null
    private var lastLevel: Int? = null
    private var cachedItems: List<DramaInfo>? = null
    private var cachedAvailable: Boolean? = null
    private var currentCount = 0
    /**
     * Holds userStatisticalData; applyDramaResponse compares its id with the response's statistics
     * in MODE_DOUBLE.
     */
    private var withdrawInfo: DramaModels.LotteryInfo? = null
    /**
     * Holds user exp, while cursor holds user level. Both are set by applyResponse, saveProgress
     * and getUserExpAndLevel.
     */
    var lastSyncTime: Long = 0
    private var redpackInfo: RedpackInfo? = null
    var cachedRecords: List<DramaModels.WithdrawInfo>? = null
    /**
     * Holds withdrawGuide; getWithdrawGuideTest treats 0 as not yet known.
     */
    private var cachedWithdrawGuide: Int = 0
    internal var lastErrorCode = 0

    /**
     * Runs on each construction, which through the lazy holder happens once per process. It
     * removes one MmkvStorage entry addressed by a decoded key.
     */
    init {
        val json = JSONObject()
        json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        MmkvStorage.remove(json)
    }

    /**
     * Elapsed time of the last successful home load. -1 fails isWithinWindow's positive-timestamp
     * test, so the first checkUnlocked call makes a request.
     */
    internal var lastLatestTime: Long = -1L
    /**
     * Marks a count request started by fetchStatusCode as in flight; completeCountCallbacks and
     * dispatchCountCallbacks reset it.
     */
    private val isReady = AtomicBoolean(false)
    private val readyCallbacks = CopyOnWriteArrayList<(Boolean) -> Unit>()
    /**
     * Set when requestDramaItemsByCSJ stores cachedItems; -1 makes the cache count as expired
     * until the first result.
     */
    private var lastCacheTime: Long = -1L
    /**
     * Single-flight guard for requestDramaItemsByCSJ; callbacks below collects the callers waiting
     * for that request.
     */
    private val isDataLoading = AtomicBoolean(false)
    private val callbacks = CopyOnWriteArrayList<((List<DramaInfo>) -> Unit)?>()
    private var lastItemsTime: Long = -1L
    private var lastAllItemsTime: Long = -1L
    private var lastCountTime: Long = -1L
    private var dramaItemsByType = HashMap<Int, List<DramaItem>>()
    private var countLoading = AtomicBoolean(false)
    private var countCallbacks = CopyOnWriteArrayList<(Int) -> Unit>()

    private fun deliverCount(onResult: (Int) -> Unit, count: Int) {
        onResult(count)
    }

    /**
     * 保存剧集列表，并把原始 JSON 写入配置缓存。
     */
    private fun cacheDramaList(items: List<DramaModels.DramaViewRecord>?, rawDramas: JSONArray?) {
        // dramaList is replaced whenever items is non-null, even when the raw array cannot be
        // stored. The stored copy changes only when a saved root exists and parses.
        if (items != null) {
            dramaList = items
            if (rawDramas != null) {
                val keyJson = JSONObject()
                keyJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val rawJson = MmkvStorage.load(keyJson)
                if (rawJson != null) {
                    try {
                        val root = JSONObject(rawJson)
                        root.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), rawDramas)
                        reportEvent(root)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * 保存用户配置数据与原始 JSON。
     */
    private fun saveUserConfig(config: DramaModels.LotteryInfo?, rawConfig: JSONObject?) {
        // withdrawInfo changes for any non-null config. rawConfig is copied into storage only when
        // both it and a saved root exist; a root that fails to parse is left as it is.
        if (config != null) {
            withdrawInfo = config
            val keyJson = JSONObject()
            keyJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val rawJson = MmkvStorage.load(keyJson)
            if (rawJson != null && rawConfig != null) {
                try {
                    val root = JSONObject(rawJson)
                    root.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), rawConfig)
                    reportEvent(root)
                } catch (e: Exception) {
                }
            }
        }
    }

        /**
         * With Long.MAX_VALUE this is true once any requestDramaItemsByCSJ result has been stored,
         * since elapsed time cannot exceed that window. A lastCacheTime of -1 or 0 gives false.
         */
        private fun isCacheValid(episodeNumber: Long): Boolean {
            val lastTime = lastCacheTime
            if (lastTime <= 0L) {
                return false
            }
            val currentTime = SystemClock.elapsedRealtime()
            val timeDiff = currentTime - lastTime
            return timeDiff <= episodeNumber
        }

    /**
     * 按金额划分档位：达到第一个阈值为 2，达到第二个阈值为 3，否则为 4。
     */
    internal fun amountLevel(amount: BigDecimal): Int {
        // The thresholds are decoded on each call and compared with compareTo, so an amount equal
        // to a threshold counts as reaching it; the first threshold is tested first.
        if (amount.compareTo(BigDecimal(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) >= 0) {
            return 2
        }
        if (amount.compareTo(BigDecimal(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) >= 0) {
            return 3
        }
        return 4
    }

    /**
     * 拉取全部剧集，结果在工作线程发给 emitter。
     */
    private fun emitAllDramaList(maxAge: Long, emitter: ObservableEmitter<List<DramaItem>>) {
        // Both age arguments are maxAge. The first limits the item, config and prefix sources and
        // the reuse window in refreshDramas; the second goes to createDramaItemMerger.
        fetchAndMerge(maxAge, maxAge) { list: List<DramaItem> ->
            ThreadHelper.executeTask {
                emitter.onNext(list)
            }
        }
    }

    private fun onTubeInfoError(onResult: (TubeInfo?) -> Unit, error: VolleyError?) {
        ThreadHelper.postToMainThread { onResult(null) }
    }

    /**
     * 正在请求时排队等待结果，否则直接发起请求。
     */
    private fun enqueueCountRequest(onResult: ((Int) -> Unit)?) {
        // A null callback is dropped without any request.
        if (onResult != null) {
            if (countLoading.get()) {
                countCallbacks.add(onResult)
            } else {
                fetchStatusCode(onResult)
            }
        }
    }

    /**
     * A null list becomes an empty list; a non-null list is passed on uncopied.
     */
    private fun <T> deliverListOrEmpty(list: List<T>?, onResult: (List<T>) -> Unit) {
        if (list == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            onResult(ArrayList())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            onResult(list)
        }
    }

    /**
     * 解析返回数据，解析失败或无数据时走失败回调。
     */
    private fun parseTubeInfo(onResult: (TubeInfo?) -> Unit, json: JSONObject?) {
        // A fastjson exception falls through to the null result below; both outcomes are posted
        // through ThreadHelper.postToMainThread.
        if (json != null) {
            val data = json.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            try {
                val info = JSON.parseObject(data, TubeInfo::class.java)
                ThreadHelper.postToMainThread { onResult(info) }
                return
            } catch (e: Exception) {
            }
        }
        ThreadHelper.postToMainThread { onResult(null) }
    }

    /**
     * 获取剧集列表（带短期内存缓存/多路分发）。
     */
    private fun requestDramaItemsByCSJ(episodeNumber: Long, onDramaList: (List<DramaInfo>) -> Unit) {
        // episodeNumber is used as the age limit in milliseconds for the in-memory item cache; a
        // hit is posted without any request.
        val cachedData = cachedItems

        if (cachedData != null && isWithinWindow(episodeNumber, lastCacheTime)) {
            ThreadHelper.postToMainThread {
                deliverListOrEmpty(cachedData, onDramaList)
            }
            return
        }

        // The caller that wins compareAndSet starts the provider request; its callback is queued
        // first, so it is served along with the others when the result arrives.
        if (isDataLoading.compareAndSet(false, true)) {
            callbacks.add(onDramaList)
            val rawData = ComponentManager.getCoreService().userFeatureProvider()
            rawData.requestAllDrama(AppHelper.getApplication()) { ResultData: List<DramaInfo> ->
                ThreadHelper.postToMainThread {
                    // The cache fields are set before the waiting callbacks run. Each callback
                    // gets its own normalizeDramas copy, and the flag is reset only after the
                    // queue has been drained and cleared.
                    cachedItems = ResultData
                    lastCacheTime = SystemClock.elapsedRealtime()
                    ThreadHelper.postToMainThread {
                        callbacks.forEach { callback ->
                            callback?.invoke(normalizeDramas(ResultData))
                        }
                        callbacks.clear()
                        isDataLoading.set(false)
                    }
                }
            }
        } else {
            // A caller that loses the race checks again inside a post. If the request has finished
            // and a cache exists, it gets the cache; otherwise it joins the queue of the running
            // request. Two calls made together therefore share one provider request.
            ThreadHelper.postToMainThread {
                // 请求已结束且缓存可用时直接返回，否则排队等待当前请求
                val items = cachedItems
                if (items != null && !isDataLoading.get() && isCacheValid(Long.MAX_VALUE)) {
                    ThreadHelper.postToMainThread { deliverListOrEmpty(items, onDramaList) }
                } else {
                    callbacks.add(onDramaList)
                }
            }
        }
    }

    /**
     * Unlock failure: the null result is posted, and currentCount drops by one (not below 0) and
     * is saved with totalCount through saveLevelState.
     */
    private fun onUnlockError(onResult: (Any?) -> Unit, error: VolleyError?) {
        ThreadHelper.postToMainThread { notifyEmpty(onResult) }
        val count = currentCount - 1
        saveLevelState(if (count < 0) 0 else count, totalCount)
    }

    /**
     * 拉取最新剧集，结果交给回调处理。
     */
    /**
     * 首页配置：maxAge 内拉取过时直接回调，否则拉取；请求中再来的回调排队等同一结果。
     */
    fun checkUnlocked(maxAge: Long = CACHE_EXPIRE_MS, callback: (Boolean) -> Unit) {
        // A success within maxAge answers true synchronously on the calling thread. Long.MIN_VALUE
        // or -1 forces a request, because elapsed time is never within a negative window;
        // Long.MAX_VALUE accepts any earlier success. Example: success at 100000 ms and a call at
        // 1900000 ms with the default 1800000 gives a difference of 1800000 ≤ 1800000, so no
        // request is made.
        if (isWithinWindow(maxAge, lastLatestTime)) {
            callback(true)
            return
        }
        // The callback is queued before compareAndSet, so a caller arriving while a request runs
        // is answered when that request completes.
        loadCallbacks.add(callback)
        if (isLoading.compareAndSet(false, true)) {
            requestLatestDramas(true) { success ->
                if (success) lastLatestTime = SystemClock.elapsedRealtime()
                // A failed request leaves lastLatestTime unchanged, so the next call tries again.
                // The flag is cleared before the waiting callbacks run, so a callback that calls
                // checkUnlocked again can start a new request.
                isLoading.set(false)
                // Snapshot-then-removeAll means a callback queued after the snapshot stays queued
                // for the next request instead of being dropped.
                val waiting = ArrayList(loadCallbacks)
                loadCallbacks.removeAll(waiting)
                waiting.forEach { it(success) }
            }
        }
    }

    private fun getConfigInfo(): DramaModels.DramaEpisodes? = configInfo

    /**
     * startTime is taken before submitFlag so applyResponse can compare it with lastReportTime. A
     * network error reports false and changes no field.
     */
    internal fun requestLatestDramas(allowNoAd: Boolean, onComplete: (Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val startTime = SystemClock.elapsedRealtime()
        DramaNetModel.Companion.getInstance().submitFlag(
            allowNoAd,
            { jsonObject -> applyResponse(startTime, this, onComplete, allowNoAd, jsonObject) },
            { error -> notifyRequestFailed(onComplete, error) }
        )
    }
    private var searchKeyword: String? = null
    private var requestCount = 0
    /**
     * True while memberUserWhetherItWorks last saw the member as active; isLoaded exposes it.
     */
    private var loaded = false
    private var skits: DramaModels.DramaEpisodes? = null
    private var cachedCount: Int? = null
    private var ticketInfo: DramaModels.LotteryInfo? = null
    private val fetching = AtomicBoolean()
    private val listeners = CopyOnWriteArrayList<(List<DramaInfo>) -> Unit>()
    /**
     * Count listeners waiting for the request started by fetchStatusCode.
     */
    private var listeners2 = CopyOnWriteArrayList<(Int) -> Unit>()


    /**
     * Merges detail infos, the config-ready flag and a prefix list, for fetchAndMerge and
     * requestDramaDetailsCombined. When the flag is false, the result is an empty list and both
     * lists are discarded. Otherwise each info whose id no type config excludes becomes a
     * DramaItem with progress, ticket value and heat applied, and the prefix list goes at the
     * head. Example: infos [A, B, C] with B excluded and prefix [Z] give [Z, A, C].
     */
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
                    // Exclusions from every drama type config apply to every info, whichever type
                    // the info belongs to.
                    configInfo?.dramaTypeConfigs?.forEach { dramaType ->
                        if (dramaType != null) unlockIds.addAll(dramaType.excludeIds)
                    }
                    val dramaItems: MutableList<DramaItem> = ArrayList()
                    dramaInfos.forEach { dramaInfo ->
                        // 识别到新短剧项，加入处理
                        if (!unlockIds.contains(dramaInfo.dramaId.toString())) {
                            val drama = DramaItem()
                            drama.gzdpDrama = dramaInfo
                            dramaItems.add(drama)
                            setTicketVisible(drama, true)
                            // Ticket and heat settings need configInfo; without it, items keep
                            // only the progress applied by setTicketVisible.
                            val config = configInfo
                            if (config != null) {
                                // 按短剧匹配门票配置，未匹配时使用默认值
                                run ticket@{
                                    // With no ticket config, ticketValue is left untouched.
                                    // Otherwise the first item whose dramaId matches wins, and
                                    // unmatched dramas get defaultValue.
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
                                config.dramaTypeConfigs?.forEach { dramaType ->
                                    run heat@{
                                        // Inside one type the first match ends the search, but the
                                        // loop over types continues. A drama matched in several
                                        // types therefore ends with the values of the last
                                        // matching type.
                                        dramaType.specialIdxConfigs?.forEach { heatName ->
                                            if (heatName.id == drama.dramaId) {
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
                // Config not ready: empty result.
                return ArrayList()
            }
        }

    /**
     * Holds viewOrder from the home response; getDramaLevel falls back to baseLevel + 1.
     */
    private var baseLevel = 0

    /**
     * Holds firstUnlockAwardStatus; needShowNewUserRedPocket reports true only for 1.
     */
    private var coinBalance: Int? = null

    /**
     * Holds lotteryAndLevelWithdrawVersion; getLotteryAndLevelWithdrawVersion treats 0 as unknown.
     */
    var ageGroup = 0

    /**
     * Holds userMode; adjustPrice chooses its pricing branch from it and userMode() returns it.
     */
    private var currencyCode: String? = null
    var cursor = 0
    private var bannerInfo: DramaModels.PopupInfo? = null


    private val isFetching = AtomicBoolean(false)


    private val isLoadingItems = AtomicBoolean(false)
    private val onLoadedCallbacks = CopyOnWriteArrayList<(Boolean) -> Unit>()

    private var lastFetchTime: Long = 0
    private var lastDetailTime: Long = 0
    private var lastCheckTime: Long = 0
    /**
     * Elapsed time of the last reportEvent save. applyResponse and reportEvent use it to drop home
     * responses that started earlier.
     */
    private var lastReportTime: Long = 0

    /**
     * Shallow copy: the list is new, the DramaInfo objects are shared.
     */
    private fun copyList(list: List<DramaInfo>): MutableList<DramaInfo> {
        val newList = mutableListOf<DramaInfo>()
        for (item in list) {
            newList.add(item)
        }
        return newList
    }

    @SuppressLint("CheckResult")
    private fun fetchAndMerge(since: Long, dramaId: Long, callback: (List<DramaItem>) -> Unit) {
        // zip waits for one value from each source, and each source emits once without completing.
        // The subscriber therefore gets at most one result, and none if a source never emits.
        // subscribeOn(io) runs the create blocks on the io scheduler. The result is posted through
        // DelayedExecutor to refreshDramas, with since as its reuse window.
        Observable.zip(
            Observable.create { createDramaListObservable(this, since, it) },
            Observable.create { requestAllDramaList2(this, since, it) },
            Observable.create { requestAllDramaList(this, since, it) },
            createDramaItemMerger(dramaId).let { merge -> Function3<List<DramaInfo>, Boolean, List<DramaItem>, List<DramaItem>> { a, b, c -> merge(a, b, c) } }
        )
            .subscribeOn(Schedulers.io())
            .subscribe(
                { result -> DelayedExecutor.postToMainThread { refreshDramas(callback, this, since, result) } },
                { error -> onRequestFailure(callback, error) }
            )
    }


    /**
     * Saves a full JSON snapshot under a decoded key and stamps lastReportTime with the save time.
     * contentIds is the start time of a home request; if it is given and earlier than the last
     * save, nothing is written, so the newer local change is kept. Example: contentIds 1000 with
     * lastReportTime 1500 is skipped. The in-class patch methods pass the default -1 and are
     * written.
     */
    internal fun reportEvent(state: JSONObject, contentIds: Long = -1) {

        // This branch only builds strings from the state and leaves the state unchanged.
        if (FeatureFlags.isPushEnabled()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val state1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lastReportTime
            val nested = state.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            nested?.toString()
            val firstField = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    state.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val secondField = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    state.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }


        if (contentIds != -1L && contentIds < lastReportTime) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val type = JSONObject()
        type.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        type.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), state)
        // Each save moves the stamp forward, which is why applyResponse discards a home response
        // that started before a patch.
        lastReportTime = SystemClock.elapsedRealtime()
        MmkvStorage.save(type)
    }

    /**
     * dramaId is passed to checkUnlocked as its age limit in milliseconds.
     */
    private fun checkCacheValid(dramaId: Long, callback: (Boolean) -> Unit) {
        checkUnlocked(dramaId, callback)
    }

    /**
     * Returns the first item with an equal dramaId, uncopied, unlike findItem and findDrama, which
     * return copies; null when absent.
     */
    fun findItemById(dramaId: String, caster: List<DramaItem>): DramaItem? {
        var actor: DramaItem? = null
        for (item in caster) {
            if ((item.dramaId == dramaId)) {
                actor = item
                break
            }
        }
        return actor
    }


    /**
     * Both fields change in memory; the stored JSON is patched only when a saved root exists and
     * parses.
     */
    private fun saveLevelState(level: Int, errorCode1: Int) {

        pageIndex = level
        lastErrorCode = errorCode1
        var loadedData = JSONObject()
        loadedData.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        var stringd = MmkvStorage.load(loadedData)

        stringd?.let {
            try {
                var reportData = JSONObject(it).apply {
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), pageIndex)
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), lastErrorCode)
                }
                reportEvent(reportData)
            } catch (e: Exception) {
            }


        }
    }

    private var salt = 0
    private var cachedIndexInfo: DramaModels.GoodsModel? = null
    private var catId: String? = null

    // Subtracts the rate of the selected discount item from the amount when the category qualifies.
    fun buildText(balanceInfo: DramaModels.BalanceInfo, currencyText: String): String {
        // Applies only when catId contains a decoded marker and the balance has a discount typeId.
        // Otherwise, or when no discount item matches, the amount is only formatted. The item's
        // rate is scaled by 0.01, and subtractScaled works at scale 4.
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

    /**
     * -1 or a missing discountInfo leaves everything unchanged. If several discount items share
     * the id, the last one's label and rate remain. The whole balanceInfo is then serialized with
     * fastjson into the stored root, so any in-memory edits made elsewhere are saved along with
     * it.
     */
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
                reportEvent(newJson)
            } catch (e: Exception) {}
        }
    }

    // Stores the received count and hands it to the listeners on the UI thread.
    private fun applyConfig(response: JSONObject) {
        val data = response.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (data != null) {
            // A missing count key falls back to 1, the same value a failed request gives
            // listeners. The count is saved to MmkvStorage before being dispatched, and nothing is
            // dispatched when the data object is absent.
            val count = data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
            val configJson = JSONObject()
            configJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            configJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), count)
            MmkvStorage.save(configJson)
            ThreadHelper.postToMainThread { dispatchCountCallbacks(this, count) }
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
                    reportEvent(newJson)
                } catch (e: Exception) {}
            }
        }
    }

    /**
     * Matches by exact title and returns a copy of the first match.
     */
    private fun findItem(itemTitle: String, list: List<DramaItem>): DramaItem? {
        for (item in list) {
            if (item.title == itemTitle) {
                val mutableItem = DramaItem.copyItem(item)
                return mutableItem
            }
        }
        return null
    }

    /**
     * Lists built per type mode by buildFilteredTickets. One lastCheckTime serves every mode, so
     * building any mode restarts the reuse window for the others.
     */
    private var cachedLists: HashMap<Int, List<DramaItem>> = HashMap()

    private var goodsModel: DramaModels.GoodsModel? = null

    /**
     * Last merged list kept by refreshDramas, timed by fetchTime.
     */
    private var cachedDramas: List<DramaItem>? = null

    private var lotteryInfo: DramaModels.LotteryInfo? = null

    /**
     * Writes the balance, its display value and the two counters into the nested stored object,
     * then saves the root. The in-memory change and these writes happen inside balanceInfo?.apply,
     * so when balanceInfo is null the root is saved without them.
     */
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
                this.balance = it
                itemData?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), balance)
                // showBalance is recomputed through adjustPrice with the new balance so the
                // display value follows it.
                showBalance = adjustPrice(config, it.toString())
                itemData?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), showBalance)
            }

            addTimes?.let {
                itemData?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it)
            }

            adTimes?.let {
                itemData?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it)
            }
        }
        jsonObject1.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),itemData)
        reportEvent(jsonObject1)
    }

    /**
     * Builds one drama-type tab. A cached list for this mode younger than timestamp ms is reused
     * with the excluded ids removed. Otherwise mode 0 takes every non-excluded item, and other
     * modes take only items whose subtitle equals tabTitle. Source-type-3 items go to the head,
     * and items named in tabItems move to their configured positions. The result is cached per
     * mode, and callers get copies.
     */
    internal fun buildFilteredTickets(
        timestamp: Long,
        valid: List<String>,
        mode: Int,
        tabTitle: String?,
        tabItems: List<DramaModels.DramaEpisodes.DramaTypeConfig.SpecialIdxConfig?>?,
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
        // gzType is written on the items of allData themselves, not only on the copies.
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
        // Source-type-3 items skip the position lookup and stay together at the head in their
        // original order. Items matching a tabItems id go into specialFlow and into idx, keyed by
        // the configured position.
        baseFiltered.forEachIndexed { _, item ->
            if (item.dramaSourceType == 3) {
                globalFlow.add(item)
            } else {
                tabItems?.forEachIndexed { childIndex, child ->
                    if (child != null) {
                        if (child.id == item.getDramaId()) {
                            specialFlow.add(item)
                            idx[child.idx] = item
                        }
                    }
                }
            }
        }
        // Positioned and head items are removed before re-insertion, so positions count only the
        // remaining items.
        baseFiltered.removeAll(specialFlow)
        baseFiltered.removeAll(globalFlow)
        // Configured items are re-inserted at their positions in ascending order
        val indexList = sortedSetOf<Int>()
        indexList.addAll(idx.keys)
        // Keys are applied in ascending order. Each item goes to index key − 1 while the list is
        // longer than the key; otherwise it is appended. Example: remaining [a, b, c, d, e] with
        // idx {2: X, 10: Y}. X goes to index 1, giving [a, X, b, c, d, e]; 10 is not below the
        // size 6, so Y is appended.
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
        // Type-3 items are added after positioning, so the configured positions do not count them.
        baseFiltered.addAll(0, globalFlow)
        cachedLists[mode] = baseFiltered
        // The cache holds the copies made above; callers get a further copy.
        lastCheckTime = SystemClock.elapsedRealtime()
        val finalList = ArrayList<DramaItem>()
        baseFiltered.forEach {
            val copy = DramaItem.copyItem(it)
            finalList.add(copy)
        }
        return finalList
    }
    private var cachedBalance: DramaModels.BalanceInfo? = null
    private var cacheTime = 0L
    private var fetchTime = 0L
    private var checkTime = 0L

    /**
     * True when cacheTime has been set and is at most timeout ms old.
     */
    private fun checkCacheValid(timeout: Long): Boolean {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (cacheTime > 0L && SystemClock.elapsedRealtime() - cacheTime <= timeout) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return true
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return false
    }
    private var userBalance: DramaModels.BalanceInfo? = null

    // ----------------------- private instance helpers -------------------

    // Writes the amount into the nested section of the loaded config and persists it.
    private fun storeAmount(amount: Double) {
        // Negative amounts, including addMovieTicket's -1.0 fallback for a missing field, leave
        // storage untouched. The write also needs both nested objects to exist.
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
                    reportEvent(loaded)
                }
            }
        }
    }

    /**
     * Core age test: the timestamp must be positive and the elapsed time since it at most
     * windowMs. Example: windowMs 600000, timestamp 1000 and now 500000 give 499000 ≤ 600000, so
     * true. A negative window is false for any past timestamp; Long.MAX_VALUE is true for any
     * positive one.
     */
    internal fun isWithinWindow(windowMs: Long, timestamp: Long): Boolean =
        timestamp > 0L && SystemClock.elapsedRealtime() - timestamp <= windowMs

    /**
     * Same exclusion as the reuse path of refreshDramas: ids listed by any drama type config are
     * dropped and the rest copied.
     */
    private fun dealDramaList(list: List<DramaItem>): List<DramaItem> {
        val excluded = ArrayList<String>()
        configInfo?.dramaTypeConfigs?.forEach { it?.let { type -> excluded.addAll(type.excludeIds) } }
        val result = ArrayList<DramaItem>()
        list.forEach { item -> if (!excluded.contains(item.dramaId)) result.add(DramaItem.copyItem(item)) }
        return result
    }

    /**
     * New list holding the same DramaInfo objects.
     */
    private fun normalizeDramas(list: List<out DramaInfo>): List<DramaInfo> =
        ArrayList<DramaInfo>().also { result ->
            for (item in list) result.add(item)
        }

    private var currentCurrencyCode: String? = null

    private var allEpisodeList: DramaEpisodes? = null

    /**
     * 根据币种与折扣信息换算价格
     */
    fun adjustPrice(balanceInfo: BalanceInfo, originPrice: String): String {
        currencyCode?.let { currency ->
            if (currency.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) || currency.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                // No discountId, or no item with that id, falls through to formatting originPrice.
                balanceInfo.discountInfo?.discountId?.let { discountId ->
                    balanceInfo.discountItems?.forEach { item ->
                        if (item != null && item.itemId == discountId) {
                            // Double.MIN_VALUE marks an unset discountRate; in that case the
                            // item's ratio is used.
                            val discountRatio = if (balanceInfo.discountInfo!!.discountRate != Double.MIN_VALUE) {
                                BigDecimal(balanceInfo.discountInfo!!.discountRate).multiply(BigDecimal(0.01))
                            } else {
                                BigDecimal(item.ratio).multiply(BigDecimal(0.01))
                            }
                            val beishuDiscount = BigDecimal(item.unitRate).multiply(BigDecimal(0.01))
                            // Without configInfo, the base price is originPrice itself. With it,
                            // basePrice is divided by a decoded divisor, and the larger of that
                            // and originPrice (by DecimalMath.isGreaterThan) is discounted.
                            val discountPrice = configInfo?.let { episodes ->
                                DecimalMath.divideStrings(episodes.basePrice, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            } ?: originPrice
                            val discountOutPrice = if (DecimalMath.isGreaterThan(originPrice, discountPrice)) {
                                originPrice
                            } else {
                                discountPrice
                            }
                            // Example: originPrice "2", no configInfo, discountRate 50 and
                            // unitRate 100. The base is "2", 2 × 0.5 = 1.0000, and 1.0000 ÷ 1.00 =
                            // 1.0000 before formatting.
                            var result = BigDecimal(discountOutPrice).multiply(discountRatio).setScale(4, RoundingMode.HALF_UP).toString()
                            // allEpisodeList's maxPrice caps the discounted price before the unit
                            // division.
                            if (allEpisodeList != null && DecimalMath.isGreaterThan(result, allEpisodeList!!.maxPrice)) {
                                result = allEpisodeList!!.maxPrice
                            }
                            val beiShu = BigDecimal(result).divide(beishuDiscount, 4, RoundingMode.HALF_UP).toString()
                            return DecimalMath.formatNumber(beiShu)
                        }
                    }
                }
            } else if (containsKeyword(currencyCode)) {
                // Cashback example: cashbackRate 20 on originPrice "10" gives 10 × 0.2 = 2.0000
                // before any tier.
                val factor = BigDecimal(balanceInfo.cashbackRate).multiply(BigDecimal(0.01))
                val factorString = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + factor
                var result = BigDecimal(originPrice).multiply(factor).setScale(4, RoundingMode.HALF_UP).toString()

                // 取第一个满足档位条件的倍率
                balanceInfo.priceTiers?.find { tier -> balanceInfo.tierIndex + 1 >= tier.minCount }?.let { it ->
                    val extraRate = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + BigDecimal(it.priceValue)
                    // The tier comes from find, which returns the first tier in list order whose
                    // minCount is at most tierIndex + 1. With tierIndex 2 and minCounts [5, 3, 1],
                    // it picks the 3 tier. Its priceValue multiplies the result at 4 decimals, and
                    // a decoded factor is then applied through multiplyToBigDecimal.
                    val c = BigDecimal(result).multiply(BigDecimal(it.priceValue)).setScale(4, RoundingMode.HALF_UP).toString()
                    result = DecimalMath.multiplyToBigDecimal(c, StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()
                    val d = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result
                }

                val formatted = DecimalMath.formatNumber(result)
                return formatted
            }
        }

        // Fallback for a null currencyCode, an unmatched discount or a code with no marker.
        return DecimalMath.formatNumber(originPrice)
    }

    private var commonConfig: DramaModels.CommonConfig? = null

    private var indexItems: MutableList<DramaModels.IndexItem>? = null

    private var extraConfig: DramaModels.ExtraConfig? = null

    private var dailyRecord: DramaModels.DailyRecord? = null

    private var unNeedUnlockConfig: IndexNeedConfig? = null

    private var withdrawInfoList: List<DramaModels.WithdrawInfo>? = null

    private var currentMode = 0

    private val isRequesting = AtomicBoolean()

    private val dramaListListeners = CopyOnWriteArrayList<(List<DramaListItem>) -> Unit>()

    /**
     * 从列表中查找指定剧集，复制后按免费区间和标记区间重新生成剧集列表
     */
    private fun findDrama(name: String, list: List<DramaItem>): DramaItem? {
        // Works on a copy of the first item with this dramaId; the source list's items are not
        // modified.
        for (item in list) {
            if (item.dramaId == name) {
                val copy = DramaItem.copyItem(item)
                // Episodes 1..totalEpisodes start with flag true. Entries from unlockedEpisodes
                // and from 1..unlockIndex get flag false and replace the same numbers, which
                // relies on Episode ordering treating equal numbers as equal. Example: 5 episodes,
                // unlockIndex 2 and unlocked ["4"] give flags 1 false, 2 false, 3 true, 4 false, 5
                // true.
                val episodes = sortedSetOf<DramaItem.Episode>()
                val total = copy.totalEpisodes
                var number = 0
                while (number < total) {
                    number++
                    episodes.add(DramaItem.Episode.create(number, true))
                }
                val freeEpisodes = sortedSetOf<DramaItem.Episode>()
                val freeRanges = copy.unlockedEpisodes
                if (freeRanges != null) {
                    for (range in freeRanges) {
                        val parts = range.split(*arrayOf<String>())
                        if (parts.isNotEmpty()) {
                            try {
                                // Two parts form the inclusive range start..end; one part is a
                                // single number; entries that fail to parse are skipped.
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
                for (episode in 1..copy.unlockIndex) {
                    freeEpisodes.add(DramaItem.Episode.create(episode, false))
                }
                // 用免费剧集替换同编号的默认剧集
                episodes.removeAll(freeEpisodes)
                episodes.addAll(freeEpisodes)
                val episodeList = ArrayList<DramaItem.Episode>()
                episodeList.addAll(episodes)
                copy.episodes = episodeList
                // Finished marks index the list at number − 1; numbers outside the list throw and
                // are skipped by the catch.
                val markedRanges = copy.finishedEpisodes
                if (markedRanges != null) {
                    for (range in markedRanges) {
                        val parts = range.split(*arrayOf<String>())
                        if (parts.isNotEmpty()) {
                            try {
                                if (parts.size > 1) {
                                    val start = parts[0].toInt()
                                    val end = parts[1].toInt()
                                    for (episode in start..end) {
                                        copy.episodes[episode - 1].finished = true
                                    }
                                } else {
                                    copy.episodes[parts[0].toInt() - 1].finished = true
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
                // When a viewing record matches, setTicketVisible rebuilds the episode list again
                // from that record, replacing the one built above, and moves the current episode
                // to the last viewed one.
                setTicketVisible(copy, true)
                return copy
            }
        }
        return null
    }

    /**
     * 更新内存与缓存中的同一条首页数据
     */
    private fun updateIndexItem(item: DramaModels.IndexItem?, json: JSONObject?) {
        // Replaces the in-memory entry with the same id, then the first stored array element whose
        // decoded id field equals json's. Nothing is saved when no stored element matches.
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
                            reportEvent(cacheJson)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    private fun requestIndexNeedConfig(time: Long, callback: ((Boolean) -> Unit)?) {
        // Whatever config arrives, including null, replaces unNeedUnlockConfig; callback reports
        // whether it was non-null.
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
        // Runs after the need-config request and the exp/level lookup finish, then scans
        // cachedRecords, the withdraw infos from the home response.
        requestIndexNeedConfig(Long.MAX_VALUE) {
            getUserExpAndLevel { _, _ ->
                var maxTransfer = 0.0
                var selectedConfig: DramaModels.WithdrawInfo? = null
                for (config in cachedRecords.orEmpty()) {
                    // Keeps the largest positive transferAmount not above the balance; strict >
                    // keeps the first of equal amounts. Example: balance 12 with amounts [5, 10,
                    // 20] selects 10; balance 3 selects none and reports null.
                    if (movieTicketBalanceBean.balance >= config.transferAmount && config.transferAmount > maxTransfer) {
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
        // -1 forces a home reload before merging. The output follows the order of list, and ids
        // that findDrama cannot find are left out.
        requestDramaDetailsCombined(list, -1L) { dramaList ->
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

    /**
     * containsMarker, containsKeyword and containsKeyword2 answer false for null; each tests for
     * its own decoded text.
     */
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
        val config = configInfo
        if (config != null) {
            callback(config.viewFinishEpisodeRatio)
            return
        }
        // After the load the callback is skipped if configInfo is still null.
        checkUnlocked {
            val latestConfig = configInfo
            if (latestConfig != null) {
                callback(latestConfig.viewFinishEpisodeRatio)
            }
        }
    }

    /**
     * Long.MIN_VALUE makes checkUnlocked ignore its age window and request.
     */
    fun refreshDramaIndex(callback: ((Boolean) -> Unit)?) {
        checkUnlocked(Long.MIN_VALUE) { callback?.invoke(it) }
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
                    // The day comparison uses wall-clock currentTimeMillis, unlike the
                    // elapsed-time windows elsewhere. The counter reset changes only the returned
                    // object, and nothing is saved here.
                    if (!DateUtils2.isSameDay(models.dailyRecord.timestamp, System.currentTimeMillis())) {
                        val record = models.dailyRecord
                        if (record != null) {
                            record.viewCount = 0
                            record.unlockCount = 0
                            record.rewardCount = 0
                        }
                        // Refreshes the need config without waiting for the result.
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
        // Any value above 0 is served from memory. Storage is tried next and replaces the memory
        // value. Without storage, the callback gets whatever the home load set, which may still be
        // 0.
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
                    cachedWithdrawGuide = models.withdrawGuide
                    callback(cachedWithdrawGuide)
                    return
                }
            } catch (e: Exception) {
            }
        }
        checkUnlocked {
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

    /**
     * Parsed home config set by applyResponse; many getters treat null as not loaded and call
     * checkUnlocked.
     */
    internal var configInfo: DramaModels.DramaEpisodes? = null

    private var userLevel: Int = 0

    private var memberConfig: DramaModels.GoodsModel? = null

    private var cachedUserMode: String? = null

    private var appConfig: DramaModels.CommonConfig? = null

    private var extraInfo: DramaModels.ExtraConfig? = null

    private var userExp: Long = 0L

    /**
     * Callbacks waiting for checkUnlocked's request; isLoading below marks that request as in
     * flight.
     */
    internal val loadCallbacks = CopyOnWriteArrayList<(Boolean) -> Unit>()

    internal val isLoading = AtomicBoolean()

    private var levelListeners = CopyOnWriteArrayList<(Int) -> Unit>()

    /**
     * Builds a source-type-2 item and, when the drama has a tube, fills it from the viewing record
     * whose id equals tubeId. The callback post is made right after checkUnlocked returns. With a
     * fresh config, checkUnlocked runs its block synchronously, so the item is filled first;
     * otherwise the fields are filled later on the same object.
     */
    fun requestDramaDetailKS(ksDrama: Drama, callback: (DramaItem) -> Unit) {
        val dramaItem = DramaItem()
        dramaItem.dramaSourceType = 2
        dramaItem.gzKsDrama = ksDrama
        ksDrama.tube?.let { tubeData ->
            checkUnlocked {
                // Only the first source-type-2 record with the matching id is applied;
                // return@checkUnlocked ends the scan.
                dramaList?.forEachIndexed { _, viewedDrama ->
                    if (viewedDrama.dramaSourceType == 2 && tubeData.tubeId.toString() == viewedDrama.id) {
                        dramaItem.lastViewTime = viewedDrama.lastViewTime
                        dramaItem.lastViewNo = viewedDrama.lastViewNo
                        dramaItem.unlockedEpisodes = viewedDrama.unLockEpisodes
                        dramaItem.finishedEpisodes = viewedDrama.finishEpisodes
                        dramaItem.receiveFinishAwardNo = viewedDrama.receiveFinishAwardNo
                        dramaItem.viewOrder = viewedDrama.viewOrder

                        // Every episode starts locked
                        val episodeSet = sortedSetOf<DramaItem.Episode>()
                        // The episode count comes from tubeData.totalEpisodeCount.
                        repeat(tubeData.totalEpisodeCount) { index ->
                            episodeSet.add(DramaItem.Episode.create(index + 1, true))
                        }

                        // Ranges are either "start<sep>end" or a single episode number
                        val unlockedSet = sortedSetOf<DramaItem.Episode>()
                        dramaItem.unlockedEpisodes?.forEach { range ->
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
                        val freeCount = dramaItem.unlockIndex
                        for (number in 1..freeCount) {
                            unlockedSet.add(DramaItem.Episode.create(number, false))
                        }

                        // Replace the locked entries with their unlocked counterparts
                        episodeSet.removeAll(unlockedSet)
                        episodeSet.addAll(unlockedSet)
                        val episodes = ArrayList<DramaItem.Episode>()
                        episodes.addAll(episodeSet)
                        dramaItem.episodes = episodes

                        dramaItem.finishedEpisodes?.forEach { range ->
                            val parts = range.split(*arrayOf<String>())
                            if (parts.isNotEmpty()) {
                                try {
                                    if (parts.size > 1) {
                                        val start = parts[0].toInt()
                                        val end = parts[1].toInt()
                                        for (number in start..end) {
                                            // Finished numbers index the list at number − 1;
                                            // out-of-range numbers throw and are skipped.
                                            dramaItem.episodes[number - 1].finished = true
                                        }
                                    } else {
                                        dramaItem.episodes[parts[0].toInt() - 1].finished = true
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        }
                        return@checkUnlocked
                    }
                }
            }
        }
        ThreadHelper.postToMainThread { deliverResult(callback, dramaItem) }
    }

    fun getCurrentDrama(): DramaItem? {
        return currentDrama
    }

    fun readStoredInt(): Int {
        // Read only when the lottery-withdraw operate mode is enabled; a missing, empty or
        // non-numeric value gives 0.
        if (OperateModeUtil.getInstance().isOperateModeLotteryWithdrawEnabled()) {
            val request = JSONObject()
            request.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            val value = MmkvStorage.load(request)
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
        // After a load, null is reported when the response carried no user mode.
        val mode = currencyCode
        if (mode != null) {
            callback(mode)
            return
        }
        checkUnlocked {
            val loadedMode = currencyCode
            if (loadedMode != null) {
                callback(loadedMode)
                return@checkUnlocked
            }
            callback(null)
        }
    }

    fun fetchDramaDetailDefault(type: Int, page: Int, pageSize: Int, callback: (String?) -> Unit) {
        // Same request with no redpack id.
        fetchDramaDetail(type, page, pageSize, null, callback)
    }

    fun searchDrama(keyword: String, callback: (List<DramaItem>) -> Unit) {
        val results = ArrayList<DramaItem>()
        // Keeps dramas whose title contains keyword (case-sensitive) in merged-list order; dramas
        // with a null title are left out.
        fetchAndMerge(SEARCH_CACHE_MS, SEARCH_CACHE_MS) { dramas ->
            dramas.filterTo(results) { it.title?.contains(keyword) == true }
            callback(results)
        }
    }

    fun requestDramaDetailZP(dramaId: String, callback: (DramaItem?) -> Unit) {
        val idList = ArrayList<String>()
        idList.add(dramaId)
        // Goes through the id-list requestDramaDetail, the provider-detail path, rather than
        // through requestDramaZP.
        requestDramaDetail(idList) { dramas -> callback(dramas.firstOrNull()) }
    }

    @SuppressLint("CheckResult")
    fun requestDramaDetailsCombined(idList: List<String>, cacheTime: Long, callback: (List<DramaItem>) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The three zip sources are the provider details for idList, the config-ready flag with
        // cacheTime as its age limit, and an empty prefix. The merger drops everything when the
        // flag is false, and errors give an empty list.
        val detailObservable = Observable.create<List<DramaInfo>> { emitter ->
            requestDramaDetailByDramaId(idList, emitter)
        }
        val center = this
        val stateObservable = Observable.create<Boolean> { emitter ->
            createDramaDetailObservable(center, cacheTime, emitter)
        }
        val emptyObservable = Observable.create<List<DramaItem>> { emitter -> emitEmptyList(emitter) }
        val combiner = createDramaItemMerger(Long.MIN_VALUE)
        Observable.zip(
            detailObservable,
            stateObservable,
            emptyObservable,
            Function3<List<DramaInfo>, Boolean, List<DramaItem>, List<DramaItem>> { details, state, extra ->
                combiner(details, state, extra)
            }
        )
            .subscribeOn(Schedulers.io())
            .subscribe({ result -> onListLoaded(callback, result) }, { e -> onRequestFailure(callback, e) })
    }

    fun queryCommodities(callback: (MutableList<DramaModels.GoodsModel.GoodsConfig>) -> Unit) {
        // A null goods list becomes an empty mutable list.
        getMemberGoodsConfigs { goods -> callback(goods.orEmpty().toMutableList()) }
    }

    fun getMemberGoodsConfigs(callback: (List<DramaModels.GoodsModel.GoodsConfig>?) -> Unit) {
        // configInfo decides whether to wait, but the value comes from balanceCache (the
        // response's memberInfo), which may be null even after a load.
        if (configInfo != null) {
            callback(balanceCache?.memberGoodsConfigs)
            return
        }
        checkUnlocked { callback(balanceCache?.memberGoodsConfigs) }
    }

    fun getUserExpAndLevel(callback: (Long, Int) -> Unit) {
        val request = JSONObject()
        request.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // A parseable stored model supplies exp and level and updates lastSyncTime and cursor;
        // otherwise the values after a home load are reported.
        val cached = MmkvStorage.load(request)
        if (cached != null) {
            try {
                val profile = JSON.parseObject(cached, DramaModels::class.java)
                if (profile != null) {
                    lastSyncTime = profile.userExp
                    cursor = profile.userLevel
                    callback(lastSyncTime, profile.userLevel)
                    return
                }
            } catch (e: Exception) {
            }
        }
        checkUnlocked { callback(lastSyncTime, cursor) }
    }

    fun getExpRangeForLv(level: Int, callback: (Pair<Long, Long>) -> Unit) {
        // In memory, the first matching level answers. If none matches or there is no config, the
        // search repeats after a load, where every matching entry invokes the callback and no
        // match gives no call.
        configInfo?.lvConfigs?.let { ranges ->
            for (range in ranges) {
                if (range.lv == level) {
                    callback(Pair(range.startExp, range.endExp))
                    return
                }
            }
        }
        checkUnlocked {
            configInfo?.lvConfigs?.let { ranges ->
                for (range in ranges) {
                    if (range.lv == level) {
                        callback(Pair(range.startExp, range.endExp))
                    }
                }
            }
        }
    }


    fun getNewUserRecommend(callback: (List<DramaModels.DramaEpisodes.DramaItem>) -> Unit) {
        // After the load nothing is reported if the config is still missing.
        if (configInfo != null) {
            callback(configInfo!!.recommendDramaConfigs)
        } else {
            checkUnlocked {
                val config = getConfigInfo()
                config?.let { callback(it.recommendDramaConfigs) }
            }
        }
    }



    /**
     * A viewOrder above 0 on the item wins. Otherwise the first viewing record with the same id
     * and a positive viewOrder is copied onto the item and returned. Failing that, the result is
     * baseLevel + 1, for example 8 when the response's viewOrder was 7.
     */
    fun getDramaLevel(drama: DramaItem): Int {
        if (drama.viewOrder > 0) return drama.viewOrder

        // 从配置中查找
        dramaList?.forEach { levelRule ->
            if (levelRule.id == drama.getDramaId() && levelRule.viewOrder > 0) {
                drama.viewOrder = levelRule.viewOrder
                return levelRule.viewOrder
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
        // MAX_TIME lets refreshDramas reuse any cached merged list and accepts any earlier home
        // load. limit goes to the merger, and the result is handed to
        // RequestAllDramaListByFirstHeatTypeCallback along with the start time.
        fetchAndMerge(
            MAX_TIME,
            limit,
            RequestAllDramaListByFirstHeatTypeCallback(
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

        return userBalance.userWithdrawInfo?.let {
            // 将提现金额乘以0.01
            val amountInYuan = BigDecimal(it.withdrawMoney).multiply(BigDecimal(0.01)).toString()
            val amountMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + amountInYuan
            // 将金币倍率乘以提现金额得到总金币
            val totalGold =
                DecimalMath.multiplyStringScaled(goldMultiplier, amountInYuan, 4).toString()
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
        // Long.MIN_VALUE forces a home reload. requestDramaZP yields at most one top drama, so at
        // most one id can match; matches keep the order of dramaIds, and the list is posted even
        // when empty.
        requestDramaZP(Long.MIN_VALUE) { list ->
            val modes: MutableList<DramaItem> = ArrayList()
            val userConfig = getConfigInfo()
            if (null != userConfig) {
                for (dramaId in dramaIds) {
                    val drama = findItemById(dramaId, list)
                    if (null != drama) {
                        modes.add(drama)
                    }
                }
            }
            ThreadHelper.postToMainThread { successCallback(modes) }
        }
    }

    fun isLotteryAndLevelWithdrawVersion(isLotteryAndLevelWithdraw: (Boolean, Int) -> Unit) {
        // Reports whether the user mode contains the keyword, together with ageGroup
        // (lotteryAndLevelWithdrawVersion) as read when the mode arrives.
        instance.userMode { token ->
            if (containsKeyword(token)) {
                isLotteryAndLevelWithdraw.invoke(true, ageGroup)
            } else {
                isLotteryAndLevelWithdraw.invoke(false, ageGroup)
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

        // c2 goes to applyDramaResponse as the mode, with onFailure as its mainCallback and
        // onSuccess as its itemCallback. In mode 2 with matching statistics ids, onFailure
        // therefore receives the status text. A network error posts the error text to onFailure.
        DramaNetModel.getInstance().submitInfo(
            id1, c, c2, paramt, adId, g,
             { success ->
                applyDramaResponse(this, c2, item, onFailure, onSuccess, success)
            }) { error ->
            postInvokeCallback(onFailure, error)
        }
    }

    /**
     * 获取全局广告获得奖励
     */
    fun getGlobalAdAwardTicket(callback: (Int?) -> Unit) {
        // After the load nothing is reported if the config is still missing.
        if (this.configInfo != null) {
            callback(this.configInfo!!.globalAdAwardTicket)
        } else {
            checkUnlocked {
                val config = getConfigInfo()
                config?.let { callback(it.globalAdAwardTicket) }
            }
        }
    }



    fun updateTicketCount(newCount: Int) {
        // 更新内存中的数据
        val withdrawInfo = balanceInfo?.userWithdrawInfo
        // The memory value changes first and stays changed even when the stored sections are
        // missing, in which case the method returns without saving.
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
        reportEvent(configObject)
    }

    /**
     * 获取真实用户模式
     */


    fun realUserMode(callback: (RealUserMode: String?) -> Unit) {
        // accessToken holds realUserMode from the response. After a load the callback gets
        // getSearchKeyword(this), or null when that is unset.
        accessToken?.let {
            callback(it)
            return
        }
        checkUnlocked {
            getSearchKeyword(this)?.let {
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
        // AddUserExpAction does the work once exp and level are known; it receives exp and this
        // DataCenter.
        getUserExpAndLevel(AddUserExpAction(exp, this))
    }

    fun setCurrentDrama(dramaItem: DramaItem?) {
        currentDrama = dramaItem
    }


    fun getEpisodeBalance(callback: (Double) -> Unit) {
        balanceInfo?.let { config ->
            callback.invoke(config.episodeBalance.toDouble())
        } ?: run {
            checkUnlocked { ready ->
                balanceInfo?.let {
                    callback.invoke(it.episodeBalance.toDouble())
                }
            }
        }
    }

    fun containsKeyword(text: String?): Boolean = text?.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) == true

    fun loadHotDramas(
        successCallback: (UserInfo3) -> Unit,
        errorCallback: (String) -> Unit
    ) {
        // Success goes to handleAward1Response; errors post the error text.
        DramaNetModel.getInstance().requestWithTimestamp(
            { info -> handleAward1Response(this, successCallback, errorCallback, info) },
            { error -> onRequestError(errorCallback, error) }
        )
    }

    fun getCarouselDramas(callback: (List<DramaModels.DramaEpisodes.DramaItem>?) -> Unit) {
        // balanceInfo decides whether to wait; the result is balanceCache's carousel list,
        // possibly null.
        if (balanceInfo != null) {
            callback.invoke(balanceCache?.carouselDramas)
        } else {
            checkUnlocked {
                callback.invoke(balanceCache?.carouselDramas)
            }
        }
    }

    fun dealShowBalance(key: String, callback: (String) -> Unit) {
        // Balance info is loaded first. key is compared in order with the decoded constants, and
        // the first equal one picks the field; an unmatched key gives no callback.
        getBalanceInfo { balanceInfo ->
            when (key) {
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) -> callback.invoke(balanceInfo.suitanBalance)

                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) -> callback.invoke(balanceInfo.episodeBalance)

                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) -> callback.invoke(balanceInfo.totalEpisodeBalance)

                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) -> callback.invoke(balanceInfo.memberAdviceText)

                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) -> callback.invoke(balanceInfo.withdrawBalance)

                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) -> callback.invoke(balanceInfo.fanliBalance)

                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) -> callback.invoke(balanceInfo.allDramas)
            }
        }
    }

    fun getAddBalance(callback: (String, String) -> Unit) {
        // Reports episodeBalance and fanliBalance together.
        getBalanceInfo {
            callback.invoke(it.episodeBalance, it.fanliBalance)
        }
    }

    /**
     * A stored integer count answers synchronously without a request; a stored value that is not
     * an integer falls through to the network path. The first caller to set isReady registers its
     * callback and sends requestDefault. applyConfig (when the response has a data object) or the
     * error path then delivers to the queued listeners. Callers arriving while the request runs
     * are added through a post.
     */
    fun fetchStatusCode(callback: (Int) -> Unit?) {
        val jb = JSONObject()
        jb.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val storage = MmkvStorage.load(jb)
        if (storage != null && storage.isNotEmpty()) {
            if (callback == null) return
            try {
                callback.invoke(storage.toInt())
                return
            } catch (e: Exception) {
            }
        }
        if (isReady.compareAndSet(false, true)) {
            listeners2.add { callback(it) }
            DramaNetModel.getInstance().requestDefault({ data ->
                applyConfig(data)
            }, { e ->
                onRequestError(this, e)
            })
        } else {
            ThreadHelper.postToMainThread {
                listeners2.add { callback(it) }
            }
        }
    }

    fun loadRecommendList(callback: (RedpackInfo) -> Unit) {
        // A parseable body is stored in redpackInfo and delivered; a null parse result or a
        // network error gives no callback.
        DramaNetModel.getInstance().requestTypeSeven(
            { data ->
                val info = JSON.parseObject(data?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())), RedpackInfo::class.java)
                if (info != null) {
                    redpackInfo = info
                    deliverResponse(callback, info)
                }
            },
            { e -> logVolleyError(e) })
    }

    fun saveProgress(syncTime: Long?, newCursor: Int?) {
        // When both arguments are null nothing happens. Memory changes for each non-null value,
        // and storage changes only when a saved root exists.
        if (syncTime == null && newCursor == null) return
        if (syncTime != null) lastSyncTime = syncTime
        if (newCursor != null) cursor = newCursor
        val jb = JSONObject()
        jb.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val storage = MmkvStorage.load(jb)
        try {
            if (storage != null) {
                val savedJson = JSONObject(storage)
                if (syncTime != null) savedJson.put(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), syncTime
                )
                if (newCursor != null) savedJson.put(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), newCursor
                )
                reportEvent(savedJson)
            }
        } catch (e: Exception) {
        }
    }

    fun dealShowWithdrawBalance(key: String, callback: (String) -> Unit) {
        getBalanceInfo {
            // Reports memberState or withdrawText for the two decoded keys; other keys give no
            // callback.
            when (key) {
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) -> callback.invoke(it.memberState)

                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) -> callback.invoke(it.withdrawText)
            }
        }
    }

    fun requestDramaDetail(
        drama: DramaItem,
        item: ListItemBean,
        successCallback: (UserInfo4) -> Unit,
        errorCallback: (String) -> Unit
    ) {
        // item.size is set to the drama's source type before submission; the response goes to
        // addMovieTicket.
        item.size = drama.dramaSourceType
        DramaNetModel.getInstance().submitRecordItem(item,
            { data -> addMovieTicket(this, drama, successCallback, errorCallback, data) },
            { e -> postInvokeCallback(errorCallback, e) })
    }

    fun requestAllDramaListByHeatType(cacheTime: Long, callback: (List<DramaGroup>) -> Unit) {
        val startElapsedRealtime = SystemClock.elapsedRealtime()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val startInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + startElapsedRealtime
        // The merged list is grouped on BackgroundExecutor. There is one DramaGroup per non-null
        // type config, in config order; total holds the type code, and items come from
        // buildFilteredTickets with that type's exclusions and positions. The list is posted back
        // through ThreadHelper.
        fetchAndMerge(cacheTime, cacheTime) { data ->
            // 分组在后台线程完成，结果回到主线程
            BackgroundExecutor.getInstance().execute {
                val list = mutableListOf<DramaGroup>()
                configInfo?.dramaTypeConfigs?.forEachIndexed { _, type ->
                    type?.let { dramaType ->
                        val dramaGroup = DramaGroup()
                        dramaGroup.total = dramaType.type
                        dramaGroup.title = dramaType.typeName
                        dramaGroup.items = buildFilteredTickets(
                            cacheTime,
                            dramaType.excludeIds,
                            dramaType.type,
                            dramaType.typeName,
                            dramaType.specialIdxConfigs,
                            data
                        )
                        list.add(dramaGroup)
                    }
                }
                ThreadHelper.postToMainThread {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val costInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            (SystemClock.elapsedRealtime() - startElapsedRealtime)
                    callback.invoke(list)
                }
            }

        }
    }

    fun getCarouselDetail(): DramaModels.GoodsModel.MemberInfo? {
        return balanceCache?.userMemberInfo
    }

    fun dealShowFanli(key: String, callback: (String) -> Unit) {
        getBalanceInfo {
            when (key) {
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) -> callback.invoke(it.memberAdviceText)

                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) -> callback.invoke(it.getAllDramasText())

                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) -> callback.invoke(it.fanliBalance)
            }
        }
    }
    private var loadedFlag: Int = 0
    private var adConfig: TubeInfo? = null
    private var unlockConfig: DramaEpisodes.UnlockEpisodeConfig? = null

    /**
     * After a load, null is reported if there is still no popup config.
     */
    fun fastAdConfig(callback: (DramaModels.PopupInfo?) -> Unit) {
        val cached = bannerInfo
        if (cached != null) {
            callback.invoke(cached)
            return
        }
        checkUnlocked { err ->
            val info = bannerInfo
            if (info != null) callback.invoke(info) else callback.invoke(null)
        }
    }

    fun currentBalanceCouldWithDrawInfo(withdrawInfoFun: (DramaModels.WithdrawInfo?) -> Unit) {
        // Waits for a home load within the default 30 minutes, then
        // CurrentBalanceWithDrawInfoFinder receives exp and level.
        checkUnlocked { err ->
            getUserExpAndLevel(CurrentBalanceWithDrawInfoFinder(this, withdrawInfoFun))
        }
    }

    /**
     * The in-memory setting changes even when the stored sections are missing; in that case
     * nothing is saved.
     */
    fun updateSetting(value: Int) {
        val balance = balanceInfo
        balance?.userWithdrawInfo?.let { it.settingValue = value }
        // Also write the new value into the stored config JSON and save it.
        val param = JSONObject().apply {
            put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            )
        }
        val cached = MmkvStorage.load(param)
        val root = JSONObject(cached)
        root.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let { child ->
            val inner = child.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let { obj ->
                try {
                    obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                obj
            } ?: return
            child.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), inner)
            root.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), child)
            reportEvent(root)
        }
    }

    fun dramaSourceType(callback: (Int) -> Unit) {
        // A known type is posted at once. After a load, a missing type is posted as 1, for example
        // when the response had no dramaSourceType.
        val code = errorCode
        if (code != null) {
            DelayedExecutor.postToMainThread { notifyCount(callback, code) }
            return
        }
        checkUnlocked { err ->
            val type = errorCode
            if (type != null) {
                DelayedExecutor.postToMainThread { callback.invoke(type) }
            } else {
                DelayedExecutor.postToMainThread { callback.invoke(1) }
            }
        }
    }

    fun isNewUser(callback: (Boolean) -> Unit) {
        val param = JSONObject().apply {
            put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            )
        }
        // A parseable stored model overwrites cachedAvailable before memory is checked, so the
        // stored value takes precedence over the last response's value.
        MmkvStorage.load(param)?.let { cached ->
            try {
                JSON.parseObject(cached, DramaModels::class.java)?.let { cachedAvailable = it.newUser }
            } catch (e: Exception) {
            }
        }
        cachedAvailable?.let {
            callback.invoke(it)
            return
        }
        // After a load nothing is reported if the flag is still null.
        checkUnlocked { err ->
            cachedAvailable?.let { callback.invoke(it) }
        }
    }

    fun setObserver(observer: TubeInfo?) {
        adConfig = observer
    }

    fun getBalanceInfo(callback: (DramaModels.BalanceInfo) -> Unit) {
        val param = JSONObject().apply {
            put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            )
        }
        // The stored copy replaces balanceInfo on each call, so in-memory changes last only if
        // they were also written through reportEvent. showBalance is recomputed with adjustPrice
        // before delivery.
        MmkvStorage.load(param)?.let { cached ->
            try {
                JSON.parseObject(cached, DramaModels::class.java)?.let { balanceInfo = it.balanceInfo }
            } catch (e: Exception) {
            }
        }
        balanceInfo?.let { info ->
            info.showBalance = adjustPrice(info, info.balance.toString())
            DelayedExecutor.postToMainThread { deliverItem(callback, info) }
            return
        }
        // If balanceInfo is still null after the load, the callback is not invoked.
        checkUnlocked { err ->
            val item = balanceInfo ?: return@checkUnlocked
            item.showBalance = adjustPrice(item, item.balance.toString())
            DelayedExecutor.postToMainThread { deliverItem(callback, item) }
        }
    }

    /**
     * Long.MAX_VALUE accepts any earlier successful home load.
     */
    fun checkMemberStatus(callback: ((Boolean) -> Unit)?) {
        memberUserWhetherItWorks(Long.MAX_VALUE, callback)
    }

    fun containsKeyword2(s: String?): Boolean {
        if (s == null) {
            return false
        }
        return s.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    fun fetchDramaNames(
        nameCallback: (List<String>) -> Unit,
        idCallback: (List<String>) -> Unit,
    ) {
        val cityCode = AppStatStore.cityList
        // AppStatStore.cityList is sent with the request. Results go to handleRecommendResponse;
        // errors are only logged.
        DramaNetModel.getInstance().submitIds(
            cityCode,
            { response -> handleRecommendResponse(this, nameCallback, idCallback, response) },
            { error -> logVolleyError(error) },
        )
    }

    fun memberUserWhetherItWorks(interval: Long, callback: ((Boolean) -> Unit)?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkUnlocked(interval) {
            // With no config after the load there is no callback; with no member info the result
            // is false.
            if (configInfo == null) return@checkUnlocked
            val userInfo = balanceCache?.userMemberInfo
            if (userInfo == null) {
                DelayedExecutor.postToMainThread { callback?.invoke(false) }
                return@checkUnlocked
            }
            // Statuses 20 and 0 are decided directly; any other status depends on the expiry time.
            when (userInfo.memberType) {
                20 -> {
                    loaded = true
                    DelayedExecutor.postToMainThread { callback?.invoke(true) }
                }

                0 -> {
                    DelayedExecutor.postToMainThread { callback?.invoke(false) }
                    // loaded means the member was last seen active. The first inactive status
                    // after that triggers one forced home refresh and clears the flag, so repeated
                    // inactive checks do not refresh again.
                    if (loaded) {
                        refreshDramaIndex(MemberWorksLambda)
                        loaded = false
                    }
                }

                else -> {
                    // Expiry is compared with ServerTime's current time; equal times count as
                    // expired.
                    if (ServerTime.getInstance().currentTime() < userInfo.expireTime) {
                        loaded = true
                        DelayedExecutor.postToMainThread { callback?.invoke(true) }
                    } else {
                        DelayedExecutor.postToMainThread { callback?.invoke(false) }
                    }
                }
            }
        }
    }

    fun fetchDramaDetail(
        dramaId: Int,
        episodeIndex: Int,
        featureType: Int,
        redpackId: String?,
        callback: (String?) -> Unit,
    ) {
        // Responses go to handleEarnReceive and errors to the onRequestError overload for this
        // callback type.
        DramaNetModel.getInstance().submitEvent(
            dramaId,
            episodeIndex,
            featureType,
            redpackId,
            { response -> handleEarnReceive(this, callback, response) },
            { error -> onRequestError(callback, error) },
        )
    }
    private var cachedTotal: Int? = null
    private var startDateList: MutableList<DramaModels.WithdrawInfo>? = null
    private var upgradeInfo: DramaModels.UpgradeInfo? = null

    fun submitItemValue(dramaItem: DramaItem, value: Double?, onSuccess: ((UserInfo3) -> Unit)?, onError: ((String) -> Unit)?) {
        // The response is handled by handleAward2Response; errors post the error text to onError.
        DramaNetModel.getInstance().submitValue(value,
            { jsonObject -> handleAward2Response(this@DataCenter, onSuccess, onError, jsonObject) },
            { volleyError -> onRequestError(onError, volleyError) }
        )
    }

    fun isLotteryAndLevelWithdraw(callback: (Boolean) -> Unit) {
        getInstance().userMode { title -> callback(containsKeyword(title)) }
    }

    fun getCachedWithdrawGuide(): Int {
        return cachedWithdrawGuide
    }

    fun requestNewestId(callback: (String?) -> Unit) {
        // The newest id is the first viewing record's id. After a load, null is reported when the
        // list is empty or its first id is null.
        val list = dramaList
        if (!list.isNullOrEmpty()) {
            val dramaId = list[0].id
            if (dramaId != null) {
                callback(dramaId)
                return
            }
        }
        checkUnlocked {
            val newList = dramaList
            if (!newList.isNullOrEmpty()) {
                val newDramaId = newList[0].id
                if (newDramaId != null) {
                    callback(newDramaId)
                    return@checkUnlocked
                }
            }
            callback(null)
        }
    }

    fun requestMinEcpm(callback: (String) -> Unit) {
        // No callback when the config is still null.
        checkUnlocked(Long.MAX_VALUE) {
            val info = configInfo
            if (info != null) {
                val minEcpm = info.minEcpm
                callback(minEcpm)
            }
        }
    }

    fun requestDramaList(callback: (List<DramaItem>) -> Unit) {
        // 30000 ms window.
        requestDramaListHistory(REQUEST_TIMEOUT_MS, callback)
    }

    /**
     * Copies progress from the first viewing record that matches the item's source type and id,
     * then rebuilds the episode flags as findDrama does. Only source types 1 and 3 can match.
     * visible also moves the model's current episode to the last viewed one. With no records, or
     * no match, the item is unchanged.
     */
    fun setTicketVisible(dramaItem: DramaItem, visible: Boolean) {
        val list = dramaList
        if (list != null) {
            for (rule in list) {
                if (dramaItem.dramaSourceType == rule.dramaSourceType) {
                    var doSet = false
                    var total = 0
                    if (dramaItem.dramaSourceType == 1) {
                        val gzdpModel = dramaItem.gzdpDrama
                        if (dramaItem.dramaId == rule.id) {
                            if (visible) {
                                gzdpModel.currentEpisode = rule.lastViewNo
                            }
                            total = gzdpModel.totalEpisodes
                            doSet = true
                        }
                    } else if (dramaItem.dramaSourceType == 3) {
                        val gzZpModel = dramaItem.gzZpDrama
                        if (gzZpModel.dramaId == rule.id) {
                            if (visible) {
                                gzZpModel.current = rule.lastViewNo
                            }
                            total = gzZpModel.maxEpisodeNo
                            doSet = true
                        }
                    }
                    if (doSet) {
                        dramaItem.lastViewNo = rule.lastViewNo
                        dramaItem.lastViewTime = rule.lastViewTime
                        dramaItem.unlockedEpisodes = rule.unLockEpisodes
                        dramaItem.finishedEpisodes = rule.finishEpisodes
                        dramaItem.viewOrder = rule.viewOrder
                        dramaItem.receiveFinishAwardNo = rule.receiveFinishAwardNo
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
                                            // A range whose start is greater than its end adds
                                            // nothing.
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
                        // Adds 1..unlockIndex with flag false; an unlockIndex below 1 adds none.
                        if (1 <= dramaItem.unlockIndex) {
                            var i: Int = 1
                            while (true) {
                                chargedSet.add(DramaItem.Episode.create(i, false))
                                if (i == dramaItem.unlockIndex) break
                                i++
                            }
                        }
                        // Flag-false entries replace flag-true entries with the same number,
                        // relying on Episode ordering by number.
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
                                                    // Finished numbers index the list at number − 1;
                                                    // out-of-range numbers throw and are skipped.
                                                    dramaItem.episodes!![i2 - 1].finished = true
                                                }
                                            }
                                        } else {
                                            dramaItem.episodes!![parts2[0].toInt() - 1].finished = true
                                        }
                                    } catch (e: Exception) {
                                        // malformed or out-of-range entries are skipped
                                    }
                                }
                            }
                        }
                        // The first matching record ends the method.
                        return
                    }
                }
            }
        }
    }

    fun requestUnlockConfig(callback: (Int) -> Unit) {
        // globalUnlockEpisode is posted when the config has unlock settings; after a load without
        // them, 0 is posted.
        val info = configInfo
        if (info != null) {
            val unlockConfig = info.unlockEpisodeConfigInfo
            if (unlockConfig != null) {
                ThreadHelper.postToMainThread { callback(unlockConfig.globalUnlockEpisode) }
                return
            }
        }
        checkUnlocked {
            val info2 = configInfo
            if (info2 != null) {
                val unlockConfig = info2.unlockEpisodeConfigInfo
                if (unlockConfig != null) {
                    ThreadHelper.postToMainThread { callback(unlockConfig.globalUnlockEpisode) }
                    return@checkUnlocked
                }
            }
            ThreadHelper.postToMainThread { callback(0) }
        }
    }

    fun needShowNewUserRedPocket(callback: (Boolean, Int) -> Unit) {
        // Stored values refresh coinBalance and cachedWithdrawGuide first. Status 1 reports true
        // with the guide value, and any other non-null status reports false. After a load, a
        // status that is still null gives no callback.
        val params = JSONObject()
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val cached = MmkvStorage.load(params)
        if (cached != null) {
            try {
                val models = JSON.parseObject(cached, DramaModels::class.java)
                if (models != null) {
                    coinBalance = models.firstUnlockAwardStatus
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
    private var title: String? = null
    private var userData: DramaModels.UserData? = null
    private var userConfig: DramaModels.LotteryInfo? = null
    private var lastUpdateTime: Long = 0L
    private var pendingCallbacks: CopyOnWriteArrayList<(Int) -> Unit> = CopyOnWriteArrayList()

    /**
     * balanceInfo decides whether to wait, and membership means balanceCache is non-null. After a
     * load, MemberUserLambda decides.
     */
    fun isMemberUser(callback: (Boolean) -> Unit) {
        if (this.balanceInfo != null) {
            callback.invoke(this.balanceCache != null)
            return
        }
        checkUnlocked(callback = MemberUserLambda(callback, this))
    }

    fun currentBalanceCouldWithDraw(couldWithDrawFun: (Boolean) -> Unit) {
        // Outside the lottery/level-withdraw mode the answer is false at once; otherwise
        // CouldWithDrawBalanceResult judges the current withdraw info.
        isLotteryAndLevelWithdraw { canWithdraw ->
            if (canWithdraw) {
                currentBalanceCouldWithDrawInfo(
                    CouldWithDrawBalanceResult(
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
        // -1 forces a home reload before NextBalanceWithdrawLambda receives exp and level.
        checkUnlocked(-1L) { _ ->
            getUserExpAndLevel(
                NextBalanceWithdrawLambda(
                    this,
                    withdrawInfoFun
                )
            )
        }
    }

    fun getLotteryAndLevelWithdrawVersion(callback: (Int) -> Unit) {
        val version = this.ageGroup
        // 0 means not yet known, and the answer then comes from LotteryVersionLambda after a load.
        if (version != 0) {
            callback.invoke(version)
            return
        }
        checkUnlocked(callback = LotteryVersionLambda(callback, this))
    }

    fun requestUserMovieTicket(callback: (Int, Int) -> Unit) {
        val params = JSONObject()
        params.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val cachedConfig = MmkvStorage.load(params)
        // Stored ticket counts are copied into pageIndex and lastErrorCode. The call then waits
        // for a home load no older than 30 minutes, and MovieTicketCallback reports.
        if (cachedConfig != null) {
            try {
                val parsed = JSON.parseObject(cachedConfig, DramaModels::class.java)
                if (parsed != null) {
                    this.pageIndex = parsed.currMovieTicket
                    this.lastErrorCode = parsed.totalMovieTicket
                }
            } catch (e: Exception) {
            }
        }
        checkCacheValid(CONFIG_EXPIRE_TIME, MovieTicketCallback(callback, this))
    }

    fun getLastDrama(): DramaItem? {
        return this.currentDrama2
    }

    fun requestDramaListHistory(cacheTime: Long, callback: (List<DramaItem>) -> Unit) {
        // Source type 2 gets an empty list. Otherwise Long.MAX_VALUE lets fetchAndMerge reuse any
        // cached merged list and any earlier home load; the result goes to
        // RequestDramaListHistoryCallback.
        dramaSourceType { sourceType ->
            if (sourceType == 2) {
                ThreadHelper.postToMainThread {
                    callback.invoke(ArrayList())
                }
            } else {
                fetchAndMerge(Long.MAX_VALUE, cacheTime, RequestDramaListHistoryCallback(this, callback))
            }
        }
    }

    fun requestDramaZP(pageIndex: Long, successCallback: (List<DramaItem>) -> Unit) {
        // pageIndex here is the checkUnlocked age limit. At most one item is built: the first
        // non-null top drama whose id no type config excludes, as a source-type-3 item with
        // progress, unlock index and heat applied. No config, no top list or no eligible entry
        // gives an empty list.
        checkUnlocked(pageIndex) { hasError ->
            val config = getConfigInfo()
            if (config != null) {
                val topList = config.topDramaConfigs
                if (topList != null) {
                    for (topDrama in topList) {
                        if (topDrama != null) {
                            val now = ArrayList<DramaItem>()
                            val keys = ArrayList<String>()
                            val configInfo = getConfigInfo()
                            if (configInfo != null) {
                                val typeConfig = configInfo.dramaTypeConfigs
                                if (typeConfig != null) {
                                    for (type in typeConfig) {
                                        if (type != null) {
                                            keys.addAll(type.excludeIds)
                                        }
                                    }
                                }
                            }
                            if (!keys.contains(topDrama.dramaId)) {
                                val drama = DramaItem()
                                drama.dramaSourceType = MODE_THIRD
                                drama.gzZpDrama = topDrama
                                drama.heatNum = topDrama.heatNum
                                now.add(drama)
                                setTicketVisible(drama, true)
                                val configInfo2 = getConfigInfo()

                                if (configInfo2 != null) {
                                    val unlockConfig = configInfo2.unlockEpisodeConfigInfo
                                    // A special unlock config with the same id sets unlockIndex.
                                    // Otherwise the global unlock episode applies; with no unlock
                                    // settings, unlockIndex is left as it is.
                                    run unlock@{
                                        if (unlockConfig != null) {
                                            val special = unlockConfig.specialUnlockConfigs
                                            if (special != null) {
                                                for (special in special) {
                                                    if (special != null && topDrama.dramaId == special.id.toString()) {
                                                        drama.unlockIndex = special.idx
                                                        return@unlock
                                                    }
                                                }
                                            }
                                            drama.unlockIndex = unlockConfig.globalUnlockEpisode

                                        }
                                    }
                                    // Within a type the first id match wins; a later type with a
                                    // match overwrites it.
                                    val dramaTypes = configInfo2.dramaTypeConfigs
                                    if (dramaTypes != null) {
                                        for (type in dramaTypes) {
                                            val detailList = type.specialIdxConfigs
                                            if (detailList != null) {
                                                for (found in detailList) {
                                                    if (found.id == drama.gzZpDrama!!.dramaId) {
                                                        drama.heatType = found.heatType
                                                        drama.heatNum = found.heatNum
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
        // 1800000 ms age limit; withdrawInfo (the user statistics) is posted when present,
        // otherwise there is no callback.
        checkCacheValid(1800000L) { hasError ->
            ThreadHelper.postToMainThread {
                val info = withdrawInfo
                if (info != null) {
                    callback.invoke(info)
                }
            }
        }
    }

    fun isWeakNoYIP(callback: (Boolean) -> Unit) {
        userMode { title ->
            if (title == null) {
                // Only a null user mode leads to the member check in WeakNoYipLambda; any non-null
                // mode reports false.
                isMemberUser(WeakNoYipLambda(callback))
            } else {
                callback.invoke(false)
            }
        }
    }

    /** Keeps [dramaItem] as the last drama the user chose to watch ([getLastDrama], which the notification offers). */
    fun markViewed(dramaItem: DramaItem?) {
        currentDrama2 = dramaItem
    }


    /** [dealShowBalance] for callers that also take whether a value came back. */
    fun dealShowBalance(key: String, callback: (Boolean, String) -> Unit) {
        dealShowBalance(key) { shown: String -> callback.invoke(shown.isNotEmpty(), shown) }
    }


    /** The tube (Kuaishou drama) that [setObserver] handed in for the play page, or null. */
    fun getCurrentBalanceInfo(): TubeInfo? = adConfig
}
