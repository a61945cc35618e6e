/*
 * Reacts to the new-user tip button only for codes that isCode1004 accepts, then asks the
 * presenter to receive the award with true.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

/**
 * 新用户提示按钮点击回调 lambda
 */
class ShowNewUserTipBtnCallback(private val fragment: DramaMainFragment) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        if (UserUtil.isCode1004(p1)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            fragment.getPresenter().receiveAward(true)
        }
    }
}
