/*
 * Configures the organization short-name menu item, which opens a caller-supplied auth URL in the
 * web view.
 */
package unnamed

import com.alibaba.android.user.settings.dingtalkx.framework.model.StatisticsModel
import com.alibaba.dingtalk.runtimebase.web.WebViewInterface

class ShortNameEntry(private val authUrl: String?) : Function1<MenuItemBuilder, Unit> {

    override fun invoke(p1: MenuItemBuilder) {
        p1.title = ResourceHelper.getString(R.string.org_short_name_setting)
        p1.color = AppContextHolder.resolveColor(R.color.ui_common_blue1_color)
        p1.icon = ResourceHelper.getString(R.string.icon_abbreviation)
        p1.statisticsModel = StatisticsModel.PageManageOrgStatisticsModel("ShortName")
        // A string resource is passed as the third openUrl argument, where most other entries pass
        // null. A null authUrl is passed through unchanged.
        p1.onClick =
            { v -> WebViewInterface.getInstance().openUrl(v?.context, authUrl, ResourceHelper.getString(R.string.dt_contact_org_nick)); true }
    }
}
