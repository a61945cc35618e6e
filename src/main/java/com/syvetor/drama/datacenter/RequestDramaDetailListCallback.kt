/*
 * On a background thread, looks up each requested id in the received list and skips ids with no
 * match or a null gzdpDrama. For each kept item it rebuilds the episode list and the finished
 * flags, marks the item visible through the data center and collects it. The results keep the
 * order of dramaId and are delivered on the main thread.
 */
package com.syvetor.drama.datacenter

import kotlin.jvm.internal.Lambda
import unnamed.BackgroundExecutor
import unnamed.DramaItem
import unnamed.SortedSets
import unnamed.ThreadHelper

class RequestDramaDetailListCallback(
    private val dramaId: List<String>,
    private val center: DataCenter,
    private val successCallback: (List<DramaItem>) -> Unit,
) : Lambda<Unit>(1), Function1<List<DramaItem>, Unit> {

    override fun invoke(list: List<DramaItem>) {
        BackgroundExecutor.getInstance().execute {
            val results = ArrayList<DramaItem>()
            for (idStr in dramaId) {
                val item = center.findItemById(idStr.toString(), list)
                if (item == null) {
                    continue
                }
                val drama = item.gzdpDrama ?: continue

                val episodes = SortedSets.of(*arrayOf<DramaItem.Episode>())
                val availableEpisodes = SortedSets.of(*arrayOf<DramaItem.Episode>())

                // With a totalEpisodes of 0 or less the range is empty, and the item gets no base
                // episodes.
                for (i in 1..drama.totalEpisodes) {
                    episodes.add(DramaItem.Episode.create(i, true))
                }

                // Entries are either a single episode number or a range of two numbers
                item.unlockedEpisodes?.forEach { rawIds ->
                    val parts = rawIds.split(*arrayOf<String>())
                    if (parts.isEmpty()) return@forEach
                    // An entry whose parts fail toInt is skipped silently, and the later entries
                    // are still processed.
                    try {
                        if (parts.size > 1) {
                            // With two or more parts, every number from the first to the second
                            // inclusive is added, and any extra parts are ignored. If the first
                            // number is larger than the second, nothing is added.
                            for (i in parts[0].toInt()..parts[1].toInt()) {
                                availableEpisodes.add(DramaItem.Episode.create(i, false))
                            }
                        } else {
                            availableEpisodes.add(DramaItem.Episode.create(parts[0].toInt(), false))
                        }
                    } catch (_: Exception) {
                    }
                }

                // An unlockIndex of 3 adds episodes 1, 2 and 3 with flag false; 0 or a negative
                // value adds none.
                if (1 <= item.unlockIndex) {
                    for (i in 1..item.unlockIndex) {
                        availableEpisodes.add(DramaItem.Episode.create(i, false))
                    }
                }

                // Removing first lets the flag-false entries take the place of any equal flag-true
                // entries, since adding an element a set already holds keeps the existing one.
                episodes.removeAll(availableEpisodes)
                episodes.addAll(availableEpisodes)
                item.episodes = ArrayList(episodes)

                item.finishedEpisodes?.forEach { rawIds ->
                    val parts = rawIds.split(*arrayOf<String>())
                    if (parts.isEmpty()) return@forEach
                    try {
                        if (parts.size > 1) {
                            for (i in parts[0].toInt()..parts[1].toInt()) {
                                // Episode numbers are 1-based, so episode i is read at position i
                                // - 1. A number outside the list throws, and the catch drops the
                                // rest of that entry.
                                item.episodes[i - 1].finished = true
                            }
                        } else {
                            item.episodes[parts[0].toInt() - 1].finished = true
                        }
                    } catch (_: Exception) {
                    }
                }

                center.setTicketVisible(item, true)
                results.add(item)
            }
            ThreadHelper.postToMainThread {
                successCallback.invoke(results)
            }
        }
    }
}
