package unnamed;

/**
 * Launch project "PendingWorkB", held by StartupManager; its statistics go into the launch summary.
 */
public final class PendingWorkB extends BaseLaunchProject {

    @Override
    public final void registerTasks() {
    }

    @Override
    public final String getProjectName() {
        return "PendingWorkB";
    }
}
