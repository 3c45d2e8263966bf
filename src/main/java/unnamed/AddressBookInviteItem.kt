/*
 * Configures the address-book invite entry on an organisation-management builder: it sets the
 * title, green color, icon and statistics tag, and adds a click handler that shows the invite
 * helper.
 */
package unnamed

import android.app.Activity
import com.alibaba.android.user.settings.dingtalkx.framework.model.StatisticsModel

class AddressBookInviteItem(
    private val inviteShareMember: InviteHelper,
) : Function1<OrgManageItemBuilder, Unit> {

    override fun invoke(builderOption: OrgManageItemBuilder) {
        builderOption.apply {
            title = ResourceHelper.getString(R.string.tab_local_contact)
            color = AppContextHolder.getColor(R.color.ui_common_green1_color)
            icon = ResourceHelper.getString(R.string.icon_addressbook)
            statisticsModel = StatisticsModel.PageManageOrgStatisticsModel("AddressBookInvite")
            // The helper is shown only when the clicked view's context is an Activity. The click
            // is reported as handled by returning true, even when nothing is shown.
            onClick = { view ->
                val context = view?.context
                if (context is Activity) {
                    inviteShareMember.show(context)
                }
                true
            }
        }
    }
}
