/*
 * Builds the in-app invite entry. A click asks the helper's share service for a friend share unit,
 * then shares the helper's inAppShareInfo through that unit.
 */
package unnamed

import com.alibaba.android.user.settings.dingtalkx.framework.model.StatisticsModel

class InAppInviteItem(
    private val inviteShareMember: InviteShareHelper,
) : Function1<OrgManageItemBuilder, Unit> {

    override fun invoke(builderOption: OrgManageItemBuilder) {
        builderOption.apply {
            title = ResourceHelper.getString(R.string.dt_invite_title_share_dingtalk)
            color = AppContextHolder.getColor(R.color.ui_common_blue1_color)
            icon = ResourceHelper.getString(R.string.icon_dingtalk_line)
            statisticsModel = StatisticsModel.PageManageOrgStatisticsModel("DingtalkInvite")
            // The context comes from the clicked view and goes to both share calls as is,
            // including null when the view is null. The handler always returns true, so the click
            // counts as handled.
            onClick = { view ->
                val context = view?.context
                val shareUnit = inviteShareMember.shareService.newDingDingFriendShareUnit(context)
                inviteShareMember.shareService
                    .doShare(context, shareUnit, inviteShareMember.inAppShareInfo)
                true
            }
        }
    }
}
