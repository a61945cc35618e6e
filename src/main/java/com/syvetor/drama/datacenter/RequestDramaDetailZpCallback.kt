package com.syvetor.drama.datacenter

import kotlin.jvm.internal.Lambda
import unnamed.DramaItem

class RequestDramaDetailZpCallback(
    private val successCallback: (DramaItem?) -> Unit,
) : Lambda<Unit>(1), Function1<List<DramaItem>, Unit> {

    override fun invoke(list: List<DramaItem>) {
        if (list.isEmpty()) {
            successCallback.invoke(null)
        } else {
            successCallback.invoke(list[0])
        }
    }
}
