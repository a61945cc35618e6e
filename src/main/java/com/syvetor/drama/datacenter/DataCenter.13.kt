package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.syvetor.drama.model.DramaNetModel
import org.json.JSONException
import org.json.JSONObject
import unnamed.AppStatStore
import unnamed.DelayedExecutor
import unnamed.DramaInfo
import unnamed.MmkvStorage
import unnamed.ServerTime
import unnamed.StringDecoder
import unnamed.TubeInfo
import unnamed.UserProfile
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class DataCenter {

    private var cachedAvailable: Boolean? = null
    private var errorCode: Int? = null
    private var loadedFlag: Int = 0
    private var adConfig: TubeInfo? = null
    private var coinBalance: Int? = null
    private var bannerInfo: UserProfile.FastAdConfig? = null
    private var balanceInfo: UserProfile.BalanceInfo? = null
    private val listeners = CopyOnWriteArrayList<(List<DramaInfo>) -> Unit>()
    private var unlockConfig: UserProfile.UnlockConfig? = null
    private val isFetching = AtomicBoolean(false)

    fun fastAdConfig(callback: (UserProfile.FastAdConfig?) -> Unit) {
        val cached = bannerInfo
        if (cached != null) {
            callback.invoke(cached)
            return
        }
        ensureLoaded { err ->
            val info = bannerInfo
            if (info != null) callback.invoke(info) else callback.invoke(null)
        }
    }

    fun currentBalanceCouldWithDrawInfo(withdrawInfoFun: (UserProfile.WithdrawInfo?) -> Unit) {
        ensureLoaded { err ->
            fetchCoinBalance(balanceWithdrawCallback(withdrawInfoFun))
        }
    }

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
            saveConfigObject(root)
        }
    }

    fun dramaSourceType(callback: (Int) -> Unit) {
        val code = errorCode
        if (code != null) {
            DelayedExecutor.postToMainThread { notifyCallback(callback, code) }
            return
        }
        ensureLoaded { err ->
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
        MmkvStorage.load(param)?.let { cached ->
            try {
                JSON.parseObject(cached, UserProfile::class.java)?.let { cachedAvailable = it.vipStatus }
            } catch (e: Exception) {
            }
        }
        cachedAvailable?.let {
            callback.invoke(it)
            return
        }
        ensureLoaded { err ->
            cachedAvailable?.let { callback.invoke(it) }
        }
    }

    fun setObserver(observer: TubeInfo?) {
        adConfig = observer
    }

    fun getBalanceInfo(callback: (UserProfile.BalanceInfo) -> Unit) {
        val param = JSONObject().apply {
            put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            )
        }
        MmkvStorage.load(param)?.let { cached ->
            try {
                JSON.parseObject(cached, UserProfile::class.java)?.let { balanceInfo = it.balanceInfo }
            } catch (e: Exception) {
            }
        }
        balanceInfo?.let { info ->
            info.displayText = formatAmount(info, info.amount.toString())
            DelayedExecutor.postToMainThread { deliverItem(callback, info) }
            return
        }
        ensureBalanceLoaded { err ->
            val item = balanceInfo ?: return@ensureBalanceLoaded
            item.displayText = formatAmount(item, item.amount.toString())
            DelayedExecutor.postToMainThread { deliverItem(callback, item) }
        }
    }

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
        val cityCode = AppStatStore.getCityList()
        DramaNetModel.getInstance().submitIds(
            cityCode,
            { response -> onDramaNamesLoaded(nameCallback, idCallback, response) },
            { error -> logVolleyError(error) },
        )
    }

    fun memberUserWhetherItWorks(interval: Long, callback: ((Boolean) -> Unit)?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkUnlocked(interval) {
            if (configInfo == null) return@checkUnlocked
            val userInfo = memberInfo?.userMemberInfo
            if (userInfo == null) {
                DelayedExecutor.postToMainThread { callback?.invoke(false) }
                return@checkUnlocked
            }
            // Statuses 20 and 0 are decided directly; any other status depends on the expiry time.
            when (userInfo.memberStatus) {
                20 -> {
                    loaded = true
                    DelayedExecutor.postToMainThread { callback?.invoke(true) }
                }

                0 -> {
                    DelayedExecutor.postToMainThread { callback?.invoke(false) }
                    if (loaded) {
                        refreshIndexConfig(memberStatusRefreshCallback())
                        loaded = false
                    }
                }

                else -> {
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
        id: Int,
        action: Int,
        type: Int,
        extraData: String?,
        callback: (String) -> Unit,
    ) {
        DramaNetModel.getInstance().submitEvent(
            id,
            action,
            type,
            extraData,
            { response -> onDramaDetailLoaded(callback, response) },
            { error -> onLoadError(callback, error) },
        )
    }

    companion object {

        const val MAX_TIME: Long = 9223372036854775807L

        const val MODE_DOUBLE = 2

        @JvmField
        val CONFIG_PREFIX: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private const val CACHE_EXPIRE_MS = 1_800_000L

        const val MODE_DEFAULT = 1

        const val REQUEST_TIMEOUT_MS = 30_000L

        const val MODE_THIRD = 3

        const val LONG_MIN: Long = Long.MIN_VALUE

        private val dataCenterHolder = lazy(dataCenterInitializer())

        private fun fetchInstance(): DataCenter = dataCenterHolder.value

        fun getInstance(): DataCenter {
            return fetchInstance()
        }
    }
}
