/*
 * Configures the service center menu item. Instead of a click lambda, it sets a click URL built
 * from the encoded org id.
 */
package unnamed

import com.alibaba.android.user.settings.dingtalkx.framework.model.StatisticsModel

class ServiceCenterEntry(private val orgId: Long?) : Function1<MenuItemBuilder, Unit> {

    override fun invoke(p1: MenuItemBuilder) {
        p1.title = ResourceHelper.getString(R.string.setting_service_center_title)
        p1.color = AppContextHolder.resolveColor(R.color.ui_common_blue1_color)
        p1.icon = ResourceHelper.getString(R.string.icon_service)
        p1.statisticsModel = StatisticsModel.PageManageOrgStatisticsModel("Service")
        // A null orgId is encoded as 0, and the encoding runs once when the item is built, not on
        // each click.
        p1.clickUrl(OrgIdHelper.encode(orgId ?: 0))
    }
}
