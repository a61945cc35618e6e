/*
 * Ignores the Boolean and forwards center.getCachedWithdrawGuide() to the callback as its
 * sortOrder argument.
 */
package com.syvetor.drama.datacenter

import kotlin.jvm.internal.Lambda

internal class WithdrawGuideLambda(
    private val callback: (sortOrder: Int) -> Unit,
    private val center: DataCenter
) : Lambda<Unit>(1), (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        callback(center.getCachedWithdrawGuide())
    }
}
