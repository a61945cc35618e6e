/*
 * Supplies a new Handler bound to the main looper on every invocation.
 */
package com.syvetor.drama.play.inner

import android.os.Handler
import android.os.Looper

object ResumePauseHandlerProvider : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
