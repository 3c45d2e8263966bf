/*
 * Answers the SDK's 64-bit question by delegating to DisplayUtils.is64BitProcess().
 */
package unnamed

import com.alibaba.android.mozisdk.bean.AppRuntimeService

class AppRuntimeServiceImpl : AppRuntimeService {
    override fun is64Bit(): Boolean {
        return DisplayUtils.is64BitProcess()
    }
}
