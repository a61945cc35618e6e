/*
 * Runs a price comparison across several ad keys for one request and then shows the winner.
 * startLoad creates one AdLoadManager and one CompareEntry per key, stores them under the request
 * in entriesByRequest, and only then starts every load. Each loader's onCreate or onMessage
 * callback goes to handleResult, which marks that entry loaded or failed. Once no entry is still
 * loading, it picks a winner with findBestEntry and posts a prepared or error callback to the
 * listener on the main thread. The caller then calls showResult to display the winner, and
 * removeRequest drops the stored entries.
 */
package com.syvetor.drama.a

import android.app.Activity
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.a.style.CPOnSPage
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AdLoadManager
import unnamed.AdParam
import unnamed.DecimalMath
import unnamed.EmptyCallback
import unnamed.NamedRecord
import unnamed.StringDecoder
import unnamed.ThreadHelper

/**
 * 负责广告加载、排序的中心
 */
class ACompareLoadCenter private constructor() {

    /**
     * Keys are LoadRequest objects, which compare by identity because the class overrides neither
     * equals nor hashCode unless a subclass does, so the same instance must reach startLoad,
     * showResult and removeRequest. The concurrent map and copy-on-write lists let loader
     * callbacks change entries while other code iterates them.
     */
    private val entriesByRequest = ConcurrentHashMap<LoadRequest, CopyOnWriteArrayList<CompareEntry>>()

    // 一次比价加载请求：页面、各广告位的比价参数与回调
    open class LoadRequest {
        // Copied into every AdParam and used for the platform ad in showResult; the self page
        // opens on the top activity instead.
        var activity: Activity? = null
        // Maps each ad key to its comparison settings; null makes startLoad do nothing and send no
        // callback, while an empty map yields the empty callback.
        var values: Map<String, CompareValue>? = null

        // Gets the forwarded loader callbacks plus the outcome callbacks from the companion
        // dispatch helpers.
        var listener: EmptyCallback? = null

        open class CompareValue {
            /**
             * Type 1, equal to DEFAULT_TYPE, makes showResult open the self page; the -1 default
             * takes the platform-ad branch.
             */
            var type = -1
            /**
             * Weight that findBestEntry divides a loaded price by; the default 1.00 leaves the
             * price as it is.
             */
            var value: Double = 1.00

            companion object {
                const val DEFAULT_TYPE = 1
            }

