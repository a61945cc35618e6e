/*
 * Home-screen presenter that pulls history, balance, user mode, level and heat-ordered lists from
 * DataCenter and hands each result to the attached DramaHomeView. Binding runs as a chain:
 * loadUserBindInfo checks permission and authorizes, onSuccess passes the ConfigBundle to
 * requestUserBindOf, and a successful bind calls refreshUserInfo(false). refreshUserInfo reads a
 * cached user record or loads and saves a fresh one, and both paths end in dispatchUserInfo.
 * mUserBindInfoShown is shared between them: dispatchUserInfo sets it when a unionId exists and
 * clears it when none does, and loadUserBindInfo exits early while it is set.
 */
package com.syvetor.drama.home

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import org.json.JSONObject

import unnamed.AppHelper
import unnamed.LifecycleController
import unnamed.ConfigBundle
import unnamed.DramaHomeView
import unnamed.LoadCallback
import unnamed.MmkvStorage
import unnamed.StringDecoder
import unnamed.ToastHelper
import unnamed.UserInfo2
import unnamed.UserInfoListener

/**
 * 功能定义：
 * 1、历史列表
 * 2、积分视窗
 * 3、用户等级
 * 4、模式视窗
 * 5、用户信息
 * 6、绑定微信
 */
class DramaHomePresenter : LifecycleController {

