/*
 * Each getLostThreadDetectInterval ms (200 if that value is non-positive), asks the
 * LostThreadDetector to run a SAMPLE detection. A null listener makes every run a no-op.
 */
package unnamed;

import com.alibaba.android.dingtalk.anrcanary.lost.LostThreadDetectType;

/**
 * 取样任务
 *
 */
public final class SampleTask extends PeriodicTask {
    private final LostThreadDetector listener;

    public SampleTask(LostThreadDetector listener) {
        super(ANRCanaryRuntime.getLostThreadDetectInterval());
        this.listener = listener;
    }

    @Override
    public void check() {
        if (listener != null) {
            listener.startDetect(LostThreadDetectType.SAMPLE);
        }
    }
}
