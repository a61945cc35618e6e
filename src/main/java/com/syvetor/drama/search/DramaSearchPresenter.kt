/*
 * Drives a drama search screen by reading, clearing and saving stored search records, fetching
 * keyword tips and full search results, and loading two recommendation lists, with every outcome
 * handed to the optional callback. Record reads run on the IO scheduler and are delivered on the
 * main thread, while writes are posted to a worker thread. Both search paths call
 * DataCenter.searchDrama and report the keyword and result count to TrackingReporter before
 * calling back. destroy disposes the held subscriptions and nulls the callback, so results
 * arriving afterwards reach no one.
 */
package com.syvetor.drama.search

import android.annotation.SuppressLint
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.AppStatStore
import unnamed.DramaItem
import unnamed.LifecycleController
import unnamed.SearchCallback
import unnamed.StringDecoder
import unnamed.StringUtil
import unnamed.ThreadHelper
import unnamed.TrackingReporter

class DramaSearchPresenter(private var callback: SearchCallback? = null): LifecycleController {

    /**
     * Holds the loadSearchRecord subscription so destroy can cancel it.
     */
    private var recordDisposable: Disposable? = null
    /**
     * Holds the current tip subscription, which is replaced on each searchTip call.
     */
    private var tipDisposable: Disposable? = null

    override fun pause() {

    }

    override fun resume() {

    }

    override fun destroy() {
        recordDisposable?.dispose()
        tipDisposable?.dispose()
        callback = null
    }

    /**
     * 加载搜索记录
     */
    fun loadSearchRecord() {
        // The emitter sends the stored list once and never completes.
        recordDisposable = Observable.create<List<String>> {
            val list = AppStatStore.cityList;
            it.onNext(list)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { it ->
                callback?.searchRecordListCallback(it)
            }
    }

    /**
     * 清空搜索记录
     */
    fun clearSearchRecord() {
        ThreadHelper.postToWorker {
            AppStatStore.setCityList(emptyList())
        }
    }

    /**
     * 保存搜索记录
     */
    fun saveSearchRecord(list: List<String>) {
        ThreadHelper.postToWorker {
            AppStatStore.setCityList(list)
        }
    }

    /**
     * 搜索tip
     */
    @SuppressLint("CheckResult")
    fun searchTip(keyword: String) {
        // Disposing first stops an earlier keyword's tip subscription from delivering once a newer
        // keyword arrives.
        tipDisposable?.dispose()
        // An empty keyword answers at once with an empty list, with no tracking and no lookup.
        if (StringUtil.isEmpty(keyword)) {
            callback?.searchDramaTipCallback(emptyList())
        } else {

            TrackingReporter.trackSearch(keyword, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // No schedulers are set here, so the callback runs on whatever thread searchDrama
            // answers on.
            tipDisposable = Observable.create<List<DramaItem>> {
                DataCenter.instance.searchDrama(keyword) { dramaList -> it.onNext(dramaList) }
            }.subscribe {
                TrackingReporter.trackSearchResult(
                    keyword,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    it.size
                )
                callback?.searchDramaTipCallback(it);
            }
        }
    }

    /**
     * 搜索肥皂剧
     */
    fun searchDramaResult(keyword: String, fromTag: String) {
        // No disposable is kept, so a result is delivered whenever searchDrama answers, unless
        // destroy has already cleared the callback.
        if (StringUtil.isEmpty(keyword)) {
            callback?.searchDramaResultCallback(emptyList())
        } else {
            TrackingReporter.trackSearch(keyword, fromTag)
            DataCenter.instance.searchDrama(keyword) { dramaList ->
                TrackingReporter.trackSearchResult(keyword, fromTag, dramaList.size)
                callback?.searchDramaResultCallback(dramaList)
            }
        }

    }

    /**
     * 加载推荐列表----全部观看和猜你喜欢
     */
    @SuppressLint("CheckResult")
    fun loadRecommendDramaList() {
        val dataCenter = DataCenter.instance
        // The first lambda feeds the "all seen" list and the second feeds the "guess you like"
        // list, and each one requests details for its own ids.
        dataCenter.fetchDramaNames({ dramaNameIds ->
            dataCenter.requestDramaDetail(dramaNameIds) { dramaList ->
                if (dramaNameIds.size > dramaList.size) {//返回条数少于id数时交给DramaUtil处理
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    // This branch runs only when fewer details than ids came back. For example, 10
                    // ids with 8 details go through DramaUtil with tag 1, while 10 ids with 10
                    // details go straight to the callback.
                    DramaUtil.fetchUpDpDramaAtTheEnd(dramaNameIds, dramaList, 1) {
                        callback?.allSeeDramaListCallback(it)
                    }
                } else {
                    callback?.allSeeDramaListCallback(dramaList)
                }
            }

        }, { dramaNameIds ->
            dataCenter.requestDramaDetail(dramaNameIds) { dramaList ->
                if (dramaNameIds.size > dramaList.size) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    // This branch follows the same rule as the first list but passes tag 2.
                    DramaUtil.fetchUpDpDramaAtTheEnd(dramaNameIds, dramaList, 2) {
                        callback?.guestYouLikeDramaListCallback(it)
                    }
                } else {
                    callback?.guestYouLikeDramaListCallback(dramaList)
                }

            }
        })
    }
}
