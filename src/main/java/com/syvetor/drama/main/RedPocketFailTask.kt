/*
 * Records a tracking event, swaps the new-user red pocket loading view for the dialog, loads the
 * new-user banner for the current page source and asks ACompareLoadCenter to preload two pages for
 * the activity.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.DramaEventTracker
import unnamed.PageSource
import unnamed.StringDecoder

internal class RedPocketFailTask(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        DramaEventTracker.trackActivityStateEleven()
        // Dismissal comes before the dialog here, in the same order as the false branch of
        // RedPocketResultHandler.
        presenter.view?.dismissNewUserRedPocketLoadingView()
        presenter.view?.showNewUserRedPocketDialog(true)
        // The trailing true is what sets this banner load apart from the true branch of
        // RedPocketResultHandler, which leaves it out.
        presenter.loadAndShowNewUserBanner(activity, PageSource.getSource(), true)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ACompareLoadCenter.get().preloadPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        ACompareLoadCenter.get().preloadPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
    }
}
