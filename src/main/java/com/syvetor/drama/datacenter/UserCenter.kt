/*
 * Loads user info for one lazily created, app-wide instance, either from a locally stored JSON
 * copy or from the account service. Each successful remote result is wrapped in a JSONObject,
 * saved through MmkvStorage and then passed to the caller. refreshUserInfo checks a permission,
 * runs the account service's authorization, uploads the resulting bundle, and on upload success
 * reloads user info remotely. Failures along that path show a toast, and only cancel or an
 * authorization error also hand null to the caller.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.componentprovider.ComponentManager
import org.json.JSONObject
import unnamed.AppHelper
import unnamed.ConfigBundle
import unnamed.LoadCallback
import unnamed.MmkvStorage
import unnamed.StringDecoder
import unnamed.ToastHelper
import unnamed.UserInfo2
import unnamed.UserInfoListener

class UserCenter {

    companion object {

        private val cacheKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private const val MAX_TIME = Long.MAX_VALUE

        private const val MIN_TIME = Long.MIN_VALUE

        private const val expireMillis = 600000L

        private const val timeoutMillis = 30000L

        const val MODE_SINGLE = 1

        const val MODE_REMOTE = 2

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to getInstance share a
         * single UserCenter.
         */
        private val dataCenter = lazy { UserCenter() }

        fun getInstance(): UserCenter {
            return dataCenter.value
        }

    }

    /**
     * With fromCache true a non-empty stored copy is parsed and returned without any service call;
     * an empty one falls through to the service request, which still receives fromCache.
     */
    fun loadUserInfo(fromCache: Boolean, ie: ((UserInfo2?) -> Unit)?) {
        if (fromCache) {
            val cacheJsonObject = JSONObject()
            cacheJsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val cache = MmkvStorage.load(cacheJsonObject)
            if (!TextUtils.isEmpty(cache)) {
                val userInfo2 = JSON.parseObject(cache, UserInfo2::class.java)
                ie?.invoke(userInfo2)
                return
            }
        }

        val accountService = ComponentManager.getInstance().getAccountService()
        accountService.requestUserInfo(UserInfoCallback(ie), fromCache)
    }

    /**
     * Saves each non-null user before invoking the callback, so a later cached load can find it;
     * onFailure does nothing, so the callback is not invoked on failure.
     */
    class UserInfoCallback(@JvmField val callback: ((UserInfo2?) -> Unit)?) : UserInfoListener {

        override fun onFailure(s: String?) {

        }

        override fun onSuccess(user: UserInfo2?) {
            // A null user is neither saved nor reported to the callback.
            if (user == null) {
                return
            }

            val cacheWrapObj = JSONObject()
            cacheWrapObj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // The user is serialized with fastjson and reparsed as an org.json object, so it is
            // stored as a nested object rather than a quoted string.
            cacheWrapObj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONObject(JSON.toJSONString(user)))

            MmkvStorage.save(cacheWrapObj)

            callback?.invoke(user)
        }
    }

    fun refreshUserInfo(callback: ((UserInfo2?) -> Unit)?) {
        // Without the permission the method toasts and returns without calling the account service
        // or the callback.
        if (!AppHelper.isPermissionGrantedFor(AppHelper.getApplication())) {
            ToastHelper.show(AppHelper.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }

        ComponentManager.getInstance().getAccountService().authorize(AppHelper.getApplication(), object : LoadCallback {
            override fun onSuccess(bundle: ConfigBundle?) {
                // A null bundle only shows a toast; the callback is not invoked.
                if (bundle == null) {
                    ToastHelper.show(AppHelper.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else {
                    // On upload success the response is not read; loadUserInfo(false) bypasses the
                    // stored copy to fetch fresh data.
                    ComponentManager.getInstance().getAccountService().uploadAuthResult(bundle,
                        { jsonObject -> loadUserInfo(false, callback) },
                        { error -> ToastHelper.show(AppHelper.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf())) })
                }
            }

            // Cancel and error both pass null so a waiting caller can finish.
            override fun onCancel() {
                ToastHelper.show(AppHelper.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                callback?.invoke(null)
            }

            override fun onError(errorMessage: String?) {
                ToastHelper.show(AppHelper.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                callback?.invoke(null)
            }
        })
    }
}
