package unnamed

/** The search page as its presenter calls it back ([DramaSearchCallback]). */
typealias DramaSearchView = DramaSearchCallback
