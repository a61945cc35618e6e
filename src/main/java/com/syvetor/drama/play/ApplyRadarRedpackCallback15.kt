/*
 * Reports an activity-50 ecpm event from a two-argument callback: the string becomes the reported
 * value and the boolean chooses a branch. The context comes from the play activity at invoke time,
 * along with one decoded string.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda

import unnamed.StringDecoder

class ApplyRadarRedpackCallback15(private val `$dramaPlayActivity`: com.syvetor.drama.play.DramaPlayActivity):
    Lambda<Unit>(2), Function2<String, Boolean, Unit> {
    override fun invoke(p1: String,p2: Boolean) {
        if (p2) {
            val ii: unnamed.DramaItem? = `$dramaPlayActivity`.dramaItem
            val activity = `$dramaPlayActivity`
            // The nullable dramaItem is handed to the reporter without a check.
            unnamed.DramaTrackReporter.trackActivity50WithEcpm(ii,
                    activity.moduleName, activity.moduleOrder, activity.searchKeywords,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    p1)
        } else {
            val ii: unnamed.DramaItem? = `$dramaPlayActivity`.dramaItem
            val activity = `$dramaPlayActivity`
            unnamed.DramaTrackReporter.trackActivity50WithEcpm(ii,
                    activity.moduleName, activity.moduleOrder, activity.searchKeywords,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    p1)
        }
    }
}
