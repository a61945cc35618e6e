/*
 * Builds and sends JSON POST requests for the drama feature through one lazily created client
 * instance. Every request method follows the same sequence: sign a request path from a saved id
 * and decoded segments, build the device JSON, add that method's fields, wrap the result with
 * wrapJson, and pass it to sendRequest. In some methods the fields go into a separate parameter
 * object. That object is serialized, encrypted with the user id and a millisecond timestamp, and
 * sent next to that same timestamp. sendRequest then picks postJson or postCompressed by looking
 * at the signed URL. CryptoConfig.isPushEnabled() is read again at each step, so the saved id, the
 * signature and the wrapping all follow the flag's current value.
 */
package com.syvetor.drama.model

import android.text.TextUtils
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AppContext
import unnamed.AppStateHolder
import unnamed.BaseVolleyClient
import unnamed.Callbacks3
import unnamed.CryptoConfig
import unnamed.HttpSender
import unnamed.JsonRequestHelper
import unnamed.ListItemBean
import unnamed.Listeners
import unnamed.ParamEncryptor
import unnamed.RequestBuilder3
import unnamed.StringDecoder

/**
 * 剧集相关的网络数据请求类
 */
class DramaNetModel : BaseVolleyClient(AppContext.getApplication()) {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still create a single
         * instance, built with the application context.
         */
        private val dramaNetLazy = lazy { DramaNetModel() }

