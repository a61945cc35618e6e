/*
 * Stores the received string as the nickname on the captured bean, then posts the optional success
 * callback with that bean to the main thread.
 */
package com.syvetor.drama.datacenter

import kotlin.jvm.internal.Lambda

import unnamed.ThreadHelper
import unnamed.UserInfo3

internal class ReceiveAward1Lambda(
    private val receiveAwardBean: UserInfo3,
    private val successCallback: ((UserInfo3) -> Unit)?
) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(p1: String) {
        // The shared bean is mutated before posting, so the callback sees the new nickname; a null
        // callback makes the post do nothing.
        receiveAwardBean.nickname = p1
        ThreadHelper.postToMainThread {
            successCallback?.invoke(receiveAwardBean)
        }
    }
}
