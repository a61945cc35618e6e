/*
 * Keeps app state in three MMKV stores fetched from MmkvManager on every call: a user store for
 * open statistics, counters, expiry and dates; a settings store for strings and flags; and a
 * cache-record store for playback positions per drama. When a store is null, each accessor skips
 * the write or returns its default. Two open-statistics records are kept as fastjson JSON, and
 * recordOpen and recordLifeOpen each read, update and rewrite one of them. Several setters write a
 * key that a differently named getter reads, so pair them by key, not by name.
 */
package unnamed

import android.text.TextUtils
import android.text.format.DateUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.utils.date.DateStyle
import com.tencent.mmkv.MMKV
import java.util.Date

object AppStatStore {
    /**
     * Store ids and keys are decoded once, when the object is first used; userStoreId,
     * settingsStoreId and cacheRecordStoreId pick the store, and the other fields are keys inside
     * one.
     */
    private val userStoreId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val dailyStatsKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val dailyStatsJsonKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val settingsStoreId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val bannerUrlKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val lastDateKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val slotNameKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val pagesCountKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val lastAdKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val lastTimestampKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val cacheRecordStoreId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Prefixed to the caller's key by getCounter and incrementCounter, so each caller key gets its
     * own Long counter in the user store.
     */
    private val counterKeyPrefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val pageListKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val openDateKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val expireTimeKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val cityKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val titleKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val subtitleKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val userIdKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val searchHistoryKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val tokenKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val agreeToPrivacyKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val deviceFingerprintKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val themeKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val dailyCountKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Writes the DailyStats record as JSON under dailyStatsKey, the key getDailyStats reads; a
     * null store drops the write.
     */
    private fun saveDailyStats(dailyStats: DailyStats) {
        val mmkv: MMKV? = MmkvManager.getInstance().getMMKV(userStoreId)
        mmkv?.encode(dailyStatsKey, JSON.toJSONString(dailyStats))
    }

    /**
     * Reads the JSON under dailyStatsJsonKey, which saveLifeStats writes, and parses it as
     * LifeStats; returns null when the store is missing, the value is empty or parsing throws.
     */
    private fun loadDailyStats(): LifeStats? {
        try {
            val decodeString = MmkvManager.getInstance().getMMKV(userStoreId)?.decodeString(
                dailyStatsJsonKey, ""
            )
            if (!TextUtils.isEmpty(decodeString)) {
                return JSON.parseObject(decodeString, LifeStats::class.java)
            }
        } catch (th: Exception) {
        }
        return null
    }

    private fun saveLifeStats(lifeStats: LifeStats) {
        val mmkv: MMKV? = MmkvManager.getInstance().getMMKV(userStoreId)
        mmkv?.encode(dailyStatsJsonKey, JSON.toJSONString(lifeStats))
    }

    /**
     * Reads slotNameKey, the key setSlotName writes.
     */
    fun getPageList(): String? {
        val mmkv: MMKV? = MmkvManager.getInstance().getMMKV(settingsStoreId)
        return if (mmkv != null) {
            mmkv.decodeString(slotNameKey, null as String?)
        } else null
    }

    /**
     * Reads userIdKey, the key setDeviceFingerprint writes.
     */
    fun getTitle(): String? {
        val mmkv: MMKV? = MmkvManager.getInstance().getMMKV(settingsStoreId)
        return if (mmkv != null) {
            mmkv.decodeString(userIdKey, null as String?)
        } else null
    }

    /**
     * Returns null when the store is missing, nothing was saved or the JSON cannot be parsed, so
     * recordOpen then starts from a new DailyStats.
     */
    fun getDailyStats(): DailyStats? {
        try {
            val decodeString = MmkvManager.getInstance().getMMKV(userStoreId)?.decodeString(
                dailyStatsKey, ""
            )
            if (!TextUtils.isEmpty(decodeString)) {
                return JSON.parseObject(decodeString, DailyStats::class.java)
            }
        } catch (unused: Exception) {
        }
        return null
    }

    /**
     * Reads subtitleKey, the key setUserId writes.
     */
    fun getSubtitle(): String? {
        val mmkv: MMKV? = MmkvManager.getInstance().getMMKV(settingsStoreId)
        return if (mmkv != null) {
            mmkv.decodeString(subtitleKey, null as String?)
        } else null
    }

    /**
     * Reads tokenKey, the key setSearchKey writes.
     */
    fun getToken(): String? {
        val mmkv: MMKV? = MmkvManager.getInstance().getMMKV(settingsStoreId)
        return if (mmkv != null) {
            mmkv.decodeString(tokenKey, null as String?)
        } else null
    }

