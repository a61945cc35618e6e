/*
 * Builds text from a fetched balance with buildSignedParam and hands it to a callback.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.DramaModels.BalanceInfo
import unnamed.StringDecoder

class DealShowWithdrawBalanceCallback(
    private val convertBalance: String,
    private val callback: (String) -> Unit,
    private val center: DataCenter
) : (BalanceInfo) -> Unit {
    override fun invoke(balanceInfo: BalanceInfo) {
        // A null or empty convertBalance skips buildSignedParam; the StringDecoder output below is
        // sent instead.
        if (!TextUtils.isEmpty(convertBalance)) {
            callback.invoke(center.buildSignedParam(balanceInfo, convertBalance))
        } else {
            callback.invoke(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }
}
