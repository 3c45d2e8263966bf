package unnamed;

import android.app.Activity;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.statistics.Statistics;

/** Starts a login on its screen: the "login" duration statistics that the login's outcome ends. */
public final class LoginStarter {
    public LoginStarter(Activity activity) {
    }

    public void init() {
        Statistics statistics = (Statistics) Doraemon.getArtifact("STATISTICS");
        statistics.startOffLineSubDurationStatistics("login", "login_with_Pwd");
    }
}
