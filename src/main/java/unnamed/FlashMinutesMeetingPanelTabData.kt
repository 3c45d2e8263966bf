/*
 * Holds one panel tab's title, key, icon and a private url.
 */
package unnamed

data class FlashMinutesMeetingPanelTabData(
        var title: String = "",
        var key: String? = "",
        var icon: String? = "",
        private var url: String? = null
)
