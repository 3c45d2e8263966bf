/*
 * Persists each business's session snapshot as a string in shared preferences keyed by bizKey, and
 * turns a snapshot into a live_abort report. saveState writes asynchronously through
 * HandlerUtils.b, and onDestroyInner writes an empty string on a clean exit. reportPreviousAbort
 * therefore treats any non-empty leftover as an abort, unless the app version changed in between.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alibaba.android.dingtalk.live.util.HandlerUtils;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

import java.util.Map;

/**
 * 直播/投屏异常退出统计
 *
 */
public final class LiveAbortStatisticUtils {

    /**
     * 是上一次的异常退出 -- 读上次的state
     */
    public static void reportPreviousAbort(final String bizKey) {
        HandlerUtils.b(new Runnable() {
            @Override
            public void run() {
                String state = PrefUtils2.readState(bizKey);
                if (TextUtils.isEmpty(state)) {
                    return;
                }

                // The entry is cleared before reporting, so a leftover is reported once even if
                // this runs again or the report step throws.
                writeStateSync(bizKey, "");

                Map<String, String> extras = MapSerializer.decode(state);
                String previousVersion = extras.get("temp_app_version");
                String currentVersion = getAppVersion();
                // Needs both versions non-empty and different; e.g. stored "1.0" against current
                // "1.1" reports aborted false, while a missing stored version falls through to
                // aborted true.
                boolean versionChanged = (!StringUtils2.isEmpty(currentVersion) && !StringUtils2.isEmpty(previousVersion) && !currentVersion.equals(previousVersion));
                if (versionChanged) {
                    LiveLogger.log("LiveAbortStatisticUtils-", "App version changed, last abort is normal behavior.");
                    reportEndState(false, extras);
                    return;
                }

                reportEndState(true, extras);
            }
        });
    }

    static void reportEndState(boolean aborted, Map<String, String> extras) {
        LiveLogger.log("LiveAbortStatisticUtils-", "reportEndState aborted = ", aborted, "; extras = ", extras);
        // The caller's map is changed in place: temp_app_version is removed and live_report_time
        // added before all entries become dimensions.
        extras.remove("temp_app_version");

        DimensionValueSet dimensions = DimensionValueSet.create();
        extras.put("live_report_time", String.valueOf(TimeUtils.currentTime()));
        dimensions.setMap(extras);

        MeasureValueSet measures = MeasureValueSet.create();
        // aborted is the only measure: 1.0 for an abort, 0.0 for a normal end.
        measures.setValue("aborted", aborted ? 1.0 : 0.0);

        SpmTracker.getInstance().commit("live", "live_abort", dimensions, measures);
    }

    /**
     * 把state写入到存储里-异常处理
     */
    public static void saveState(final String bizKey, final String state) {
        HandlerUtils.b(new Runnable() {
            @Override
            public void run() {
                // Returns at once; the write happens later in this runnable, so a crash before it
                // runs loses that update.
                writeStateSync(bizKey, state);
            }
        });
    }

    private static void writeStateSync(String bizKey, String content) {
        Context context = AppContextHolder.getInstance().getContext();
        SharedPreferences preferences = LocalStorage.getPreferences(context);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(bizKey, content);
        // commit writes synchronously and reports failure, which is only logged; an empty content
        // is the cleared state.
        if (!editor.commit()) {
            LiveLogger.log("LiveAbortStatisticUtils-", "writeStateSync failed");
        } else {
            LiveLogger.log("LiveAbortStatisticUtils-", "writeStateSync success key=", bizKey, "; emptyState=", TextUtils.isEmpty(content));
        }
    }

    static String getAppVersion() {
        PackageManager packageManager;
        String pckName;
        try {
            Context context = AppContextHolder.context;
            packageManager = context.getPackageManager();
            pckName = context.getPackageName();
            PackageInfo packageInfo = packageManager.getPackageInfo(pckName, 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Null here makes reportPreviousAbort treat the version as unchanged and report an
            // abort.
            return null;
        }
    }
}
