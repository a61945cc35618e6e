/*
 * Receives the drama details requested for the recommended config ids. It stores them in the list
 * it shares with the ZP branch and marks this branch done, so checkDone can merge both branches.
 * When the reply falls short, the ids and the non-null items go to
 * DramaUtil.fetchUpDpDramaByIndex, whose NewUserTipFallbackCallback does the same store-and-mark
 * step.
 */
package com.syvetor.drama.view

import com.syvetor.drama.util.DramaUtil
import kotlin.jvm.internal.Ref
import unnamed.DramaItem

internal class NewUserTipCsjCallback(
    private val recommendDramaConfigIds: List<String>,
    private val csjDramaItemList: ArrayList<DramaItem?>,
    private val csjDramaItemDone: Ref.BooleanRef,
    private val zpDramaItemDone: Ref.BooleanRef,
    private val tipView: NewUserTipView,
    private val sourceType: Int,
    private val zpDramaItemList: MutableList<DramaItem?>
) : (List<DramaItem?>?) -> Unit {

    override fun invoke(items: List<DramaItem?>?) {
        // Example: three ids and two items give 3 > 2, so the fallback runs; a null reply passes
        // an empty list.
        if (items.isNullOrEmpty() || recommendDramaConfigIds.size > items.size) {
            DramaUtil.fetchUpDpDramaByIndex(
                recommendDramaConfigIds,
                items?.filterNotNull() ?: emptyList<DramaItem>(),
                NewUserTipFallbackCallback(
                    csjDramaItemList, csjDramaItemDone, zpDramaItemDone, tipView, sourceType, zpDramaItemList
                )
            )
            return
        }
        csjDramaItemList.clear()
        csjDramaItemList.addAll(items)
        csjDramaItemDone.element = true
        NewUserTipDataLoader.checkDone(
            csjDramaItemDone, zpDramaItemDone, tipView, sourceType, zpDramaItemList, csjDramaItemList
        )
    }
}
