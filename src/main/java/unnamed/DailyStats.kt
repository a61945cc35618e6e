package unnamed

/** The app opens of a day, as [AppStatStore] stores them (JSON): opens today, opens in all, time of the last open. */
class DailyStats {
    /**
     * All three fields start at zero, so a new object reads as no opens recorded.
     */
    var count: Int = 0
    var total: Int = 0
    var timestamp: Long = 0
}
