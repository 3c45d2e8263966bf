package unnamed

import com.alibaba.android.teleconf.mozi.manager.ILogger

/** Half fold of a flip phone, which stands only near a right angle: the hinge opened between 60 and 120 degrees. */
class PhoneFoldHandler(logger: ILogger? = null) : FoldHandler(logger) {
    override fun detectFold(values: FloatArray): Boolean {
        val angle = values.firstOrNull() ?: return false
        val folded = angle in 60f..120f
        logger?.log("PhoneFoldHandler: angle = [$angle], folded = [$folded]")
        return folded
    }
}
