/*
 * Filters each batch of drama items by whether the title contains the search name, then hands the
 * collected matches to the callback on the main thread.
 */
package com.syvetor.drama.datacenter

import unnamed.DelayedExecutor
import unnamed.DramaItem
import unnamed.ResultCallback2

/**
 * 在剧列表中按剧名搜索后处理结果
 * [DataCenter.searchDrama] 中使用
 */
internal class DramaSearchCallback(
    private val dramaName: String,
    private val dramaItemResult: MutableList<DramaItem>,
    private val callback: (List<DramaItem>) -> Unit
) : (List<DramaItem>) -> Unit {
    override fun invoke(items: List<DramaItem>) {
        // 筛选符合的电影信息
        items.forEach { item: DramaItem ->
            if (item.title.contains(dramaName)) {
                // Matches are added to the list passed in, so repeated invocations add to earlier
                // matches instead of replacing them.
                dramaItemResult.add(item)
            }
        }
        DelayedExecutor.postToMainThread {
            callback(dramaItemResult)
        }
    }
}
