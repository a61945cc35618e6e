package com.syvetor.drama.view

import com.syvetor.drama.util.UserUtil

internal class NewUserTipNeedAdCheck(
    private val callback: (Boolean) -> Unit
) : (Int) -> Unit {

    override fun invoke(code: Int) {
        // 不展示广告
        if (UserUtil.instance.isCode1001(code) ||
            UserUtil.instance.isCode1003(code) ||
            UserUtil.instance.isCode1005(code) ||
            UserUtil.instance.isCode5(code) ||
            UserUtil.instance.isCode6(code) ||
            UserUtil.instance.isCode7(code) ||
            UserUtil.instance.isCode8(code) ||
            UserUtil.instance.isCode1105(code)
        ) {
            callback(false)
        } else {
            callback(true)
        }
    }
}