    /**
     * Pairs with setSearchHistory on searchHistoryKey.
     */
    fun getSearchHistory(): String? {
        val mmkv: MMKV? = MmkvManager.getInstance().getMMKV(settingsStoreId)
        return if (mmkv != null) {
            mmkv.decodeString(searchHistoryKey, null as String?)
        } else null
    }

    fun setSearchHistory(str: String) {
        val mmkv: MMKV? = MmkvManager.getInstance().getMMKV(settingsStoreId)
        mmkv?.encode(searchHistoryKey, str)
    }

    /**
     * Parses the JSON string array that setCityList stores under pageListKey; a missing store, an
     * empty value or JSON that fails to parse all give an empty list, never null.
     */
    val cityList: List<String>
        get() {
            val mmkv: MMKV? = MmkvManager.getInstance().getMMKV(userStoreId)
            if (mmkv != null) {
                val decodeString = mmkv.decodeString(pageListKey, "")
                if (!TextUtils.isEmpty(decodeString)) {
                    try {
                        return JSON.parseArray(decodeString, String::class.java)
                    } catch (ignored: Exception) {
                    }
                }
            }
            return emptyList()
        }

    /**
     * A stored 0 means nothing was set or the store is missing; the first such read saves now plus
     * one hour through resetExpireTime and returns its own freshly computed value. For example, at
     * 1,000,000 ms it saves and returns about 4,600,000.
     */
    val expireTime: Long
        get() {
            val mmkv: MMKV? = MmkvManager.getInstance().getMMKV(userStoreId)
            var decodeLong = mmkv?.decodeLong(expireTimeKey, 0L) ?: 0L
            if (decodeLong == 0L) {
                resetExpireTime()
                decodeLong = System.currentTimeMillis() + 1000 * 60 * 60
            }
            return decodeLong
        }

    /**
     * The count from the LifeStats record that recordLifeOpen keeps, or 0 when there is none.
     */
    val lifeCount: Int
        get() {
            val loadDailyStats = loadDailyStats()
            return loadDailyStats?.count ?: 0
        }

    /**
     * Pairs with privacyAgreed on agreeToPrivacyKey.
     */
    fun setAgreeToPrivacy(z: Boolean) {
        val mmkv: MMKV? = MmkvManager.getInstance().getMMKV(settingsStoreId)
        mmkv?.encode(agreeToPrivacyKey, z)
    }

    /**
     * Writes themeKey, the key getThemeName reads.
     */
    fun setCity(str: String) {
        val mmkv: MMKV? = MmkvManager.getInstance().getMMKV(settingsStoreId)
        mmkv?.encode(themeKey, str)
    }

    /**
     * Zeroes the Int that dailyCount reads and incrementDailyCount raises.
     */
    fun resetCounter() {
        MmkvManager.getInstance().getMMKV(userStoreId)!!.encode(dailyCountKey, 0)
    }

    /**
     * Reads bannerUrlKey, the key setTitle writes.
     */
    fun getBannerUrl(): String? {
        val mmkv: MMKV? = MmkvManager.getInstance().getMMKV(settingsStoreId)
        return if (mmkv != null) {
            mmkv.decodeString(bannerUrlKey, null as String?)
        } else null
    }

    /**
     * Writes lastAdKey, the key getUserId reads.
     */
    fun setToken(str: String) {
        val mmkv: MMKV? = MmkvManager.getInstance().getMMKV(settingsStoreId)
        mmkv?.encode(lastAdKey, str)
    }

    /**
     * Writes titleKey, the key the deviceFingerprint property reads.
     */
    fun setSubtitle(str: String) {
        val mmkv: MMKV? = MmkvManager.getInstance().getMMKV(settingsStoreId)
        mmkv?.encode(titleKey, str)
    }

    /**
     * Writes bannerUrlKey, the key getBannerUrl reads.
     */
    fun setTitle(str: String) {
        val mmkv: MMKV? = MmkvManager.getInstance().getMMKV(settingsStoreId)
        mmkv?.encode(bannerUrlKey, str)
    }

    /**
     * Stored as a JSON array so cityList can parse it back into a List of String.
     */
    fun setCityList(list: List<String>) {
        MmkvManager.getInstance().getMMKV(userStoreId)?.encode(
            pageListKey, JSON.toJSONString(list)
        )
    }

    /**
     * 1000 * 60 * 60 is 3,600,000 ms, which fits in Int before being added to the Long time.
     */
    fun resetExpireTime() {
        setExpireTime(System.currentTimeMillis() + 1000 * 60 * 60)
    }

