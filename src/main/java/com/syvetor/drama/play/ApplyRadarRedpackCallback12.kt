/*
 * Turns a three-argument callback into an analytics report for the drama play screen. When
 * invoked, it reads the activity's current drama item, module name, module order and search
 * keywords. It passes them, with one decoded string and the second argument, to
 * DramaTrackReporter.trackActivity50WithEcpm.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda

import unnamed.StringDecoder

class ApplyRadarRedpackCallback12(private val `$dramaPlayActivity`: com.syvetor.drama.play.DramaPlayActivity):
    Lambda<Unit>(3), Function3<String?, String, Boolean, Unit> {
    override fun invoke(value1: String?, value2: String, value3: Boolean) {
        if (value3) {
            val ii: unnamed.DramaItem? = `$dramaPlayActivity`.dramaItem
            val activity = `$dramaPlayActivity`
            // The item is nullable and is passed to the reporter without a check; the second
            // callback value goes last.
            unnamed.DramaTrackReporter.trackActivity50WithEcpm(ii,
                    activity.moduleName, activity.moduleOrder, activity.searchKeywords,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                value2)
        } else {
            val ii: unnamed.DramaItem? = `$dramaPlayActivity`.dramaItem
            val activity = `$dramaPlayActivity`
            unnamed.DramaTrackReporter.trackActivity50WithEcpm(ii,
                    activity.moduleName, activity.moduleOrder, activity.searchKeywords,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                value2)
        }
    }
}
