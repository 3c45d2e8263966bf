package unnamed

import android.app.Activity
import android.app.AlertDialog

/** The more menu of one task, titled with the task; confirming it runs onConfirm. */
class MoreMenuDialog(
    private val activity: Activity?,
    val params: MoreMenuParams,
    private val title: String?,
    private val onConfirm: () -> Unit
) {
    var dialog: AlertDialog? = null

    fun show() {
        if (!ActivityUtils.isAlive(activity)) return
        dialog = AlertDialog.Builder(activity)
            .setTitle(title)
            .setPositiveButton(R.string.dt_flash_minutes_more) { _, _ -> onConfirm() }
            .show()
    }
}
