/*
 * Handles the isNewUser result that CheckPreLoadDramaAInner12 selects for codes other than 2. When
 * showNewUserRp is true, it asks ACompareLoadCenter to preload a page for the activity. When it is
 * false, nothing happens.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StringDecoder

internal class CheckPreLoadDramaAInner122 : (Boolean) -> Unit {


    private val activity: Activity

    constructor(activity: Activity) {
        this.activity = activity
    }

    override operator fun invoke(showNewUserRp: Boolean) {
        if (showNewUserRp) {
            val ld1 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val key2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.get().preloadPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        }
    }
}
