/*
 * Shows a CPOnSPage overlay for PageSource.coverUrl() when the presenter reports the given type as
 * any unlock state, and does nothing otherwise.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.PageSource
import unnamed.StringDecoder

class PreloadUnLockShowKpaCallback1(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity
) : (Int) -> Unit {

    override fun invoke(type: Int) {
        // The type is tested directly here, with no DataCenter lookup first.
        if (presenter.isAnyUnlockState(type)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + PageSource.coverUrl()
            CPOnSPage.showOverlay(activity, PageSource.coverUrl())
        }
    }

}
