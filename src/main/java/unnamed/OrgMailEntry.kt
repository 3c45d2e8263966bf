/*
 * Configures the organization mail menu item, which opens a URL supplied by the caller in the web
 * view.
 */
package unnamed

import com.alibaba.android.user.settings.dingtalkx.framework.model.StatisticsModel
import com.alibaba.dingtalk.runtimebase.web.WebViewInterface

class OrgMailEntry(private val url: String?) : Function1<MenuItemBuilder, Unit> {

    override fun invoke(p1: MenuItemBuilder) {
        p1.title = ResourceHelper.getString(R.string.dt_contact_org_manage_orgmail_set)
        p1.color = AppContextHolder.resolveColor(R.color.ui_common_orange1_color)
        p1.icon = ResourceHelper.getString(R.string.icon_dmail)
        p1.statisticsModel = StatisticsModel.PageManageOrgStatisticsModel("OrgMail")
        // The URL is passed through as given, possibly null, with a null third argument and false
        // as the last option of openUrlWithOption.
        p1.onClick = { v -> WebViewInterface.getInstance().openUrlWithOption(v?.context, url, null, false); true }
    }
}
