/*
 * Builds the organisation-logo menu item and its click handler. With permission, the handler packs
 * album options into a Bundle and passes them, with the activity and its package name, to
 * MainModuleInterface.w().a. Otherwise it calls showCertifyDialog with orgId and the view.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import com.alibaba.android.user.settings.dingtalkx.framework.model.StatisticsModel
import com.alibaba.dingtalk.launcherbase.MainModuleInterface

class OrgLogoAction internal constructor(private val hasPermission: Boolean?, private val orgId: Long?) : (OrgManageItemBuilder) -> Unit {

    override operator fun invoke(builder: OrgManageItemBuilder) {
        builder.title(getString(R.string.dt_org_setting_logo))
        builder.color = AppContextHolder.getColor(R.color.ui_common_green1_color)
        builder.icon(getString(R.string.icon_enterprise_logo))
        builder.statisticsModel = StatisticsModel.PageManageOrgStatisticsModel("OrgLogo")
        builder.onClick = label@{
            // Only an explicit true grants access; both null and false lead to the certify dialog.
            if (hasPermission == true) {
                val bundle = Bundle()
                // If the view is null or its context is not an Activity, act and the package name
                // are both null.
                val act = it?.context as? Activity
                bundle.putBoolean("album_single", true)
                bundle.putBoolean("album_need_crop", true)
                bundle.putBoolean("album_need_preview", false)
                bundle.putInt("activity_identify", 4492)
                MainModuleInterface.w().a(act, act?.packageName, bundle)
            } else {
                showCertifyDialog(orgId, it)
            }
            return@label true
        }
    }
}
