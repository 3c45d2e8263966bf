/*
 * Maps an event to its start day's midnight, in epoch milliseconds.
 */
package unnamed

private object StartMillisSelector : (CalendarEvent) -> Long {
    override fun invoke(element: CalendarEvent): Long {
        val day = CalendarDayUtils.startOfDay(element.startDate)
        return day.timeInMillis
    }
}
