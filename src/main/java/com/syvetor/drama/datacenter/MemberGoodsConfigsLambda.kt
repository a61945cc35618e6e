/*
 * Forwards memberGoodsConfigs from the data center's balance cache to the callback, ignoring the
 * Boolean. It passes null when the cache is absent.
 */
package com.syvetor.drama.datacenter

import kotlin.jvm.internal.Lambda

import unnamed.DramaModels

internal class MemberGoodsConfigsLambda(
    private val callback: (list: List<DramaModels.GoodsModel.GoodsConfig>?) -> Unit,
    private val center: DataCenter
) : Lambda<Unit>(1), (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        callback(center.balanceCache?.memberGoodsConfigs)
    }
}
