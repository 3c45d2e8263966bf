/*
 * Configures the batch member import menu item with a title, blue colour, icon and statistics tag,
 * then installs a click handler that passes a fixed help address to WebViewInterface.a().a.
 */
package unnamed

import com.alibaba.android.user.settings.dingtalkx.framework.model.StatisticsModel
import com.alibaba.dingtalk.runtimebase.web.WebViewInterface

/**
 * Holds no organisation data, so one shared object serves every builder.
 */
object OrgImportMembersAction : (OrgManageItemBuilder) -> Unit {
    override operator fun invoke(builder: OrgManageItemBuilder) {
        builder.title(getString(R.string.dt_batch_add_members_to_org))
        builder.color = AppContextHolder.getColor(R.color.ui_common_blue1_color)
        builder.icon(getString(R.string.icon_batch_addition))
        builder.statisticsModel = StatisticsModel.PageManageOrgStatisticsModel("ImportMembers")
        // If the view is null, a null context is passed on.
        builder.onClick = label@ { view ->
            WebViewInterface.a().a(view?.context, "https://csmobile.alipay.com/detailSolution.htm?knowledgeType=1&scene=dd_qygl&questionId=201602464901", null)
            return@label true
        }

    }

}
