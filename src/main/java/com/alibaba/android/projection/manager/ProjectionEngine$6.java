/*
 * Checks in the background whether the engine's current device can be reached. It reports false
 * through notifyCallback when the activity is gone, when no device is set, or when the device IP
 * fails a character check. Otherwise it runs a single ping with a 3000 ms limit and reports true
 * only when the exit code is 0. An exception from the shell call is logged and also reported as
 * false.
 */
package com.alibaba.android.projection.manager;

import com.alibaba.android.projection.common.Callback;

import unnamed.DisplayUtils;
import unnamed.ShellUtils;
import unnamed.StringUtils2;

final class ProjectionEngine$6 implements Runnable {
    final ProjectionEngine engine;
    final Callback callback;

    ProjectionEngine$6(ProjectionEngine engine, Callback callback) {
        this.engine = engine;
        this.callback = callback;
    }

    public final void run() {
        if (!DisplayUtils.isActivityAlive(this.engine.activity)) {
            ProjectionEngine.log("checkIsSameLocalNet", "failed: activity destory");
            ProjectionEngine.notifyCallback(this.engine, this.callback, Boolean.valueOf(false));
        } else if (this.engine.currentDevice == null) {
            ProjectionEngine.log("checkIsSameLocalNet", "failed: device null");
            ProjectionEngine.notifyCallback(this.engine, this.callback, Boolean.valueOf(false));
        } else if (!isHostAddress(this.engine.currentDevice.devIp)) {
            ProjectionEngine.log("checkIsSameLocalNet", "failed: device ip invalid");
            ProjectionEngine.notifyCallback(this.engine, this.callback, Boolean.valueOf(false));
        } else {
            try {
                // the device counts as being on the same local network when a ping succeeds
                ShellUtils.CommandResult result = ShellUtils.execCommand(3000L, StringUtils2.concat("ping -c 1 ", this.engine.currentDevice.devIp));
                ProjectionEngine.log("checkIsSameLocalNet", result != null ? String.valueOf(result.exitCode) : "null");
                // A null result means there is no exit code to read, so it is treated like a
                // failed ping.
                if (result == null || result.exitCode != 0) {
                    ProjectionEngine.notifyCallback(this.engine, this.callback, Boolean.valueOf(false));
                    return;
                }
                ProjectionEngine.notifyCallback(this.engine, this.callback, Boolean.valueOf(true));
            } catch (Exception exception) {
                ProjectionEngine.log("checkIsSameLocalNet", "exception");
                exception.printStackTrace();
                ProjectionEngine.notifyCallback(this.engine, this.callback, Boolean.valueOf(false));
            }
        }
    }

    private static boolean isHostAddress(String host) {
        if (host == null || host.isEmpty() || host.charAt(0) == '-') {
            return false;
        }
        for (int i = 0; i < host.length(); i++) {
            char c = host.charAt(i);
            boolean alnum = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9');
            if (!alnum && c != '.' && c != ':' && c != '-') {
                return false;
            }
        }
        return true;
    }
}
