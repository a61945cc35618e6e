package com.syvetor.drama.datacenter

import kotlin.jvm.internal.Lambda

object RequestIndexCallback : Lambda(1), Function1<Int, Unit> {

    override fun invoke(index: Int) {
    }
}
