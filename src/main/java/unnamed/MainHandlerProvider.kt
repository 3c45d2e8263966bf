package unnamed

import android.os.Handler

/**
 * Always hands out MainLooperHandler.instance() rather than creating a new handler.
 */
class MainHandlerProvider {
    fun getMainHandler(): Handler {
        return MainLooperHandler.instance()
    }
}