    /**
     * Writes subtitleKey, the key getSubtitle reads.
     */
    fun setUserId(str: String) {
        val mmkv: MMKV? = MmkvManager.getInstance().getMMKV(settingsStoreId)
        mmkv?.encode(subtitleKey, str)
    }

    /**
     * Writes tokenKey, the key getToken reads.
     */
    fun setSearchKey(str: String) {
        val mmkv: MMKV? = MmkvManager.getInstance().getMMKV(settingsStoreId)
        mmkv?.encode(tokenKey, str)
    }

    /**
     * Takes epoch milliseconds; saving 0 makes the next expireTime read set a new value.
     */
    fun setExpireTime(j: Long) {
        val mmkv: MMKV? = MmkvManager.getInstance().getMMKV(userStoreId)
        mmkv?.encode(expireTimeKey, j)
    }

    /**
     * Reads pagesCountKey, the key setThemeName writes.
     */
    val agreeFlag: String?
        get() {
            val mmkv: MMKV? = MmkvManager.getInstance().getMMKV(settingsStoreId)
            return if (mmkv != null) {
                mmkv.decodeString(pagesCountKey, null as String?)
            } else null
        }

    /**
     * Reads titleKey, the key setSubtitle writes.
     */
    val deviceFingerprint: String?
        get() {
            val mmkv: MMKV? = MmkvManager.getInstance().getMMKV(settingsStoreId)
            return if (mmkv != null) {
                mmkv.decodeString(titleKey, null as String?)
            } else null
        }

    val dailyCount: Int
        get() {
            val mmkv: MMKV? = MmkvManager.getInstance().getMMKV(userStoreId)
            return mmkv?.decodeInt(dailyCountKey, 0) ?: 0
        }

    /**
     * Checks whether the identifier saved by saveDeviceFingerprint contains the current device
     * identifier, not whether the two are equal; a missing store counts as changed.
     */
    val privacyChanged: Boolean
        get() {
            val mmkv: MMKV? = MmkvManager.getInstance().getMMKV(settingsStoreId)
            return if (mmkv != null) {
                val deviceIdentifier =
                    DeviceParamsBuilder.getDeviceIdentifier(AppHelper.getApplication())
                !mmkv.decodeString(deviceFingerprintKey, "").contains(deviceIdentifier)
            } else true
        }

    /**
     * Writes userIdKey, the key getTitle reads.
     */
    fun setDeviceFingerprint(str: String) {
        val mmkv: MMKV? = MmkvManager.getInstance().getMMKV(settingsStoreId)
        mmkv?.encode(userIdKey, str)
    }

    /**
     * Pairs with getLastTimestamp on lastTimestampKey.
     */
    fun setLastTimestamp(j: Long) {
        val mmkv: MMKV? = MmkvManager.getInstance().getMMKV(userStoreId)
        mmkv?.encode(lastTimestampKey, j)
    }

    /**
     * Keeps a per-day count and a running total. Example: stored count 3, total 10 and a timestamp
     * from earlier today give count 4, total 11; a timestamp from an earlier day gives count 1,
     * total 11.
     */
    fun recordOpen() {
        var dailyStats: DailyStats? = getDailyStats()
        if (dailyStats == null) {
            dailyStats = DailyStats()
        }
        val last = dailyStats.count.toLong()
        val totalCount = dailyStats.total.toLong()
        // DateUtils.isToday compares against the device's current local day, so a new day resets
        // only count, never total.
        if (DateUtils.isToday(dailyStats.timestamp)) {
            dailyStats.count = (last + 1).toInt()
        } else {
            dailyStats.count = 1
        }
        dailyStats.total = (totalCount + 1).toInt()
        // The timestamp is set after the day check, so the next call compares against this open.
        dailyStats.timestamp = System.currentTimeMillis()
        saveDailyStats(dailyStats)
    }

    /**
     * Writes slotNameKey, the key getPageList reads.
     */
    fun setSlotName(str: String) {
        val mmkv: MMKV? = MmkvManager.getInstance().getMMKV(settingsStoreId)
        mmkv?.encode(slotNameKey, str)
    }

    /**
     * Writes pagesCountKey, the key agreeFlag reads.
     */
    fun setThemeName(str: String) {
        val mmkv: MMKV? = MmkvManager.getInstance().getMMKV(settingsStoreId)
        mmkv?.encode(pagesCountKey, str)
    }

