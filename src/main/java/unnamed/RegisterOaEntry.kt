/*
 * Configures the web OA menu item with its title, blue color, PC icon and RegisterOA statistics
 * tag. Clicks are handed to the shared RegisterOaClickAction object.
 */
package unnamed

import com.alibaba.android.user.settings.dingtalkx.framework.model.StatisticsModel

object RegisterOaEntry : Function1<MenuItemBuilder, Unit> {

    override fun invoke(p1: MenuItemBuilder) {
        p1.title = ResourceHelper.getString(R.string.dt_org_web_oa)
        p1.color = AppContextHolder.resolveColor(R.color.ui_common_blue1_color)
        p1.icon = ResourceHelper.getString(R.string.icon_PC)
        p1.statisticsModel = StatisticsModel.PageManageOrgStatisticsModel("RegisterOA")
        p1.onClick = RegisterOaClickAction
    }
}
