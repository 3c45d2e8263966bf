/*
 * Sets up the employee data card. A tap opens a web page whose address is the EMPLOYEE_DATA_URL
 * constant with the org id appended.
 */
package unnamed

import com.alibaba.android.user.devset.DevSettingActivity
import com.alibaba.android.user.settings.dingtalkx.framework.model.StatisticsModel
import com.alibaba.dingtalk.runtimebase.web.WebViewInterface

class MemberDataCard(private val orgId: Long?) : (OrgManageItemBuilder) -> Unit {
    override fun invoke(builder: OrgManageItemBuilder) {
        builder.run {
            title = getString(R.string.dt_employee_data)
            color = AppContextHolder.getColor(R.color.ui_common_blue1_color)
            icon = getString(R.string.icon_data)
            statistics = StatisticsModel.PageManageOrgStatisticsModel("MemberData")
            // The constant and the orgId text are joined with no separator. A null orgId puts a
            // null element in the array, and how that is handled is left to StringUtils2.join.
            onClick = {
                WebViewInterface.getInterfaceImpl().openUrl(it?.context, StringUtils2.join(arrayOf(DevSettingActivity.EMPLOYEE_DATA_URL, orgId?.toString())), null, false)
                true
            }
        }
    }
}
