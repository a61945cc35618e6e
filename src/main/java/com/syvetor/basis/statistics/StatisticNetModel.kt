package com.syvetor.basis.statistics

import com.android.volley.VolleyError
import org.json.JSONObject
import unnamed.ApiClient2

/**
 * Statistics requests to the app's server: the number of ads shown. The server path is part of the app's hidden
 * configuration and is not in this tree, so the request goes to [showCountUrl] once one is set; until then it
 * fails with an error.
 */
class StatisticNetModel private constructor() {

    var showCountUrl: String = ""

    fun uploadShowCount(count: Int, onSuccess: (JSONObject) -> Unit, onError: (VolleyError) -> Unit) {
        // With no URL, onError is called at once on the caller's thread and no request is made.
        if (showCountUrl.isEmpty()) {
            onError(VolleyError("no statistics url"))
            return
        }
        // For example, a count of 3 sends {"count":3}.
        val body = JSONObject().put("count", count)
        ApiClient2.getInstance().postJson(showCountUrl, body.toString(), { onSuccess(it) }, { onError(it) })
    }

    companion object {
        /**
         * lazy is synchronized by default, so threads share one instance.
         */
        private val model by lazy { StatisticNetModel() }

        fun getInstance(): StatisticNetModel = model
    }
}
