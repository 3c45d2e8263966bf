/*
 * Maps an event to minus its end day's midnight, which reverses ascending order.
 */
package unnamed

private object EndMillisNegator : (CalendarEvent) -> Long {
    override fun invoke(element: CalendarEvent): Long {
        val date = CalendarDayUtils.startOfDay(element.endDate)
        return -date.timeInMillis
    }
}
