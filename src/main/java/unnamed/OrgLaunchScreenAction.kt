/*
 * Builds the launch-screen menu item with a fixed title, blue colour, icon and statistics tag. Its
 * click handler puts orgId into a page address and hands that address, with the clicked view's
 * context, to WebViewInterface.a().a.
 */
package unnamed

import com.alibaba.android.user.settings.dingtalkx.framework.model.StatisticsModel
import com.alibaba.dingtalk.runtimebase.web.WebViewInterface

class OrgLaunchScreenAction(val orgId: Long?) : (OrgManageItemBuilder) -> Unit {

    override operator fun invoke(builder: OrgManageItemBuilder) {
        builder.title(getString(R.string.dt_app_launcher_page))
        builder.color = AppContextHolder.getColor(R.color.ui_common_blue1_color)
        builder.icon(getString(R.string.icon_launch_page))
        builder.statisticsModel = StatisticsModel.PageManageOrgStatisticsModel("CustomLaunchScreen")
        builder.onClick = label@{
            // orgId.toString() also works on null, so orgId 42 gives orgId=42 and a null orgId
            // gives orgId=null.
            val uri = String.format("https://h5.dingtalk.com/org-customization/launchImg.html?orgId=%s",
                    orgId.toString())
            WebViewInterface.a().a(it?.context, uri, null)
            return@label true
        }
    }
}
