/*
 * Each call returns a new Handler bound to the main looper.
 */
package com.syvetor.drama.play

import android.os.Handler
import android.os.Looper

object BalanceNumHandlerFactory : () -> Handler {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
