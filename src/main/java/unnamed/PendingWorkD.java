package unnamed;

/**
 * Launch project "PendingWorkD", held by StartupManager; its statistics go into the launch summary.
 */
public final class PendingWorkD extends BaseLaunchProject {

    @Override
    public final void registerTasks() {
    }

    @Override
    public final String getProjectName() {
        return "PendingWorkD";
    }
}
