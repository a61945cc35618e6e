/*
 * Builds the URLs of the app's web pages and opens them through ARouter, passing each URL as a
 * string extra of a decoded route. A URL starts either with a base path chosen through
 * DeviceParamsBuilder or with DeviceParamsBuilder's saved id, followed by decoded segments. Most
 * paths are vals computed once, when the object is first touched, so later changes to the device
 * id state or the push flag do not alter them. getProfilePath, getHomePathWithParam and the
 * navigate methods append their extra parts at call time. The jump and request methods first ask
 * OperateModeUtil for the operate mode asynchronously, then pick a page, a float window or a
 * callback value from that mode and from DataCenter's answers.
 */
package com.syvetor.drama.constant

import android.app.Activity
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import org.json.JSONObject
import unnamed.DecimalMath
import unnamed.DeviceParamsBuilder
import unnamed.FeatureFlags
import unnamed.Keys
import unnamed.SensorsTracker
import unnamed.StringDecoder

/**
 * ARouter 跳转路径
 */
object DramaRouterPath {

    private val primaryBasePath = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val fallbackBasePath = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Returns the primary base when DeviceParamsBuilder reports no id set, otherwise the fallback.
     * It is read only while initializing withdrawPagePath, recordPath and withdrawPath, so those
     * keep the choice made at first access.
     */
    private fun selectBasePath(): String {
        return if (DeviceParamsBuilder.isIdNotSet()) primaryBasePath else fallbackBasePath
    }

    private val pathSuffix = Keys.pathSuffix

    val withdrawPagePath = selectBasePath() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pathSuffix

    val recordPath = selectBasePath() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pathSuffix

    /**
     * Each page val below puts the saved id, queried with the push flag as it is at that moment,
     * in front of its own decoded segment. The result is fixed at object initialization, and the
     * getter just returns it.
     */
    private val vipPath = DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    fun getVipPath(): String {
        return vipPath
    }

    private val taskPath =
        DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    fun getTaskPath(): String {
        return taskPath
    }

    private val adPath =
        DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    fun getAdPath(): String {
        return adPath
    }

    private val shopPath =
        DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun getShopPath(): String {
        return shopPath
    }


    private val coinPath =
        DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun getCoinPath(): String {
        return coinPath
    }

    private val inviteePath =
        DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun getProfilePath(): String {
        // Built anew on every call from withdrawPath, the path suffix and the params provider's
        // current URL params, so the params stay fresh while the base stays as it was at
        // initialization.
        return withdrawPath + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + Keys.pathSuffix + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ComponentManager.getInstance().getParamsProvider().getUrlParams()
    }

    fun getInviteePath(): String {
        return inviteePath
    }

    private val playPath =
        DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun getPlayPath(): String {
        return playPath
    }

    private val detailPath =
        DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun getDetailPath(): String {
        return detailPath
    }

