/*
 * Single-method callback that delivers a list of DramaGroup.
 */
package unnamed

/**
 * 按热度类型的短剧列表回调
 *
 */
interface HeatDramaListCallback {
    fun allDramaListByHeatTypeCallback(dramaList: List<DramaGroup>)
}
