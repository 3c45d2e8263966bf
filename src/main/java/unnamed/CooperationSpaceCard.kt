/*
 * Fills an OrgManageItemBuilder for the cooperation-space card, setting its title, orange color,
 * statistics tag and an icon chosen by the interconnection feature switch. Its subtitle is a web
 * address with the org id filled in, and it assigns no onClick.
 */
package unnamed

import com.alibaba.android.user.settings.dingtalkx.framework.model.StatisticsModel
import com.alibaba.android.user.utils.UserStringUtils

class CooperationSpaceCard(private val orgId: Long?) : (OrgManageItemBuilder) -> Unit {
    override fun invoke(builder: OrgManageItemBuilder) {
        builder.run {
            title = UserStringUtils.getEcologyTitle()
            color = AppContextHolder.getColor(R.color.ui_common_orange1_color)
            icon = getString(when(UserFeatureSwitch.isInterconnectionEnabled()) {
                true -> R.string.icon_interconnection
                else -> R.string.icon_ecology
            })
            statistics = StatisticsModel.PageManageOrgStatisticsModel("CooperationSpace")
            // The placeholder is replaced ignoring case. A null orgId inserts an empty string, so
            // the address ends up with orgId= followed by nothing.
            subtitle = "https://h5.app.example/ecologicalOrg/index.html?orgId=\${orgId}#/create"
                .replace("\${orgId}", (orgId?.toString() ?: ""), true)
        }
    }
}
