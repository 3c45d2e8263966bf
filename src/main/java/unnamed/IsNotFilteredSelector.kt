/*
 * Predicate that is true for each event whose isFiltered flag is false.
 */
package unnamed

private object IsNotFilteredSelector : (CalendarEvent) -> Boolean {
    override fun invoke(event: CalendarEvent): Boolean = !event.isFiltered
}
