/*
 * Completes the ZP branch of the type-1 load. It replaces the shared ZP list with the returned
 * items, sets the ZP done flag and calls checkDone, which merges only once the other branch has
 * finished. Short replies are stored as they are, with no fallback request.
 */
package com.syvetor.drama.view

import kotlin.jvm.internal.Ref
import unnamed.DramaItem

internal class NewUserTipZpCallback(
    private val zpDramaItemList: MutableList<DramaItem?>,
    private val zpDramaItemDone: Ref.BooleanRef,
    private val csjDramaItemDone: Ref.BooleanRef,
    private val tipView: NewUserTipView,
    private val sourceType: Int,
    private val csjDramaItemList: ArrayList<DramaItem?>
) : (List<DramaItem?>) -> Unit {

    override fun invoke(items: List<DramaItem?>) {
        zpDramaItemList.clear()
        zpDramaItemList.addAll(items)
        zpDramaItemDone.element = true
        NewUserTipDataLoader.checkDone(
            csjDramaItemDone, zpDramaItemDone, tipView, sourceType, zpDramaItemList, csjDramaItemList
        )
    }
}
