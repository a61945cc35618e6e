/*
 * Feeds an InnerBuyView with a goods list, a carousel of dramas with a starting index, and payment
 * outcomes, through InnerPay and DataCenter callbacks. Carousel data is resolved to full DramaItem
 * objects when the source type is 1, padded with wrap-around copies by buildCarouselList, and
 * given a start index either by findTargetIndex or by an inline scan over the center flag. A
 * successful payment starts a 500 ms polling loop on the io scheduler that calls refreshDramaIndex
 * until it reports true or three responses have arrived, then posts the result to the main thread.
 * Every view call is a safe call, so nulling callback in destroy drops results that arrive later.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import unnamed.DramaItem
import unnamed.DramaModels
import unnamed.DramaModels.GoodsModel
import unnamed.InnerBuyView
import unnamed.LifecycleController
import unnamed.ResultCallback4
import unnamed.StringDecoder
import unnamed.postToMainThread

class DramaInnerBuyPresenter(var callback: InnerBuyView?) : LifecycleController {
    /**
     * Holds the running polling subscription so that a new payment or a finished poll can dispose
     * it.
     */
    private var refreshDisposable: Disposable? = null
    private val maxRefreshCount = 3
    /**
     * Counts refreshDramaIndex responses across the polling loop and is compared against
     * maxRefreshCount.
     */
    private var refreshCount = 0
    val key: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun loadGoodsList() {
        InnerPay.getInstance().queryCommodityList(object :
            ResultCallback4<List<GoodsModel.GoodsConfig>>() {

            // A null result becomes an empty list, so the view always gets a list.
            override fun onResult(data: List<GoodsModel.GoodsConfig>?) {
                if (data == null) {
                    callback?.goodsListCallback(emptyList())
                } else {
                    callback?.goodsListCallback(data)
                }
            }
        })
    }

    fun requestCarouselDramas() {
        DataCenter.getInstance().getCarouselDramas { dramaItems ->
            if (dramaItems == null || dramaItems.isEmpty()) {
                callback?.carouselDramasCallback(emptyList(), 0)
            } else {
                // Only non-empty ids are requested; items without an id are handled separately
                // when the final list is assembled.
                val ids = arrayListOf<String>()
                dramaItems.forEach {
                    if (!TextUtils.isEmpty(it.id)) {
                        ids.add(it.id)
                    }
                }
                DataCenter.getInstance().dramaSourceType { sourceType ->

                    // sourceType 为 1 时按 id 请求完整的 DramaItem
                    if (sourceType == 1) {
                        // With no usable ids, control falls to the else branch below, which pads
                        // the raw items and converts them with toDramaItems.
                        if (ids.isNotEmpty()) {
                            DataCenter.getInstance().requestDramaDetail(
                                ids
                            ) { needDramaItems ->

                                val finalDramaItems = arrayListOf<DramaItem>()
                                // Keeps the original carousel order: id-less items are converted
                                // directly, each other item is replaced by the first detail whose
                                // dramaId matches, and items with no matching detail are dropped.
                                // For example, ids [a, b, c] with details only for a and c give
                                // two items, so the size check below triggers the extra fetch.
                                dramaItems.forEach { dramaItem ->
                                    if (TextUtils.isEmpty(dramaItem.id)) {
                                        finalDramaItems.add(
                                            DramaUtil.toDramaItem(sourceType, dramaItem)
                                        )
                                    } else if (needDramaItems != null && needDramaItems.isNotEmpty()) {
                                        for (needDramaItem in needDramaItems) {
                                            if (needDramaItem != null && needDramaItem.dramaId == dramaItem.id) {
                                                finalDramaItems.add(needDramaItem)
                                                break
                                            }
                                        }
                                    }
                                }

                                // 接口返回的剧集少于请求的 id 时，补充请求缺失的剧集
                                if (ids.size > finalDramaItems.size) {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

                                    // The list handed back here, not finalDramaItems, is the one
                                    // padded and searched for the start index.
                                    DramaUtil.fetchUpDpDramaByIndex(
                                        ids, finalDramaItems
                                    ) { fetchedDramaItems -> // 这里需要额外补充 request api detail 漏掉的数据

                                        val result = buildCarouselList(fetchedDramaItems)
                                        val realItemIndex = findTargetIndex(dramaItems, result)
                                        callback?.carouselDramasCallback(result, realItemIndex)

                                    }
                                } else {

                                    val result = buildCarouselList(finalDramaItems)
                                    val realItemIndex = findTargetIndex(dramaItems, result)
                                    callback?.carouselDramasCallback(result, realItemIndex)
                                }

                            }
                        } else {
                            val result = buildCarouselList(dramaItems)
                            // The last item with center == 1 wins here. For padded lists of six or
                            // more, only indices 2 to size - 3 count, so a wrap-around copy is
                            // never chosen: four originals pad to eight, and the valid range is
                            // 2..5. If nothing matches, the index stays 0.
                            var realItemIndex = 0
                            result.forEachIndexed { index, it ->
                                if (result.size >= 6) {
                                    if (it.center == 1 && index > 1 && index < result.size - 2) {
                                        realItemIndex = index
                                    }
                                } else {
                                    if (it.center == 1) {
                                        realItemIndex = index
                                    }
                                }
                            }
                            callback?.carouselDramasCallback(
                                DramaUtil.toDramaItems(sourceType, result),
                                realItemIndex
                            )
                        }
                    } else {
                        // 直接使用 dramaItems
                        val result = buildCarouselList(dramaItems)
                        var realItemIndex = 0
                        result.forEachIndexed { index, it ->
                            if (result.size >= 6) {
                                if (it.center == 1 && index > 1 && index < result.size - 2) {
                                    realItemIndex = index
                                }
                            } else {
                                if (it.center == 1) {
                                    realItemIndex = index
                                }
                            }
                        }
                        callback?.carouselDramasCallback(
                            DramaUtil.toDramaItems(sourceType, result),
                            realItemIndex
                        )
                    }
                }
            }
        }
    }

    // 在结果列表中定位 kind=1 的剧集；列表较长时跳过首尾复制出来的两项
    private fun findTargetIndex(
        dramaItems: List<DramaModels.DramaEpisodes.DramaItem>,
        result: List<DramaItem?>
    ): Int {
        // The first raw item with center == 1 is the target. A result item matches it by dramaId,
        // as a string, or by title, and the first match in the allowed range is returned.
        val target = dramaItems.firstOrNull { it.center == 1 }
        val targetId = target?.id ?: ""
        val targetTitle = target?.dramaName ?: ""
        result.forEachIndexed { index, it ->
            val b = it?.dramaId.toString() == targetId || it?.title == targetTitle
            // Same range rule as the inline scan: in lists of six or more, the two copied items at
            // each end are skipped. If nothing matches, the method returns 0.
            if (result.size >= 6) {
                if (index > 1 && index < result.size - 2 && b) {
                    return index
                }
            } else if (b) {
                return index
            }
        }
        return 0
    }

    // 把列表末尾两项复制到开头，开头两项复制到末尾
    private fun <T> buildCarouselList(needDramaItems: List<T>): ArrayList<T> {
        // Example: [A, B, C] becomes [B, C, A, B, C, A, B]. Lists with fewer than two items come
        // back as a copy without padding.
        val dramaItems = arrayListOf<T>()

        val size = needDramaItems.size
        if (size >= 2) {
            dramaItems.add(needDramaItems[size - 2])
            dramaItems.add(needDramaItems[size - 1])
            dramaItems.addAll(needDramaItems)
            dramaItems.add(needDramaItems[0])
            dramaItems.add(needDramaItems[1])
        } else {
            dramaItems.addAll(needDramaItems)
        }

        return dramaItems
    }

    fun payCommodity(activity: Activity, commodityId: String, @ISyhInnerBuyService.PayMode payMode: Int) {
        // The first callback starts membership polling with its data. The second posts false and
        // its data to the view on the main thread.
        InnerPay.getInstance().pay(activity, commodityId, payMode, object :
            ResultCallback4<String>() {
            override fun onResult(data: String?) {
                startRefreshMemberUserTimber(data)
            }
        }, object :
            ResultCallback4<String>() {
            override fun onResult(data: String?) {
                postToMainThread { callback?.orderWithCommodityCallback(false, data) }
            }
        })
    }

    fun startRefreshMemberUserTimber(value: String?) {
        // Disposing first means repeated payments never leave two polling loops running.
        refreshDisposable?.dispose()
        // The interval keeps emitting every 500 ms whether or not the previous refresh has
        // answered. As a result, several refreshDramaIndex calls can be in flight at once.
        refreshDisposable = Observable.interval(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe {
                DataCenter.getInstance().refreshDramaIndex {
                    // Each response counts toward the limit. For example, if three responses in a
                    // row report false, the third stops the loop and posts false, passing on the
                    // payment's value.
                    refreshCount++
                    if (it || refreshCount >= maxRefreshCount) {
                        refreshDisposable?.dispose()
                        postToMainThread { callback?.orderWithCommodityCallback(it, value) }
                    }
                }
            }

    }

    override fun resume() {

    }

    override fun pause() {
    }

    override fun destroy() {
        // Later async results reach only null-safe calls and are discarded.
        callback = null
    }
}
