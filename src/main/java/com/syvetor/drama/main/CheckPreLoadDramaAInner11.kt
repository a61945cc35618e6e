/*
 * Routes the withdraw-guide test code to a preload step for the activity. Codes accepted by any of
 * the five isCode11xx checks go through isNewUser to PreLoadDramaAStep1, which also receives the
 * code. Otherwise the codes 1001 to 1005 each choose a step for needShowNewUserRedPocket, and any
 * other code goes through isNewUser to PreLoadDramaAStep6.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.util.UserUtil

internal class CheckPreLoadDramaAInner11 : (Int) -> Unit {


    private val activity: Activity

    constructor(activity: Activity) {
        this.activity = activity
    }

    override operator fun invoke(newUserCode: Int) {
        val userUtil = UserUtil
        if (userUtil.isCode1101(newUserCode) || userUtil.isCode1102(newUserCode) || userUtil.isCode1103(newUserCode) || userUtil.isCode1106(
                newUserCode
            ) || userUtil.isCode1104(
                newUserCode
            )
        ) {
            userUtil.isNewUser(PreLoadDramaAStep1(activity, newUserCode))
        } else {
            // The isCode11xx checks run first, so a code they accept never reaches this when. 1001
            // and 1004 share PreLoadDramaAStep2.
            when (newUserCode) {
                1001, 1004 -> userUtil.needShowNewUserRedPocket(PreLoadDramaAStep2(activity = activity))
                1002 -> userUtil.needShowNewUserRedPocket(PreLoadDramaAStep3(activity = activity))
                1003 -> userUtil.needShowNewUserRedPocket(PreLoadDramaAStep4(activity = activity))
                1005 -> userUtil.needShowNewUserRedPocket(PreLoadDramaAStep5(activity = activity))
                else -> userUtil.isNewUser(PreLoadDramaAStep6(activity))
            }
        }
    }
}
