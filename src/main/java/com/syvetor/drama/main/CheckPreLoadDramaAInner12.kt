/*
 * Chooses the next check from the code alone. The code 2 leads to the red-pocket check in
 * CheckPreLoadDramaAInner121. Any other code leads to the isNewUser check in
 * CheckPreLoadDramaAInner122.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.util.UserUtil

internal class CheckPreLoadDramaAInner12 constructor(activity: Activity) : (Boolean, Int) -> Unit {


    private val activity: Activity


    init {

        this.activity = activity
    }

    /**
     * showNewUserRp is not read here, because each chosen callback receives its own value.
     */
    override operator fun invoke(showNewUserRp: Boolean, newUserCode: Int) {
        if (newUserCode == 2) {
            UserUtil
                .needShowNewUserRedPocket(CheckPreLoadDramaAInner121(activity = activity))
        } else {
            UserUtil
                .isNewUser(CheckPreLoadDramaAInner122(activity = activity))
        }

    }
}
