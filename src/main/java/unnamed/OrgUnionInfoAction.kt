/*
 * Builds the union-info menu item, shaped like OrgUnionAction but with its own title, icon and
 * page fragment and no statistics tag. Clicking formats orgId into the address and passes it to
 * WebViewInterface.a().a.
 */
package unnamed

import com.alibaba.dingtalk.runtimebase.web.WebViewInterface

class OrgUnionInfoAction(private val orgId: Long?) : (OrgManageItemBuilder) -> Unit {
    override operator fun invoke(builder: OrgManageItemBuilder) {
        builder.title(getString(R.string.dt_union_info_show))
        builder.icon(getString(R.string.icon_summary))
        builder.color = AppContextHolder.getColor(R.color.ui_common_blue1_color)
        builder.onClick = label@ { view ->
            val uri = String.format("https://h5.dingtalk.com/ecologicalOrg/index.html?orgId=%s#/safeSetting",
                    if (orgId != null) orgId.toString() else null)
            WebViewInterface.a().a(view?.context, uri, null)
            return@label true
        }
    }
}
