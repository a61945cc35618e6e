/*
 * Completes the non-ZP branch after DramaUtil.fetchUpDpDramaByIndex. It replaces the shared list's
 * contents with the supplied items, sets that branch's done flag and calls checkDone, which merges
 * only if the ZP branch has also finished.
 */
package com.syvetor.drama.view

import kotlin.jvm.internal.Ref
import unnamed.DramaItem

internal class NewUserTipFallbackCallback(
    private val csjDramaItemList: ArrayList<DramaItem?>,
    private val csjDramaItemDone: Ref.BooleanRef,
    private val zpDramaItemDone: Ref.BooleanRef,
    private val tipView: NewUserTipView,
    private val sourceType: Int,
    private val zpDramaItemList: MutableList<DramaItem?>
) : (List<DramaItem?>) -> Unit {

    override fun invoke(items: List<DramaItem?>) {
        csjDramaItemList.clear()
        csjDramaItemList.addAll(items)
        csjDramaItemDone.element = true
        NewUserTipDataLoader.checkDone(
            csjDramaItemDone, zpDramaItemDone, tipView, sourceType, zpDramaItemList, csjDramaItemList
        )
    }
}
