/*
 * Fills a management-entry builder for the chat background setting. A click opens the mini-app
 * page for conversation backgrounds, scoped to the given organisation.
 */
package unnamed

import com.alibaba.android.user.settings.dingtalkx.framework.model.StatisticsModel

class ChatBackgroundItem(
    private val orgId: Long?,
) : Function1<OrgManageItemBuilder, Unit> {

    override fun invoke(builderOption: OrgManageItemBuilder) {
        builderOption.apply {
            title = ResourceHelper.getString(R.string.dt_org_chat_bg)
            color = AppContextHolder.getColor(R.color.ui_common_blue1_color)
            icon = ResourceHelper.getString(R.string.icon_chat_background)
            statisticsModel = StatisticsModel.PageManageOrgStatisticsModel("ChatBackground")
            // A null orgId is sent as "0", so the page always gets an orgId parameter. For
            // example, orgId 123 is sent as "123". Returning true marks the click as handled.
            onClick = { view ->
                AppLinkBuilder("CHAT_BACKGROUND_APP_ID").withDefaults().withMiniApp()
                    .open("pages/settingConvBg/settingConvBg", mutableMapOf("orgId" to (orgId ?: 0L).toString()))
                    .start(view?.context)
                true
            }
        }
    }
}
