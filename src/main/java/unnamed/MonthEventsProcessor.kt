/*
 * Pairs the context, chips factory and chips cache with a one-thread background executor, which
 * runs tasks in submission order, and a main-thread executor.
 */
package unnamed

import android.content.Context
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class MonthEventsProcessor(
    private val context: Context,
    private val chipsFactory: MonthEventChipsFactory,
    private val chipsCache: MonthEventChipsCache
) {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val mainExecutor: MainThreadExecutor = MainThreadExecutor()

}
