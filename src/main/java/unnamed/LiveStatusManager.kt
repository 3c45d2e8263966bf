package unnamed

/**
 * Whether a live of this user is running on this device.
 */
class LiveStatusManager {

    @Volatile
    var active: Boolean = false

    companion object {
        private val INSTANCE = LiveStatusManager()

        fun getInstance(): LiveStatusManager = INSTANCE
    }
}
