/*
 * Builds the service-staff help-desk menu item. Its click handler puts corpId into a page address
 * and passes it, with the clicked view's context and a false flag, to WebViewInterface.a().a.
 */
package unnamed

import com.alibaba.android.user.settings.dingtalkx.framework.model.StatisticsModel
import com.alibaba.dingtalk.runtimebase.web.WebViewInterface

class OrgServiceStaffAction(private val corpId: String?) : (OrgManageItemBuilder) -> Unit {
    override operator fun invoke(builder: OrgManageItemBuilder) {
        builder.title(getString(R.string.dt_contact_org_manager_staff_help_desk))
        builder.color = AppContextHolder.getColor(R.color.ui_common_blue1_color)
        builder.icon(getString(R.string.icon_assistant_QA))
        builder.statisticsModel = StatisticsModel.PageManageOrgStatisticsModel("ServiceStaff")
        builder.onClick = label@ { view ->
            if (corpId != null) {
                val formatURL = String.format("https://page.dingtalk.com/wow/dingtalk/act/swswitches?wh_biz=tm&corpId=%s&chatbotId=intelligentISV&dd_enable_replace=true&isAdmin=true",
                        corpId)
                WebViewInterface.a().a(view?.context, formatURL, null, false)
            }
            return@label true
        }
    }
}
