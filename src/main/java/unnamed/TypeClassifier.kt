package unnamed

/** Kotlin's classifier of a type. */
typealias TypeClassifier = kotlin.reflect.KClassifier
