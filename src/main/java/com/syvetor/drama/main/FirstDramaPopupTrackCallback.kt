/*
 * Records a popup button click for the first drama only when the boolean is true; a false result
 * records nothing.
 */
package com.syvetor.drama.main

import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.StringDecoder

/**
 * 首剧弹窗跟踪回调 lambda
 */
class FirstDramaPopupTrackCallback(private val firstDrama: DramaItem) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if (p1) {
            // Both event labels come from StringDecoder and are passed ahead of the drama item
            // captured when the callback was built.
            DramaEventTracker.trackPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                firstDrama
            )
        }
    }
}
