/*
 * Shows a CPOnSPage overlay for PageSource.coverUrl() when the given type passes any of five
 * UserUtil checks, and ignores all other types.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.PageSource
import unnamed.StringDecoder

class PreloadUnLockShowKpaCallback3(private val activity: Activity) : (Int) -> Unit {


    override fun invoke(type: Int) {
        // This set is type 1's set in the pause callback without the 1005 check. A code that
        // passes only the 1005 check shows nothing here.
        when {
            UserUtil.isCode1102(type) ||
                    UserUtil.isCode1103(type) ||
                    UserUtil.isCode1107(type) ||
                    UserUtil.isCode1106(type) ||
                    UserUtil.isCode1104(type) -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + PageSource.coverUrl()
                CPOnSPage.showOverlay(activity, PageSource.coverUrl())
            }
        }
    }
}
