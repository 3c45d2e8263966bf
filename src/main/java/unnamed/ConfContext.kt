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

    /** The audio route the session currently plays through, as the device layer reports it. */
    class AudioState private constructor() {
        @JvmField
        @Volatile
        var currentDevice: com.alibaba.android.mozisdk.audio.AbstractAudioDevice? = null

        companion object {
            private val INSTANCE = AudioState()

            @JvmStatic
            fun getInstance(): AudioState = INSTANCE
        }
    }
}
