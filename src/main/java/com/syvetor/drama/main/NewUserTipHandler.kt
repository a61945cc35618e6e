package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil

class NewUserTipHandler(
    private val callback: ((Boolean) -> Unit)?
) : (Boolean, Int) -> Unit {
    override fun invoke(isGranted: Boolean, index: Int) {
        if (index == 2) {
            callback?.invoke(false)
        } else {
            UserUtil.instance.isNewUser(NewUserTipForwarder(callback))
        }
    }
}