    /**
     * 请求绑定微信成功
     * @param context 上下文
     * @param config 渠道微信拉起后返回内容结构解析
     */
    private fun requestUserBindOf(
        context: Context,
        config: ConfigBundle
    ) {
        //发起绑定
        ComponentManager.getInternal().getAccountService().bindAccount(
            config,
            {
                //绑定成功后重新拉去用户最新配置
                refreshUserInfo(false)
            },
            {
                //提示绑定时请求报错
                ToastHelper.showToast(
                    context,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
        )
    }

    /**
     * Set from outside. Every callback uses a safe call, so results arriving after destroy are
     * ignored.
     */
    var view : DramaHomeView? = null

    //是否已经发起绑定（绑定信息是否已经展示）
    private var mUserBindInfoShown = false

    override fun resume() {

    }

    override fun pause() {

    }

    /**
     * 用户模式信息
     */
    fun loadUserMode(){
        DataCenter.getInstance().userMode {
            view?.userModeCallback(it)
        }
    }

    /**
     * 用于展示的历史记录list
     */
    fun loadDramaListHistory(){
        DataCenter.getInstance().requestDramaList{
            view?.dramaListHistoryCallback(it)
        }
    }

    /**
     * 积分的变现提示
     */
    fun loadBalanceInfo(){
        DataCenter.getInstance().getBalanceInfo {
            view?.balanceInfoCallback(it)
        }
    }


    /**
     * 根据用户模式判断是否刷新用户等级
     */
    fun checkAndRefreshUserLevel(){
        // Two nested asynchronous calls. The level is fetched only when containsKeyword accepts
        // the mode; otherwise the view receives no level callback at all.
        DataCenter.getInstance().userMode {
            if (DataCenter.getInstance().containsKeyword(it)) {
                DataCenter.getInstance().getUserExpAndLevel { _, level ->
                    view?.userLevelCallback(level)
                }
            }
        }
    }

    /**
     * 热度由高到低的影片分组数据
     */
    fun loadAllDramaListByHeatType(){
        DataCenter.getInstance().requestAllDramaListByHeatType(DataCenter.REQUEST_TIMEOUT_MS) {
            view?.allDramaListByHeatTypeCallback(it)
        }
    }

    /**
     * 请求绑定微信
     */
    fun loadUserBindInfo(){
        //当前已绑定不处理
        if(mUserBindInfoShown){
            // Returns silently, with no toast, once dispatchUserInfo has recorded a bound account.
            return
        }
        //如果未获取到权限
        if (!AppHelper.isPermissionGrantedFor(AppHelper.getApplication())){
            //提醒未有权限
            ToastHelper.showToast(
                AppHelper.getApplication(),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // Without permission, authorize is never called and the flag stays unchanged, so the
            // method can be retried.
            return
        }
        //执行绑定
        ComponentManager.getInternal().getAccountService()
            .authorize(
                AppHelper.getApplication(),
                object : LoadCallback {
                    // A null config only shows a toast. No binding is attempted and
                    // mUserBindInfoShown stays false.
                    override fun onSuccess(config: ConfigBundle?) {
                        if (config == null){
                            //config空处理
                            ToastHelper.showToast(
                                AppHelper.getApplication(),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                        }else{
                            //预期成功，进入绑定流程
                            requestUserBindOf(
                                AppHelper.getApplication(),
                                config
                            )
                        }
                    }
                    override fun onError(msg: String?) {
                        //绑定流程请求异常
                        ToastHelper.showToast(
                            AppHelper.getApplication(),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    }
                    override fun onCancel() {
                        //用户绑定取消
                        ToastHelper.showToast(
                            AppHelper.getApplication(),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    }
                })
    }

    /**
     * 更新用户信息
     * @param force 为true时优先使用本地缓存的用户信息，无缓存时从接口获取
     */
    fun refreshUserInfo(force: Boolean) {
        // On a cache hit this returns at once, so the account service is not called and nothing is
        // re-saved. An empty stored string, or one that parses to null, falls through to the
        // service load below.
        if (force) {
            val key = JSONObject().apply {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            val cachedUserInfoStr = MmkvStorage.load(key)
            if (!TextUtils.isEmpty(cachedUserInfoStr)) {
                val cachedUserInfo = JSON.parseObject(cachedUserInfoStr, UserInfo2::class.java)
                if (cachedUserInfo != null) {
                    dispatchUserInfo(cachedUserInfo)
                    return //使用本地缓存
                }
            }
        }

        // force is passed on to the service as well.
        ComponentManager.getInternal().getAccountService().loadUserInfo(object : UserInfoListener {
            override fun onSuccess(userInfo: UserInfo2?) {
                // A null user, like onFailure below, ends the refresh without saving anything or
                // notifying the view.
                if (userInfo == null) return
                //落盘用户信息
                val key = JSONObject().apply {
                    put(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    // The user is turned into a string with fastjson, then into an org.json
                    // JSONObject, so it nests inside the key as an object rather than as a string.
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONObject(JSON.toJSONString(userInfo)))
                }
                // Saved before dispatch, so the stored record is written even if the view is
                // already gone.
                MmkvStorage.save(key)

                //发出用户信息到views
                dispatchUserInfo(userInfo)
            }

            override fun onFailure(errorMsg: String?) {
            }
        }, force)
    }

    /*已绑定微信大类下发相关信息*/
    private fun dispatchUserInfo(userInfo: UserInfo2) {
        val unionId = userInfo.unionId
        // An empty unionId resets the flag and sends "" to the view on every call. A bound user
        // notifies the view only on the first call. Example: two refreshes for the same bound user
        // produce one callback.
        if (unionId.isNullOrEmpty()) { //没有unionId默认为没有绑定微信，展示未绑定提示
            if (mUserBindInfoShown) {
                //曾经发现已经绑定，用户在使用途中解绑了微信，还原UI状态和数据，后续可以再次验证是否绑定了微信
                mUserBindInfoShown = false
            }
            view?.userBindInfoCallback("")
        } else { //用户曾经绑定过，这里暂不处理解绑问题，表示此用户已经绑定过微信
            //已经绑定过，无须再次UI&data重复操作
            if (mUserBindInfoShown) {
                return
            }
            mUserBindInfoShown = true

            // Prefers wxImgUrl and falls back to headImgUrl when it is null or empty.
            view?.userBindInfoCallback(
                if (userInfo.wxImgUrl.isNullOrEmpty()) userInfo.headImgUrl else userInfo.wxImgUrl
            )
        }
    }

    override fun destroy() {
        // Drops the view, so later DataCenter or account callbacks reach nothing.
        // mUserBindInfoShown is left as it was.
        this.view = null
    }
}
