/*
 * Ignores the boolean result, so every outcome cancels the presenter timeout and then dismisses
 * the loading animation.
 */
package com.syvetor.drama.main

/**
 * 广告加载结果回调 lambda
 */
class AdLoadingResultCallback(private val fragment: DramaMainFragment) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        fragment.getPresenter().cancelTimeout()
        fragment.dismissAdLoadingAnimatorView()
    }
}
