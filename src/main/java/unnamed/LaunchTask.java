package unnamed;

import com.alibaba.dingtalk.startup.loginstatus.LoginStatus;
import com.alibaba.dingtalk.startup.luanchmode.LaunchMode;
import com.alibaba.dingtalk.startup.process.Process;
import com.alibaba.dingtalk.startup.task.ILaunchTask;

import java.util.ArrayList;
import java.util.List;

/**
 * A launch task named after its class: runs on the launching thread in every process (an empty
 * process list means all), in any launch mode and login state, with no dependencies, unless a
 * subclass says otherwise.
 */
public abstract class LaunchTask implements ILaunchTask {

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }

    public List<Process> getProcesses() {
        return new ArrayList<>();
    }

    @Override
    public boolean isAsync() {
        return false;
    }

    @Override
    public List<String> dependencyOn() {
        return new ArrayList<>();
    }

    @Override
    public final List<Process> processOn() {
        return getProcesses();
    }

    @Override
    public List<Process> processExclude() {
        return new ArrayList<>();
    }

    @Override
    public List<LaunchMode> launchModeOn() {
        return new ArrayList<>();
    }

    @Override
    public LoginStatus loginStatusOn() {
        return LoginStatus.ALL;
    }
}
