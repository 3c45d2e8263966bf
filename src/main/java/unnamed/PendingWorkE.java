package unnamed;

/**
 * Launch project "PendingWorkE", held by StartupManager; its statistics go into the launch summary.
 */
public final class PendingWorkE extends BaseLaunchProject {

    @Override
    public final void registerTasks() {
    }

    @Override
    public final String getProjectName() {
        return "PendingWorkE";
    }
}
