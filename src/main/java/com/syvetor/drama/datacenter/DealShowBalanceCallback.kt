/*
 * Formats a fetched balance for display and passes the text to a callback.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.DramaModels.BalanceInfo
import unnamed.StringDecoder

class DealShowBalanceCallback(
    private val convertBalance: String,
    private val dealShowBalance: (String) -> Unit,
    private val center: DataCenter
) : (BalanceInfo) -> Unit {
    override fun invoke(balanceInfo: BalanceInfo) {
        // TextUtils.isEmpty is true for null or empty, so the callback gets buildText's output
        // only when convertBalance has content.
        if (!TextUtils.isEmpty(convertBalance)) {
            dealShowBalance.invoke(
                center.buildText(
                    balanceInfo,
                    convertBalance
                )
            )
        } else {
            // Every call still answers the callback, with the text StringDecoder produces here.
            dealShowBalance.invoke(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }
}
