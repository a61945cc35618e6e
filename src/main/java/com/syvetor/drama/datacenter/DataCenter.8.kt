package com.syvetor.drama.datacenter

import io.reactivex.ObservableEmitter
import java.math.BigDecimal
import java.math.RoundingMode
import unnamed.DecimalMath
import unnamed.DramaModels.BalanceInfo
import unnamed.DramaModels.DramaEpisodes
import unnamed.StringCallback
import unnamed.StringDecoder

class DataCenter {

    private var currentCurrencyCode: String? = null

    private var allEpisodeList: DramaEpisodes? = null

    /**
     * 根据币种与折扣信息换算价格
     */
    private fun adjustPrice(balanceInfo: BalanceInfo, originPrice: String): String {
        currentCurrencyCode?.let { currency ->
            if (currency.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) || currency.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                balanceInfo.discountInfo?.discountId?.let { discountId ->
                    balanceInfo.discountItems?.forEach { item ->
                        if (item != null && item.itemId == discountId) {
                            val discountRatio = if (balanceInfo.discountInfo!!.discountRate != Double.MIN_VALUE) {
                                BigDecimal(balanceInfo.discountInfo!!.discountRate).multiply(BigDecimal(0.01))
                            } else {
                                BigDecimal(item.ratio).multiply(BigDecimal(0.01))
                            }
                            val beishuDiscount = BigDecimal(item.unitRate).multiply(BigDecimal(0.01))
                            val discountPrice = allEpisodeList?.let { episodes ->
                                DecimalMath.divideStrings(episodes.basePrice, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            } ?: originPrice
                            val discountOutPrice = if (DecimalMath.isGreaterThan(originPrice, discountPrice)) {
                                originPrice
                            } else {
                                discountPrice
                            }
                            var result = BigDecimal(discountOutPrice).multiply(discountRatio).setScale(4, RoundingMode.HALF_UP).toString()
                            if (allEpisodeList != null && DecimalMath.isGreaterThan(result, allEpisodeList!!.maxPrice)) {
                                result = allEpisodeList!!.maxPrice
                            }
                            val beiShu = BigDecimal(result).divide(beishuDiscount, 4, RoundingMode.HALF_UP).toString()
                            return DecimalMath.formatNumber(beiShu)
                        }
                    }
                }
            } else if (containsKeyword(currentCurrencyCode)) {
                val factor = BigDecimal(balanceInfo.cashbackRate).multiply(BigDecimal(0.01))
                val factorString = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + factor
                var result = BigDecimal(originPrice).multiply(factor).setScale(4, RoundingMode.HALF_UP).toString()

                // 取第一个满足档位条件的倍率
                balanceInfo.priceTiers?.find { tier -> balanceInfo.tierIndex + 1 >= tier.minCount }?.let { it ->
                    val extraRate = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + BigDecimal(it.priceValue)
                    val c = BigDecimal(result).multiply(BigDecimal(it.priceValue)).setScale(4, RoundingMode.HALF_UP).toString()
                    result = DecimalMath.multiplyToBigDecimal(c, StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()
                    val d = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result
                }

                val formatted = DecimalMath.formatNumber(result)
                return formatted
            }
        }

        return DecimalMath.formatNumber(originPrice)
    }

    companion object {
        const val LOWER_BOUND = Long.MIN_VALUE
        const val UPPER_BOUND = Long.MAX_VALUE

        @JvmStatic
        private fun notifyCallback(callback: StringCallback?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        @JvmStatic
        private fun emitEmptyList(emitter: ObservableEmitter<List<Any>>) {
            emitter.onNext(ArrayList())
        }
    }
}
