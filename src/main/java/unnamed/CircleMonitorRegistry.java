package unnamed;

import com.alibaba.android.dingtalk.circle.profession.monitor.ICircleUpdateMonitorCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The circle update listeners that each open page registered, by the page's key; a page's
 * listeners leave the update monitor when it is released.
 */
public final class CircleMonitorRegistry {

    private static final Map<Integer, List<ICircleUpdateMonitorCallback>> LISTENERS = new HashMap<>();

    public static synchronized void register(int key, ICircleUpdateMonitorCallback listener) {
        List<ICircleUpdateMonitorCallback> list = LISTENERS.get(key);
        if (list == null) {
            list = new ArrayList<>();
            LISTENERS.put(key, list);
        }
        list.add(listener);
        CircleUpdateMonitor.getInstance().addListener(listener);
    }

    public static synchronized void release(int key) {
        List<ICircleUpdateMonitorCallback> list = LISTENERS.remove(key);
        if (list != null) {
            for (ICircleUpdateMonitorCallback listener : list) {
                CircleUpdateMonitor.getInstance().removeListener(listener);
            }
        }
    }
}