        /**
         * Returns the same instance on every call; the first call constructs it.
         */
        fun getInstance(): DramaNetModel {
            return dramaNetLazy.value
        }
    }

    /**
     * Returns the decoded value of a byte pair as this client's request path.
     */
    override fun buildRequestPath(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Sends only the device JSON, signed against this client's request path. Compare
     * requestDefault, which signs against a second decoded segment instead.
     */
    fun requestDefaultParams(
        successListener: Callbacks3.SuccessCallback<JSONObject>,
        errorListener: Callbacks3.ErrorCallback
    ) {
        // The push flag picks which saved id is used and is also passed into the signature, so
        // both follow the same setting.
        val requestPath = RequestBuilder3.buildRawSignature(
            RequestBuilder3.getSavedId(CryptoConfig.isPushEnabled()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            this.requestPath,
            CryptoConfig.isPushEnabled())

        val defaultJson =
            RequestBuilder3.buildWrappedDeviceJson( context,
            )

        // wrapJson receives the same flag, so the body wrapping matches the signing mode chosen
        // above.
        val realRequest = RequestBuilder3.wrapJson(defaultJson,CryptoConfig.isPushEnabled())
        sendRequest(requestPath,realRequest,successListener,errorListener)
    }

    /**
     * 参数加密后连同时间戳一起提交
     */
    fun requestWithTimestamp(
        successListener: Listeners.SuccessListener<JSONObject>,
        errorListener: Listeners.ErrorListener
    ) {
        val requestPath = RequestBuilder3.buildRawSignature(
            RequestBuilder3.getSavedId(CryptoConfig.isPushEnabled()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            this.requestPath,
            CryptoConfig.isPushEnabled())

        // The only parameter is the fixed number 2. It travels inside the encrypted string, not as
        // a plain field.
        val paramsJson = JSONObject()
        paramsJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),2)

        val defaultJson =
            RequestBuilder3.buildWrappedDeviceJson( context,
            )
        // One clock reading serves as both the encryption nonce and the sent timestamp field. For
        // example, a reading of 1700 is encrypted as "1700" and sent as 1700. Reading the clock
        // twice could make the two values differ.
        val timeStampStr = System.currentTimeMillis()
        // If the user id is empty or encryption throws, encryptWithToken returns "", so the
        // request still goes out with an empty encrypted field.
        defaultJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), encryptWithToken(paramsJson.toString(),timeStampStr))
        defaultJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timeStampStr)

        val realRequest = RequestBuilder3.wrapJson(defaultJson,CryptoConfig.isPushEnabled())

        sendRequest(requestPath,realRequest,successListener,errorListener)

    }

    /**
     * 参数加密后连同时间戳一起提交
     */
    fun submitInfo(id: String, first: Int, second: Int, firstText: String, secondText: String, third: Int,
        successListener: Listeners.SuccessListener<JSONObject>,
        errorListener: Listeners.ErrorListener
    ) {
        val requestPath = RequestBuilder3.buildRawSignature(
            RequestBuilder3.getSavedId(CryptoConfig.isPushEnabled()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            this.requestPath,
            CryptoConfig.isPushEnabled())

        // The six arguments go into the parameter object, so none of them appear in clear in the
        // body. Only the encrypted string and the timestamp do.
        val paramsJson = JSONObject()
        paramsJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), id)
        paramsJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), first)
        paramsJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), second)
        paramsJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), firstText)
        paramsJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), secondText)
        paramsJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), third)

        val defaultJson =
            RequestBuilder3.buildWrappedDeviceJson( context,
            )
        val timeStampStr = System.currentTimeMillis()
        defaultJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), encryptWithToken(paramsJson.toString(),timeStampStr))
        defaultJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timeStampStr)

        val realRequest = RequestBuilder3.wrapJson(defaultJson,CryptoConfig.isPushEnabled())
        sendRequest(requestPath,realRequest,successListener,errorListener)
    }

    /**
     * 参数加密后连同时间戳一起提交
     */
    fun submitValue(value:Double? = null,
        successListener: Listeners.SuccessListener<JSONObject>,
        errorListener: Listeners.ErrorListener
    ) {
        val requestPath = RequestBuilder3.buildRawSignature(
            RequestBuilder3.getSavedId(CryptoConfig.isPushEnabled()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            this.requestPath,
            CryptoConfig.isPushEnabled())

        val paramsJson = JSONObject()
        // The fixed 1 is always present. The value key is added only when a value is passed, so
        // the default null sends just the 1.
        paramsJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),1)
        value?.let {
            // `it` is a non-null Double here, so org.json's put(String, double) is used, which
            // throws JSONException for NaN or infinite values.
            paramsJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it)
        }

        val defaultJson =
            RequestBuilder3.buildWrappedDeviceJson( context,
            )
        val timeStampStr = System.currentTimeMillis()
        defaultJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), encryptWithToken(paramsJson.toString(),timeStampStr))
        defaultJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timeStampStr)

        val realRequest = RequestBuilder3.wrapJson(defaultJson,CryptoConfig.isPushEnabled())

        sendRequest(requestPath,realRequest,successListener,errorListener)

    }

    /**
     * Unlike the encrypted submit methods, these fields sit directly on the device JSON in clear.
     * The path uses a second decoded segment rather than this client's request path.
     */
    fun submitEvent(type:Int, value:Int, time:Int, param2: String?,
                    successListener: Listeners.SuccessListener<JSONObject>,
                    errorListener: Listeners.ErrorListener
    ) {
        val requestPath = RequestBuilder3.buildRawSignature(
            RequestBuilder3.getSavedId(CryptoConfig.isPushEnabled()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            CryptoConfig.isPushEnabled())

        val defaultJson =
            RequestBuilder3.buildWrappedDeviceJson( context,
            )

        defaultJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type)
        defaultJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
        defaultJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), time)
        // The timestamp here is a plain field taken at build time; it is not used as an encryption
        // nonce.
        defaultJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
        // TextUtils.isEmpty is true for both null and "", so param2 is added only when it has at
        // least one character.
        if (!TextUtils.isEmpty(param2)){
            defaultJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), param2)
        }
        val realRequest = RequestBuilder3.wrapJson(defaultJson,CryptoConfig.isPushEnabled())
        sendRequest(requestPath,realRequest,successListener,errorListener)

    }

    /**
     * 提交条目信息，参数加密后连同时间戳一起提交
     */
    fun submitRecordItem(item: ListItemBean,
                         successListener: Listeners.SuccessListener<JSONObject>,
                         errorListener: Listeners.ErrorListener
    ) {
        val requestPath = RequestBuilder3.buildRawSignature(
            RequestBuilder3.getSavedId(CryptoConfig.isPushEnabled()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            this.requestPath,
            CryptoConfig.isPushEnabled())

        val paramsJson = JSONObject()
        // Label, count and index are always sent, whatever their values.
        paramsJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), item.label)
        paramsJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), item.count)
        paramsJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), item.index)
        // Subtitle and rank are sent as a pair or not at all. Subtitle "A" with a null rank sends
        // neither, and a non-null rank with an empty subtitle also sends neither.
        if (!TextUtils.isEmpty(item.subtitle) && item.rank != null){
            paramsJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), item.subtitle)
            // Rank is converted with toInt before it is stored.
            paramsJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), item.rank.toInt())
        }
        // Title is added only when non-null and non-empty; otherwise its key is absent rather than
        // empty.
        if (!TextUtils.isEmpty(item.title)){
            paramsJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), item.title)
        }
        // Size is always sent, after the optional fields.
        paramsJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), item.size)

        val defaultJson =
            RequestBuilder3.buildWrappedDeviceJson( context,
            )
        val timeStampStr = System.currentTimeMillis()
        defaultJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), encryptWithToken(paramsJson.toString(),timeStampStr))
        defaultJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timeStampStr)

        val realRequest = RequestBuilder3.wrapJson(defaultJson,CryptoConfig.isPushEnabled())
        sendRequest(requestPath,realRequest,successListener,errorListener)
    }

    /**
     * The caller's array is attached as given under one decoded key, with no encryption and no
     * timestamp.
     */
    fun requestWithArray(array: JSONArray,
        successListener: Callbacks3.SuccessCallback<JSONObject>,
        errorListener: Callbacks3.ErrorCallback
    ) {
        val requestPath = RequestBuilder3.buildRawSignature(
            RequestBuilder3.getSavedId(CryptoConfig.isPushEnabled()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            CryptoConfig.isPushEnabled())

        val defaultJson =
            RequestBuilder3.buildWrappedDeviceJson( context,
            )
        // The array is put in the body after the device JSON is built, so it sits next to the
        // device fields.
        defaultJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),array)
        val realRequest = RequestBuilder3.wrapJson(defaultJson,CryptoConfig.isPushEnabled())

        sendRequest(requestPath,realRequest,successListener,errorListener)
    }

    /**
     * 不关心结果的请求
     */
    fun requestByCode(code: Int) {
        val requestPath = RequestBuilder3.buildRawSignature(
            RequestBuilder3.getSavedId(CryptoConfig.isPushEnabled()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            CryptoConfig.isPushEnabled())

        val defaultJson =
            RequestBuilder3.buildWrappedDeviceJson( context,
            )
        defaultJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),code)
        val realRequest = RequestBuilder3.wrapJson(defaultJson,CryptoConfig.isPushEnabled())

        // The lambdas adapt the private no-op methods to the listener types that sendRequest
        // expects.
        sendRequest(requestPath,realRequest,{response: JSONObject ->
            ignoreJsonResponse(
                response
            )
        }) { error: VolleyError -> ignoreVolleyError(error) }
    }

    /**
     * 不关心结果的请求
     */
    fun requestByCategory(category: Int) {
        // Fire-and-forget like requestByCode. It sends the category together with the fixed number
        // 2 under a second decoded key.
        val requestPath = RequestBuilder3.buildRawSignature(
            RequestBuilder3.getSavedId(CryptoConfig.isPushEnabled()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            CryptoConfig.isPushEnabled())

        val defaultJson =
            RequestBuilder3.buildWrappedDeviceJson( context,
            )
        defaultJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),category)
        defaultJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),2)
        val realRequest = RequestBuilder3.wrapJson(defaultJson,CryptoConfig.isPushEnabled())

        sendRequest(requestPath,realRequest,{response: JSONObject ->
            ignoreResponse(
                response
            )
        }) { error: VolleyError -> ignoreError(error) }
    }

    /**
     * The only field added is the fixed number 7. Callers supply just the listeners.
     */
    fun requestTypeSeven(successListener: Listeners.SuccessListener<JSONObject>, errorListener: Listeners.ErrorListener) {
        val requestPath = RequestBuilder3.buildRawSignature(
            RequestBuilder3.getSavedId(CryptoConfig.isPushEnabled()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            CryptoConfig.isPushEnabled())

        val defaultJson =
            RequestBuilder3.buildWrappedDeviceJson( context,
            )
        defaultJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),7)
        val realRequest = RequestBuilder3.wrapJson(defaultJson,CryptoConfig.isPushEnabled())

        sendRequest(requestPath,realRequest,successListener,errorListener)
    }

    /**
     * Sends only the device JSON, signed against two decoded segments.
     */
    fun requestDefault(successListener: Listeners.SuccessListener<JSONObject>, errorListener: Listeners.ErrorListener) {
        val requestPath = RequestBuilder3.buildRawSignature(
            RequestBuilder3.getSavedId(CryptoConfig.isPushEnabled()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            CryptoConfig.isPushEnabled())

        val defaultJson =
            RequestBuilder3.buildWrappedDeviceJson( context,
            )
        val realRequest = RequestBuilder3.wrapJson(defaultJson,CryptoConfig.isPushEnabled())

        sendRequest(requestPath,realRequest,successListener,errorListener)
    }

    /**
     * The ids are sent in clear as an array, not encrypted.
     */
    fun submitIds(ids: List<String>,
        successListener: Listeners.SuccessListener<JSONObject>,
        errorListener: Listeners.ErrorListener
    ) {
        val requestPath = RequestBuilder3.buildRawSignature(
            RequestBuilder3.getSavedId(CryptoConfig.isPushEnabled()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            this.requestPath,
            CryptoConfig.isPushEnabled())

        val defaultJson =
            RequestBuilder3.buildWrappedDeviceJson( context,
            )

        // JSONArray copies the list in order. An empty list still sends an empty array.
        val array = JSONArray(ids)

        defaultJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), array)
        val realRequest = RequestBuilder3.wrapJson(defaultJson,CryptoConfig.isPushEnabled())
        sendRequest(requestPath,realRequest,successListener,errorListener)
    }

    /**
     * flag 以 1 或 0 提交；保存的数值能解析且大于 0 时一并提交
     */
    fun submitFlag(flag: Boolean,
        successListener: Listeners.SuccessListener<JSONObject>,
        errorListener: Listeners.ErrorListener
    ) {
        // Signs against this client's request path, as the encrypted submit methods do, but the
        // body fields here are sent in clear.
        val requestPath = RequestBuilder3.buildRawSignature(
            RequestBuilder3.getSavedId(CryptoConfig.isPushEnabled()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            this.requestPath,
            CryptoConfig.isPushEnabled())

        val json =
            RequestBuilder3.buildWrappedDeviceJson( context,
            )

        // Starts at 0.0, so any failure to read or parse the stored value leaves it there.
        var value = 0.0
        try {
            // Any exception from reading or parsing is swallowed. For example, "abc" leaves 0.0,
            // while "3.5" gives 3.5.
            value = AppStateHolder.getInstance().rawValue.toDouble()
        }catch (e:Exception){
        }
        // Only positive numbers are sent. A result of 0.0, a negative number or NaN leaves the key
        // out entirely.
        if (value > 0.0){
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),value)
        }

        // The Boolean is sent as an integer: true becomes 1 and false becomes 0.
        json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),if(flag) 1 else 0)
        val realRequest = RequestBuilder3.wrapJson(json,CryptoConfig.isPushEnabled())

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        sendRequest(requestPath,realRequest,successListener,errorListener)
    }

    /**
     * No-op sinks for requestByCategory's results, which are discarded.
     */
    private fun ignoreResponse(response: JSONObject) {}
    private fun ignoreError(error: VolleyError) {}

    /**
     * No-op sinks for requestByCode's results, which are discarded.
     */
    private fun ignoreJsonResponse(response: JSONObject) {}
    private fun ignoreVolleyError(error: VolleyError) {}

    /**
     * 用用户标识和时间戳加密参数，用户标识为空或加密失败时返回空串
     */
    private fun encryptWithToken(sourceJson: String, nonce: Long): String {
        // Every caller passes a serialized JSONObject, which is at least "{}", so this early
        // return does not trigger for them.
        if (TextUtils.isEmpty(sourceJson)) return ""
        // The user is looked up on each call, so a login or logout between requests changes the
        // key used.
        val userInfo = ComponentManager.Companion.getInstance().getUserService().userInfo
        var token = ""
        // With no user id, encryption is skipped and "" is returned.
        if (!TextUtils.isEmpty(userInfo.userId)) {
            try {
                // The user id and the timestamp string both feed the encryption. Any exception is
                // swallowed and leaves the token as "".
                token = ParamEncryptor.encrypt(sourceJson, userInfo.userId, nonce.toString())
            } catch (e: Exception) {
            }
        }
        return token
    }

    /**
     * 按地址内容选择发送方式
     */
    private fun sendRequest(
        url: String,
        json: JSONObject,
        successListener: Callbacks3.SuccessCallback<JSONObject>,
        errorListener: Callbacks3.ErrorCallback
    ) {
        // The URL is checked against two decoded substrings in order; the first match wins. Both
        // matches go through postJson, and any other URL goes through postCompressed.
        if (url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            JsonRequestHelper.postJson(url, json, successListener, errorListener)
        } else if (url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            JsonRequestHelper.postJson(url, json, successListener, errorListener)
        } else {
            HttpSender.postCompressed(url, json, successListener, errorListener)
        }
    }


}
