/*
 * Passes the callback the negation of the Boolean it receives: true becomes false and false
 * becomes true.
 */
package com.syvetor.drama.datacenter

import kotlin.jvm.internal.Lambda

internal class WeakNoYipLambda(private val callback: (newBoolean: Boolean) -> Unit) : Lambda<Unit>(1),
    (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        if (p1) callback(false) else callback(true)
    }
}
