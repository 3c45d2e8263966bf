/*
 * Configures a menu item whose click builds an app link to a fixed page. The corpId is added as a
 * query parameter and as tracking data only when it is non-empty, and the link is then launched
 * from the clicked view's context.
 */
package unnamed

import android.net.Uri
import android.text.TextUtils
import com.alibaba.android.user.settings.dingtalkx.framework.model.StatisticsModel

class CockpitEntry(private val corpId: String?) : Function1<MenuItemBuilder, Unit> {

    override fun invoke(p1: MenuItemBuilder) {
        p1.title = ResourceHelper.getString(R.string.dt_manager_cockpit)
        p1.color = AppContextHolder.resolveColor(R.color.ui_common_blue1_color)
        p1.icon = ResourceHelper.getString(R.string.icon_cockpit)
        p1.statisticsModel =
            StatisticsModel.PageManageOrgStatisticsModel("Cockpit")
        p1.onClick = { view ->
            val uriBuilder = Uri.parse("pages/index/index").buildUpon()
            val params: MutableMap<String, String> = HashMap()
            if (!TextUtils.isEmpty(corpId)) {
                // corpId goes into the page URI here and into the tracking map below. With a null
                // or empty corpId neither is added, so the URI carries only the from parameter,
                // e.g. pages/index/index?from=contactmanagement.
                uriBuilder.appendQueryParameter("corpId", corpId)
                // corpId cannot be null once isEmpty returned false. This check only lets the
                // compiler accept it as a non-null map value.
                if (corpId != null) {
                    params["__corpId__"] = corpId
                }
            }
            val builder: AppLinkBuilder = AppLinkBuilder("5000000000146413").enableFallback().openInApp()
                .setUri(uriBuilder.appendQueryParameter("from", "contactmanagement").build())
                .track("contact", "management_cockpit_url_android", params)
            builder.launch(view?.context)
            true
        }
    }
}
