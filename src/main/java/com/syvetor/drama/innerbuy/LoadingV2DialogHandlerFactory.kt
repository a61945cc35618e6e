/*
 * Returns a fresh main-looper Handler per call, so callbacks posted to it run on the UI thread.
 */
package com.syvetor.drama.innerbuy

import android.os.Handler
import android.os.Looper

/**
 * 加载弹窗V2使用的主线程Handler
 */
object LoadingV2DialogHandlerFactory : () -> Handler {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
