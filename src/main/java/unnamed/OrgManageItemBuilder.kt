package unnamed

import android.view.View
import com.alibaba.android.user.settings.dingtalkx.framework.model.CubeModel
import com.alibaba.android.user.settings.dingtalkx.framework.model.StatisticsModel

/**
 * Fills one entry (cube) of the org-management page: its text, colour, icon font, statistics tag and what a tap
 * does (onClick, or else the url opened in the web view). build() gives the cube the page shows.
 */
class OrgManageItemBuilder {
    var cubeId: String? = null
    var title: String? = null
    var subtitle: String? = null
    var color: Int = 0
    var icon: String? = null
    var statisticsModel: StatisticsModel? = null
    var redPacket: RedPacketConfig? = null
    /** The badge count shown on the entry. */
    var ads: Int = 0
    var url: String? = null
    var onClick: ((View?) -> Boolean)? = null

    var statistics: StatisticsModel?
        get() = statisticsModel
        set(value) {
            statisticsModel = value
        }

    var redPacketConfig: RedPacketConfig?
        get() = redPacket
        set(value) {
            redPacket = value
        }

    fun title(title: String?) {
        this.title = title
    }

    fun icon(icon: String?) {
        this.icon = icon
    }

    fun url(url: String?) {
        this.url = url
    }

    fun clickUrl(url: String?) = url(url)

    fun build(): CubeModel {
        val cube = CubeModel()
        cube.cubeId = cubeId
        cube.title = title
        cube.subtitle = subtitle
        cube.color = color
        cube.icon = icon
        cube.statisticsModel = statisticsModel
        cube.redPacketText = redPacket?.takeIf { it.enabled }?.text
        cube.ads = ads
        cube.url = url
        cube.onClick = onClick
        return cube
    }
}

/** The same builder, under the name the entries of the page's other sections use. */
typealias MenuItemBuilder = OrgManageItemBuilder

/** The red-packet label of an invite entry. */
class RedPacketConfig {
    var enabled = false
    var style = 0
    var text: String? = null

    fun reset() {
        enabled = false
        style = 0
        text = null
    }

    fun setDefaults() = reset()
}

/** An empty cube, which keeps a grid row's place. */
object DefaultCardInit : (OrgManageItemBuilder) -> Unit {
    override fun invoke(builder: OrgManageItemBuilder) {
    }
}

/** The mini-app opener, under the name the role and search entries use. */
typealias MiniAppLauncher = AppLinkBuilder
