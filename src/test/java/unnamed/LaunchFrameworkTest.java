/*
 * Runs small launch projects through BaseLaunchProject.start to check task filters and ordering.
 * Each recording task adds its name to the shared RAN list when it runs. runIn swaps in a
 * StartupModel with a chosen process and login state, starts the project and waits for onFinish.
 * restoreModel puts the previous model back after each test, and tests compare RAN, and the
 * project's statistics keys, with the expected order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.alibaba.dingtalk.startup.LaunchContext;
import com.alibaba.dingtalk.startup.LaunchProjectObserver;
import com.alibaba.dingtalk.startup.loginstatus.ILoginStatus;
import com.alibaba.dingtalk.startup.loginstatus.LoginStatus;
import com.alibaba.dingtalk.startup.luanchmode.LaunchMode;
import com.alibaba.dingtalk.startup.process.Process;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The launch framework's rules, through a launch project as the Application runs them.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchFrameworkTest {
    /**
     * Synchronized because async tasks add to it from other threads; runIn clears it before every
     * run.
     */
    static final List<String> RAN = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Captured when the test instance is built, so restoreModel can reinstate the model that was
     * current before the test replaced it.
     */
    private final StartupModel appModel = StartupModel.getInstance();

    /**
     * Tasks are added under their simple class name, so getName yields the names the assertions
     * list.
     */
    public static class Recorded extends LaunchTask {
        @Override
        public void run(LaunchContext launchContext) {
            RAN.add(getName());
        }
    }

    /**
     * ToolsOnly runs only in the tools process, while NotInTools runs everywhere except there.
     */
    public static class ToolsOnly extends Recorded {
        @Override
        public List<Process> getProcesses() {
            return Arrays.asList(Process.TOOLS);
        }
    }

    public static class NotInTools extends Recorded {
        @Override
        public List<Process> processExclude() {
            return Arrays.asList(Process.TOOLS);
        }
    }

    /**
     * LoggedInOnly and LoggedOutOnly each run only in their login state, while Recorded, with no
     * override, runs in both.
     */
    public static class LoggedInOnly extends Recorded {
        @Override
        public LoginStatus loginStatusOn() {
            return LoginStatus.LOGIN;
        }
    }

    public static class LoggedOutOnly extends Recorded {
        @Override
        public LoginStatus loginStatusOn() {
            return LoginStatus.LOGOUT;
        }
    }

    /**
     * Declares its dependency by task name, so NeedsSlowAsync must wait for SlowAsync.
     */
    public static class NeedsSlowAsync extends Recorded {
        @Override
        public List<String> dependencyOn() {
            return Arrays.asList("SlowAsync");
        }
    }

    /**
     * Async with a 50 ms sleep before recording, so a dependent that did not wait would be
     * recorded first.
     */
    public static class SlowAsync extends Recorded {
        @Override
        public boolean isAsync() {
            return true;
        }

        @Override
        public void run(LaunchContext launchContext) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException ignored) {
            }
            super.run(launchContext);
        }
    }

    /**
     * Throws never records; the dependency test checks that its exception stops neither later
     * tasks nor the project's finish.
     */
    public static class Throws extends LaunchTask {
        @Override
        public void run(LaunchContext launchContext) {
            throw new IllegalStateException("broken task");
        }
    }

    static final class Project extends BaseLaunchProject {
        private final List<Class<? extends LaunchTask>> classes;

        /**
         * Tasks register in the order given here, which is the run order the tests see unless a
         * dependency moves a task ahead.
         */
        Project(Class<? extends LaunchTask>... classes) {
            this.classes = Arrays.asList(classes);
        }

        @Override
        public void registerTasks() {
            for (Class<? extends LaunchTask> c : classes) {
                addTask(c.getSimpleName(), c);
            }
        }

        @Override
        public String getProjectName() {
            return "Test";
        }
    }

    /**
     * Clearing RAN first means each call's assertions see only this run.
     */
    private static void runIn(Process process, final boolean login, BaseLaunchProject project) throws Exception {
        RAN.clear();
        // A new model with the given process and a fixed login answer replaces the current one
        // before the project starts.
        StartupModel.init(new StartupModel(process, LaunchMode.UNKNOWN, new ILoginStatus() {
            @Override
            public boolean isLogin() {
                return login;
            }
        }));
        final CountDownLatch finished = new CountDownLatch(1);
        project.start(new LaunchContext(RuntimeEnvironment.getApplication()), new LaunchProjectObserver() {
            @Override
            public void onStart(String projectName) {
            }

            @Override
            public void onTaskBegin(String taskName) {
            }

            @Override
            public void onTaskFinish(String taskName, long costMillis) {
            }

            @Override
            public void onFinish(String projectName) {
                finished.countDown();
            }
        });
        // Waits up to five seconds for onFinish; the await result is ignored, so a timeout would
        // show up as a wrong RAN rather than an error here.
        finished.await(5, TimeUnit.SECONDS);
    }

    @After
    public void restoreModel() {
        StartupModel.init(appModel);
    }

    @Test
    public void processFilterMatchesByName() throws Exception {
        Project project = new Project(ToolsOnly.class, NotInTools.class);
        runIn(Process.MAIN, false, project);
        // In MAIN, ToolsOnly is skipped and NotInTools runs.
        assertEquals(Arrays.asList("NotInTools"), RAN);
        // Another object with the same name is the same process.
        runIn(new Process() {
            @Override
            public String getName() {
                return "tools";
            }
        }, false, project);
        // An anonymous process named tools matches both filters, so ToolsOnly runs and NotInTools
        // is excluded.
        assertEquals(Arrays.asList("ToolsOnly"), RAN);
    }

    @Test
    public void loginFilter() throws Exception {
        Project project = new Project(LoggedInOnly.class, LoggedOutOnly.class, Recorded.class);
        runIn(Process.MAIN, true, project);
        assertEquals(Arrays.asList("LoggedInOnly", "Recorded"), RAN);
        runIn(Process.MAIN, false, project);
        assertEquals(Arrays.asList("LoggedOutOnly", "Recorded"), RAN);
    }

    @Test
    public void dependencyRunsFirstEvenWhenAsyncAndATaskThrows() throws Exception {
        Project project = new Project(NeedsSlowAsync.class, Throws.class, Recorded.class, SlowAsync.class);
        runIn(Process.MAIN, false, project);
        // SlowAsync runs first though registered last, NeedsSlowAsync follows it, and Throws
        // leaves no entry in RAN.
        assertEquals(Arrays.asList("SlowAsync", "NeedsSlowAsync", "Recorded"), RAN);
        // statistics still gets a key for Throws, and its keys follow the run order with SlowAsync
        // first.
        assertEquals(Arrays.asList("SlowAsync", "NeedsSlowAsync", "Throws", "Recorded"),
                new ArrayList<>(project.statistics.keySet()));
    }
}
