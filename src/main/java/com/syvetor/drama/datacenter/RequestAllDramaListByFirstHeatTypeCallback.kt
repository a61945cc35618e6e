/*
 * Takes the full item list and, on a background thread, builds at most one group from the first
 * entry of the data center's type configs. It fills that group's items by filtering the list
 * through buildFilteredTickets, using the entry's exclusions, type and special index configs. It
 * then hands the group list to the callback on the main thread. If the config or its type list is
 * null or empty, the callback gets an empty list.
 */
package com.syvetor.drama.datacenter

import android.os.SystemClock
import kotlin.jvm.internal.Lambda
import unnamed.BackgroundExecutor
import unnamed.DramaGroup
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.ThreadHelper

class RequestAllDramaListByFirstHeatTypeCallback(
    private val startElapsedRealtime: Long,
    private val center: DataCenter,
    private val cacheTime: Long,
    private val callback: (List<DramaGroup>) -> Unit,
) : Lambda<Unit>(1), Function1<List<DramaItem>, Unit> {

    override fun invoke(list: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (SystemClock.elapsedRealtime() - startElapsedRealtime)
        BackgroundExecutor.getInstance().execute {
            val groups = ArrayList<DramaGroup>()
            val extra = center.configInfo
            val types = extra?.dramaTypeConfigs
            if (!types.isNullOrEmpty()) {
                // Only the first heat type is turned into a group
                val first = types.get(0)
                val group = DramaGroup()
                // total holds the type value of the config entry, not a count of items.
                group.total = first.type
                group.title = first.typeName
                group.items = center.buildFilteredTickets(
                    cacheTime,
                    first.excludeIds,
                    first.type,
                    first.typeName,
                    first.specialIdxConfigs,
                    list,
                )
                groups.add(group)
            }
            // The groups are built off the main thread, and only the delivery to the callback is
            // posted back to the main thread.
            ThreadHelper.postToMainThread {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (SystemClock.elapsedRealtime() - startElapsedRealtime)
                callback.invoke(groups)
            }
        }
    }
}
