/*
 * A singleton index callback whose invoke ignores the index and does nothing.
 */
package com.syvetor.drama.datacenter

import kotlin.jvm.internal.Lambda

object RequestIndexCallback : Lambda<Unit>(1), Function1<Int, Unit> {

    override fun invoke(index: Int) {
    }
}
