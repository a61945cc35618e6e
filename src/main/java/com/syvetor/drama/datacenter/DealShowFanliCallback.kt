/*
 * Formats a fetched balance through adjustPrice using convertFanli and hands the resulting string
 * to a callback.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.DramaModels
import unnamed.StringDecoder

class DealShowFanliCallback(
    private val convertFanli: String,
    private val dealShowFanli: (String) -> Unit,
    private val center: DataCenter
) : (DramaModels.BalanceInfo) -> Unit {
    override fun invoke(balanceInfo: DramaModels.BalanceInfo) {
        // A null or empty convertFanli skips adjustPrice and sends StringDecoder's output instead,
        // so the callback always gets one string.
        if (!TextUtils.isEmpty(convertFanli)) {
            dealShowFanli.invoke(center.adjustPrice(balanceInfo, convertFanli))
        } else {
            dealShowFanli.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
