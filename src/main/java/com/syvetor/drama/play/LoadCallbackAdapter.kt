/*
 * Turns load callbacks into one result: onCreate hands the given adManager to onResult and
 * onMessage hands null, so null signals failure.
 */
package com.syvetor.drama.play

import unnamed.AdLoadManager
import unnamed.EmptyCallback

internal class LoadCallbackAdapter(
    private val onResult: (AdLoadManager?) -> Unit,
    private val adManager: AdLoadManager
) : EmptyCallback() {
    override fun onCreate() {
        super.onCreate()
        onResult(adManager)
    }

    override fun onMessage(message: String?) {
        super.onMessage(message)
        onResult(null)
    }
}
