/*
 * Acts as two callbacks. The two-argument form asks UserUtil whether the user is new and passes
 * the answer on to callback, unless index is 2. The one-argument form shows the presenter view's
 * new-user tip.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil

class NewUserTipHandler(
    private val callback: ((Boolean) -> Unit)?,
    private val presenter: DramaMainPresenter? = null
) : (Boolean, Int) -> Unit, (Boolean) -> Unit {
    /**
     * With no callback, only the one-argument invoke can have any effect.
     */
    constructor(presenter: DramaMainPresenter) : this(null, presenter)

    override fun invoke(isGranted: Boolean, index: Int) {
        // Index 2 reports false without querying UserUtil, and neither branch reads isGranted.
        if (index == 2) {
            callback?.invoke(false)
        } else {
            UserUtil.isNewUser(NewUserTipForwarder(callback))
        }
    }

    override fun invoke(shouldShowTip: Boolean) {
        if (shouldShowTip) {
            presenter?.view?.showNewUserTip(true)
        }
    }
}
