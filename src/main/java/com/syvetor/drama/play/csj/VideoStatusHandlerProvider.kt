/*
 * Supplies a new Handler bound to the main looper on each call.
 */
package com.syvetor.drama.play.csj

import android.os.Handler
import android.os.Looper

internal object VideoStatusHandlerProvider : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
