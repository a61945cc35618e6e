/*
 * Handles the dialog's open callback. It gives the two position arrays and the balance bean to the
 * activity's balance view inside flAni. One second later, on the main thread, it routes through
 * ARouter to a decoded path with one decoded string extra and finishes the activity.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder
import unnamed.ThreadHelper
import unnamed.UserInfo4

class AddMovieTicketByOverNavigateAnimEnd(
    private val activity: DramaPlayActivity,
    val movieTicketBalanceBean: UserInfo4
) : (IntArray?, IntArray?) -> Unit {
    override fun invoke(top: IntArray?, bottom: IntArray?) {
        activity.dramaBalanceView.onAttachView(
            activity.flAni,
            top,
            bottom,
            movieTicketBalanceBean
        )
        // Navigation and finish run 1000 ms after the attach call, posted to the main thread
        // rather than run inside this callback.
        ThreadHelper.postToMainDelayed({
            openTargetAndFinish(activity)
        }, 1000)
    }

    private fun openTargetAndFinish(activity: DramaPlayActivity) {
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
            .navigation()
        // finish() comes after navigation(), so the next screen is requested before this one
        // closes.
        activity.finish()
    }
}
