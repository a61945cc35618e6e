package unnamed

/** Finds a view's bounds ([ViewLocationUtil.ViewLocator]). */
typealias ViewLocator = ViewLocationUtil.ViewLocator
