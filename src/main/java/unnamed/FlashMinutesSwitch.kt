package unnamed

/** Feature switches of the minutes lists. */
object FlashMinutesSwitch {
    /** An empty first page shows the empty view. */
    @JvmStatic
    fun isEmptyViewEnabled(): Boolean = true

    /** The portal records through its floating button. */
    @JvmStatic
    fun isFabStyleEnabled(): Boolean = true

    /** Requests are scoped to the selected organisation; off while no organisation is selected. */
    @JvmStatic
    fun isOrgEnabled(): Boolean = false
}
