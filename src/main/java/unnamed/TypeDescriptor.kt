package unnamed

/** Kotlin's type. */
typealias TypeDescriptor = kotlin.reflect.KType
