package unnamed

/** Kotlin's read-write property delegate. */
typealias ReadWriteDelegate<T, V> = kotlin.properties.ReadWriteProperty<T, V>
