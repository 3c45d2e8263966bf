/*
 * Holds one MonthViewState in a read-only property set at construction.
 */
package unnamed

class ViewStateHolder(val viewState: MonthViewState)
