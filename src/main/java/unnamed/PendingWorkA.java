package unnamed;

/**
 * Launch project "PendingWorkA", held by StartupManager; its statistics go into the launch summary.
 */
public final class PendingWorkA extends BaseLaunchProject {

    @Override
    public final void registerTasks() {
        addTask("ANRCanaryInitTask", AnrCanaryInitTask.class);
    }

    @Override
    public final String getProjectName() {
        return "PendingWorkA";
    }
}
