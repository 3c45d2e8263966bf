/*
 * Configures the linked-organization menu item and sets a click URL with the corpId filled in. Its
 * title is one of two strings, chosen by a feature switch that is read when the item is built.
 */
package unnamed

import com.alibaba.android.user.settings.dingtalkx.framework.model.StatisticsModel

class UnionOrgEntry(private val corpId: String?) : Function1<MenuItemBuilder, Unit> {

    override fun invoke(p1: MenuItemBuilder) {
        p1.title = ResourceHelper.getString(if (FeatureSwitch.isUnionOrgTagV2Enabled()) R.string.dt_union_org_tag_v2 else R.string.dt_union_org_tag)
        p1.color = AppContextHolder.resolveColor(R.color.ui_common_green1_color)
        p1.icon = ResourceHelper.getString(R.string.icon_relevance_new)
        p1.statisticsModel = StatisticsModel.PageManageOrgStatisticsModel("UnionOrg")
        // The escaped \${corpId} is a literal placeholder, not a Kotlin template. The replace
        // ignores case and puts corpId there, or an empty string when corpId is null.
        p1.clickUrl(
            "https://h5.dingtalk.com/linked-org/main.html?corpId=\${corpId}#/".replace(
                "\${corpId}",
                corpId ?: "",
                true
            )
        )
    }
}
