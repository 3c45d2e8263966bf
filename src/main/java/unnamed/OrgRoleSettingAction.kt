/*
 * Builds the role-setting menu item. For a positive orgId, the click handler gets corpId through
 * OAInterface.q().b and opens a fixed MiniAppLauncher page with corpId as a parameter. For a null,
 * zero or negative orgId, it passes a fixed help address to WebViewInterface.a().a instead.
 */
package unnamed

import com.alibaba.android.user.settings.dingtalkx.framework.model.StatisticsModel
import com.alibaba.dingtalk.oabase.OAInterface
import com.alibaba.dingtalk.runtimebase.web.WebViewInterface

class OrgRoleSettingAction(private val orgId: Long?) : (OrgManageItemBuilder) -> Unit {

    override operator fun invoke(builder: OrgManageItemBuilder) {
        builder.title(getString(R.string.dt_org_active_staff_new))
        builder.color = AppContextHolder.getColor(R.color.ui_common_green1_color)
        builder.icon(getString(R.string.icon_Setup_roles))
        builder.statisticsModel = StatisticsModel.PageManageOrgStatisticsModel("OrgRoleSetting")
        builder.onClick = label@ { view ->
            //开启小程序
            if (orgId != null && orgId > 0) {
                val params = HashMap<String, String>()
                val corpId: String? = OAInterface.q().b(orgId)
                // A null corpId is sent as an empty string, so the params map always holds the
                // corpId key.
                params["corpId"] = corpId ?: ""
                MiniAppLauncher("2021000196684291").request().page("pages/role-set-list/index").params(params).
                        open(view?.context)
            } else {
                WebViewInterface.a().a(view?.context, "https://csmobile.alipay.com/detailSolution.htm?knowledgeType=1&scene=dd_qygl&questionId=201602069320&showmenu=false", null)
            }
            return@label true
        }
    }
}
