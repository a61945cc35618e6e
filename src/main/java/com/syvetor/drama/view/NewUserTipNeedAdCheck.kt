/*
 * Turns a user status code into an ad decision for the callback. The callback gets false when any
 * of the eight listed UserUtil checks matches, and true for every other code.
 */
package com.syvetor.drama.view

import com.syvetor.drama.util.UserUtil

internal class NewUserTipNeedAdCheck(
    private val callback: (Boolean) -> Unit
) : (Int) -> Unit {

    override fun invoke(code: Int) {
        // 不展示广告
        if (UserUtil.isCode1001(code) ||
            UserUtil.isCode1003(code) ||
            UserUtil.isCode1005(code) ||
            UserUtil.isCode5(code) ||
            UserUtil.isCode6(code) ||
            UserUtil.isCode7(code) ||
            UserUtil.isCode8(code) ||
            UserUtil.isCode1105(code)
        ) {
            callback(false)
        } else {
            callback(true)
        }
    }
}
