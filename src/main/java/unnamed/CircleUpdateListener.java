package unnamed;

import com.alibaba.android.dingtalk.circle.profession.monitor.ICircleUpdateMonitorCallback;

/**
 * A circle update callback that ignores each update it does not override.
 */
public class CircleUpdateListener implements ICircleUpdateMonitorCallback {
    @Override
    public void onAppStateEvent(boolean active) {
    }

    @Override
    public void onLiveStateEvent(LiveStateEvent event) {
    }
}
