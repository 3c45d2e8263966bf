package unnamed;

import android.content.Context;

import com.alibaba.android.dingtalk.anrcanary.data.ANRInfo;
import com.alibaba.android.dingtalkbase.utils.SimpleEventBus;
import com.alibaba.android.rimet.startup.statistic.ANRCanaryBizErrorModel;
import com.alibaba.android.rimet.startup.statistic.ANRStatisticModel;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Sends what AnrCanaryInitTask stores for an ANR: the biz errors to the crash reporter and the
 * statistics as "anr_statistic" counts. Nothing goes out before markReady(), so records stored by a
 * process that died in an ANR are sent by the next start.
 */
public final class AnrReporter {
    private static volatile boolean ready = false;
    private static final List<ANRStatisticModel> pendingStatistics = new ArrayList<>();

    public static void markReady() {
        ready = true;
        Context context = ANRCanaryRuntime.getContext();
        if (context != null) {
            flush(context);
        }
        sendPending();
    }

    /**
     * Reports the stored biz errors of this process and forgets them.
     */
    public static void flush(Context context) {
        if (!ready) {
            return;
        }
        String key = "key_anr_biz_error" + ProcessUtils.getCurrentProcessName();
        Set<String> stored = PrefUtils2.getStringSet(key);
        if (stored == null) {
            return;
        }
        PrefUtils2.remove(key);
        for (String json : stored) {
            ANRCanaryBizErrorModel model = JSON.parseObject(json, ANRCanaryBizErrorModel.class);
            if (model != null) {
                BizErrorReporter.getInstance().report(context, model.buildBizErrorModule());
            }
        }
    }

    /**
     * Sends the stored and queued statistics of this process and forgets them.
     */
    public static void sendPending() {
        if (!ready) {
            return;
        }
        List<String> statistics = new ArrayList<>();
        String key = "key_anr_statistic" + ProcessUtils.getCurrentProcessName();
        Set<String> stored = PrefUtils2.getStringSet(key);
        if (stored != null) {
            PrefUtils2.remove(key);
            statistics.addAll(stored);
        }
        synchronized (pendingStatistics) {
            for (ANRStatisticModel model : pendingStatistics) {
                statistics.add(HolidayArrangementCodec.encode(model));
            }
            pendingStatistics.clear();
        }
        for (String statistic : statistics) {
            SpmTracker.getInstance().commitCountEvent("dingtalk_app", "anr_statistic", statistic, 1.0D);
        }
    }

    public static void reportStatistic(ANRStatisticModel model) {
        synchronized (pendingStatistics) {
            pendingStatistics.add(model);
        }
        sendPending();
    }

    /**
     * Counts a confirmation verdict: code 1 an ANR, 3 another stall.
     */
    public static void recordConfirmResult(boolean delayed, int code) {
        SpmTracker.getInstance().commitCountEvent("dingtalk_app", "anr_confirm",
                (delayed ? "delay:" : "direct:") + code, 1.0D);
    }

    /**
     * A confirmed ANR: its stored records go out and the app is told.
     */
    public static void reportAnr(Context context, boolean confirmed, ANRInfo anrInfo) {
        if (!confirmed) {
            return;
        }
        flush(context);
        sendPending();
        SimpleEventBus.getDefault().postEvent("anr_occur_event", anrInfo);
    }
}