            /**
             * Joins type and value between decoded text pieces and a closing parenthesis.
             */
            override fun toString(): String {
                return StringDecoder.decode(byteArrayOf(),
                    byteArrayOf()) + type + StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()) + value + ")"
            }
        }
    }

    open class CompareEntry {
        var value: LoadRequest.CompareValue? = null
        /**
         * 1 while loading (set by startLoad), 2 after a load with a non-empty adName, 3 after a
         * failed load; this class never assigns 0.
         */
        var state = 0
        var loader: AdLoadManager? = null
        /**
         * Ad key from the request's map; showResult passes it to CPOnSPage.
         */
        var key: String? = null
    }

    /**
     * Picks the winner again from entries in state 2 instead of reusing the one found in
     * handleResult, so the loaders' current results decide. Every path that does not return early
     * ends in the posted failure result. This covers three cases: no winner, a self-page winner
     * without a top activity or key, and a platform winner without a loader.
     */
    fun showResult(loadRequest: LoadRequest) {
        val item: CompareEntry? = findBestEntry(loadRequest, true)
        if (null != item) {
            val itemValue = item.value
            if (null != itemValue) {
                val loader = item.loader
                if (itemValue.type == 1) { //自家页面赢了
                    // The self page starts on whichever activity is on top, not on
                    // loadRequest.activity.
                    if (null != ActivityUtils.getTopActivity()) {
                        item.key?.let { adKey ->
                            CPOnSPage.start(ActivityUtils.getTopActivity(),
                                adKey,
                                loadRequest.listener)
                            return
                        }
                    }
                } else { //别家广告平台排名更高，优先展示别家任意广告
                    // Shown in the request's own activity.
                    loader?.let {
                        it.showWithoutTip(loadRequest.activity)
                        return
                    }
                }
            }
        }

        // The listener gets onResult with code -1 on the main thread.
        ThreadHelper.postToMainThread {
            dispatchFailure(loadRequest)
        }
    }

    /**
     * Called from a loader's onCreate or onMessage callback and ignored once the request has been
     * removed. Success is judged by querying the loader's current result: a non-empty adName sets
     * the matching entry to 2, otherwise 3.
     */
    private fun handleResult(stateMessage: String,
                             loadRequest: LoadRequest,
                             adLoadManager: AdLoadManager) {
        if (!entriesByRequest.containsKey(loadRequest)) return

        val entries = entriesByRequest[loadRequest]
        var onSuccess = false
        val result = adLoadManager.onStart()
        if (!TextUtils.isEmpty(result.adName)) { //加载成功
            onSuccess = true

            StringDecoder.decode(byteArrayOf(),
                byteArrayOf()) + stateMessage + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()) + result.price + ""
        } else { //加载失败
            StringDecoder.decode(byteArrayOf(),
                byteArrayOf()) + stateMessage + ""
        }

        if (null != entries) {
            // True means no other entry is still in state 1, whether the others succeeded or
            // failed. Example: three keys, this one just finished, one other in state 2 and one in
            // state 1, so the flag turns false and nothing is dispatched yet.
            var allFailed = true
            for (item in entries) {
                // Matched by loader rather than by key.
                if (adLoadManager == item.loader) {
                    if (onSuccess) {
                        item.state = 2
                    } else {
                        item.state = 3
                    }
                } else if (item.state == 1) {
                    allFailed = false
                }
            }
            if (allFailed) {
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()) + loadRequest.values + ""
                // 所有广告都已结束加载，选出最优结果
                val bestEntry: CompareEntry? = findBestEntry(loadRequest)
                // A winner exists only if some entry is in state 2 and still reports a non-empty
                // adName; then the listener gets onCreate, otherwise onMessage.
                if (null != bestEntry) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    ThreadHelper.postToMainThread {
                        dispatchPrepared(loadRequest)
                    }
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    ThreadHelper.postToMainThread {
                        dispatchError(loadRequest)
                    }
                }
            } else {
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()) + loadRequest.values + ""
            }
        }
    }

    /**
     * 在已加载成功的广告中，按价格除以权重后的值选出最高者
     */
    private fun findBestEntry(loadRequest: LoadRequest,
                              isSuccess: Boolean = false): CompareEntry? {
        // Only entries in state 2 whose loader still returns a non-empty adName compete; isSuccess
        // changes no part of the choice.
        var bestItem: CompareEntry? = null
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (isSuccess) {
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf())
        } else {
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf())
        }
        StringDecoder.decode(byteArrayOf(),
            byteArrayOf()) + loadRequest.values + ""
        if (entriesByRequest.containsKey(
                loadRequest)) {
            val entries = entriesByRequest[loadRequest]
            // orEmpty covers the list vanishing between the containsKey check and the get, for
            // example after removeRequest.
            for (item in entries.orEmpty()) {
                StringDecoder.decode(byteArrayOf(),
                    byteArrayOf())
                val loader = item.loader
                if (item.state == 2) {
                    val result = loader?.onStart()
                    if (!TextUtils.isEmpty(result?.adName)) { //加载成功
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.key +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result?.price +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.value?.value + '」'
                        if (null == bestItem) {
                            bestItem = item
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.key +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result?.price +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.value?.value + '」'
                        } else {
                            val oppositeStatus = bestItem.loader?.onStart()
                            val oppositePrice = oppositeStatus?.price
                            val selfPrice = result?.price
                            // If either price is null the candidate is skipped and the current
                            // best stays.
                            if (null != oppositePrice && null != selfPrice) {
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf())
                                // Example: best price 10 with weight 2 gives 5; a candidate with
                                // price 12 and weight 3 gives 4, so the best stays. With weight 2
                                // the candidate would give 6 and win. A null weight counts as 1.0.
                                val criticalPrice =
                                    DecimalMath.divideDouble(oppositePrice,
                                        bestItem.value?.value ?: 1.0)
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bestItem.key +
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + oppositeStatus?.price +
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bestItem.value?.value +
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + criticalPrice + '」'
                                val criticalNewPrice =
                                    DecimalMath.divideDouble(selfPrice, item.value?.value ?: 1.0)
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.key +
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result?.price +
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.value?.value +
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + criticalNewPrice + '」'
                                // Strictly greater, so on a tie the entry met first in list order
                                // keeps the win; that order is the request map's iteration order
                                // at startLoad.
                                if (criticalNewPrice > criticalPrice) { //新的占比更高，替换指定平台
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.key +
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + selfPrice +
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.value?.value + '」'
                                    bestItem = item
                                } else {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bestItem.key +
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + oppositePrice +
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bestItem.value?.value + '」'
                                }
                            }
                        }
                    }
                }
            }
        }
        if (null == bestItem) {
            StringDecoder.decode(byteArrayOf(),
                byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bestItem.key +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bestItem.loader?.onStart()?.price + '」'
        }
        if (isSuccess) {
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf())
        } else {
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf())
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Null when no entry qualifies.
        return bestItem
    }

    /**
     * Afterwards handleResult ignores late callbacks for this request, and showResult finds no
     * winner and posts the failure result. The loaders themselves are not stopped here.
     */
    fun removeRequest(loadRequest: LoadRequest) {
        entriesByRequest.remove(loadRequest)
    }

    /**
     * Each call appends new entries to any list the same request already has, so repeated calls
     * keep the earlier entries in the comparison. A null, zero or negative timeout uses the
     * loader's default timeout.
     */
    fun startLoad(loadRequest: LoadRequest, timeout: Long? = null) {
        if (loadRequest.values != null && loadRequest.values!!.isEmpty()) {
            ThreadHelper.postToMainThread {
                dispatchEmpty(loadRequest)
            }
            return
        }
        if (null != loadRequest.values) {
            val loaders = ArrayList<AdLoadManager>()
            for (entry in loadRequest.values!!.entries) {
                val key = entry.key
                val value = entry.value.value
                val adParam = AdParam()
                adParam.activity = loadRequest.activity
                adParam.setAdKey(key)
                val adLoadManager = AdLoadManager(adParam)
                // Most callbacks pass straight through to the request's listener. onCreate and
                // onMessage are not forwarded and go to handleResult, which sends its own onCreate
                // or onMessage once the whole comparison ends.
                adLoadManager.setAdListener(object : EmptyCallback() {
                    override fun onStart() {
                        super.onStart()
                        loadRequest.listener?.onStart()
                    }

                    override fun onStop() {
                        super.onStop()
                        loadRequest.listener?.onStop()
                    }

                    override fun onCreate() {
                        super.onCreate()
                        StringDecoder.decode(byteArrayOf(),
                            byteArrayOf())
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()) + key + StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()) + value + ""
                        handleResult(key, loadRequest, adLoadManager)
                    }

                    override fun onDestroy() {
                        super.onDestroy()
                        loadRequest.listener?.onDestroy()
                    }

                    override fun onMessage(message: String?) {
                        super.onMessage(message)
                        StringDecoder.decode(byteArrayOf(),
                            byteArrayOf())
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()) + key + StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()) + value + ""
                        handleResult(key, loadRequest, adLoadManager)
                    }

                    override fun onFailure() {
                        super.onFailure()
                        loadRequest.listener?.onFailure()
                    }

                    override fun onSuccess() {
                        super.onSuccess()
                        loadRequest.listener?.onSuccess()
                    }

                    override fun onCancel() {
                        super.onCancel()
                        loadRequest.listener?.onCancel()
                    }

                    override fun onFinish() {
                        super.onFinish()
                        loadRequest.listener?.onFinish()
                    }

                    override fun onComplete() {
                        super.onComplete()
                        loadRequest.listener?.onComplete()
                    }

                    override fun onResult(it: NamedRecord?) {
                        super.onResult(it)
                        loadRequest.listener?.onResult(it)
                    }
                })
                // The first key creates the list and stores it; later keys get the stored list
                // back and append to it.
                val infoS = if (entriesByRequest.containsKey(
                        loadRequest)) {
                    entriesByRequest[loadRequest]
                } else CopyOnWriteArrayList<CompareEntry>()
                infoS?.let {
                    val item = CompareEntry()
                    item.let {
                        // State 1 marks the entry as still loading, which holds back
                        // handleResult's final dispatch.
                        it.state = 1
                        it.loader = adLoadManager
                        it.key = key
                        it.value = entry.value
                    }
                    it.add(item)
                    entriesByRequest[loadRequest] = infoS
                }

                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf())
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()) + key + ""
                loaders.add(adLoadManager)
            }
            // Loads start only after every entry is registered. Starting them inside the first
            // loop could let a fast callback see no other entry in state 1 and end the comparison
            // with only part of the keys.
            for (adLoadManager in loaders) {
                if (timeout != null && timeout > 0) {
                    adLoadManager.loadWithTimeout(timeout)
                } else {
                    adLoadManager.loadWithDefaultTimeout()
                }
            }
        }
    }

    /**
     * Creates a loader for one key and calls showAd on it. It stays outside entriesByRequest and
     * has no listener, so no comparison or callback results from it.
     */
    fun preloadPage(adKey: String, activity: Activity) {
        val adParam = AdParam()
        adParam.activity = activity
        adParam.setAdKey(adKey)
        AdLoadManager(adParam).showAd()
    }

    companion object {

        private val TAG = StringDecoder.decode(byteArrayOf(),
            byteArrayOf())

        /**
         * The default synchronized lazy builds the single instance on the first get(); the
         * constructor is private, so get() is the only way in.
         */
        private val INSTANCE by lazy { ACompareLoadCenter() }

        fun get(): ACompareLoadCenter {
            return INSTANCE
        }

        private fun dispatchPrepared(loadRequest: LoadRequest) {
            // A finished comparison with a winner is reported through onCreate.
            loadRequest.listener?.onCreate()
        }

        /**
         * No entry qualified after all loads ended; reported through onMessage with decoded text.
         */
        private fun dispatchError(loadRequest: LoadRequest) {
            loadRequest.listener?.onMessage(StringDecoder.decode(
                byteArrayOf(), byteArrayOf()))
        }

        /**
         * Sent when the request's map is empty; uses the same onMessage channel as the error case,
         * with its own decoded text.
         */
        private fun dispatchEmpty(loadRequest: LoadRequest) {
            loadRequest.listener?.onMessage(StringDecoder.decode(
                byteArrayOf(), byteArrayOf()))
        }

        /**
         * Used by showResult when nothing could be shown: a record with code -1 and decoded text.
         */
        private fun dispatchFailure(loadRequest: LoadRequest) {
            loadRequest.listener?.onResult(NamedRecord(-1,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        }
    }
}
