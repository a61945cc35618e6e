/*
 * onCreate passes adManager to onResult and onMessage passes null. On a message it also posts
 * preloadUnlockAd to the main thread, after onResult has run on the calling thread, so the
 * presenter starts another unlock ad preload.
 */
package com.syvetor.drama.play

import unnamed.AdLoadManager
import unnamed.EmptyCallback
import unnamed.ThreadHelper

internal class RefreshCallbackAdapter(
    private val onResult: (AdLoadManager?) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val adManager: AdLoadManager
) : EmptyCallback() {
    override fun onCreate() {
        super.onCreate()
        onResult(adManager)
    }

    override fun onMessage(message: String?) {
        super.onMessage(message)
        onResult(null)
        ThreadHelper.postToMainThread { reloadPresenter(presenter) }
    }
}

private fun reloadPresenter(presenter: DramaPlayPresenter) {
    presenter.preloadUnlockAd()
}
