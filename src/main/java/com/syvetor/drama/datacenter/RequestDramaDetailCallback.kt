/*
 * Gives the success callback the first item of a detail result on the main thread, or null when
 * the list is null or empty.
 */
package com.syvetor.drama.datacenter

import kotlin.jvm.internal.Lambda
import unnamed.DramaItem
import unnamed.ThreadHelper

class RequestDramaDetailCallback(
    private val successCallback: (DramaItem?) -> Unit,
) : Lambda<Unit>(1), Function1<List<DramaItem>?, Unit> {

    override fun invoke(list: List<DramaItem>?) {
        ThreadHelper.postToMainThread {
            if (list == null || list.isEmpty()) {
                successCallback.invoke(null)
            } else {
                successCallback.invoke(list[0])
            }
        }
    }
}
