/*
 * Routes an integer start code to the next step of the main flow. The when branches are tried in
 * order; each matched branch passes a code-specific callback to UserUtil.needShowNewUserRedPocket,
 * and an unmatched code goes to presenter.checkNewUserTip instead. A code that an earlier UserUtil
 * predicate accepts never reaches the literal comparisons further down.
 */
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
            // Codes accepted by isCode1002, isCode1107 or isCode1105 share one
            // MainFlowServiceCallback built from the presenter alone.
            UserUtil.isCode1002(code) || UserUtil.isCode1107(code) || UserUtil.isCode1105(code) -> {
                if (UserUtil.isCode1002(code) || UserUtil.isCode1107(code)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                if (UserUtil.isCode1105(code)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                UserUtil.needShowNewUserRedPocket(MainFlowServiceCallback(presenter))
            }
            // Only this group's callback is given the code itself, along with the activity.
            UserUtil.isCode1101(code) || UserUtil.isCode1102(code) || UserUtil.isCode1103(code) ||
                    UserUtil.isCode1106(code) || UserUtil.isCode1104(code) -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(MainFlowGuideCallback(code, activity, presenter))
            }
            // The remaining codes are compared as literals, each with its own callback class.
            code == 1001 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(MainFlowCallback3(presenter, activity))
            }
            // Unlike the callbacks for 1001, 1004 and 1005, MainFlowCallback4 receives no
            // activity.
            code == 1003 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(MainFlowCallback4(presenter))
            }
            code == 1004 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(MainFlowCallback5(presenter, activity))
            }
            code == 1005 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(MainFlowCallback6(presenter, activity))
            }
            else -> {
                // An unmatched code never reaches the red pocket check and goes straight to the
                // new-user tip.
                presenter.checkNewUserTip()
            }
        }
    }
}
