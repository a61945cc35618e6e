package unnamed

/** The search page's callback ([DramaSearchCallback]). */
typealias SearchCallback = DramaSearchCallback
