package unnamed;

/**
 * Launch project that StartupManager starts when the launch goes idle.
 */
public final class IdleWorkFinisher extends BaseLaunchProject {

    @Override
    public final void registerTasks() {
    }

    @Override
    public final String getProjectName() {
        return "IdleWorkFinisher";
    }

    @Override
    public final boolean shouldRunOnStartup() {
        return false;
    }
}
