/*
 * Creates a new main-looper Handler on every call, so posted work runs on the UI thread.
 */
package com.syvetor.drama.play

import android.os.Handler
import android.os.Looper

internal object LoadingV2DialogHandlerProvider : () -> Handler {

    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
