/*
 * Reports login state from stored data alone: a user counts as logged in when
 * LaunchUtils.getUserId finds an id other than the -2 sentinel in either preference file.
 */
package unnamed;

import android.app.Application;

import com.alibaba.dingtalk.startup.loginstatus.ILoginStatus;

public final class StartupLoginStatus implements ILoginStatus {
    final Application application;
    final StartupManager manager;

    public StartupLoginStatus(StartupManager param, Application application) {
        super();
        this.manager = param;
        this.application = application;
    }

    @Override
    public final boolean isLogin() {
        return LaunchUtils.getUserId(this.application) != -2L;
    }
}
