/*
 * Decides from a red-pocket result whether DramaMainPresenter's view shows its float window. The
 * window is shown in every case except when showNewUserRp is true and the code is 2. In that one
 * case, the view is never touched.
 */
package com.syvetor.drama.main

import unnamed.StringDecoder

internal class CheckShowFloatWindowInner11 : (Boolean, Int) -> Unit {


    private val presenter: DramaMainPresenter

    constructor(presenter: DramaMainPresenter) {
        this.presenter = presenter
    }

    override operator fun invoke(showNewUserRp: Boolean, newUserCode: Int) {
        if (showNewUserRp && newUserCode == 2) {
            val key5 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val key50 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            val view = presenter.getView()
            // getView can return null. The float window is then skipped, and the decodes that
            // follow still run.
            if (view != null) {
                view.showFloatWindow()
            }
            val key4 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val key40 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }


    }
}
