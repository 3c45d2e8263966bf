package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Process;

import com.alibaba.android.dingtalk.anrcanary.confirm.ANRConfirmResult;
import com.alibaba.android.dingtalk.anrcanary.data.ANRInfo;

import java.util.List;

/**
 * Confirms a suspected ANR later, off the main thread: it is one when the system lists this process
 * as not responding within the confirm window, else it is reported as OTHER.
 */
public final class ANRConfirmer {
    static final int CHECK_TIMES = 40;
    static final long CHECK_INTERVAL = 500;

    /**
     * @return false when no confirmation can be made (no context or activity manager); true when
     * the callback will be called later.
     */
    public static boolean confirm(final ANRInfo anrInfo, final ConfirmCallback callback) {
        Context context = ANRCanaryRuntime.getContext();
        final ActivityManager am = context == null ? null
                : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || callback == null) {
            return false;
        }
        final Handler handler = ANRCanaryRuntime.getSubThreadHandler2();
        handler.post(new Runnable() {
            private int checks = 0;

            @Override
            public void run() {
                if (isNotResponding(am)) {
                    callback.onConfirmFinish(ANRConfirmResult.ANR, anrInfo);
                } else if (++checks >= CHECK_TIMES) {
                    callback.onConfirmFinish(ANRConfirmResult.OTHER, anrInfo);
                } else {
                    handler.postDelayed(this, CHECK_INTERVAL);
                }
            }
        });
        return true;
    }

    private static boolean isNotResponding(ActivityManager am) {
        List<ActivityManager.ProcessErrorStateInfo> errors = am.getProcessesInErrorState();
        if (errors != null) {
            for (ActivityManager.ProcessErrorStateInfo error : errors) {
                if (error.pid == Process.myPid()
                        && error.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                    return true;
                }
            }
        }
        return false;
    }
}
