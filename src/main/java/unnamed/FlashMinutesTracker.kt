package unnamed

/** Click events of the minutes portal, to the click tracker. */
object FlashMinutesTracker {
    @JvmStatic
    fun track(event: String) {
        SpmTracker.getInstance().uploadClickPropsWithSpmD(event)
    }
}
