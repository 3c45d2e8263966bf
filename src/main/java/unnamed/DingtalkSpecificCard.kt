/*
 * Fills an OrgManageItemBuilder with a title, blue color, outlined icon and statistics tag. A tap
 * opens the url given to the constructor through the web view interface.
 */
package unnamed

import com.alibaba.android.user.settings.dingtalkx.framework.model.StatisticsModel
import com.alibaba.dingtalk.runtimebase.web.WebViewInterface

class DingtalkSpecificCard(private val url: String?) : (OrgManageItemBuilder) -> Unit {
    override fun invoke(builder: OrgManageItemBuilder) {
        builder.run {
            title = getString(R.string.dt_dingtalk_specific)
            color = AppContextHolder.getColor(R.color.ui_common_blue1_color)
            icon = getString(R.string.icon_proprietary_outlined)
            statistics = StatisticsModel.PageManageOrgStatisticsModel("DingtalkSpecific")
            // A null view passes a null context to openUrl, and the url is handed over as given.
            // The handler returns true after the call.
            onClick = {
                WebViewInterface.getInterfaceImpl().openUrl(it?.context, this@DingtalkSpecificCard.url, null)
                true
            }
        }
    }
}
