package unnamed

/** Pairs for MapFactory. */
object PairFactory {
    @JvmStatic
    fun <F, S> of(first: F, second: S): Pair2<F, S> = Pair2(first, second)
}
