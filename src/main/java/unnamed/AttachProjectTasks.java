/*
 * Declares the launch project named "AttachProject" and fills it with its startup tasks.
 * registerTasks hands each task class to the inherited addTask under a string name, and the other
 * three overrides give the project's name, say it runs on startup, and say it is not delayed. How
 * the registered tasks are ordered or scheduled is left to the inherited addTask and the base
 * class.
 */
package unnamed;

public final class AttachProjectTasks extends BaseLaunchProject {

    @Override
    public final void registerTasks() {
        // Each name passed is the simple name of its class; 34 tasks are always added, and one
        // more depends on a feature flag.
        addTask("SPloadTask", SPloadTask.class);
        addTask("ConfigTask", ConfigTask.class);
        addTask("DingTalkBaseTask", DingTalkBaseTask.class);
        addTask("HealthTask", HealthTask.class);
        addTask("UserTrackTask", UserTrackTask.class);
        addTask("DoraemonTask", DoraemonTask.class);
        addTask("PreLoginGaeaInitTask", PreLoginGaeaInitTask.class);
        addTask("DingTalkFrameworkTask", DingTalkFrameworkTask.class);
        addTask("BundleFrameworkTask", BundleFrameworkTask.class);
        addTask("MobanTask", MobanTask.class);
        addTask("SecurityGuardTask", SecurityGuardTask.class);
        addTask("SecurityGuardPluginPreloadTask", SecurityGuardPluginPreloadTask.class);
        addTask("LocationInitTask", LocationInitTask.class);
        addTask("DBTask", DBTask.class);
        addTask("WKTask", WKTask.class);
        addTask("AliveTask", AliveTask.class);
        addTask("ServerInfoTask", ServerInfoTask.class);
        addTask("SyncTask", SyncTask.class);
        addTask("SyncTaskV2", SyncTaskV2.class);
        addTask("AuthInitTask", AuthInitTask.class);
        addTask("PushAuthInitTask", PushAuthInitTask.class);
        addTask("IMEngineTask", IMEngineTask.class);
        addTask("GaeaInterfaceInitTask", GaeaInterfaceInitTask.class);
        addTask("MessageMultiDBTask", MessageMultiDBTask.class);
        addTask("LaunchStatisticTask", LaunchStatisticTask.class);
        addTask("MediaCoreTask", MediaCoreTask.class);
        addTask("MonitorInitTask", MonitorInitTask.class);
        addTask("AbortCrashFixTask", AbortCrashFixTask.class);
        addTask("LoadLibraryTask", LoadLibraryTask.class);
        addTask("EmojInitTask", EmojInitTask.class);
        addTask("DingtalkUITask", DingtalkUITask.class);
        addTask("TaoBaoNetworkInitTask", TaoBaoNetworkInitTask.class);
        addTask("TelephonyApiInitTask", TelephonyApiInitTask.class);
        addTask("McsRemoteInitTask", McsRemoteInitTask.class);
        // The flag is read on each call to registerTasks, so whether OpenHealthTask is registered
        // follows the flag's value at that moment.
        if (FeatureFlags.isCrashHealthOpenEnabled()) {
            addTask("OpenHealthTask", OpenHealthTask.class);
        }
    }

    @Override
    public final String getProjectName() {
        return "AttachProject";
    }

    @Override
    public final boolean shouldRunOnStartup() {
        return true;
    }

    @Override
    public final boolean isDelayed() {
        return false;
    }
}
