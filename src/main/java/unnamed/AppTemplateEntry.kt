/*
 * Configures a menu item with a title, color, icon and statistics tag. When clicked, it opens a
 * fixed app link with the organization's corpId put into the link's query string.
 */
package unnamed

import com.alibaba.android.user.settings.dingtalkx.framework.model.StatisticsModel

class AppTemplateEntry(private val corpId: String?) : Function1<MenuItemBuilder, Unit> {

    override fun invoke(p1: MenuItemBuilder) {
        p1.title = ResourceHelper.getString(R.string.dt_org_app_and_template)
        p1.color = AppContextHolder.resolveColor(R.color.ui_common_blue1_color)
        p1.icon = ResourceHelper.getString(R.string.icon_App_template)
        p1.statisticsModel = StatisticsModel.PageManageOrgStatisticsModel("AppAndTemplate")
        // The placeholder replace ignores case, and a null corpId becomes an empty string, so the
        // link still opens with an empty corpId value. The lambda then returns true.
        p1.onClick = { v -> LinkOpener.open(v?.context, "dingtalk://dingtalkclient/action/open_mini_app?miniAppId=2018031902409216&page=page%2FhomeMine%2Findex&query=funnelsource%3DOrgManagement%26corpId%3D{corpId}".replace("{corpId}", corpId ?: "", true)) ; true }
    }
}
