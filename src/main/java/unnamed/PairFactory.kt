/*
 * Wraps two values in a PairWrapper, callable statically from Java.
 */
package unnamed

/** Pairs for MapFactory. */
object PairFactory {
    @JvmStatic
    fun <F, S> of(first: F, second: S): PairWrapper<F, S> = PairWrapper(first, second)
}
