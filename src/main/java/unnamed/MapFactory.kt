package unnamed

/** A map of the given pairs, in their order. */
object MapFactory {
    @JvmStatic
    fun <K, V> of(vararg pairs: PairWrapper<K, V>): Map<K, V> {
        val map = LinkedHashMap<K, V>()
        for (pair in pairs) {
            map[pair.first] = pair.second
        }
        return map
    }
}
