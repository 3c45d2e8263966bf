package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.statistics.Statistics;

import owt.base.statistics.McsStatistic;
import owt.base.statistics.StatisticEvent;

/**
 * Handlers the conference module hands to the engine: the main-thread handler of conference work, and the
 * statistics handler that commits the media engine's events.
 */
public final class MoziHandlers {
    private MoziHandlers() {
    }

    public static class ConfHandler extends Handler {
        public ConfHandler() {
            super(Looper.getMainLooper());
        }
    }

    public static class StatisticHandler implements McsStatistic.StatisticHandler {
        @Override
        public void onEvent(StatisticEvent event) {
            Statistics statistics = (Statistics) Doraemon.getArtifact("STATISTICS");
            if (statistics != null && event != null) {
                statistics.commitRateSuccess("mozi_media", event.name, String.valueOf(event.properties));
            }
        }
    }
}
