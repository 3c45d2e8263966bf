/*
 * A lazily made singleton that registers itself with the lifecycle artifact when it is built. It
 * passes each foreground change to every listener as onAppStateEvent(true), and each background
 * change as onAppStateEvent(false). a passes a live state event to the listeners the same way.
 * Listeners sit in a copy-on-write list, so one can add or remove itself during a broadcast
 * without breaking the pass in progress.
 */
package unnamed;

import com.alibaba.android.dingtalk.circle.profession.monitor.ICircleUpdateMonitorCallback;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.lifecycle.APPStateListener;
import com.alibaba.doraemon.lifecycle.LifecycleMonitor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the circle's updates to its listeners: the app's foreground and background changes, as the
 * lifecycle monitor tells them.
 */
public final class CircleUpdateMonitor implements APPStateListener {

    private static CircleUpdateMonitor instance;

    private final List<ICircleUpdateMonitorCallback> listeners = new CopyOnWriteArrayList<>();

    private CircleUpdateMonitor() {
        ((LifecycleMonitor) Doraemon.getArtifact("LIFECYCLE")).registerAppStateListener(this);
    }

    /**
     * Synchronized so that two first callers cannot build two monitors, each of which would
     * register with the lifecycle artifact.
     */
    public static synchronized CircleUpdateMonitor getInstance() {
        if (instance == null) {
            instance = new CircleUpdateMonitor();
        }
        return instance;
    }

    public static CircleUpdateMonitor b() {
        return getInstance();
    }

    /** Tells the listeners of a live's new state. */
    public void a(LiveStateEvent event) {
        for (ICircleUpdateMonitorCallback listener : listeners) {
            listener.onLiveStateEvent(event);
        }
    }

    public void addListener(ICircleUpdateMonitorCallback listener) {
        // Null and duplicate listeners are ignored, so a listener added twice is still called once
        // per event.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ICircleUpdateMonitorCallback listener) {
        listeners.remove(listener);
    }

    @Override
    public void onEnterForeground() {
        for (ICircleUpdateMonitorCallback listener : listeners) {
            listener.onAppStateEvent(true);
        }
    }

    @Override
    public void onEnterBackground() {
        for (ICircleUpdateMonitorCallback listener : listeners) {
            listener.onAppStateEvent(false);
        }
    }
}
