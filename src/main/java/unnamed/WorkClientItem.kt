/*
 * Builds the work-client management entry. It also sets a cubeId along with the title, color, icon
 * and statistics tag. A click opens one of two targets, chosen by the UserGrayUtil switch: a web
 * page from a URL template, or the work-manage mini-app page.
 */
package unnamed

import com.alibaba.android.user.contact.orgmanager.data.CubeId
import com.alibaba.android.user.settings.dingtalkx.framework.model.StatisticsModel
import com.alibaba.dingtalk.runtimebase.web.WebViewInterface

class WorkClientItem(
    private val corpId: String?,
) : Function1<OrgManageItemBuilder, Unit> {

    override fun invoke(builderOption: OrgManageItemBuilder) {
        builderOption.apply {
            // This entry is the only one here that sets a cubeId on the builder.
            cubeId = CubeId.WORK_CLIENT.id
            title = ResourceHelper.getString(R.string.dt_manage_work_client)
            color = AppContextHolder.getColor(R.color.ui_common_blue1_color)
            icon = ResourceHelper.getString(R.string.icon_work)
            statisticsModel = StatisticsModel.PageManageOrgStatisticsModel("WorkManager")
            onClick = { view ->
                if (UserGrayUtil.isNewWorkClientEnabled()) {
                    // Fill in the placeholders of the URL template
                    var url = UserGrayUtil.getNewWorkClientUrl()
                    // The tokens are replaced literally. For example, with corpId "c1",
                    // "__corpId__" becomes "c1"; a null corpId becomes an empty string.
                    url = url.replace("__corpId__", corpId ?: "")
                    // The source token always gets the same fixed value, whatever screen hosts
                    // this entry.
                    url = url.replace("__source__", "native_work_tab_setting_page")
                    WebViewInterface.getInstance().openUrl(view?.context, url, null, false)
                } else {
                    // In this branch corpId goes in through withParams as it is, possibly null,
                    // rather than being defaulted. The page path is given to open without a
                    // parameter map.
                    AppLinkBuilder("WORK_MANAGE_APP_ID").withDefaults()
                        .withParams(
                            mapOf(
                                "funnelsource" to "OrgManagement",
                                "corpId" to corpId,
                                "ddJointNavi" to "1"
                            )
                        )
                        .open("pages/work-manage/standard/index")
                        .start(view?.context)
                }
                true
            }
        }
    }
}
