package unnamed

/**
 * Three top-level functions with empty bodies, each marked with the Kotlin API version it is
 * available from.
 */
@SinceKotlin("1.4")
@OptIn(ExperimentalStdlibApi::class)
public fun noOpFirst() {
}

@SinceKotlin("1.1")
public fun noOpSecond() {
}

@SinceKotlin("1.1")
public fun noOpThird() {
}
