/*
 * Commits login analytics through the statistics artifact, fetched on each call. Clicks go to
 * module "login_click" with the name as point, events pass their three strings straight through,
 * and outcomes go to module "login" under point "login_result", or "login_user_result" for user
 * failures, with the source as argument.
 */
package unnamed;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.statistics.Statistics;

/** Login analytics: clicks and events, and each login's outcome by its source ("login" module of the statistics). */
public final class LoginTracker {
    private static final LoginTracker INSTANCE = new LoginTracker();

    public static LoginTracker getInstance() {
        return INSTANCE;
    }

    private static Statistics statistics() {
        return (Statistics) Doraemon.getArtifact("STATISTICS");
    }

    public static void trackClick(String name) {
        statistics().commitRateSuccess("login_click", name, null);
    }

    public static void trackEvent(String category, String action, String label) {
        statistics().commitRateSuccess(category, action, label);
    }

    public void commitSuccess(String source) {
        statistics().commitRateSuccess("login", "login_result", source);
    }

    /**
     * Passes null as the error code; the three-argument form passes the caller's instead.
     */
    public void commitFailed(String source, String code) {
        statistics().commitRateFail("login", "login_result", source, code, null);
    }

    public void commitFailed(String source, String code, String errorCode) {
        statistics().commitRateFail("login", "login_result", source, code, errorCode);
    }

    public void commitUserFailed(String source, String code) {
        statistics().commitRateFail("login", "login_user_result", source, code, null);
    }
}
