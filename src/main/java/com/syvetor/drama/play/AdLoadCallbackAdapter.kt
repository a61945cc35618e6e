/*
 * Bridges one ad page launch to a caller's DramaListener and keeps the play presenter's unlock
 * preload running afterwards. When this adapter's own onCreate fires, it opens CPOnSPage at
 * PageSource.adPosition() with an inner listener. That listener copies its drama into the wrapped
 * listener before forwarding create, destroy and message events. Each inner message or finish
 * event, and each message on the adapter itself, posts preloadUnLockShowKPA to the main thread, so
 * that presenter call runs on the UI thread whichever thread raised the event.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.PageSource
import unnamed.ThreadHelper

internal class AdLoadCallbackAdapter(
    private val activity: Activity,
    private val listener: CPOnSPage.DramaListener,
    private val presenter: DramaPlayPresenter
) : CPOnSPage.DramaListener() {

    override fun onCreate() {
        super.onCreate()
        // Inside this object, drama resolves to the inner listener's own property, not the
        // adapter's.
        val calllback = object : CPOnSPage.DramaListener() {
            override fun onCreate() {
                super.onCreate()
                listener.drama = drama
                listener.onCreate()
            }

            override fun onDestroy() {
                super.onDestroy()
                listener.drama = drama
                listener.onDestroy()
            }

            override fun onMessage(message: String?) {
                super.onMessage(message)
                listener.drama = drama
                listener.onMessage(message)
                ThreadHelper.postToMainThread { pausePresenterOnClose(presenter, activity) }
            }

            // Finish is not forwarded to listener; it only schedules the presenter preload.
            override fun onFinish() {
                super.onFinish()
                ThreadHelper.postToMainThread { resumePresenterOnClose(presenter, activity) }
            }
        }
        CPOnSPage.start(activity, PageSource.adPosition(), calllback)
    }

    override fun onMessage(message: String?) {
        super.onMessage(message)
        listener.drama = drama
        listener.onMessage(message)
        ThreadHelper.postToMainThread { resumePresenterOnError(presenter, activity) }
    }
}

private fun pausePresenterOnClose(presenter: DramaPlayPresenter, activity: Activity) {
    presenter.preloadUnLockShowKPA(activity)
}

private fun resumePresenterOnClose(presenter: DramaPlayPresenter, activity: Activity) {
    presenter.preloadUnLockShowKPA(activity)
}

private fun resumePresenterOnError(presenter: DramaPlayPresenter, activity: Activity) {
    presenter.preloadUnLockShowKPA(activity)
}
