/*
 * Builds the workspace-title entry. With permission, a click opens a dialog for editing the title
 * and passes an accepted new title to the callback. Without permission, it shows the certification
 * dialog for orgId. The callback runs only for a changed, non-blank title of 1 to 4 characters;
 * other input ends in a toast or no action.
 */
package unnamed

import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog
import com.alibaba.android.user.settings.dingtalkx.framework.model.StatisticsModel

class WorkTitleItem internal constructor(
    private val hasPermission: Boolean?,
    private val oaTitle: String?,
    private val callback: (String) -> Unit,
    private val orgId: Long?,
) : Function1<OrgManageItemBuilder, Unit> {

    override fun invoke(builderOption: OrgManageItemBuilder) {
        builderOption.apply {
            title = ResourceHelper.getString(R.string.dt_org_work_title)
            color = AppContextHolder.getColor(R.color.ui_common_blue1_color)
            icon = ResourceHelper.getString(R.string.icon_chalk_on_line)
            statisticsModel = StatisticsModel.PageManageOrgStatisticsModel("WorkSpaceTitle")
            onClick = { view ->
                if (hasPermission == true) {
                    // The input field is pre-filled with the current oaTitle.
                    val editText = InputTextCreator(view?.context, oaTitle).create()
                    val builder = DDAppCompatAlertDialog.Builder(view?.context)
                    builder.setTitle(ResourceHelper.getString(R.string.dt_org_manage_customize_work_title))
                    builder.setView(editText)
                    builder.setNegativeButton(ResourceHelper.getString(R.string.cancel), null)
                    builder.setPositiveButton(ResourceHelper.getString(R.string.sure)) { _, _ ->
                            val originTitle = editText.text.toString()
                            // An unchanged title does nothing, so the callback is not called and
                            // no toast appears.
                            if (originTitle == oaTitle) {
                                return@setPositiveButton
                            }

                            val matchLength = originTitle.length
                            // Input made only of whitespace is rejected with the enter-text toast.
                            // Empty input skips this check and reaches the length check below.
                            if (matchLength > 0 && originTitle.trim().isEmpty()) {
                                ActivityUtils.showToast(ResourceHelper.getString(R.string.dt_tips_input_word))
                                return@setPositiveButton
                            }
                            // Length is counted before trimming. For example, "ab" (2) is
                            // accepted, " ab " (4) is accepted with its spaces, and "" (0) or
                            // "abcde" (5) shows the length hint formatted with 4.
                            if (matchLength in 1..4) {
                                callback(originTitle)
                            } else {
                                ActivityUtils.showToast(
                                    AppContextHolder.getInstance().getContext().getString(
                                        R.string.profile_nick_hint, 4
                                    )
                                )
                            }
                        }
                    // The dialog cannot be dismissed by back or outside touches, so it closes only
                    // through its buttons.
                    builder.setCancelable(false)
                    builder.show()
                    // Posting to the main handler opens the keyboard after show() has returned,
                    // with the edit text inside the shown dialog.
                    MainHandler.getHandler().post { DisplayUtils.showKeyboard(DisplayUtils.getActivity(editText.context), editText) }
                } else {
                    // Callers without permission get the certification dialog for orgId instead of
                    // the editor.
                    showCertifyDialog(orgId, view)
                }
                true
            }
        }
    }
}
