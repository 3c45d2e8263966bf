package unnamed;

/**
 * Plugin "health_crash_vipReporter" of the registry; the part of the app that holds it is not in this commit.
 */
public class HealthCrashVipReporter {
}
