/*
 * Hides the tip when told not to show it; otherwise it starts loading the ad.
 */
package com.syvetor.drama.view

internal class NewUserTipToggleCallback(
    private val tipView: NewUserTipView
) : (Boolean) -> Unit {

    override fun invoke(isShow: Boolean) {
        if (!isShow) {
            tipView.hide()
        } else {
            tipView.loadAd()
        }
    }
}
