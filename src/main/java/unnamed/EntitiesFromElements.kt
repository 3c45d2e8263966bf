/*
 * Maps each element to an entity; any element at all makes the call throw.
 */
package unnamed

private class EntitiesFromElements<T>(private val elements: List<T>) : () -> List<MonthViewEntity> {
    override fun invoke(): List<MonthViewEntity> {
        return elements.map { MonthViewBase.throwCreateEntityMissing() }
    }
}
