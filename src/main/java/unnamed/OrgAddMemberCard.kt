/*
 * Sets up the add-member card, with a red text badge when the org has invite info. On tap, it
 * looks up the current user's employee record for this org and, only when one is found, opens the
 * add-member flow for that org.
 */
package unnamed

import com.alibaba.android.dingtalkbase.widgets.views.ads.AdsStyleType
import com.alibaba.android.dingtalk.userbase.UserEngineInterface
import com.alibaba.android.user.contact.utils.UserUtils
import com.alibaba.android.user.settings.dingtalkx.framework.model.StatisticsModel

class OrgAddMemberCard(private val hasOrgInviteInfo: Boolean?, private val orgId: Long?) : (OrgManageItemBuilder) -> Unit {
    override fun invoke(builder: OrgManageItemBuilder) {
        builder.run {
            title = getString(R.string.dt_add_member_to_organization)
            color = AppContextHolder.getColor(R.color.ui_common_blue1_color)
            icon = getString(R.string.icon_XDS_AddContact)
            // Red-packet badge only when the org has invite info
            redPacket = if (hasOrgInviteInfo == true) RedPacketConfig().apply {
                reset()
                enabled = true
                style = AdsStyleType.STYLE_TEXT_IN_RED.value
                text = getString(R.string.dt_invite_red_pack)
            } else null

            statistics = StatisticsModel.PageManageOrgStatisticsModel("OrgAdd")
            onClick = {
                val profile = UserEngineInterface.getInterfaceImpl().getUserProfile()
                val employee = UserUtils.findOrgEmployee(profile?.orgEmployees, orgId ?: 0)
                if (employee != null) {
                    // The matched employee's orgId is passed, not the constructor's, along with
                    // -1L, the fixed source strings and 9999 as the remaining arguments.
                    OrgManageHelper.openAddMember(it?.context, employee.orgId, -1L, "contactOrgManage", 9999, "contact-orgManage-add", null, false)
                }
                true
            }
        }
    }
}
