/*
 * Keeps one FloatWindow2 in the companion object, created lazily on first use and returned by
 * getWindow as an AdDisplayController.
 */
package com.syvetor.drama.web

import com.syvetor.drama.windows.FloatWindow2
import unnamed.AdDisplayController

internal class DramaCommonWebView {

    companion object {
        val floatWindow: AdDisplayController by lazy { FloatWindow2() }

        fun getWindow(): AdDisplayController {
            return floatWindow
        }
    }
}
