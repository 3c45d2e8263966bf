/*
 * Builds the service-window menu item. Unlike the other items, it sets no click handler and
 * instead passes a page address to builder.url.
 */
package unnamed

import com.alibaba.android.user.settings.dingtalkx.framework.model.StatisticsModel

class OrgServiceWindowAction(val corpId: String?) : (OrgManageItemBuilder) -> Unit {

    override operator fun invoke(builder: OrgManageItemBuilder) {
        builder.title(getString(R.string.dt_service_window))
        builder.color = AppContextHolder.getColor(R.color.ui_common_blue1_color)
        builder.icon(getString(R.string.icon_servicewindow_line))
        builder.statisticsModel = StatisticsModel.PageManageOrgStatisticsModel("OfficialAccount")
        // The escaped \${corpId} is literal text, not a template. replace with ignoreCase true
        // swaps it for corpId, or for an empty string when corpId is null.
        builder.url("https://h5.dingtalk.com/customer-service/link-service.html?source=business_manger&corpId=\${corpId}#/".replace(
                "\${corpId}", corpId ?: "", true))
    }

}
