package unnamed

/** Media feature flags of the minutes lists. */
object MediaFeatureFlags {
    /** Whether lists also reload when a record's media becomes ready; off until media playback is in. */
    @JvmStatic
    fun isMediaReady(): Boolean = false
}
