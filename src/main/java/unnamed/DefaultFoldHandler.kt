package unnamed

import com.alibaba.android.teleconf.mozi.manager.ILogger

/** Half fold of a large foldable: the hinge opened between 30 and 150 degrees. */
class DefaultFoldHandler(logger: ILogger? = null) : FoldHandler(logger) {
    override fun detectFold(values: FloatArray): Boolean {
        val angle = values.firstOrNull() ?: return false
        val folded = angle in 30f..150f
        logger?.log("DefaultFoldHandler: angle = [$angle], folded = [$folded]")
        return folded
    }
}
