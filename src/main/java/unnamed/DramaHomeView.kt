/*
 * Receives home screen results: grouped and history drama lists, user level, icon URL, balance and
 * mode.
 */
package unnamed

/**
 * 短剧页面回调
 */
interface DramaHomeView {

    fun allDramaListByHeatTypeCallback(dramaList: List<DramaGroup>)

    fun dramaListHistoryCallback(dramaList: List<DramaItem>)

    fun userLevelCallback(userLevel: Int)

    fun userBindInfoCallback(userIconUrl: String?)

    fun balanceInfoCallback(balanceInfo: DramaModels.BalanceInfo)

    fun userModeCallback(userMode: String?)

}
