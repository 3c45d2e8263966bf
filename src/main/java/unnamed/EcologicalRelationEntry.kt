/*
 * Configures a menu item that opens a fixed web page in the web view. The page gets the
 * organization id and a 1 or 0 flag for whether the union org setting is enabled.
 */
package unnamed

import com.alibaba.android.user.settings.dingtalkx.framework.model.StatisticsModel
import com.alibaba.dingtalk.runtimebase.web.WebViewInterface

class EcologicalRelationEntry(private val orgId: Long?, private val enableUnionOrgSetting: Boolean?) : Function1<MenuItemBuilder, Unit> {

    override fun invoke(p1: MenuItemBuilder) {
        p1.title = ResourceHelper.getString(R.string.dt_contact_org_manage_relation)
        p1.color = AppContextHolder.resolveColor(R.color.ui_common_orange1_color)
        p1.icon = ResourceHelper.getString(R.string.icon_connect)
        p1.statisticsModel = StatisticsModel.PageManageOrgStatisticsModel("EcologicalRelation")
        // A null orgId formats as the text null through %s, and a null or false
        // enableUnionOrgSetting becomes 0. For example, orgId 42 with the setting true yields
        // orgId=42&isEnableUnionMainOrg=1.
        p1.onClick = { v ->
            WebViewInterface.getInstance().openUrl(v?.context, String.format("https://h5.dingtalk.com/ecologicalOrg/index.html?orgId=%s&isEnableUnionMainOrg=%d", orgId?.toString(), if (enableUnionOrgSetting == true) 1 else 0), null)
            true
        }
    }
}
