package unnamed

/** A callback with one text value. */
typealias StringCallback = (String) -> Unit
