/*
 * Sets up the education contact card. A tap opens a mini app with a raw query string that carries
 * the corpId and an lwfrom marker.
 */
package unnamed

import android.text.TextUtils
import com.alibaba.android.user.settings.dingtalkx.framework.model.StatisticsModel

class EduContactCard(private val mainTitle: String?, private val corpId: String?) : (OrgManageItemBuilder) -> Unit {
    override fun invoke(builder: OrgManageItemBuilder) {
        builder.run {
            // TextUtils.isEmpty is true for both null and empty, so the !! is reached only with a
            // non-empty mainTitle. Otherwise the parents-contacts string is used.
            title = if (!TextUtils.isEmpty(mainTitle)) mainTitle!! else getString(R.string.dt_edu_manage_parents_contacts)
            color = AppContextHolder.getColor(R.color.ui_common_green1_color)
            icon = getString(R.string.icon_school_line)
            statistics = StatisticsModel.PageManageOrgStatisticsModel("EduContact")
            // corpId.toString() on a null corpId gives the text null, unlike the other cards,
            // which substitute an empty string.
            onClick = {
                AppLinkBuilder("<edu-contact-app-id>").miniApp().query(StringUtils2.join(arrayOf("corpId=", corpId.toString(), "&lwfrom=edu_corp_manage"))).open(it?.context)
                true
            }
        }
    }
}
