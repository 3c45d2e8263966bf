package unnamed

import android.os.Handler

/**
 * Always hands out MainHandler.getInstance() rather than creating a new handler.
 */
class MainHandlerProvider {
    fun getMainHandler(): Handler {
        return MainHandler.getInstance()
    }
}
