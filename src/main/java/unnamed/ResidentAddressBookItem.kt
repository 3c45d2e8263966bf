/*
 * Fills a management-entry builder for the resident address book. A click opens the resident
 * address book mini-app home page for the given corpId.
 */
package unnamed

import com.alibaba.android.user.settings.dingtalkx.framework.model.StatisticsModel

class ResidentAddressBookItem(
    private val corpId: String?,
) : Function1<OrgManageItemBuilder, Unit> {

    override fun invoke(builderOption: OrgManageItemBuilder) {
        builderOption.apply {
            title = ResourceHelper.getString(R.string.dt_resident_address_book)
            color = AppContextHolder.getColor(R.color.ui_common_green1_color)
            icon = ResourceHelper.getString(R.string.icon_residentsetting_all_line)
            statisticsModel = StatisticsModel.PageManageOrgStatisticsModel("VillageContact")
            // A null corpId is passed as an empty string, so the page always receives a corpId
            // key. Returning true marks the click as handled whatever the launch does.
            onClick = { view ->
                AppLinkBuilder("RESIDENT_ADDRESS_BOOK_APP_ID").withDefaults()
                    .open("pages/HomePage/HomePage", mutableMapOf("corpId" to (corpId ?: "")))
                    .start(view?.context)
                true
            }
        }
    }
}
