package unnamed

/**
 * Process-wide conference settings read when a session sets up its devices.
 */
class ConfContext private constructor() {
    @Volatile
    var audioDeviceAutoSwitch = true

    companion object {
        private val INSTANCE = ConfContext()

        @JvmStatic
        fun getInstance(): ConfContext = INSTANCE
    }
}
