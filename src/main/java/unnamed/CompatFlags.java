/*
 * Gates optional compatibility behaviour on one caller-supplied filter, asked by key every time a
 * switch is checked.
 */
package unnamed;

import com.alibaba.android.dingtalk.anrcanary.compat.log.CompatLog;

/**
 * 兼容项开关, 由业务方实现StringFilter, 本组件以String为单位, 询问业务方是否要启用对应的兼容项
 * 如果未设置StringFilter(仍为null), 或者业务方实现的StringFilter.matches方法抛出异常, 本组件
 * 一律认为不启用对应的兼容项
 */
public final class CompatFlags {
    public static StringFilter fallbackChecker = null;

    // 是否启用对应兼容项, 仅由业务方控制
    public static boolean isSwitchOn(String key) {
        // Copied to a local so a concurrent reassignment cannot make it null between the check and
        // the call.
        final StringFilter stringFilter = fallbackChecker;
        if (stringFilter == null) {
            return false;
        }

        try {
            return stringFilter.matches(key);
        } catch (Throwable e) {
            CompatLog.logError(e.getLocalizedMessage(), e);
        }

        return false;
    }

}
