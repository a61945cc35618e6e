package unnamed

/** The ad load callback under the name its drama callers use ([EmptyCallback]). */
typealias LifecycleListener = EmptyCallback
