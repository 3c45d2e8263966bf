package unnamed

import com.alibaba.android.teleconf.mozi.manager.ILogger

/**
 * 手机折叠状态处理器
 */
abstract class FoldHandler(val logger: ILogger? = null) {

    /**
     * 检测折叠状态
     *
     * @param values 传感器的值
     * @return true 折叠
     * false 展开
     */
    abstract fun detectFold(values: FloatArray): Boolean
}
