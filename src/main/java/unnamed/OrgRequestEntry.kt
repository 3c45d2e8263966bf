/*
 * Configures the new-member-request menu item and attaches pending-request ads for the org. On
 * click, ecological orgs go to a web apply list and other orgs go to a tracked page. The second
 * path also clears those ads and sends a local broadcast, so the badge state fetched at build time
 * is reset after the visit.
 */
package unnamed

import android.content.Intent
import android.support.v4.content.LocalBroadcastManager
import com.alibaba.android.user.contact.homepage.v3.ads.OrgRequestAdsManager
import com.alibaba.android.user.settings.dingtalkx.framework.model.StatisticsModel
import com.alibaba.dingtalk.runtimebase.web.WebViewInterface

class OrgRequestEntry(private val orgId: Long?, private val isEcologicalOrg: Boolean) : Function1<MenuItemBuilder, Unit> {

    override fun invoke(p1: MenuItemBuilder) {
        p1.title = ResourceHelper.getString(R.string.dt_contact_new_member_apply_title)
        p1.color = AppContextHolder.resolveColor(R.color.ui_common_blue1_color)
        p1.icon = ResourceHelper.getString(R.string.icon_apply)
        // A null orgId is looked up as 0 here and cleared as 0 below, so both calls use the same
        // key.
        p1.ads = OrgRequestAdsManager.getInstance().getAds(orgId ?: 0)
        p1.statisticsModel = StatisticsModel.PageManageOrgStatisticsModel("OrgRequest")
        p1.onClick = {
            if (isEcologicalOrg) {
                // A null orgId is formatted as the text null. This branch leaves the ads and the
                // broadcast untouched.
                val url = String.format("https://h5.dingtalk.com/ecologicalOrg/index.html?orgId=%s#/applyList", orgId?.toString())
                WebViewInterface.getInstance().openUrl(it?.context, url, null)
            } else {
                val otmSpmTracker = SpmTracker.forContext(it?.context)
                otmSpmTracker.to("https://qr.dingtalk.com/page/orgapplylist.html") { intent ->
                    intent.putExtra("display_enterprise_oid", orgId)
                    intent
                }

                // Clears the pending-request badge and tells listeners to refresh the red dot
                OrgRequestAdsManager.getInstance().clearAds(orgId ?: 0)
                // The broadcast stays inside the app process, so only receivers registered with
                // LocalBroadcastManager for this action string get it.
                LocalBroadcastManager.getInstance(it?.context).sendBroadcast(Intent("action_org_manager_apply_reddot_notify"))
            }
            true
        }
    }
}
