/*
 * Launch task for the main process that checks whether two stored copies of a config index version
 * agree for the logged-in user. checkSpVersion does nothing until the user is logged in, and on
 * its first qualifying run only records a marker. On later runs it compares the version in
 * LocalStorage with the one in the "au_preferences" file keyed by the open id. A mismatch is
 * logged and reported as a failure rate, and when a remote switch allows it, the LocalStorage
 * version is saved through WKManager.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.dingtalk.startup.LaunchContext;
import com.alibaba.dingtalk.startup.process.Process;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.statistics.Statistics;
import com.alibaba.wukong.WKManager;
import com.alibaba.wukong.auth.AuthService;

import java.util.List;

public class SpMissFixTask extends BaseLaunchTask {

    @Override
    public final List<Process> getProcesses() {
        return LaunchUtils.listOfNonNull(Process.MAIN);
    }

    @Override
    public final void checkSpVersion(LaunchContext launchContext) {
        if (!AuthService.getInstance().isLogin()) {
            return;
        }

        int spMissFixVersion = PrefUtils.getInt("sp_miss_fix_version", 0);
        // The first run only sets the marker to 1 and skips the comparison, so a mismatch is first
        // detected on the next run after login.
        if (spMissFixVersion <= 0) {
            PrefUtils.putInt("sp_miss_fix_version", 1);
            return;
        }

        String csVer = LocalStorage.getString("cs-idx-ver");
        SharedPreferences pref = PrefUtils.getPreferences("au_preferences");
        String authCsver = pref.getString("CS_IDX_VER" + AuthService.getInstance().getOpenId(), "");
        // TextUtils.equals counts two nulls as equal, but a null LocalStorage value against the ""
        // default of a missing auth entry counts as a mismatch.
        if (!TextUtils.equals(csVer, authCsver)) {
            String diffWarning = "version1:" + csVer + ", auth Version:" + authCsver;
            LogFactory.log("config_version_diff", diffWarning, "gaea_config_dump");

            Statistics stat = (Statistics)Doraemon.getArtifact("STATISTICS");
            // Without the statistics artifact the method returns here, so the auto-fix below is
            // skipped as well.
            if (stat == null) {
                return;
            }

            try {
                stat.commitRateFail("config", "fast_config_error", csVer + ":" + authCsver, "version_diff", "version_diff");
            }catch (Exception e) {
                e.printStackTrace();
            }

            boolean enableAutoFix = GaeaConfigInterface.getInstance().getBoolean(com.alibaba.android.dingtalk.config.base.constant.Module.GENERAL.getValue(),
                    "config_version_diff_opt_android", false, true);
            if (enableAutoFix) {
                WKManager.saveConfigVersion(csVer);
                LogFactory.log("config_version_diff_opt", "version1:" + csVer + "-> auth Version:" + authCsver, "gaea_config_dump");
            }
        }
    }

    @Override
    public String getName() {
        return "SpMissFix";
    }
}
