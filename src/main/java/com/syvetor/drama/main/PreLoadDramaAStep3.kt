/*
 * Preloads four pages through ACompareLoadCenter for the given activity when the boolean argument
 * is true. It uses the (Boolean, Int) callback shape and ignores the Int. A false flag leaves
 * everything untouched. There is no delay or thread switch, so all four requests are issued
 * directly on whichever thread invokes the callback.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StringDecoder

class PreLoadDramaAStep3(
    private val activity: Activity
) : (Boolean, Int) -> Unit {
    override fun invoke(p0: Boolean, p1: Int) {
        if (p0) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The requests go out in order, and each preloadPage call receives the activity and a
            // freshly decoded first argument.
            ACompareLoadCenter.get().preloadPage(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity
            )
            ACompareLoadCenter.get().preloadPage(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity
            )
            ACompareLoadCenter.get().preloadPage(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity
            )
            ACompareLoadCenter.get().preloadPage(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity
            )
        }
    }
}
