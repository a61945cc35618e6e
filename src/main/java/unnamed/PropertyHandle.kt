package unnamed

/** Kotlin's property reference. */
typealias PropertyHandle<V> = kotlin.reflect.KProperty<V>
