/*
 * Builds the invite-by-mobile menu item. On click it looks up the current user's employee entry
 * for orgId through UserUtils.a and gets corpId through OAInterface.q().b. It calls
 * LinkOpener.open with corpId and fixed arguments only when an employee entry is found.
 */
package unnamed

import com.alibaba.android.dingtalk.userbase.UserEngineInterface
import com.alibaba.android.user.contact.utils.UserUtils
import com.alibaba.android.user.settings.dingtalkx.framework.model.StatisticsModel
import com.alibaba.dingtalk.oabase.OAInterface

class OrgMobileInviteAction(private val orgId: Long?) : (OrgManageItemBuilder) -> Unit {
    override operator fun invoke(builder: OrgManageItemBuilder) {
        builder.title(getString(R.string.dt_invite_to_org_by_mobile))
        builder.color = AppContextHolder.getColor(R.color.ui_common_blue1_color)
        builder.icon(getString(R.string.icon_compile))
        builder.statisticsModel = StatisticsModel.PageManageOrgStatisticsModel("MobileInputInvite")
        builder.onClick = label@ { view ->
            val employee = UserUtils.a(UserEngineInterface.a().c()?.orgEmployees, orgId
                    ?: 0)
            val corpId = OAInterface.q().b(orgId ?: 0L)
            // With no employee entry, the click does nothing but still returns true.
            if (employee != null) {
                LinkOpener.open(view?.context, corpId, -1L, "contactOrgManage", 9999,
                        "contact-orgManage-add", "", "AddPhoneNumber")
            }
            return@label true
        }
    }
}
