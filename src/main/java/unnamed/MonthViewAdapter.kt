/*
 * Abstract adapter that inherits MonthViewBase's lazy caches and processor unchanged.
 */
package unnamed

abstract class MonthViewAdapter<T> : MonthViewBase<T>()
