package unnamed;

/**
 * Launch project that StartupManager starts when the launch goes idle.
 */
public final class IdleWorkRunner extends BaseLaunchProject {

    @Override
    public final void registerTasks() {
        addTask("SpMissFix", SpMissFixTask.class);
    }

    @Override
    public final String getProjectName() {
        return "IdleWorkRunner";
    }

    @Override
    public final boolean shouldRunOnStartup() {
        return false;
    }
}
