/*
 * Stores per-Long-key lists in thread-safe collections, with min and max bounds starting at
 * opposite extremes.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class MonthEventChipsCache {
    private val eventsByDay = ConcurrentHashMap<Long, CopyOnWriteArrayList<Any>>()
    private var minTimeMillis = Long.MAX_VALUE
    private var maxTimeMillis = Long.MIN_VALUE
}
