/*
 * Decides whether this device is in a test group by comparing the code from
 * CodeChecker.currentCode(), as text, against configuration strings. A lazily created singleton
 * holds nullable string parameters. Each parameter is filled from AppStatStore on its first
 * non-null read and written back to AppStatStore when set to a non-null value. checkTestUser reads
 * rule entries from channelId and caches both the yes/no answer and the parsed group ID.
 * matchesTestGroup splits any parameter value into items and checks whether the current code is
 * one of them. An in-memory enabled flag, true by default, combines with the sessionToken check in
 * isCustomerDialogGroup.
 */
package com.syvetor.drama.util

import android.text.TextUtils
import unnamed.AppStatStore
import unnamed.CodeChecker
import unnamed.StringDecoder

/**
 * 用户分组测试管理类
 *
 * 用于判断当前设备是否为测试用户
 *
 * 单例模式，全局唯一实例
 */
class UserGroupTestManager private constructor() {

    companion object {
        /**
         * 单例实例（懒加载，线程安全）
         */
        private val userGroupTestManager: UserGroupTestManager by lazy { UserGroupTestManager() }

        /**
         * 获取单例实例
         *
         * @return UserGroupTestManager 实例
         */
        fun getInstanceLazy(): UserGroupTestManager {
            // The instance is built on the first call. Kotlin's default lazy mode synchronizes
            // initialization, so concurrent first calls share one instance.
            return userGroupTestManager
        }
    }

    // ========== 测试用户缓存 ==========
    /**
     * 是否是测试用户的检查结果
     * null: 未检查过
     */
    private var mIsTestUser: Boolean? = null

    /**
     * 测试分组ID（从 channelId 解析）
     */
    private var testGroupId: Int? = null

    /**
     * 功能开关
     */
    private var mIsEnabled: Boolean = true

    // ========== 参数读取器（字段 getter/setter）==========
    // 字段为空时从 AppStatStore 读取，设置非空值时同步写入 AppStatStore

    var sessionToken: String? = null
        get() {
            // Only a null field triggers a store read. Once a non-null value is cached, it is
            // returned without consulting AppStatStore again, so later changes made directly in
            // the store are not seen. If the store also yields null, the next read queries it
            // again.
            if (field == null) {
                field = AppStatStore.getTitle()
            }
            return field
        }
        set(token) {
            field = token
            // Setting null clears only the in-memory field and leaves the stored value as it was,
            // so the next read reloads the stored value. The other parameters below follow the
            // same pattern.
            if (token != null) {
                AppStatStore.setDeviceFingerprint(token)
            }
        }

    var deviceId: String? = null
        get() {
            if (field == null) {
                field = AppStatStore.getPageList()
            }
            return field
        }
        set(deviceId) {
            field = deviceId
            if (deviceId != null) {
                AppStatStore.setSlotName(deviceId)
            }
        }

    var channelId: String? = null
        get() {
            if (field == null) {
                // channelId supplies the rules for checkTestUser. Because that result is cached,
                // changing channelId after the first check has no effect on it.
                field = AppStatStore.agreeFlag
            }
            return field
        }
        set(channelId) {
            field = channelId
            if (channelId != null) {
                AppStatStore.setThemeName(channelId)
            }
        }

    var userGroup: String? = null
        get() {
            if (field == null) {
                field = AppStatStore.getSearchHistory()
            }
            return field
        }
        set(userGroup) {
            field = userGroup
            if (userGroup != null) {
                AppStatStore.setSearchHistory(userGroup)
            }
        }

    var manufacturer: String? = null
        get() {
            if (field == null) {
                field = AppStatStore.getUserId()
            }
            return field
        }
        set(manufacturer) {
            field = manufacturer
            if (manufacturer != null) {
                AppStatStore.setToken(manufacturer)
            }
        }

    var osVersion: String? = null
        get() {
            if (field == null) {
                field = AppStatStore.getSubtitle()
            }
            return field
        }
        set(osVersion) {
            field = osVersion
            if (osVersion != null) {
                AppStatStore.setUserId(osVersion)
            }
        }

    var buildType: String? = null
        get() {
            if (field == null) {
                field = AppStatStore.getThemeName()
            }
            return field
        }
        set(buildType) {
            field = buildType
            if (buildType != null) {
                AppStatStore.setCity(buildType)
            }
        }

    var regionCode: String? = null
        get() {
            if (field == null) {
                field = AppStatStore.getSlotName()
            }
            return field
        }
        set(regionCode) {
            field = regionCode
            if (regionCode != null) {
                AppStatStore.setLastDate(regionCode)
            }
        }

    var appVersion: String? = null
        get() {
            if (field == null) {
                field = AppStatStore.getToken()
            }
            return field
        }
        set(appVersion) {
            field = appVersion
            if (appVersion != null) {
                AppStatStore.setSearchKey(appVersion)
            }
        }

    var carrier: String? = null
        get() {
            if (field == null) {
                field = AppStatStore.deviceFingerprint
            }
            return field
        }
        set(carrier) {
            field = carrier
            if (carrier != null) {
                AppStatStore.setSubtitle(carrier)
            }
        }

    var packageName: String? = null
        get() {
            if (field == null) {
                field = AppStatStore.getBannerUrl()
            }
            return field
        }
        set(packageName) {
            field = packageName
            if (packageName != null) {
                AppStatStore.setTitle(packageName)
            }
        }

    init {
        // 默认开启
        mIsEnabled = true
    }

    /**
     * 获取测试分组ID
     *
     * @return 测试分组ID（默认30）
     */
    fun getTestGroupId(): Int = testGroupId ?: 30

    // ========== 测试用户检查 ==========

