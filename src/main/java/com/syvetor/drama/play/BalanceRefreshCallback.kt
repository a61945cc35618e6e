/*
 * Refreshes the wrapped balance view on every call and ignores the user info it receives.
 */
package com.syvetor.drama.play

import unnamed.UserInfo2

class BalanceRefreshCallback(private val balanceView: DramaBalanceView2) : (UserInfo2?) -> Unit{
    override fun invoke(userInfo: UserInfo2?) {
        balanceView.refresh()
    }
}
