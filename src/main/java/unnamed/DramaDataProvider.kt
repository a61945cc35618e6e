/*
 * Exposes a top offset for drama data and toggles loading display.
 */
package unnamed

/**
 * 短剧数据位置与加载状态。
 */

interface DramaDataProvider {

    val dramaDataTop: Int

    fun showLoading()

    fun hideLoading()
}