    /**
     * 检查是否是测试用户
     * 在 channelId 的各条规则中查找与当前编码一致的一条，并解析其分组ID
     *
     * @return true: 是测试用户，false: 不是测试用户
     */
    fun checkTestUser(): Boolean {
        // The result is memoized, including a false result. Later calls return it without reading
        // channelId or the current code again, and nothing in this class resets mIsTestUser.
        if (mIsTestUser != null) return mIsTestUser!!

        val channelConfig = channelId
        if (channelConfig == null) {
            mIsTestUser = false
            return false
        }
        if (channelConfig.isEmpty()) {
            mIsTestUser = false
            return false
        }

        // The comparison is textual, so an entry such as "07" would not match a current code of 7.
        val currentGroup = CodeChecker.currentCode().toString()
        val channels = channelConfig.split(*arrayOf<String>())
        for (channel in channels) {
            // In each entry, the first part must equal the current code and the second part is the
            // group ID. For example, parts ["7", "45"] with a current code of 7 returns true and
            // sets testGroupId to 45.
            val parts = channel.split(*arrayOf<String>())
            if (parts.size > 1 && currentGroup == parts[0]) {
                try {
                    // The flag is set before the ID is parsed. If toInt throws on a value such as
                    // "4x", the exception is swallowed and the loop continues. Unless a later
                    // matching entry parses, the final fallback overwrites the flag with false.
                    mIsTestUser = true
                    // 设置分组ID
                    testGroupId = parts[1].toInt()
                    return true
                } catch (ignored: Exception) {
                }
            }
        }

        mIsTestUser = false
        return false
    }

    // ========== 开关方法 ==========

    /**
     * 始终返回 true
     */
    fun isAlwaysEnabled(): Boolean {
        return true
    }

    /**
     * 设置功能开关
     */
    fun setEnabled(enabled: Boolean) {
        // The flag lives only in memory, so it starts at true again with each new instance. It
        // drives isEnabled, isTestEnabled and therefore isCustomerDialogGroup.
        mIsEnabled = enabled
    }

    /**
     * 获取功能开关状态
     */
    fun isEnabled(): Boolean {
        return mIsEnabled
    }

    /**
     * 获取功能开关状态
     */
    fun isTestEnabled(): Boolean {
        // Reads the same flag as isEnabled.
        return mIsEnabled
    }

    // ========== 通用匹配方法 ==========

    /**
     * 检查当前编码是否在给定值拆分出的分组列表中
     *
     * @param targetValue 待检查字段的值
     * @return true: 在测试分组中，false: 不在测试分组中
     */
    fun matchesTestGroup(targetValue: String?): Boolean {
        // A null or empty value never matches, so an unset parameter always counts as outside
        // every test group.
        if (targetValue == null || TextUtils.isEmpty(targetValue)) return false

        val currentGroupId = CodeChecker.currentCode().toString()
        try {
            val splitRegex = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // dropLastWhile removes trailing empty strings, so a value ending in the separator
            // adds no blank item at the end.
            val matchedValues = targetValue.split(Regex(splitRegex)).dropLastWhile { it.isEmpty() }

            for (value in matchedValues) {
                // Requires exact string equality and returns on the first matching item.
                if (currentGroupId == value) return true
            }
            return false
        } catch (e: Exception) {
            return false
        }
    }

    // ========== 具体参数的判断方法 ==========

    /**
     * 判断 deviceId 是否在测试分组中
     */
    fun isDeviceIdInTestGroup(): Boolean {
        // Each wrapper goes through the property getter, so calling it may load that field from
        // AppStatStore.
        return matchesTestGroup(deviceId)
    }

    /**
     * 判断 sessionToken 是否在测试分组中
     */
    fun isSessionTokenInTestGroup(): Boolean {
        return matchesTestGroup(sessionToken)
    }

    /**
     * 判断 userGroup 是否在测试分组中
     */
    fun isUserGroupInTestGroup(): Boolean {
        return matchesTestGroup(userGroup)
    }

    /**
     * 判断 packageName 是否在测试分组中
     */
    fun isManufacturerInTestGroup(): Boolean {
        return matchesTestGroup(packageName)
    }

    /**
     * 判断 osVersion 是否在测试分组中
     */
    fun isOsVersionInTestGroup(): Boolean {
        return matchesTestGroup(osVersion)
    }

    /**
     * 判断 carrier 是否在测试分组中
     */
    fun isCarrierInTestGroup(): Boolean {
        return matchesTestGroup(carrier)
    }

    /**
     * 判断 buildType 是否在测试分组中
     */
    fun isBuildTypeInTestGroup(): Boolean {
        return matchesTestGroup(buildType)
    }

    /**
     * 判断 appVersion 是否在测试分组中
     */
    fun isAppVersionInTestGroup(): Boolean {
        return matchesTestGroup(appVersion)
    }

    /**
     * 判断 regionCode 是否在测试分组中
     */
    fun isChannelIdInTestGroup(): Boolean {
        return matchesTestGroup(regionCode)
    }

    /**
     * 检查是否是任一配置的测试用户
     */
    fun isInAnyTestGroup(): Boolean {
        // Only these four fields are consulted. Evaluation stops at the first true result, so
        // fields later in the chain are then neither checked nor loaded from the store.
        return isCarrierInTestGroup() || isOsVersionInTestGroup() || isSessionTokenInTestGroup() || isUserGroupInTestGroup()
    }

    /**
     * Whether the member page shows the customer dialog: the same test as the B page (tests on, sessionToken not in a test group).
     */
    fun isCustomerDialogGroup(): Boolean {
        // A null or empty sessionToken counts as no match, so this returns true whenever the flag
        // is on and the token does not list the current code.
        return isTestEnabled() && !isSessionTokenInTestGroup()
    }
}
