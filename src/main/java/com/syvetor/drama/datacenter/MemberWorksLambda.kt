/*
 * Shared Boolean callback that ignores its argument and does nothing.
 */
package com.syvetor.drama.datacenter

import kotlin.jvm.internal.Lambda

internal object MemberWorksLambda : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }
}
