/*
 * Gives each month view a chip cache, a range cache, a chip factory and an events processor, each
 * built on its first read. The processor's context comes from CalendarUIHelper.application, so
 * that must be set before the processor is first read.
 */
package unnamed

import android.content.Context

abstract class MonthViewBase<T> {

    private val monthEventChipsCache: MonthEventChipsCache by lazy { MonthEventChipsCache() }
    private val monthEventRangeCache: MonthEventRangeCache by lazy { MonthEventRangeCache() }
    private val monthEventChipsFactory: MonthEventChipsFactory by lazy { MonthEventChipsFactory() }
    internal val monthEventsProcessor: MonthEventsProcessor by lazy {
        MonthEventsProcessor(
            getContext(),
            monthEventChipsFactory,
            monthEventChipsCache
        )
    }

    companion object {
        fun getContext(): Context {
            return CalendarUIHelper.application
        }

        /**
         * The return type lets this stand in as a mapping result, but it always throws.
         */
        fun throwCreateEntityMissing(): MonthViewEntity {
            throw RuntimeException(
                "You called submitList() on MonthView's adapter, but didn't implement onCreateEntity(). Please do so to convert the submitted elements to MonthViewEntity objects."
            )
        }
    }
}
