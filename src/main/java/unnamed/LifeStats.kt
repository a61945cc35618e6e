package unnamed

/** The app's lifetime opens: the same record as [DailyStats] (opens today, opens in all, last open), kept under its own key. */
typealias LifeStats = DailyStats
