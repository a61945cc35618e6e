/*
 * Result handler for the sixth flow's inner-screen ad load; both outcomes hide the first loading
 * view, load the new-user banner and preload two pages for the activity through
 * ACompareLoadCenter.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.PageSource
import unnamed.StringDecoder

/**
 * 新用户红包第 6 流程回调。
 *
 * 处理新用户红包请求结果，并预加载页面。
 */
class MainFlowCallback6Result(

    private val presenter: DramaMainPresenter
    , private val activity: Activity
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        // On success no dialog is shown and the banner call leaves out the third argument.
        if (success) {
            presenter.view?.dismissNewUserRedPocketLoadingView()
            presenter.loadAndShowNewUserBanner(activity, PageSource.defaultValue())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.get().preloadPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.get().preloadPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        } else {
            // Failure matches MainFlowCallback6Finish without its event tracking: it also shows
            // the red pocket dialog and passes true as the banner's third argument before the two
            // preload calls.
            presenter.view?.dismissNewUserRedPocketLoadingView()
            presenter.view?.showNewUserRedPocketDialog(true)
            presenter.loadAndShowNewUserBanner(activity, PageSource.defaultValue(), true)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.get().preloadPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.get().preloadPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        }
    }
}
