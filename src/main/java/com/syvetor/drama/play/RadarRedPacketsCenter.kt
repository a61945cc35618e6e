/*
 * Runs one shared scanner that watches the high-eCPM pool for valid caches and accepts those whose
 * eCPM meets the current drama index threshold. Results go to listeners through onRedPacketFound,
 * onRedPacketsChanged and onCacheReady. startScanRedPacked registers a pool listener, scans at
 * once, queues a rescan 60 seconds later and asks the pool to request all, so pool updates and
 * timers keep re-entering checkScanRedPacked. isPaused gates scanning, and adPending blocks it
 * from the moment a cache goes to onCacheReady until that call's completion callback runs.
 * startWatchBigVideo separately loads and shows an ad, then fetches drama detail when it ends.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.a.AHighEcpmDramaA
import com.syvetor.drama.a.AHighEcpmPool
import com.syvetor.drama.datacenter.DataCenter
import unnamed.AdLoadManager
import unnamed.AdParam
import unnamed.AppHelper
import unnamed.EmptyCallback
import unnamed.StringDecoder
import unnamed.ThresholdChecker

class RadarRedPacketsCenter {

    companion object {
        /**
         * Created lazily on first access to instance, so every caller shares one scanner and the
         * same two sets.
         */
        private val INSTANCE by lazy { RadarRedPacketsCenter() }
        val instance: RadarRedPacketsCenter
            get() = INSTANCE
        private const val SCAN_DELAY_MS = 60000L
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
    /**
     * Caches that passed the threshold and are still valid in the pool; first() is the least
     * element under ValidCache's natural ordering and its eCPM is compared against new candidates.
     */
    private val pendingCaches = sortedSetOf<ValidCache>()
    /**
     * Every cache ever accepted; nothing here removes entries, so an accepted id is skipped by
     * onRedPacketFound for the life of the singleton.
     */
    private val loadedCaches = sortedSetOf<ValidCache>()

    private var isPaused = false
    private var adPending = false  // 等待 onCacheReady 回调期间为 true，期间跳过扫描
    /**
     * Created once and reused so stop removes the very instance that was added to the pool.
     */
    private var adLoadListener: ((AHighEcpmDramaA) -> Unit)? = null
    var onRedPacketFound: ((ValidCache) -> Unit)? = null
    var onRedPacketsChanged: ((Set<ValidCache>) -> Unit)? = null
    /**
     * Receives interceptPlay, the accepted cache and a completion callback; until that callback
     * runs, every scan returns early.
     */
    var onCacheReady: ((Boolean, ValidCache, () -> Unit) -> Unit)? = null

    /**
     * Uses the main looper, so scheduled scans and the listener calls they trigger run on the main
     * thread.
     */
    private val scheduledScanning by lazy { Handler(Looper.getMainLooper()) }

    private val scheduledScanningRunnable by lazy {
        Runnable {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            checkScanRedPacked()
        }
    }
    private val adLoadManager = AdLoadManager(AdParam().apply {
        setContext(AppHelper.getApplication())
        setPlacementId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    })

    /**
     * Scans now, then replaces any queued runnable with a single one 60 seconds out.
     */
    private fun scheduleScan() {
        checkScanRedPacked()
        scheduledScanning.removeCallbacks(scheduledScanningRunnable)
        scheduledScanning.postDelayed(scheduledScanningRunnable, SCAN_DELAY_MS)
    }

    /**
     * 以大视频形式播放广告
     */
    fun startWatchBigVideo(activity: Activity, cache: ValidCache, index: Int, size: Int, startWatchBigVideoOverFun: (String?) -> Unit) {
        // Set on the shared manager on each call, replacing the listener from any earlier call.
        adLoadManager.setAdListener(object : EmptyCallback() {
            override fun onCreate() {
                super.onCreate()
                adLoadManager.showWithTip(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Once onCreate fires, the ad is shown and a scan runs.
                checkScanRedPacked()
            }

            override fun onMessage(msg: String?) {
                super.onMessage(msg)
                // onMessage finishes the flow with null, while onDestroy passes the fetched result
                // instead.
                startWatchBigVideoOverFun.invoke(null)
            }

            override fun onDestroy() {
                super.onDestroy()
                // A size of 0 is sent as 1, e.g. size 0 gives fetchDramaDetailDefault(index, 1,
                // 1).
                DataCenter.instance.fetchDramaDetailDefault(index, if (size == 0) 1 else size, 1){
                    startWatchBigVideoOverFun.invoke(it)
                }
            }
        })
        adLoadManager.loadWithDefaultTimeout()
    }

    fun pause() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Only sets the flag; a queued runnable still fires, but checkScanRedPacked then returns
        // at once.
        isPaused = true
    }

    /** 移除广告加载监听并重置状态 */
    fun stop() {
        adLoadListener?.let { AHighEcpmPool.instance.removeListener(it) }
        scheduledScanning.removeCallbacks(scheduledScanningRunnable)
        // Both gates reset while pendingCaches and loadedCaches are kept.
        isPaused = false
        adPending = false
    }

    fun startScanRedPacked(){
        if (adLoadListener == null) {
            adLoadListener = {
                checkScanRedPacked()
            }
        }

        // Through this listener, pool updates call checkScanRedPacked.
        adLoadListener?.let { AHighEcpmPool.instance.addListener(it) }

        // Cleared so a completion callback that never arrived from an earlier run does not keep
        // blocking scans.
        adPending = false
        scheduleScan()
        AHighEcpmPool.instance.requestAll()
    }

    /**
     * Returns true if a pending cache remains after pruning, or if none is pending but some valid
     * cache meets the threshold; pruning is skipped when the pool is empty.
     */
    fun hasNextRedPacket(): Boolean {
        val validCaches = AHighEcpmPool.instance.collectValidCaches()

        if (validCaches.isNotEmpty()) {
            val toRemove = sortedSetOf<ValidCache>()
            pendingCaches.forEach { pending ->
                val stillValid = validCaches.any { it.id == pending.id }
                if (!stillValid) {
                    toRemove.add(pending)
                }
            }
            if (toRemove.isNotEmpty()) {
                pendingCaches.removeAll(toRemove)
            }
        }

        if (pendingCaches.isEmpty() && validCaches.isNotEmpty()) {
            validCaches.forEach {
                val index = DataCenter.instance.getDramaIndexByCache()
                if(index!=null && ThresholdChecker.isThresholdMet(
                        index?.highEcpmJudgeList,
                        index?.highEcpmComparePre,
                        it.ecpm.toString()
                    )){
                    return true
                }
            }
        }

        if (pendingCaches.isNotEmpty()) {
            // Each true answer from this branch removes one pending entry.
            pendingCaches.pollFirst()
            return true
        }
        return false
    }

    fun resume() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        isPaused = false
        // Posted as its own lambda, not the shared runnable, so removeCallbacks elsewhere does not
        // cancel it.
        scheduledScanning.postDelayed({ checkScanRedPacked() }, 10000L)
    }

    /**
     * @param interceptPlay  原样传给 onCacheReady
     */
    fun checkScanRedPacked(interceptPlay: Boolean = false) {
        // Removing the queued runnable first means each scan resets the timer; the early returns
        // below leave no timer queued.
        scheduledScanning.removeCallbacks(scheduledScanningRunnable)
        if (isPaused) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        if (adPending) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        
        val validCaches = AHighEcpmPool.instance.collectValidCaches()
        
        if (validCaches.isNotEmpty()) {
            // 只对第一个未加载过的缓存回调 onRedPacketFound
            for (cache in validCaches) {
                val id = cache.id
                if(containsLoaded(id)){
                    continue
                }else{
                    onRedPacketFound?.invoke(cache)
                }
                break
            }


            StringDecoder.decode(byteArrayOf(), byteArrayOf())+validCaches

            // Drops pending entries whose id no longer appears among the pool's valid caches.
            val toRemove = sortedSetOf<ValidCache>()
            pendingCaches.forEach { pending ->
                val stillValid = validCaches.any { it.id == pending.id }
                if (!stillValid) {
                    toRemove.add(pending)
                }
            }
            if (toRemove.isNotEmpty()) {
                pendingCaches.removeAll(toRemove)
            }


            val unionMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf())+pendingCaches
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            for (cache in validCaches) {
                val id = cache.id
                if (!containsPending(id)) {
                    val information = StringDecoder.decode(byteArrayOf(), byteArrayOf())+cache?.ecpm
                    // Stops at the first new candidate not above the least pending eCPM, e.g.
                    // pending first 50 and candidate 40 ends the loop.
                    if (pendingCaches.isNotEmpty() && pendingCaches.first().ecpm >= cache.ecpm) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        break
                    }

                    val dramaIndexByCache = DataCenter.instance.getDramaIndexByCache()
                    // A null drama index means no candidate is accepted.
                    if((dramaIndexByCache !=null) && ThresholdChecker.isThresholdMet(
                        dramaIndexByCache?.highEcpmJudgeList,
                            dramaIndexByCache?.highEcpmComparePre,
                            cache.ecpm.toString()
                        )){
                        val adMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +(cache?.ecpm)
                        // The accepted cache enters both sets, adPending is raised and the method
                        // returns, so at most one cache is accepted per scan.
                        pendingCaches.add(cache)
                        loadedCaches.add(cache)

                        val resultMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf())+pendingCaches
                        onRedPacketsChanged?.invoke(pendingCaches)
                        adPending = true
                        onCacheReady?.invoke(interceptPlay, cache) {
                            // Clears the gate and queues the next scan 10 seconds later instead of
                            // 60.
                            adPending = false
                            scheduledScanning.removeCallbacks(scheduledScanningRunnable)
                            scheduledScanning.postDelayed(scheduledScanningRunnable, 10000L)
                        }
                        return
                    }
                } else {
                    // An already pending cache only re-sends the current set.
                    onRedPacketsChanged?.invoke(pendingCaches)
                }
            }
        } else {
            // An empty pool clears pending caches but keeps loadedCaches.
            pendingCaches.clear()
        }
        onRedPacketsChanged?.invoke(pendingCaches)
    }

    /**
     * Matches by id, not by the set's ordering.
     */
    private fun containsPending(id: String): Boolean {
        pendingCaches.forEach { if (it.id == id) return true }
        return false
    }
    private fun containsLoaded(id: String): Boolean {
        loadedCaches.forEach { if (it.id == id) return true }
        return false
    }
}
