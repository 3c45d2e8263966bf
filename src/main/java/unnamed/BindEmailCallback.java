/*
 * Completes an email-bind request. Each outcome reports a High-priority cmail.bind monitor event
 * whose metrics hold the elapsed time since startTime and a success count of 0 or 1, and then
 * tells the listener. On failure it also logs the account out before forwarding the code. On
 * success it switches to the account only if a local account exists for the name, otherwise it
 * reports a database error. Unless skipDisplayName is set, it then starts a display-name update
 * whose result goes to DisplayNameUpdateCallback.
 */
package unnamed;

import com.alibaba.alimei.framework.perf.MonitorPriority;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkbase.rpc.RequestCallback;

import java.util.HashMap;
import java.util.Map;

final class BindEmailCallback extends RequestCallback {
    final boolean switchAccount;
    final ApiEventListener listener;
    /**
     * tags and metrics are maps supplied by the caller and are filled in place before reporting,
     * so the caller's maps change too.
     */
    final HashMap tags;
    final boolean skipDisplayName;
    final UserProfileExtensionObject profile;
    final String accountName;
    final HashMap metrics;
    final long startTime;

    BindEmailCallback(final String accountName, final boolean switchAccount,
                      final HashMap metrics, final long startTime,
                      final HashMap tags, final ApiEventListener listener,
                      final boolean skipDisplayName, final UserProfileExtensionObject profile) {
        this.accountName = accountName;
        this.switchAccount = switchAccount;
        this.metrics = metrics;
        this.startTime = startTime;
        this.tags = tags;
        this.listener = listener;
        this.skipDisplayName = skipDisplayName;
        this.profile = profile;
    }

    @Override
    public final void onException(final String code, final String msg, final Throwable throwable) {
        LogUtil.log("bindEmail, mailIService.bind:", code, msg, throwable);
        LogUtil.logAlert("bindEmail, onException:", this.accountName);
        // The monitor's error message joins msg with the formatted throwable; the listener still
        // receives only the bare msg.
        final String err = StringUtils2.join(new String[]{msg, ": ", ThrowableFormatter.format(throwable)});
        this.tags.put("errCode", code);
        this.tags.put("errMsg", err);
        // Example: a startTime of 1000 and a current time of 1450 give a totalTime of 450.0
        // milliseconds.
        this.metrics.put("totalTime", (double) (System.currentTimeMillis() - this.startTime));
        this.metrics.put("successCount", 0.0);
        MonitorReporter.report(MonitorPriority.High, "CMail", "cmail.bind", this.tags, this.metrics);
        // The failed account is logged out, with no callback, before the caller hears of the
        // failure.
        MailLoginManager.getInstance().logout(this.accountName, null);
        if (this.listener != null) {
            this.listener.onException(code, msg);
        }
    }

    @Override
    public final void onLoadSuccess(final Object data) {
        LogUtil.logTagged("MailNavigator", this.accountName, StringUtils2.join(new String[]{
                "bindEmail success, switchAccount: ", String.valueOf(switchAccount)
        }));
        this.metrics.put("totalTime", (double) (System.currentTimeMillis() - this.startTime));
        this.metrics.put("successCount", 1.0);
        MonitorReporter.report(MonitorPriority.High, "CMail", "cmail.bind", this.tags, this.metrics);
        // A successful server bind is not enough: without a local account for the name, the
        // listener gets an exception instead of 0, even though the monitor has already counted a
        // success.
        if (AccountChecks.hasLocalAccount(this.accountName)) {
            MailNavigator.switchToAccount(this.accountName, this.switchAccount);
            if (this.listener != null) {
                this.listener.onDataReceived(Integer.valueOf(0));
            }
        } else {
            StatisticsTracker.trackEvent("JustForStatisticActivity", "mail_bind_but_nologin_db_error", (Map) null);
            LogUtil.logDetail("bindEmail:", "mail bind but not login in db");
            if (this.listener != null) {
                this.listener.onException("2019", "DATABASE error");
            }
        }
        // The display-name update starts after the listener has been told in both branches,
        // including the database-error one; its outcome is only logged and never reaches the
        // listener.
        if (!this.skipDisplayName) {
            MailLoginManager.getInstance().updateDisplayName(this.accountName, this.profile.nick, new DisplayNameUpdateCallback(this));
        }
    }
}
