/*
 * Sets up the group chat setting card and gates its tap on permission. An explicit false shows a
 * no-permission toast, while true or null opens the group conversation management page with the
 * org id and two flags.
 */
package unnamed

import com.alibaba.android.user.settings.dingtalkx.framework.model.StatisticsModel

class GroupChatSettingCard(private val hasPermission: Boolean?, private val orgId: Long?, private val hasCreateAllOrgGroup: Boolean?, private val hideMobileSwitch: Boolean?) : (OrgManageItemBuilder) -> Unit {
    override fun invoke(builder: OrgManageItemBuilder) {
        builder.run {
            title = getString(R.string.dt_org_manage_group_chat_setting)
            color = AppContextHolder.getColor(R.color.ui_common_blue1_color)
            icon = getString(R.string.icon_message)
            statistics = StatisticsModel.PageManageOrgStatisticsModel("GroupSetting")
            // The handler returns true on both branches, whether the toast was shown or the page
            // was opened.
            onClick = {
                if (hasPermission == false) {
                    DisplayUtils.showToast(R.string.dt_manage_org_no_perm_tip)
                } else {
                    SpmTracker.from(it?.context).to("https://qr.dingtalk.com/page/manager_group_conversation.html") {
                        it.putExtra("org_id", orgId)
                        it.putExtra("intent_key_has_create_all_org_group", hasCreateAllOrgGroup)
                        it.putExtra("hide_mobile_switch", hideMobileSwitch)
                        it
                    }
                }

                true
            }
        }
    }


}
