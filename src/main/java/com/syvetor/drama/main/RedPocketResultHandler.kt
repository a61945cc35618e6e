/*
 * Callback that receives whether a new-user red pocket result exists and branches the main page's
 * follow-up on it. Both branches dismiss the loading view, load the new-user banner for the
 * current page source and make the same two preloadPage calls through ACompareLoadCenter. Only the
 * false branch also shows the red pocket dialog and passes true to loadAndShowNewUserBanner,
 * repeating the steps of RedPocketFailTask without its tracking event.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.PageSource
import unnamed.StringDecoder

/**
 * Handles the new user red pocket result.
 */
internal class RedPocketResultHandler(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : (Boolean) -> Unit {
    override fun invoke(hasResult: Boolean) {
        if (hasResult) {
            presenter.view?.dismissNewUserRedPocketLoadingView()
            // With no third argument here, the banner load uses whatever default
            // loadAndShowNewUserBanner declares.
            presenter.loadAndShowNewUserBanner(activity, PageSource.getSource())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.get().preloadPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.get().preloadPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        } else {
            presenter.view?.dismissNewUserRedPocketLoadingView()
            // This branch shows the dialog, which the true branch never does.
            presenter.view?.showNewUserRedPocketDialog(true)
            presenter.loadAndShowNewUserBanner(activity, PageSource.getSource(), true)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.get().preloadPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.get().preloadPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        }
    }
}
