/*
 * Decodes a fixed set of strings through StringDecoder and picks among them at run time. The
 * resolve methods read three things: the cached drama index from DataCenter, the test-user flag
 * from UserGroupTestManager and, for the title only, a cached withdraw-guide value plus an
 * AppStatStore counter. Each method checks a fastAdConfig status of 1 before test-user membership,
 * and test-user membership before its default. Nothing here writes state back.
 */
package unnamed

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager

object PageSource {
    /**
     * Mutable list, filled once with three decoded strings. The pages getter returns this same
     * instance, so a change made through either name is seen by both.
     */
    val pageTitles: ArrayList<String> = ArrayList<String>().apply {
        add(StringDecoder.decode(
     byteArrayOf(),
     byteArrayOf()
  ))
        add(StringDecoder.decode(
     byteArrayOf(),
     byteArrayOf()
  ))
        add(StringDecoder.decode(
     byteArrayOf(),
     byteArrayOf()
  ))
    }

    @JvmField
    val fallbackTitle: String = StringDecoder.decode(
     byteArrayOf(),
     byteArrayOf()
  )
    @JvmField
    val lockedHint: String = StringDecoder.decode(
     byteArrayOf(),
     byteArrayOf()
  )
    @JvmField
    val upgradeHint: String = StringDecoder.decode(
     byteArrayOf(),
     byteArrayOf()
  )
    @JvmField
    val trialNotice: String = StringDecoder.decode(
     byteArrayOf(),
     byteArrayOf()
  )

    private val defaultLabel: String = StringDecoder.decode(
     byteArrayOf(),
     byteArrayOf()
  )
    private val testGroupLabel: String = StringDecoder.decode(
     byteArrayOf(),
     byteArrayOf()
  )
    private val fallbackLabel: String = StringDecoder.decode(
     byteArrayOf(),
     byteArrayOf()
  )
    private val expiredLabel: String = StringDecoder.decode(
     byteArrayOf(),
     byteArrayOf()
  )
    private val testExpiredLabel: String = StringDecoder.decode(
     byteArrayOf(),
     byteArrayOf()
  )

    @JvmField
    val shareText: String = StringDecoder.decode(
     byteArrayOf(),
     byteArrayOf()
  )

    private val freeLabel: String = StringDecoder.decode(
     byteArrayOf(),
     byteArrayOf()
  )
    private val freeHint: String = StringDecoder.decode(
     byteArrayOf(),
     byteArrayOf()
  )
    private val testFreeHint: String = StringDecoder.decode(
     byteArrayOf(),
     byteArrayOf()
  )

    @JvmField
    val bannerText: String = StringDecoder.decode(
     byteArrayOf(),
     byteArrayOf()
  )

    private val defaultTip: String = StringDecoder.decode(
     byteArrayOf(),
     byteArrayOf()
  )
    private val vipTip: String = StringDecoder.decode(
     byteArrayOf(),
     byteArrayOf()
  )
    private val testVipTip: String = StringDecoder.decode(
     byteArrayOf(),
     byteArrayOf()
  )

    /** Position ids that open directly, without the ad page. */
    val pages: ArrayList<String> get() = pageTitles

    // Ad position ids of the drama pages (hidden like the strings above)
    @JvmField val key: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val pauseKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val default: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Unlike the properties above, these functions run StringDecoder.decode again on every call
     * and cache nothing.
     */
    @JvmStatic fun getSource(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmStatic fun getPageId(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmStatic fun defaultValue(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmStatic fun current(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmStatic fun currentSource(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmStatic fun adPosition(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmStatic fun playUrl(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmStatic fun coverUrl(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmStatic fun getDefaultPositionId(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * A null cached index or a missing fastAdConfig makes the status test false instead of
     * throwing, so the checks fall through to the test-user step. Example: status 0, not a test
     * user, withdraw guide 7 and counter 0 gives defaultLabel. Counter 2, or a guide value other
     * than 7, gives fallbackLabel.
     */
    fun resolveTitle(): String {
        val fastAd = DataCenter.getInstance().getDramaIndexByCache()?.fastAdConfig
        if (fastAd?.status == 1) {
            return expiredLabel
        }
        if (UserGroupTestManager.getInstanceLazy().checkTestUser()) {
            return testExpiredLabel
        }

        val grayUrl = DataCenter.getInstance().getCachedWithdrawGuide()
        if (grayUrl == 7) {
            val store = AppStatStore
            // defaultLabel also serves as the counter key, so changing that decoded string changes
            // which counter is read. This method only reads the counter and never increments it.
            val markerKey = defaultLabel

            // the default label is shown only while its counter is still zero
            if (store.getCounter(markerKey) >= 1) {
                return fallbackLabel
            }

            return defaultLabel
        }

        return fallbackLabel
    }

    /**
     * Uses resolveTitle's order without the withdraw-guide branch: status 1 gives freeHint, a test
     * user gives testFreeHint, and anything else gives freeLabel.
     */
    fun resolveHint(): String {
        val fastAd = DataCenter.getInstance().getDramaIndexByCache()?.fastAdConfig
        if (fastAd?.status == 1) {
            return freeHint
        }
        if (UserGroupTestManager.getInstanceLazy().checkTestUser()) {
            return testFreeHint
        }
        return freeLabel
    }

    /**
     * Checks only test-user membership and ignores fastAdConfig. Its fallback is the same
     * defaultLabel that resolveTitle can return.
     */
    fun resolveLockedHint(): String {
        if (UserGroupTestManager.getInstanceLazy().checkTestUser()) {
            return testGroupLabel
        }
        return defaultLabel
    }

    /**
     * Status 1 gives vipTip even for a test user; otherwise a test user gets testVipTip and
     * everyone else defaultTip.
     */
    fun resolveTip(): String {
        val fastAd = DataCenter.getInstance().getDramaIndexByCache()?.fastAdConfig
        if (fastAd?.status == 1) {
            return vipTip
        }
        if (UserGroupTestManager.getInstanceLazy().checkTestUser()) {
            return testVipTip
        }
        return defaultTip
    }

}
