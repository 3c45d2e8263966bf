/*
 * Finds a dialog fragment's bottom sheet container and gets its BottomSheetBehavior, returning
 * null instead of throwing.
 */
package unnamed

import android.support.design.R
import android.support.design.widget.BottomSheetBehavior
import android.support.v4.app.DialogFragment
import android.view.View

internal object BottomSheetUtils {

    /**
     * Looks up the dialog's design_bottom_sheet view first. It falls back to the given view's
     * parent when there is no fragment, no dialog or no match.
     */
    fun findBottomSheetView(targetFragment: DialogFragment?, view: View?): View? =
            targetFragment?.dialog?.findViewById(R.id.design_bottom_sheet) ?: view?.parent as View?

    fun getBottomSheetBehavior(view:View?): BottomSheetBehavior<*>? {
        if (view == null) {
            return null
        }
        var behavior: BottomSheetBehavior<*>? = null
        try {
            behavior = BottomSheetBehavior.from<View>(view)
        } catch (e: IllegalArgumentException) {
            AvLog.log("mozi_conf", "TeleConfLaboratoryDialogFragment", "get BottomSheetBehavior failed: " + e.message)
        }

        return behavior
    }
}
