package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

internal class StartMainFlowCodeHandler(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : (Int) -> Unit {
    override fun invoke(code: Int) {
        when {
            UserUtil.isCode1002(code) || UserUtil.isCode1107(code) || UserUtil.isCode1105(code) -> {
                if (UserUtil.isCode1002(code) || UserUtil.isCode1107(code)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                if (UserUtil.isCode1105(code)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                UserUtil.needShowNewUserRedPocket(NewUserTipFlow(presenter))
            }
            UserUtil.isCode1101(code) || UserUtil.isCode1102(code) || UserUtil.isCode1103(code) ||
                    UserUtil.isCode1106(code) || UserUtil.isCode1104(code) -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(CodeRetryFlow(code, activity, presenter))
            }
            code == 1001 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(RedPocketFlow3(presenter, activity))
            }
            code == 1003 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(RedPocketFlow4(presenter))
            }
            code == 1004 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(RedPocketFlow5(presenter, activity))
            }
            code == 1005 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(RedPocketFlow6(presenter, activity))
            }
            else -> {
                presenter.checkNewUserTip()
            }
        }
    }
}
