/*
 * Builds the WeChat friend invite entry with a title, green color, icon and statistics tag. When
 * the organisation has invite info, it also adds a red-packet text badge. A click shares the
 * helper's weixinShareInfo through a friend share unit, or shows a toast when sharing is not
 * possible.
 */
package unnamed

import com.alibaba.android.dingtalkbase.widgets.views.ads.AdsStyleType
import com.alibaba.android.user.settings.dingtalkx.framework.model.StatisticsModel

class WeChatInviteItem(
    private val hasOrgInviteInfo: Boolean?,
    private val inviteShareMember: InviteShareHelper,
) : Function1<OrgManageItemBuilder, Unit> {

    override fun invoke(builderOption: OrgManageItemBuilder) {
        builderOption.apply {
            title = ResourceHelper.getString(R.string.dt_invite_title_share_weixin_friend)
            color = AppContextHolder.getColor(R.color.ui_common_green1_color)
            icon = ResourceHelper.getString(R.string.icon_wechat)
            // The badge is set only when hasOrgInviteInfo is exactly true. Both null and false
            // assign null, so no badge config remains on the builder.
            redPacketConfig = if (hasOrgInviteInfo == true) {
                RedPacketConfig().apply {
                    // Defaults are applied first, then enabled, style and text are set over them.
                    setDefaults()
                    enabled = true
                    style = AdsStyleType.STYLE_TEXT_IN_RED.getValue()
                    text = ResourceHelper.getString(R.string.dt_invite_red_pack)
                }
            } else null
            statisticsModel = StatisticsModel.PageManageOrgStatisticsModel("WeChatInvite")
            onClick = { view ->
                val context = view?.context
                val shareUnit = inviteShareMember.shareService.newWeixinFriendShareUnit(context)
                if (shareUnit != null && shareUnit.isSupportShare) {
                    inviteShareMember.shareService.doShare(
                        context,
                        shareUnit,
                        inviteShareMember.weixinShareInfo
                    )
                } else {
                    ActivityUtils.showToast(R.string.dt_share_app_not_installed)
                }
                true
            }
        }
    }
}
