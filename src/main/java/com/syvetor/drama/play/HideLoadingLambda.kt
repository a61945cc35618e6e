/*
 * Wraps the activity's hideLoading call as a no-argument function value.
 */
package com.syvetor.drama.play

class HideLoadingLambda(private val dramaActivity: DramaPlayActivity) : Function0<Unit> {
    override fun invoke() {
        dramaActivity.hideLoading()
    }
}
