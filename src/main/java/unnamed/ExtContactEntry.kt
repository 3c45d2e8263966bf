/*
 * Configures an external-contact menu item. Its click either shows a no-permission toast or
 * navigates, through the tracking helper, to a fixed page with the org id and auth level attached
 * to the intent.
 */
package unnamed

import com.alibaba.android.user.settings.dingtalkx.framework.model.StatisticsModel

class ExtContactEntry(private val enableMyCustomer: Boolean?, private val orgId: Long?, private val authLevel: Int?) : Function1<MenuItemBuilder, Unit> {

    override fun invoke(p1: MenuItemBuilder) {
        p1.title = ResourceHelper.getString(R.string.dt_org_crm_contact_entry)
        p1.color = AppContextHolder.resolveColor(R.color.ui_common_orange1_color)
        p1.icon = ResourceHelper.getString(R.string.icon_shakehands_fill)
        p1.statisticsModel = StatisticsModel.PageManageOrgStatisticsModel("ExtContact")
        p1.onClick = {
            if (enableMyCustomer == false) {
                // Only an explicit false shows this toast. A null enableMyCustomer falls through
                // to the navigation branch.
                DisplayUtils.showToast(R.string.dt_contact_manage_external_contact_no_perm_tip)
            } else {
                SpmTracker.forContext(it?.context).to("https://qr.dingtalk.com/external/settings.html") { intent ->
                    intent.putExtra("org_id", orgId)
                    intent.putExtra("key_org_auth_level", authLevel)
                    // The lambda hands back the same intent it received, with the two extras
                    // added.
                    intent
                }
            }
            true
        }
    }
}
