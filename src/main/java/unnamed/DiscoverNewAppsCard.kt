/*
 * Sets up the discover-new-apps card. A tap opens a mini app at its index page, passing the corpId
 * and a fixed funnel source as page parameters.
 */
package unnamed

import com.alibaba.android.user.settings.dingtalkx.framework.model.StatisticsModel

class DiscoverNewAppsCard(private val corpId: String?) : (OrgManageItemBuilder) -> Unit {
    override fun invoke(builder: OrgManageItemBuilder) {
        builder.run {
            title = getString(R.string.dt_contact_discover_new_apps)
            color = AppContextHolder.getColor(R.color.ui_common_blue1_color)
            icon = getString(R.string.icon_addapp_line)
            statistics = StatisticsModel.PageManageOrgStatisticsModel("DiscoverNewApps")
            // linkedMapOf keeps corpId ahead of funnelsource in insertion order. A null corpId is
            // sent as an empty string rather than being left out.
            onClick = {
                AppLinkBuilder("<discover-apps-app-id>").miniApp().page("pages/index/index", linkedMapOf(
                    "corpId" to (corpId ?: ""),
                    "funnelsource" to "from_org_manage"
                )).open(it?.context)
                true
            }
        }
    }
}
