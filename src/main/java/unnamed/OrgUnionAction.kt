/*
 * Builds the union-organisation menu item with a title, blue colour and icon but no statistics
 * tag. Clicking formats orgId into a page address and passes it to WebViewInterface.a().a.
 */
package unnamed

import com.alibaba.dingtalk.runtimebase.web.WebViewInterface

class OrgUnionAction(private val orgId: Long?) : (OrgManageItemBuilder) -> Unit {
    override operator fun invoke(builder: OrgManageItemBuilder) {
        builder.title(getString(R.string.dt_set_union_org))
        builder.color = AppContextHolder.getColor(R.color.ui_common_blue1_color)
        builder.icon(getString(R.string.icon_XDS_tree01))
        builder.onClick = label@ { view ->
            val uri = String.format("https://h5.dingtalk.com/ecologicalOrg/index.html?orgId=%s#/linkedlist",
                    if (orgId != null) orgId.toString() else null)
            WebViewInterface.a().a(view?.context, uri, null)
            return@label true
        }
    }
}
