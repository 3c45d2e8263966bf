/*
 * Sets up the employee and department card. A tap goes through SpmTracker to the org member page,
 * and the lambda fills the intent with the org name, the org id and flags. Those flags select the
 * OrgContactFragment in editor mode, without a finish button and without CRM customers.
 */
package unnamed

import com.alibaba.android.user.settings.dingtalkx.framework.model.StatisticsModel

class EmployDeptManageCard(private val orgName: String?, private val orgId: Long?) : (OrgManageItemBuilder) -> Unit {
    override fun invoke(builder: OrgManageItemBuilder) {
        builder.run {
            title = getString(R.string.dt_org_manage_employee_dept_brief)
            color = AppContextHolder.getColor(R.color.ui_common_blue1_color)
            icon = getString(R.string.icon_team)
            statistics = StatisticsModel.PageManageOrgStatisticsModel("EmployDeptManage")
            // Two different it values are in play here: the outer one is the tapped view and the
            // inner one is the intent, which the block returns as its last expression.
            onClick = {
                SpmTracker.from(it?.context).to("https://qr.dingtalk.com/manager_org_member.html") {
                    it.putExtra("bread_node_name", orgName)
                    it.putExtra("display_enterprise_oid", orgId)
                    it.putExtra("org_contact_editor_model", true)
                    it.putExtra("org_contact_editor_show_finish", false)
                    // getString resolves through the builder scope opened by run, and it is read
                    // only when the tap happens.
                    it.putExtra("title", getString(R.string.org_team_member))
                    it.putExtra("fragment_key", "OrgContactFragment")
                    it.putExtra("show_crm_customer", false)
                    it.putExtra("KEY_IS_FROM_MANAGE_ORG_ACTIVITY", true)
                    it
                }
                true
            }
        }
    }
}
