package unnamed

import android.os.Bundle

/** Reports a task's more-menu use (taskId, bizOrder, bizType) to the click tracker. */
object MenuAnalytics {
    @JvmStatic
    fun track(bundle: Bundle) {
        SpmTracker.getInstance().uploadClickPropsWithSpmD(
            "clickMinutesMore", bundle.keySet().associateWith { bundle.getString(it) ?: "" }
        )
    }
}
