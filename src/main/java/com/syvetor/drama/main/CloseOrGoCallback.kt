/*
 * Routes a button code to the fragment: codes accepted by isCode8 run checkShowGuide, any other
 * shows the new-user tip.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil

class CloseOrGoCallback(private val fragment: DramaMainFragment) : (Int) -> Unit {

    override fun invoke(buttonType: Int) {
        if (UserUtil.isCode8(buttonType)) {
            fragment.checkShowGuide()
        } else {
            fragment.showNewUserTip(true)
        }
    }
}
