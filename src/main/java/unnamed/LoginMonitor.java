/*
 * Reports one login session to the statistics module "login_monitor". start() gets a session id
 * from StatisticManager, and each later call commits a step or the result with that id as its
 * argument, which ties those commits to one session.
 */
package unnamed;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.statistics.Statistics;

/** Monitors one login session (by its id): its steps and its outcome. */
public final class LoginMonitor {
    private static final LoginMonitor INSTANCE = new LoginMonitor();

    public static LoginMonitor getInstance() {
        return INSTANCE;
    }

    private static Statistics statistics() {
        return (Statistics) Doraemon.getArtifact("STATISTICS");
    }

    public String start() {
        return StatisticManager.getInstance().genStatisticId("login_session");
    }

    /**
     * A step named "sms" is committed as point "step_sms".
     */
    public void endSub(String sessionId, String step) {
        statistics().commitRateSuccess("login_monitor", "step_" + step, sessionId);
    }

    public void commitSuccess(String sessionId) {
        statistics().commitRateSuccess("login_monitor", "result", sessionId);
    }

    public void commitUserFailed(String sessionId, String code) {
        statistics().commitRateFail("login_monitor", "result", sessionId, code, null);
    }
}
