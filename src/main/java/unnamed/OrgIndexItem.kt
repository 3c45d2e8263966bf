/*
 * Fills a management-entry builder for the organisation index. A click opens the index mini-app
 * home page for the given corpId.
 */
package unnamed

import com.alibaba.android.user.settings.dingtalkx.framework.model.StatisticsModel

class OrgIndexItem(
    private val corpId: String?,
) : Function1<OrgManageItemBuilder, Unit> {

    override fun invoke(builderOption: OrgManageItemBuilder) {
        builderOption.apply {
            title = ResourceHelper.getString(R.string.dt_org_ding_index)
            color = AppContextHolder.getColor(R.color.ui_common_blue1_color)
            icon = ResourceHelper.getString(R.string.dingtalk_index_outlined)
            statisticsModel = StatisticsModel.PageManageOrgStatisticsModel("DingtalkIndex")
            // A null corpId is sent as an empty string. The lwfrom value is fixed, so every open
            // from this entry carries the same source tag. Returning true marks the click handled.
            onClick = { view ->
                AppLinkBuilder("ORG_INDEX_APP_ID").withDefaults()
                    .open("pages/home/home", mapOf("corpId" to (corpId ?: ""), "lwfrom" to "qiyeguanli0315"))
                    .start(view?.context)
                true
            }
        }
    }
}
