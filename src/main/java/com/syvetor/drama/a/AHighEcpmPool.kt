/*
 * Lazily created singleton holding four AHighEcpmDramaA wrappers whose load events all go through
 * onAdLoadedCallback to every registered listener. requestAll starts a load on each wrapper, and
 * collectValidCaches merges each wrapper's valid caches into one sorted set.
 */
package com.syvetor.drama.a

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.StringDecoder

class AHighEcpmPool private constructor() {

    private val listeners: MutableList<(AHighEcpmDramaA) -> Unit> =
        mutableListOf()

    fun requestAll() {
        adList.forEach {
            it.requestAd()
        }
    }

    private val adList: MutableList<AHighEcpmDramaA> = mutableListOf()

    private val onAdLoadedCallback: (AHighEcpmDramaA) -> Unit =
        { adA ->
            listeners.forEach {
                it(adA)
            }
        }

    /**
     * Kotlin initializes members in source order, so this block runs after adList and
     * onAdLoadedCallback exist; moving it above them would break construction.
     */
    init {
        adList.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoadedCallback))
        adList.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoadedCallback))
        adList.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoadedCallback))
        adList.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoadedCallback))
    }

    fun removeListener(callback: (AHighEcpmDramaA) -> Unit) {
        // Removal matches by equals, so callers need to pass the same callback instance they
        // added.
        listeners.remove(callback)
    }

    fun addListener(callback: (AHighEcpmDramaA) -> Unit) {
        listeners.add(callback)
    }

    fun collectValidCaches(): Set<ValidCache> {
        // A sorted set keeps one entry among caches that compare equal, so duplicates across units
        // collapse.
        val validCaches = sortedSetOf<ValidCache>()
        adList.forEach {
            val adCaches = ComponentManager.instance.cacheProvider.getValidCaches(
                it.unitId,
                6
            )
            if (adCaches.isNotEmpty()) {
                validCaches.addAll(adCaches)
            }
        }
        return validCaches
    }

    companion object {
        private val instanceLazy: Lazy<AHighEcpmPool> = lazy { AHighEcpmPool() }
        val instance by instanceLazy
    }
}
