package unnamed;

/**
 * Runs the launch alarm on the last reported launch summary.
 */
public final class LaunchAlarmTask implements Runnable {
    private final LaunchAlarm launchAlarm;

    public LaunchAlarmTask(LaunchAlarm launchAlarm) {
        this.launchAlarm = launchAlarm;
    }

    @Override
    public void run() {
        launchAlarm.check(LaunchReporter.getInstance().lastSummary);
    }
}
