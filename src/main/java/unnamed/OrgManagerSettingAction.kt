/*
 * Builds the manager-setting menu item. Its click handler asks SpmTracker, bound to the clicked
 * view's context, to go to a fixed page, adding orgId to the intent under org_id.
 */
package unnamed

import com.alibaba.android.user.settings.dingtalkx.framework.model.StatisticsModel

class OrgManagerSettingAction(private val orgId: Long?) : (OrgManageItemBuilder) -> Unit {
    override operator fun invoke(builder: OrgManageItemBuilder) {
        builder.title(getString(R.string.dt_contact_manager_setting))
        builder.color = AppContextHolder.getColor(R.color.ui_common_blue1_color)
        builder.icon(getString(R.string.icon_Setup_administrator))
        builder.statisticsModel = StatisticsModel.PageManageOrgStatisticsModel("ManagerSetting")
        builder.onClick = label@ { view ->
            //打开管理员页面
            SpmTracker.forContext(view?.context).to("https://qr.dingtalk.com/page/manager_setting.html") { it.putExtra("org_id", orgId); return@to it; }
            return@label true
        }
    }
}
