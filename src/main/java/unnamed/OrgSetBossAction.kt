/*
 * Builds the set-boss menu item. Clicking passes the link that UserUtils.g builds from orgId to
 * LinkOpener.open, along with the clicked view's context.
 */
package unnamed

import com.alibaba.android.user.contact.utils.UserUtils
import com.alibaba.android.user.settings.dingtalkx.framework.model.StatisticsModel

class OrgSetBossAction(private val orgId: Long?) : (OrgManageItemBuilder) -> Unit {
    override operator fun invoke(builder: OrgManageItemBuilder) {
        builder.title(getString(R.string.dt_org_manage_set_boss))
        builder.color = AppContextHolder.getColor(R.color.ui_common_green1_color)
        builder.icon(getString(R.string.icon_boss))
        builder.statisticsModel = StatisticsModel.PageManageOrgStatisticsModel("SetBoss")
        builder.onClick = label@ { view ->
            LinkOpener.open(view?.context, UserUtils.g(orgId ?: 0))
            return@label true
        }
    }
}
