/*
 * Loads the drama data that NewUserTipView displays for a given source type. For type 1 it starts
 * two independent detail requests, one for the recommended ids and one for the ZP ids. Their
 * callbacks share two result lists and two done flags, and each of them calls checkDone. checkDone
 * proceeds only once both flags are set, then rebuilds tipView.dramaItems in the order of
 * tipView.recommendList. Any other type converts the recommend list directly and binds it at once.
 */
package com.syvetor.drama.view

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import kotlin.jvm.internal.Ref
import unnamed.DramaItem

internal class NewUserTipDataLoader(
    private val recommendDramaConfigIds: List<String>,
    private val zpRecommendDramaConfigIds: List<String>,
    private val tipView: NewUserTipView
) : (Int) -> Unit {

    override fun invoke(sourceType: Int) {
        when (sourceType) {
            1 -> {
                val csjDramaItemList = ArrayList<DramaItem?>()
                val csjDramaItemDone = Ref.BooleanRef()
                val zpDramaItemList = ArrayList<DramaItem?>()
                val zpDramaItemDone = Ref.BooleanRef()
                // Both callbacks receive the same four objects, and the flags start false.
                // Whichever reply arrives second therefore sees both flags set and performs the
                // merge.
                DataCenter.getInstance().requestDramaDetail(
                    recommendDramaConfigIds,
                    NewUserTipCsjCallback(
                        recommendDramaConfigIds,
                        csjDramaItemList,
                        csjDramaItemDone,
                        zpDramaItemDone,
                        tipView,
                        sourceType,
                        zpDramaItemList
                    )
                )
                DataCenter.getInstance().requestDramaDetailZP(
                    zpRecommendDramaConfigIds,
                    NewUserTipZpCallback(
                        zpDramaItemList,
                        zpDramaItemDone,
                        csjDramaItemDone,
                        tipView,
                        sourceType,
                        csjDramaItemList
                    )
                )
            }
            else -> {
                val dramaItems = DramaUtil.toDramaItems(sourceType, tipView.recommendList)
                // An empty conversion keeps the previous dramaItems, but bindDramas still runs.
                if (dramaItems.isNotEmpty()) {
                    tipView.dramaItems.clear()
                    tipView.dramaItems.addAll(dramaItems)
                }
                tipView.bindDramas(sourceType, tipView.recommendList)
            }
        }
    }

    companion object {

        internal fun checkDone(
            csjDramaItemDone: Ref.BooleanRef,
            zpDramaItemDone: Ref.BooleanRef,
            tipView: NewUserTipView,
            sourceType: Int,
            zpDramaItemList: MutableList<DramaItem?>,
            csjDramaItemList: ArrayList<DramaItem?>
        ) {
            // Returns early while either branch is pending, so the callback that finishes first
            // stops here.
            if (!csjDramaItemDone.element || !zpDramaItemDone.element) {
                return
            }
            tipView.dramaItems.clear()
            val dramaItemMap = HashMap<Int, DramaItem?>()
            // 按照顺位排序，确定短剧对应的数据来源
            tipView.recommendList.forEachIndexed { index, medDrama ->
                val dramaId = medDrama.id
                // Ids that match DramaUtil.containsKeyword are taken from the ZP list, and all
                // other ids from the other list.
                if (DramaUtil.containsKeyword(dramaId)) {
                    zpDramaItemList.forEach {
                        if (it != null && it.dramaId == medDrama.id) {
                            dramaItemMap[index] = it
                            // The first matching item is removed and the outer loop moves on to
                            // the next entry. Two entries with the same id therefore take two
                            // different items in turn.
                            zpDramaItemList.remove(it)
                            return@forEachIndexed
                        }
                    }
                } else {
                    csjDramaItemList.forEach {
                        if (it != null && it.dramaId == medDrama.id) {
                            dramaItemMap[index] = it
                            csjDramaItemList.remove(it)
                            return@forEachIndexed
                        }
                    }
                }
            }
            tipView.dramaItems.clear()
            // The list is refilled to exactly recommendList.size slots, and any index without a
            // match stays null. Example: three entries where only index 1 matched give [null,
            // item, null].
            for (i in 0 until tipView.recommendList.size) {
                tipView.dramaItems.add(null)
            }
            tipView.dramaItems.forEachIndexed { index, any ->
                tipView.dramaItems[index] = dramaItemMap[index]
            }
            // 填充数据
            tipView.bindDramas(sourceType, tipView.recommendList)
        }
    }
}
