/*
 * Top-level functions, exposed to Java under the class name OrgManageCards, that turn card setup
 * into CubeModel values through buildCard, plus a helper that shows a certification dialog. Each
 * lambda-built card sets title, color, icon and statistics tag, and gives its tap handler a web
 * page or mini app to open. On the pro and exclusive cards, a feature switch decides between
 * outlined and older glyphs.
 */
@file:JvmName("OrgManageCards")

package unnamed

import android.text.TextUtils
import android.view.View
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog
import com.alibaba.android.user.settings.dingtalkx.framework.model.CubeModel
import com.alibaba.android.user.settings.dingtalkx.framework.model.StatisticsModel
import com.alibaba.dingtalk.runtimebase.web.WebViewInterface

fun buildOrgAuthCard(orgId: Long?, mainTitle: String?): CubeModel {
    return buildCard {
        // A null or empty mainTitle falls back to the verify title, so the !! is reached only with
        // a non-empty value.
        title = if (!TextUtils.isEmpty(mainTitle)) mainTitle!! else getString(R.string.manager_title_verify)
        color = AppContextHolder.getColor(R.color.ui_common_orange1_color)
        icon = getString(R.string.icon_attestation)
        statistics = StatisticsModel.PageManageOrgStatisticsModel("OrgAuth")
        onClick = {
            WebViewInterface.getInterfaceImpl().openUrl(it?.context, OrgIdFormatter.format(orgId ?: 0), null)
            true
        }
    }
}

fun buildDefaultCard(): CubeModel {
    // The shared DefaultCardInit object is passed as the setup instead of an inline lambda.
    return buildCard(DefaultCardInit)
}

fun buildDingtalkProCard(corpId: String?): CubeModel {
    return buildCard {
        title = getString(R.string.dt_dingtalk_pro_version)
        color = AppContextHolder.getColor(R.color.ui_common_blue1_color)
        icon = getString(when (UserFeatureSwitch.isOutlinedIconEnabled()) {
            true -> R.string.icon_profession_outlined
            else -> R.string.dingtalk_zhuanye
        })
        statistics = StatisticsModel.PageManageOrgStatisticsModel("DingtalkPro")
        // hashMapOf does not keep insertion order, unlike the linked map in the discover-apps
        // card. A null corpId is sent as an empty string.
        onClick = {
            AppLinkBuilder("<member-rights-app-id>").miniApp().page("pages/member-rights/member-rights", hashMapOf(
                "source" to "org_manage",
                "corpId" to (corpId ?: "")
            )).open(it?.context)
            true
        }
    }
}

fun buildExclusiveAppCard(url: String?): CubeModel {
    return buildCard {
        title = getString(R.string.dt_dingtalk_exclusive)
        color = AppContextHolder.getColor(R.color.ui_common_blue1_color)
        icon = getString(when (UserFeatureSwitch.isOutlinedIconEnabled()) {
            true -> R.string.icon_exclusive_outlined
            else -> R.string.dingtalk_zhuanshu
        })
        statistics = StatisticsModel.PageManageOrgStatisticsModel("ExclusiveApp")
        // The url argument goes to openUrl as given, and the handler returns true.
        onClick = {
            WebViewInterface.getInterfaceImpl().openUrl(it?.context, url, null)
            true
        }
    }
}

fun showCertifyDialog(orgId: Long?, view: View?){
    // A null view gives the dialog builder a null context. The positive button opens the
    // certification page through WebViewOpenClickListener with the view and org id, and the cancel
    // button has no listener.
    DDAppCompatAlertDialog.Builder(view?.context).run {
        setMessage(R.string.dt_contact_certified_no_certified)
        setPositiveButton(R.string.dt_contact_certified_getCertified, WebViewOpenClickListener(view, orgId))
        setNegativeButton(R.string.cancel, null)
        show()
    }
}
