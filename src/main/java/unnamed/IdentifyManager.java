package unnamed;

import com.alibaba.android.user.identify.tasks.IdentifyBaseTask;

/** Runs one identification task and hands its outcome to the listener. */
public final class IdentifyManager {
    private final IdentifyBaseTask.Listener listener;
    private final IdentifyBaseTask task;

    public IdentifyManager(IdentifyBaseTask.Listener listener, IdentifyBaseTask task) {
        this.listener = listener;
        this.task = task;
    }

    public void identifyByAlipay() {
        task.start(listener);
    }

    public void identifyBySms() {
        task.start(listener);
    }
}
