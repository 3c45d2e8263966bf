/*
 * Builds the search-operation menu item. Its click handler opens a fixed MiniAppLauncher page and
 * passes corpId, orgId and a from marker as page arguments.
 */
package unnamed

import android.view.View
import com.alibaba.android.user.settings.dingtalkx.framework.model.StatisticsModel

class OrgSearchOperationAction(val corpId: String?, val orgId: Long?) : (OrgManageItemBuilder) -> Unit {

    override operator fun invoke(builder: OrgManageItemBuilder) {
        builder.title(getString(R.string.dt_contact_org_manager_search_operation))
        builder.color = AppContextHolder.getColor(R.color.ui_common_green1_color)
        builder.icon(getString(R.string.icon_seelog))
        builder.statisticsModel = StatisticsModel.PageManageOrgStatisticsModel("SearchOperation")
        builder.onClick = label@ { view: View? ->
            //支持搜索指定的企业
            val bundle = mapOf(
                    "corpId" to (corpId ?: ""),
                    "orgId" to (orgId?.toString() ?: "0"),
                    "from" to "search")
            // The map goes to page together with the path, not through params.
            MiniAppLauncher("5000000000161087").request().page("pages/search-manage/search-manage", bundle).open(view?.context)
            return@label true
        }
    }

}
