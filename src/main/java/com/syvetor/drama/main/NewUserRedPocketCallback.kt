/*
 * Routes a red pocket result: codes accepted by isCode8 check whether to show the guide, and every
 * other code shows the new-user tip again.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil

/**
 * 新用户红包领取回调 lambda
 */
class NewUserRedPocketCallback(private val fragment: DramaMainFragment) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        if (UserUtil.isCode8(p1)) {
            fragment.checkShowGuide()
        } else {
            fragment.showNewUserTip(true)
        }
    }
}
