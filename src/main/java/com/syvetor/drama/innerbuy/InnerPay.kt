/*
 * Provides a single shared entry point for custom in-app purchases. queryCommodityList forwards
 * the commodity list from DataCenter to the caller. pay builds single-item PayParams and hands
 * them to the inner-buy service from ComponentManager. It wraps the caller's string callbacks in
 * two adapters that pull one string field from the service's JSON results.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.datacenter.DataCenter

import org.json.JSONObject

import unnamed.DramaModels
import unnamed.ResultCallback4
import unnamed.StringDecoder

/**
 * 自定义支付
 */
class InnerPay private constructor() {

    companion object {
       /**
        * Kotlin's default lazy mode is synchronized, so concurrent first calls still create only
        * one instance.
        */
       private val innerPayLazy = lazy { InnerPay() }

        fun getInstance(): InnerPay = innerPayLazy.value
    }

    /**
     * Scans the list in order and returns the first config whose commodityId matches. It returns
     * null for an empty list or when nothing matches.
     */
    private fun findCommodity(commodityId: String, list: List<DramaModels.GoodsModel.GoodsConfig>): DramaModels.GoodsModel.GoodsConfig? {
        list.forEach {
            if (it.commodityId == commodityId) return it
        }

        return null
    }

    /**
     * 查询自定义商品列表
     */
    fun queryCommodityList(callback: ResultCallback4<List<DramaModels.GoodsModel.GoodsConfig>>){
        DataCenter.getInstance().queryCommodities {
            callback.onResult(it)
        }
    }

    /**
     * The constructor takes failure before success, and pay passes onFailure and onSuccess in that
     * order. A non-null result sends its decoded field to success, and optString yields an empty
     * string if the field is missing. A null result sends a fixed message to failure.
     */
    class PaySuccessCallback(
        private val failure: ResultCallback4<String>,
        private val success: ResultCallback4<String>,
    ) : ResultCallback4<JSONObject>() {
        override fun onResult(result: JSONObject?) {
            if (result != null)
                success.onResult(result.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            else
                failure.onResult(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

    }

    /**
     * Both branches report to failure: a non-null result gives its decoded field and a null result
     * gives a fixed message.
     */
    class PayFailureCallback(
        private val failure: ResultCallback4<String>,
    ) : ResultCallback4<JSONObject>() {
        override fun onResult(result: JSONObject?) {
            if (result != null)
                failure.onResult(result.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            else
                failure.onResult(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

    }

    fun pay(
        activity: Activity,
        commodityId: String,
        @ISyhInnerBuyService.PayMode payMode: Int,
        onSuccess: ResultCallback4<String>,
        onFailure: ResultCallback4<String>
    ) {
        val service = ComponentManager.getInstance().getInnerBuyService()
        val payParams = ISyhInnerBuyService.PayParams()
        payParams.setCommodityId(commodityId)
        // Every purchase is made for exactly one unit of the commodity.
        payParams.setCount(1)
        service.pay(
            activity,
            payParams,
            payMode,
                    PaySuccessCallback(onFailure, onSuccess),
                    PayFailureCallback(onFailure)
        )
    }
}