    /**
     * Writes cityKey, the key the city property reads.
     */
    fun setBannerUrl(str: String) {
        val mmkv: MMKV? = MmkvManager.getInstance().getMMKV(settingsStoreId)
        mmkv?.encode(cityKey, str)
    }

    /**
     * Reads lastDateKey, the key setLastDate writes.
     */
    fun getSlotName(): String? {
        val mmkv: MMKV? = MmkvManager.getInstance().getMMKV(settingsStoreId)
        return if (mmkv != null) {
            mmkv.decodeString(lastDateKey, null as String?)
        } else null
    }

    /**
     * Reads the current value, 0 if absent, and stores it plus one, so the count runs from 0 again
     * after resetCounter.
     */
    fun incrementDailyCount() {
        val mmkv: MMKV? = MmkvManager.getInstance().getMMKV(userStoreId)
        mmkv?.encode(dailyCountKey, mmkv.decodeInt(dailyCountKey, 0) + 1)
    }

    /**
     * Stores the identifier that privacyChanged later checks against.
     */
    fun saveDeviceFingerprint() {
        val mmkv: MMKV? = MmkvManager.getInstance().getMMKV(settingsStoreId)
        mmkv?.encode(
            deviceFingerprintKey, DeviceParamsBuilder.getDeviceIdentifier(
                AppHelper.getApplication()
            )
        )
    }

    /**
     * True only when saveOpenDate ran on the current calendar day, since both sides use the same
     * YYYY_MM_DD format; with no saved date the comparison is false.
     */
    fun isToday(): Boolean {
        val str = getUserIdStored()
        return DateUtils3.formatDate(Date(), DateStyle.YYYY_MM_DD) == str
    }

    /**
     * Reads lastAdKey, the key setToken writes.
     */
    fun getUserId(): String? {
        val mmkv: MMKV? = MmkvManager.getInstance().getMMKV(settingsStoreId)
        return if (mmkv != null) {
            mmkv.decodeString(lastAdKey, null as String?)
        } else null
    }

    /**
     * Reads cityKey, the key setBannerUrl writes.
     */
    val city: String?
        get() {
            val mmkv: MMKV? = MmkvManager.getInstance().getMMKV(settingsStoreId)
            return if (mmkv != null) {
                mmkv.decodeString(cityKey, null as String?)
            } else null
        }

    /**
     * Returns the date string saveOpenDate writes under openDateKey in the user store.
     */
    fun getUserIdStored(): String? {
        val mmkv: MMKV? = MmkvManager.getInstance().getMMKV(userStoreId)
        return if (mmkv != null) {
            mmkv.decodeString(openDateKey, null as String?)
        } else null
    }

    /**
     * Example: key "x" is read from counterKeyPrefix + "x"; it is 0 when absent or when the store
     * is missing.
     */
    fun getCounter(key: String): Long {
        val mmkv: MMKV? = MmkvManager.getInstance().getMMKV(userStoreId)
        return mmkv?.decodeLong(counterKeyPrefix + key, 0) ?: 0
    }

    /**
     * Defaults to true when never set and is null only when the store is missing; the JvmName
     * keeps the Java getter as getPrivacyAgreed.
     */
    @get:JvmName("getPrivacyAgreed")
    val privacyAgreed: Boolean?
        get() {
            val mmkv: MMKV? = MmkvManager.getInstance().getMMKV(settingsStoreId)
            return mmkv?.decodeBool(agreeToPrivacyKey, true)
        }

    /**
     * Applies the same day-count and total update as recordOpen, but to the LifeStats record under
     * dailyStatsJsonKey, so the two records change independently.
     */
    fun recordLifeOpen() {
        var loadDailyStats = loadDailyStats()
        if (loadDailyStats == null) {
            loadDailyStats = LifeStats()
        }
        val last = loadDailyStats.count.toLong()
        val totalCount = loadDailyStats.total.toLong()
        if (DateUtils.isToday(loadDailyStats.timestamp)) {
            loadDailyStats.count = (last + 1).toInt()
        } else {
            loadDailyStats.count = 1
        }
        loadDailyStats.total = (totalCount + 1).toInt()
        loadDailyStats.timestamp = System.currentTimeMillis()
        saveLifeStats(loadDailyStats)
    }