    private val homePath =
        DeviceParamsBuilder.getSavedId(FeatureFlags.isPushEnabled()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun getHomePath(): String {
        return homePath
    }

    fun getHomePathWithParam(param: String): String {
        // The param is appended after a decoded separator, with no encoding and no empty check.
        return homePath + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + param
    }

    fun openDetailPage(detailId: String) {
        // An empty id opens the bare detail path; a non-empty one is appended after a decoded
        // separator.
        val targetPath = if (!TextUtils.isEmpty(detailId)) {
            detailPath + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + detailId
        } else {
            detailPath
        }
        // Opens the decoded route, handing over the chosen URL as a string extra and setting a
        // boolean extra to true; most navigations in this object follow the same pattern.
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), targetPath)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true).navigation()
    }

    /**
     * 跳转到提现页面
     */
    fun jumpToWithdrawDefault(activity: Activity?) {
        // Delegates with hasDraw false, which through jumpToWithdraw also means adToMax false.
        jumpToWithdraw(activity, false)
    }

    /**
     * 跳转到提现
     */
    fun jumpToWithdrawAd(activity: Activity?, adToMax: Boolean) {
        // Delegates with hasDraw false, so in the invitee case no extra segment is appended.
        jumpToWithDrawShowGuide(activity, adToMax, false)
    }


    /**
     * 跳转到提现
     */
    fun jumpToWithdraw(activity: Activity?, hasDraw: Boolean) {

        jumpToWithDrawShowGuide(activity, false, hasDraw)
    }

    /**
     * 跳转
     */
    fun jumpToWithDrawShowGuide(activity: Activity?, adToMax: Boolean, hasDraw: Boolean) {
        // The decision runs inside the operate mode callback, so navigation happens whenever that
        // result arrives, not necessarily before this method returns.
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            if (operateMode == 5) {
                // Mode 5 records a default analytics event and opens the vip page with an extra
                // decoded segment, ignoring activity, adToMax and hasDraw.
                SensorsTracker.trackDefaultEvent()
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), getVipPath() + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true).navigation()
            } else {
                DataCenter.getInstance().userMode { name ->
                    run {
                        // A null name sends the user to the invitee page. A non-null name that
                        // matches neither keyword check leads to no action at all.
                        if (name != null) {
                            // containsKeyword2 is checked before containsKeyword, so a name
                            // matching both opens the play page.
                            if (DataCenter.getInstance().containsKeyword2(name)) {
                                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), getPlayPath())
                                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true).navigation()
                            } else if (DataCenter.getInstance().containsKeyword(name)) {
                                // The float window needs an activity; with a null activity this
                                // branch does nothing.
                                activity?.let { activity ->
                                    if (adToMax) {
                                        DataCenter.getInstance().currentBalanceCouldWithDrawInfo { withDrawInfo ->
                                            run {
                                                // Without withdraw info, the float window opens with
                                                // its decoded flag set to false and no balance
                                                // lookup.
                                                if (withDrawInfo == null) {
                                                    DramaCommonWebView.floatWindow.showWithParams(activity, JSONObject().apply {
                                                        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                                                    })
                                                } else {
                                                    DataCenter.getInstance().getBalanceInfo {
                                                        // The flag is true when the withdraw amount is not
                                                        // greater than the fetched balance. An amount of
                                                        // "10" against a balance of 15 gives true, while
                                                        // "20" against 15 gives false. The balance is passed
                                                        // to the comparison in its string form.
                                                        if (!DecimalMath.isGreaterThan(
                                                                withDrawInfo.amount,
                                                                it.balance.toString()
                                                            )
                                                        ) {
                                                            DramaCommonWebView.floatWindow.showWithParams(activity, JSONObject().apply {
                                                                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                                                            })
                                                        } else {
                                                            DramaCommonWebView.floatWindow.showWithParams(activity, JSONObject().apply {
                                                                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                                                            })
                                                        }

                                                    }
                                                }
                                            }
                                        }

                                    } else {
                                        // Without adToMax, the float window opens with no
                                        // parameters and no balance lookup.
                                        DramaCommonWebView.floatWindow.showWithParams(activity, null)
                                    }
                                }
                                Unit
                            }
                        } else {
                            // hasDraw decides only whether a decoded segment is appended to the
                            // invitee path.
                            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (hasDraw) getInviteePath() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) else getInviteePath())
                                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true).navigation()
                        }

                    }
                }
            }
        }

    }

    /**
     * Like withdrawPagePath and recordPath, it keeps the base path selected at initialization;
     * getProfilePath builds on it.
     */
    private val withdrawPath = selectBasePath() + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun getWithdrawPath(): String {
        return withdrawPath
    }


    /**
     * Returns the primary base whichever one selectBasePath picked, and getFallbackBasePath does
     * the same for the other base.
     */
    fun getPrimaryBasePath(): String {
        return primaryBasePath
    }

    fun getFallbackBasePath(): String {
        return fallbackBasePath
    }


    /**
     * Reports a page URL through the callback instead of opening it. Mode 4 yields the ad path,
     * mode 5 the vip path, and any other mode waits for DataCenter's withdraw guide result.
     */
    fun requestFuLiPage(callback: (String) -> Unit) {
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            if (operateMode == 4) { //广告页面
                callback(getAdPath())
            } else if (operateMode == 5) { // 会员页面
                callback(getVipPath())
            } else {
                DataCenter.getInstance().getWithdrawGuideTest { result ->
                    if (UserUtil.isCode1102(result) || UserUtil.isCode1103(result) || UserUtil.isCode1107(result) || UserUtil.isCode1106(result) || UserUtil.isCode1104(
                            result
                        )
                    ) {
                        // If any of the five UserUtil code checks passes, the callback gets the
                        // invitee path with an extra decoded segment. Every other result gets the
                        // task path.
                        callback(getInviteePath() + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    } else {
                        callback(getTaskPath())
                    }
                }
            }
        }
    }

    fun navigateToWithdraw() {
        // Opens the withdraw page URL with the current URL params appended. It sets one decoded
        // boolean extra to false and another to true, unlike the single true flag used by the jump
        // methods.
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), withdrawPagePath + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ComponentManager.getInstance().getParamsProvider().getUrlParams()).withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false).withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true).navigation()
    }

    fun navigateToRecord() {
        // Works like navigateToWithdraw but uses recordPath: the base is the one fixed at
        // initialization, while the params are read at call time.
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), recordPath + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ComponentManager.getInstance().getParamsProvider().getUrlParams()).withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false).withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true).navigation()
    }

}
