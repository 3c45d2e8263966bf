/*
 * Configures the manager-certification menu item with its title, green color, icon and statistics
 * tag. Clicks go to the shared ManagerAuthClickAction object, so the feature switch is read at
 * click time, not when the item is built.
 */
package unnamed

import com.alibaba.android.user.settings.dingtalkx.framework.model.StatisticsModel

object ManagerAuthEntry : Function1<MenuItemBuilder, Unit> {

    override fun invoke(p1: MenuItemBuilder) {
        p1.title = ResourceHelper.getString(R.string.dt_contat_orgManager_certify)
        p1.color = AppContextHolder.resolveColor(R.color.ui_common_green1_color)
        p1.icon = ResourceHelper.getString(R.string.icon_administrator_line)
        p1.statisticsModel = StatisticsModel.PageManageOrgStatisticsModel("ManagerAuth")
        p1.onClick = ManagerAuthClickAction
    }
}