    /**
     * Picks the key and episode by source type: 1 uses gzdpDrama's numeric dramaId and
     * currentEpisode, 3 uses gzZpDrama's dramaId and current. Example: drama 42 at episode 5 with
     * timestamp 1700 is stored as key "42", value "5,1700".
     */
    fun saveCachedTimestamp(dramaItem: DramaItem?, timestamp: Long) {
        val mmkv: MMKV? = MmkvManager.getInstance().getMMKV(cacheRecordStoreId)
        if (mmkv != null && dramaItem != null) {
            var key = ""
            var episodeNo = 0
            val dramaSourceType = dramaItem.dramaSourceType
            if (dramaSourceType == 1) {
                val dpDrama = dramaItem.gzdpDrama
                if (dpDrama != null) {
                    key = dpDrama.dramaId.toString()
                    episodeNo = dpDrama.currentEpisode
                }
            } else if (dramaSourceType == 3) {
                val zpDrama = dramaItem.gzZpDrama
                if (zpDrama != null) {
                    key = zpDrama.dramaId
                    episodeNo = zpDrama.current
                }
            }
            // Stored under the drama's key as "episode,timestamp"
            mmkv.encode(key, "$episodeNo,$timestamp")
        }
    }

    /**
     * Returns the saved timestamp only if the saved episode equals the item's current one.
     * Example: with "5,1700" stored, current episode 5 gives 1700 and episode 6 gives 0; a missing
     * store, item or record also gives 0.
     */
    fun getCachedTimestamp(dramaItem: DramaItem?): Long {
        val mmkv: MMKV? = MmkvManager.getInstance().getMMKV(cacheRecordStoreId)
        if (mmkv != null && dramaItem != null) {
            var key = ""
            var str = ""
            val dramaSourceType = dramaItem.dramaSourceType
            if (dramaSourceType == 1) {
                val dpDrama = dramaItem.gzdpDrama
                if (dpDrama != null) {
                    key = dpDrama.dramaId.toString()
                    str = dpDrama.currentEpisode.toString()
                }
            } else if (dramaSourceType == 3) {
                val zpDrama = dramaItem.gzZpDrama
                if (zpDrama != null) {
                    key = zpDrama.dramaId
                    str = zpDrama.current.toString()
                }
            }
            val decodeString = mmkv.decodeString(key, "")
            if (!TextUtils.isEmpty(decodeString) && decodeString != null) {
                // Limit 0 splits on every comma and drops trailing empty parts.
                val array =
                    decodeString.split(",", ignoreCase = true, limit = 0).toTypedArray()
                // A value with no second field makes array[1] throw inside the try, so the method
                // falls through and returns 0.
                if (array[0] == str.toString()) {
                    try {
                        return array[1].toLong()
                    } catch (th: Exception) {
                    }
                }
            }
        }
        return 0
    }

    /**
     * Stores today's date in the format isToday compares against.
     */
    fun saveOpenDate() {
        val mmkv: MMKV? = MmkvManager.getInstance().getMMKV(userStoreId)
        mmkv?.encode(openDateKey, DateUtils3.formatDate(Date(), DateStyle.YYYY_MM_DD))
    }

    /**
     * Reads themeKey, the key setCity writes.
     */
    fun getThemeName(): String? {
        val mmkv: MMKV? = MmkvManager.getInstance().getMMKV(settingsStoreId)
        return if (mmkv != null) {
            mmkv.decodeString(themeKey, null as String?)
        } else null
    }

    /**
     * Writes lastDateKey, the key getSlotName reads.
     */
    fun setLastDate(str: String) {
        val mmkv: MMKV? = MmkvManager.getInstance().getMMKV(settingsStoreId)
        mmkv?.encode(lastDateKey, str)
    }

    /**
     * When no value was saved or the store is missing, this returns the current time, so an unset
     * value reads as just now.
     */
    fun getLastTimestamp(): Long {
        val mmkv: MMKV? = MmkvManager.getInstance().getMMKV(userStoreId)
        return mmkv?.decodeLong(lastTimestampKey, System.currentTimeMillis())
            ?: System.currentTimeMillis()
    }

    /**
     * Goes through getCounter, so an absent counter starts at 0 and the first call stores 1.
     */
    fun incrementCounter(key: String) {
        val mmkv: MMKV? = MmkvManager.getInstance().getMMKV(userStoreId)
        if (mmkv != null) {
            mmkv.encode(counterKeyPrefix + key, getCounter(key) + 1)
        }
    }

    private val adShowCountKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /** Counts an ad shown through AdLoadManager, in the user's store beside the other counters. */
    @JvmStatic
    fun recordShow(context: android.content.Context) {
        // Missing key reads as 0, so the first call stores 1 under adShowCountKey.
        val mmkv: MMKV? = MmkvManager.getInstance().getMMKV(userStoreId)
        mmkv?.encode(adShowCountKey, mmkv.decodeInt(adShowCountKey, 0) + 1)
    }
}
