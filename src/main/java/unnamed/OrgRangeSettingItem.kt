/*
 * Adds the staff range-setting entry with a title, icon and color but no statistics tag. A click
 * opens the organisation's range-setting web page in the web view.
 */
package unnamed

import com.alibaba.dingtalk.runtimebase.web.WebViewInterface

class OrgRangeSettingItem(
    private val orgId: Long?,
) : Function1<OrgManageItemBuilder, Unit> {

    override fun invoke(builderOption: OrgManageItemBuilder) {
        builderOption.apply {
            title = ResourceHelper.getString(R.string.dt_union_staff_sync)
            icon = ResourceHelper.getString(R.string.icon_XDS_Player_Finished)
            color = AppContextHolder.getColor(R.color.ui_common_blue1_color)
            // The orgId is formatted into the URL's query string. The click always returns true,
            // as handled.
            onClick = { view ->
                val url = String.format("https://h5.app.example/ecologicalOrg/index.html?orgId=%s#/rangeSetting", orgId?.toString())
                WebViewInterface.getInstance().openUrl(view?.context, url, null)
                true
            }
        }
    }
}
