/*
 * Builds the security-center menu item, whose click handler checks hasPermission. An explicit
 * false shows a no-permission toast. Any other value, including null, goes through SpmTracker to a
 * fixed page with orgId and hideMobileSwitch added to the intent.
 */
package unnamed

import com.alibaba.android.user.settings.dingtalkx.framework.model.StatisticsModel

class OrgSecurityCenterAction(val hasPermission: Boolean?, val orgId: Long?, val hideMobileSwitch: Boolean?)
    : (OrgManageItemBuilder) -> Unit {

    override operator fun invoke(builder: OrgManageItemBuilder) {
        builder.title(getString(R.string.dt_security_center_title))
        builder.color = AppContextHolder.getColor(R.color.ui_common_green1_color)
        builder.icon(getString(R.string.icon_safety))
        builder.statisticsModel = StatisticsModel.PageManageOrgStatisticsModel("Safe")
        builder.onClick = label@ { view ->
            if (hasPermission == false) {
                DisplayUtils.showToast(R.string.dt_manage_org_no_perm_tip)
            } else {
                // The lambda returns the same intent it received after adding both extras.
                SpmTracker.forContext(view?.context).to("https://qr.dingtalk.com/security_center.html") { intent ->
                    intent.putExtra("display_enterprise_oid", orgId)
                    intent.putExtra("hide_mobile_switch", hideMobileSwitch)
                    intent
                }
            }
            return@label true
        }
    }
}
