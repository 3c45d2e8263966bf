/*
 * Executor that posts each runnable to the main handler, which is fetched once at construction.
 */
package unnamed

import android.os.Handler
import java.util.concurrent.Executor

class MainThreadExecutor : Executor {
    private val handler: Handler = CalendarUIHelper.mainHandlerProvider.getMainHandler()

    override fun execute(runnable: Runnable) {
        handler.post(runnable)
    }
}
