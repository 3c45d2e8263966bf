package unnamed

/** The organisation the minutes pages work in; its corp id goes with each new record. */
class FlashMinutesOrgManager private constructor() {
    var corpId: String? = null

    companion object {
        private val INSTANCE = FlashMinutesOrgManager()

        @JvmStatic
        fun getInstance(): FlashMinutesOrgManager = INSTANCE
    }
}
