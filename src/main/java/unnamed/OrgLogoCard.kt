/*
 * Sets up the org logo card. A tap goes through SpmTracker to the org customize page with the org
 * id, and with the launcher page and exclusive skin options turned off.
 */
package unnamed

import com.alibaba.android.user.settings.dingtalkx.framework.model.StatisticsModel

class OrgLogoCard(private val orgId: Long?) : (OrgManageItemBuilder) -> Unit {
    override fun invoke(builder: OrgManageItemBuilder) {
        builder.run {
            title = getString(R.string.dt_org_setting_logo)
            color = AppContextHolder.getColor(R.color.ui_common_green1_color)
            icon = getString(R.string.icon_enterprise_logo)
            statistics = StatisticsModel.PageManageOrgStatisticsModel("OrgLogo")
            // The inner it is the intent being built, which the lambda hands back after adding its
            // three extras.
            onClick = {
                SpmTracker.from(it?.context).to("https://qr.dingtalk.com/page/manager_org_customize.html") {
                    it.putExtra("org_id", orgId)
                    it.putExtra("show_launcher_page", false)
                    it.putExtra("show_org_exclusive_skin", false)
                    it
                }
                true
            }
        }
    }
}
