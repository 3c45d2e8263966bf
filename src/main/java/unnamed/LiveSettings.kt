package unnamed

/**
 * Live streaming settings
 */
data class LiveSettings(
    var enableUrlPublic: Boolean,
    var enableChat: Boolean,
    var title: String,
    var resolution: String
)
