package unnamed

/**
 * A function object bound to an adapter; calling it has no effect.
 */
private class UpdateObserverRef<T>(private val receiver: MonthViewAdapter<T>) : () -> Unit {
    override fun invoke() {
        // updateObserver() has nothing to do
    }
}
