/*
 * Configures an order-management menu item that opens a fixed web page for the organization in the
 * web view.
 */
package unnamed

import com.alibaba.android.user.settings.dingtalkx.framework.model.StatisticsModel
import com.alibaba.dingtalk.runtimebase.web.WebViewInterface

class OrderManagementEntry(private val corpId: String?) : Function1<MenuItemBuilder, Unit> {

    override fun invoke(p1: MenuItemBuilder) {
        p1.title = ResourceHelper.getString(R.string.dt_order_management)
        p1.color = AppContextHolder.resolveColor(R.color.ui_common_green1_color)
        p1.icon = ResourceHelper.getString(R.string.icon_remark)
        p1.statisticsModel = StatisticsModel.PageManageOrgStatisticsModel("OrderManagement")
        // The URL is rebuilt on each click, and %s formats a null corpId as the text null. So
        // corpId abc gives corpId=abc, while null gives corpId=null.
        p1.onClick = {
            val url = String.format(
                "https://h5.dingtalk.com/payment-management/index.html?corpId=%s&funnelsource=OrgManagement",
                corpId
            )
            WebViewInterface.getInstance().openUrl(it?.context, url, null)
            true
        }
    }

}
