/*
 * Starts an ad load with a timeout taken from the popup settings plus one second; a null popup or
 * non-positive value uses the default timeout.
 */
package com.syvetor.drama.main

import unnamed.AdLoadManager
import unnamed.DramaModels

class InnerScreenAdDelayCallback(private val adManager: AdLoadManager) : Function1<DramaModels.PopupInfo?, Unit> {
    override fun invoke(popupInfo: DramaModels.PopupInfo?) {
        val delaySeconds = popupInfo?.interactionAdTimeoutSec ?: 0.0
        if(delaySeconds > 0) {
            // For example, 2.5 s becomes (2.5 + 1) * 1000 = 3500 ms; toLong drops any fractional
            // milliseconds.
            adManager.loadWithTimeout(((delaySeconds + 1) * 1000L).toLong())
        } else {
            adManager.loadWithDefaultTimeout()
        }
    }

}
