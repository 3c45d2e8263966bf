package unnamed;

/**
 * The launch step that follows the service manager's start: the launch is then done.
 */
public final class LaunchStepRunner {

    public static void run() {
        LaunchUtils2.markLaunchDone();
    }
}
