/*
 * Lazily creates a single Handler bound to the main looper on first access.
 */
package com.syvetor.drama.innerbuy

import android.os.Handler
import android.os.Looper

private val DramaInnerBuyFragmentLoadingV2DialogHandler =
    lazy {
        Handler(Looper.getMainLooper())
    }
