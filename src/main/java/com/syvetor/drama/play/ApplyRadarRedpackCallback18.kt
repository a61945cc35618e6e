/*
 * Reports an activity-9 ecpm event when a ValidCache arrives. It takes the ecpm from that cache
 * and the item and module context from the play activity at call time.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

import kotlin.jvm.internal.Lambda

class ApplyRadarRedpackCallback18(private val `$dramaPlayActivity`: com.syvetor.drama.play.DramaPlayActivity):
    Lambda<Unit>(1), Function1<ValidCache, Unit> {
    override fun invoke(it: ValidCache) {
        val ii: unnamed.DramaItem? = `$dramaPlayActivity`.dramaItem
        val activity = `$dramaPlayActivity`
		unnamed.DramaTrackReporter.trackActivity9Ecpm(ii,
                activity.moduleName, activity.moduleOrder, activity.searchKeywords,
                it.ecpm)
    }
}
