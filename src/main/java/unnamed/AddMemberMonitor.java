package unnamed;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Follows one add-members flow of a chat (begin … end) through its numbered stages: each stage's result and cost go
 * to the IM log, a failure with its error code.
 */
public final class AddMemberMonitor {
    private static final AddMemberMonitor INSTANCE = new AddMemberMonitor();

    private String scene;
    private long beginTime;
    private final Map<String, Long> stageStarts = new HashMap<String, Long>();

    public static AddMemberMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void begin(String scene) {
        this.scene = scene;
        beginTime = SystemClock.elapsedRealtime();
        stageStarts.clear();
    }

    public synchronized void startStage(String stage) {
        stageStarts.put(stage, SystemClock.elapsedRealtime());
    }

    public synchronized void succeedStage(String stage) {
        AvLog.log("im", "AddMemberMonitor", scene, " stage ", stage, " ok cost ", String.valueOf(cost(stage)));
    }

    public synchronized void failStage(String stage, String errorCode, String reason) {
        AvLog.log("im", "AddMemberMonitor", scene, " stage ", stage, " fail ", errorCode, " ", reason, " cost ",
                String.valueOf(cost(stage)));
    }

    public synchronized void end() {
        AvLog.log("im", "AddMemberMonitor", scene, " end cost ", String.valueOf(SystemClock.elapsedRealtime() - beginTime));
        scene = null;
        stageStarts.clear();
    }

    /** A stage that was not started counts from the flow's beginning. */
    private long cost(String stage) {
        Long start = stageStarts.remove(stage);
        return SystemClock.elapsedRealtime() - (start != null ? start : beginTime);
    }
}
