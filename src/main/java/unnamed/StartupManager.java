/*
 * Lazily created singleton that owns the launch projects and idle-stage runners and reacts to
 * launch lifecycle events. Only onIdle does any work: it queues a task on the main handler that
 * builds a LaunchContext from the held application context, starts the idle runner with an
 * observer, and then starts the idle finisher. When the idle runner reports finish, the observer
 * merges statistics from several launch stages into one summary and reports it. It may then start
 * a launch alarm task on a new thread.
 */
package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.config.base.constant.Module;
import com.alibaba.dingtalk.startup.LaunchContext;
import com.alibaba.dingtalk.startup.LaunchProjectObserver;
import com.alibaba.dingtalk.startup.lifecycle.LaunchStatusListener;
import com.alibaba.doraemon.Doraemon;

public class StartupManager implements LaunchStatusListener {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private volatile static StartupManager sInstance;

    public static StartupManager getInstance() {
        if (null == sInstance) {
            synchronized (StartupManager.class) {
                if (null == sInstance) {
                    sInstance = new StartupManager();
                }
            }
        }
        return sInstance;
    }

    private StartupManager() {
    }

    /**
     * These are created once with the singleton and never replaced; several of their statistics
     * fields are read by the idle observer at finish.
     */
    public final PendingWorkA pendingWorkA = new PendingWorkA();
    public final PendingWorkB pendingWorkB = new PendingWorkB();
    public final AttachProjectTasks pendingWorkC = new AttachProjectTasks();
    public final PendingWorkD pendingWorkD = new PendingWorkD();
    public final PendingWorkE pendingWorkE = new PendingWorkE();
    public final PendingWorkF pendingWorkF = new PendingWorkF();

    public final IdleWorkRunner idleWorkRunner = new IdleWorkRunner();
    public final IdleWorkFinisher idleWorkFinisher = new IdleWorkFinisher();

    @Override
    public void onLaunchBegin() {
    }

    @Override
    public void onLaunchFinish() {
    }

    @Override
    public void onHomeShow() {
    }

    @Override
    public void onIdle() {
        // The idle work is queued on the main handler rather than run inline in onIdle.
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public final void run() {
                final LaunchContext launchContext = new LaunchContext(AppContextHolder.getInstance().getContext());
                launchContext.appContext = AppContextHolder.getInstance().getContext();
                final StartupManager manager = StartupManager.getInstance();

                final IdleWorkRunner idleRunner = manager.idleWorkRunner;
                final LaunchProjectObserver observer = new LaunchProjectObserver() {
                    @Override
                    public final void onStart(String s) {
                    }

                    @Override
                    public final void onTaskBegin(String s) {
                    }

                    @Override
                    public final void onTaskFinish(String s, long l) {
                    }

                    @Override
                    public final void onFinish(String s) {
                        // The summary under the name "dt-application" combines the statistics of
                        // pendingWorkA, the AttachProject instance, pendingWorkD, pendingWorkE,
                        // pendingWorkF, the shared PendingContext and the idle runner;
                        // pendingWorkB's statistics are not part of it.
                        LaunchSummary perfStatistics = LaunchSummary.create(
                                "dt-application",
                                manager.pendingWorkA.statistics,
                                manager.pendingWorkC.statistics,
                                manager.pendingWorkD.statistics,
                                manager.pendingWorkE.statistics,
                                manager.pendingWorkF.statistics,
                                PendingContext.getInstance().statistics,
                                manager.idleWorkRunner.statistics);
                        LaunchReporter.getInstance().reportSummary(perfStatistics);

                        LaunchAlarm launchAlarm = LaunchAlarm.getInstance();

                        // The summary has already been reported at this point; a disabled alarm
                        // only skips the alarm check below.
                        if (!launchAlarm.enabled) {
                            return;
                        }
                        AppContextHolder.getInstance().getContext();
                        // The alarm thread starts only in the main process, on a supported device,
                        // with a ready user matching the auth open id, and with the remote switch
                        // launch_alarm_enable_v2_android read as true.
                        if (Doraemon.isMainProcess() && LaunchAlarm.isSupportedDevice() && LaunchUtils.isCurrentUserReady()
                                && GaeaConfigInterface.readBoolean(GaeaConfigInterface.getInstance(),
                                Module.GENERAL.getValue(), "launch_alarm_enable_v2_android", false)) {
                            DisplayUtils.createThread("start-up").start(new LaunchAlarmTask(launchAlarm));
                        }
                    }
                };
                idleRunner.start(launchContext, observer);

                // The finisher is started right after the runner with the same LaunchContext but
                // no observer, so the summary and alarm above hang only on the runner's
                // completion.
                StartupManager.getInstance().idleWorkFinisher.start(launchContext, null);
            }
        });
    }
}
