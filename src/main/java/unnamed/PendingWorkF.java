package unnamed;

/**
 * Launch project "PendingWorkF", held by StartupManager; its statistics go into the launch summary.
 */
public final class PendingWorkF extends BaseLaunchProject {

    @Override
    public final void registerTasks() {
    }

    @Override
    public final String getProjectName() {
        return "PendingWorkF";
    }
}
