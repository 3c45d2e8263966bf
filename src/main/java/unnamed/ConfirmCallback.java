/*
 * Callback that receives an ANR confirmation result together with the ANR info it belongs to.
 */
package unnamed;

import com.alibaba.android.dingtalk.anrcanary.confirm.ANRConfirmResult;
import com.alibaba.android.dingtalk.anrcanary.data.ANRInfo;

public interface ConfirmCallback {
    void onConfirmFinish(ANRConfirmResult result, ANRInfo anrInfo);
}
