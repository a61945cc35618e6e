package unnamed

@SinceKotlin("1.4")
@WasExperimental(ExperimentalStdlibApi::class)
public fun noOpFirst() {
}

@SinceKotlin("1.1")
public fun noOpSecond() {
}

@SinceKotlin("1.1")
public fun noOpThird() {
}
