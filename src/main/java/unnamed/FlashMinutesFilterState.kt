package unnamed

/** The minutes type filter picked last in this process (the label of its entry). */
class FlashMinutesFilterState private constructor() {
    var selectedBizKey: String? = null

    companion object {
        private val INSTANCE = FlashMinutesFilterState()

        @JvmStatic
        fun getInstance(): FlashMinutesFilterState = INSTANCE
    }
}
