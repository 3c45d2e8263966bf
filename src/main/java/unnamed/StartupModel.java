package unnamed;

import com.alibaba.dingtalk.startup.loginstatus.ILoginStatus;
import com.alibaba.dingtalk.startup.luanchmode.LaunchMode;
import com.alibaba.dingtalk.startup.process.Process;

/**
 * What the launch strategy picks tasks by: this process, the launch mode and the login state. The
 * Application sets it once; launch projects read it.
 */
public final class StartupModel {
    private static final Process[] PROCESSES = {Process.TOOLS, Process.PRIVACY, Process.CHANNEL, Process.PUSH_SERVICE,
            Process.DEX2OAT, Process.SANDBOXED_PROCESS0, Process.SANDBOXED_PRIVILEGE_PROCESS0, Process.REBOOT,
            Process.PUSH, Process.MCS};

    private static volatile StartupModel sInstance;

    public final Process process;
    public final LaunchMode launchMode;
    public final ILoginStatus loginStatus;

    public StartupModel(Process process, LaunchMode launchMode, ILoginStatus loginStatus) {
        this.process = process;
        this.launchMode = launchMode;
        this.loginStatus = loginStatus;
    }

    public static void init(StartupModel model) {
        sInstance = model;
    }

    public static StartupModel getInstance() {
        return sInstance;
    }

    /**
     * "pkg" is the main process, "pkg:name" the process of that name; any other is unknown.
     */
    public static Process currentProcess() {
        if (ProcessUtils.isMainProcess()) {
            return Process.MAIN;
        }
        String name = ProcessUtils.getCurrentProcessName();
        String suffix = name == null ? "" : name.substring(name.indexOf(':') + 1);
        for (Process process : PROCESSES) {
            if (process.getName().equals(suffix)) {
                return process;
            }
        }
        return Process.UNKNOWN;
    }
}
