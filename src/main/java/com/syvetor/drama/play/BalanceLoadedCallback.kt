/*
 * Hands the loaded amount to the view's optional listener. A non-null amount also triggers a
 * balance-info fetch that runs the add animation.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter

internal class BalanceLoadedCallback(
    private val view: RadarRedPacketsView
) : Function1<String?, Unit> {
    override fun invoke(balance: String?) {
        view.fanliStringCallback?.invoke(balance)
        if (balance != null) {
            DataCenter.getInstance().getBalanceInfo(BalanceInfoAnimationCallback(view, balance))
        }
    }
}
