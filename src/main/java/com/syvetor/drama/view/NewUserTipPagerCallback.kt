/*
 * Maps the playing state to the tip's action: while playing the ad is loaded, otherwise the tip is
 * hidden.
 */
package com.syvetor.drama.view

internal class NewUserTipPagerCallback(
    private val tipView: NewUserTipView
) : (Boolean) -> Unit {

    override fun invoke(isPlaying: Boolean) {
        if (isPlaying) {
            tipView.loadAd()
        } else {
            tipView.hide()
        }
    }
}
