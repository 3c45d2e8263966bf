/*
 * Places each event into the first TimeRangeList where its day span overlaps nothing, or into a
 * new list appended at the end, and returns that list's index. Each list keeps sorted half-open
 * [start, end) ranges. A range ending at midnight touches, but does not overlap, one starting
 * then, and touching ranges are merged.
 */
package unnamed

object TimeRangeMerger {
    fun insertTimeRange(
        ranges: MutableList<TimeRangeList>,
        event: CalendarEvent
    ): Int {
        val startTime = CalendarDayUtils.startOfDay(event.startDate).timeInMillis
        var endTime = CalendarDayUtils.startOfDay(event.endDate).timeInMillis
        // Both ends are truncated to midnight, so the range is extended by 24 h to cover the
        // event's last day.
        endTime += 86400000L
        // Earlier lists win. For example, if list 0 already covers the event's day, the event goes
        // to list 1 or to a new list.
        for ((index, timeRange) in ranges.withIndex()) {
            if (timeRange.addRange(startTime, endTime)) {
                return index
            }
        }
        val newIndex = ranges.size
        ranges.add(TimeRangeList(startTime, endTime))
        return newIndex
    }

    class TimeRangeList(startMillis: Long, endMillis: Long) {
        private var ranges: MutableList<TimeRange> = mutableListOf()

        init {
            ranges.add(TimeRange(startMillis, endMillis))
        }

        /**
         * Inserts and returns true when the range fits; returns false on any overlap. Order holds
         * because the left-of case is reached only after every earlier range lay to the left.
         */
        fun addRange(startMillis: Long, endMillis: Long): Boolean {
            for ((index, timeRange) in ranges.withIndex()) {
                val direction = when {
                    endMillis <= timeRange.startMillis -> -1
                    timeRange.endMillis <= startMillis -> 1
                    else -> 0
                }
                if (direction == -1) {
                    insertRange(index, startMillis, endMillis)
                    return true
                } else if (direction == 0) {
                    return false
                } else if (index == ranges.size - 1) {
                    insertRange(index + 1, startMillis, endMillis)
                    return true
                }
            }
            // Reached only for an empty list, which init and mergeRanges never leave.
            return false
        }

        private fun insertRange(index: Int, startMillis: Long, endMillis: Long) {
            ranges.add(index, TimeRange(startMillis, endMillis))
            mergeRanges()
        }

        private fun mergeRanges() {
            val mergedRanges = mutableListOf<TimeRange>()
            var i = 0
            while (i < ranges.size) {
                val current = ranges[i]
                var j = i + 1
                while (j < ranges.size) {
                    val next = ranges[j]
                    // Only exactly touching ranges chain. For example, [D1,D3) then [D3,D4)
                    // becomes [D1,D4), while any gap stops the chain.
                    if (next.startMillis != current.endMillis) break
                    current.endMillis = next.endMillis
                    j++
                }
                mergedRanges.add(current)
                i = j
            }
            ranges = mergedRanges
        }
    }

    internal class TimeRange(var startMillis: Long, var endMillis: Long)
}
