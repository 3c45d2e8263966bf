/*
 * Commits a group photo failure event with success 0, size as widthxheight and the message; a null
 * width, height or message is recorded as the text null.
 */
package unnamed

import com.alibaba.mtl.appmonitor.model.DimensionValueSet
import com.alibaba.mtl.appmonitor.model.MeasureValueSet

class GroupPhotoStatistics {

    companion object {
        @JvmStatic
        fun reportFailure(width: Int?, height: Int?, msg: String?) {
            val set = DimensionValueSet.create()
            set.setValue("success", "0")
            set.setValue("size", "${width}x${height}")
            set.setValue("msg", msg ?: "null")
            SpmTracker.getInstance().commit("mcs_android", "group_photo_success_rate", set, MeasureValueSet.create())
        }
    }
}
