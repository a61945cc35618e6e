/*
 * Callback given a force-resume flag: when the flag is false it asks UserUtil whether the user is
 * new and may send the view to the inner buy page.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil

internal class NewUserCheckHandler(
    private val presenter: DramaMainPresenter
) : (Boolean) -> Unit {
    override fun invoke(isForceResume: Boolean) {
        // A forced resume skips the whole check.
        if (!isForceResume) {
            UserUtil.isNewUser { isNewUser ->
                if (UserGroupTestManager.getInstanceLazy().checkTestUser()) {
                    if (isNewUser) {
                        presenter.view?.goToInnerBuyPage(isNewUser)
                    }
                } else {
                    presenter.view?.goToInnerBuyPage(isNewUser)
                }
            }
        }
    }
}
