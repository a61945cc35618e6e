package com.syvetor.drama.web

import com.syvetor.drama.windows.FloatWindow2
import unnamed.IFloatWindow

internal class DramaCommonWebView {

    companion object {
        val floatWindow: IFloatWindow by lazy { FloatWindow2() }

        fun getWindow(): IFloatWindow {
            return floatWindow
        }
    }
}
