/*
 * Receives the search screen's drama lists, search-record strings and tip results, each delivered
 * as a list.
 */
package unnamed

/**
 * 戏剧搜索回调
 *
 */
interface DramaSearchCallback {

    fun allSeeDramaListCallback(list: List<DramaItem>)

    fun guestYouLikeDramaListCallback(list: List<DramaItem>)

    fun searchDramaResultCallback(list: List<DramaItem>)

    fun searchRecordListCallback(list: List<String>)

    fun searchDramaTipCallback(list: List<DramaItem>)

}
