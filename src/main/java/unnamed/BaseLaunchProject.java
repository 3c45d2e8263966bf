/*
 * Runs a project's launch tasks. start() rebuilds the registry through registerTasks() and
 * addTask(), instantiates each class, lets LaunchTaskStrategy pick and order them, and hands each
 * to a LaunchTaskScheduler. The observer hears the start, each task's begin and finish, and one
 * finish when the last picked task ends. statistics records each finished task's cost by name.
 */
package unnamed;

import android.util.Log;

import com.alibaba.dingtalk.startup.LaunchContext;
import com.alibaba.dingtalk.startup.LaunchProjectObserver;
import com.alibaba.dingtalk.startup.scheduler.LaunchTaskScheduler;
import com.alibaba.dingtalk.startup.strategy.LaunchTaskStrategy;
import com.alibaba.dingtalk.startup.strategy.StrategyResult;
import com.alibaba.dingtalk.startup.task.ILaunchTask;
import com.alibaba.dingtalk.startup.task.TaskRunCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A named set of launch tasks. start() has the strategy pick and order them for this process and
 * login state, the scheduler run them, and keeps each task's cost in statistics.
 */
public abstract class BaseLaunchProject {
    /**
     * Written from the finish callbacks; keyed by task name in the order tasks finished, and a
     * name that finishes twice keeps its latest cost.
     */
    public final Map<String, Long> statistics = Collections.synchronizedMap(new LinkedHashMap<String, Long>());

    /**
     * Insertion-ordered by name; adding a name twice replaces its class but keeps its first
     * position.
     */
    private final Map<String, Class<? extends ILaunchTask>> tasks = new LinkedHashMap<>();

    public abstract void registerTasks();

    public abstract String getProjectName();

    public boolean shouldRunOnStartup() {
        return true;
    }

    public boolean isDelayed() {
        return false;
    }

    protected final void addTask(String name, Class<? extends ILaunchTask> taskClass) {
        tasks.put(name, taskClass);
    }

    public final void start(LaunchContext launchContext, final LaunchProjectObserver observer) {
        // Clearing first lets start() run again without repeating the previous run's
        // registrations.
        tasks.clear();
        registerTasks();
        List<ILaunchTask> created = new ArrayList<>();
        for (Map.Entry<String, Class<? extends ILaunchTask>> entry : tasks.entrySet()) {
            try {
                created.add(entry.getValue().newInstance());
            } catch (Exception e) {
                Log.e("launch", "task " + entry.getKey() + " not created", e);
            }
        }
        final String projectName = getProjectName();
        if (observer != null) {
            observer.onStart(projectName);
        }
        StrategyResult result = new LaunchTaskStrategy().build(StartupModel.getInstance(), launchContext, created);
        // Counts the picked tasks, not the registered ones; with three picked, the third finish
        // takes it from 1 to 0 and fires onFinish.
        final AtomicInteger left = new AtomicInteger(result.tasks.size());
        // With no task picked no callback will come, so the finish is reported here at once.
        if (left.get() == 0 && observer != null) {
            observer.onFinish(projectName);
        }
        LaunchTaskScheduler scheduler = new LaunchTaskScheduler();
        for (ILaunchTask task : result.tasks) {
            scheduler.execute(launchContext, task, new TaskRunCallback() {
                @Override
                public void onTaskBegin(ILaunchTask task) {
                    if (observer != null) {
                        observer.onTaskBegin(task.getName());
                    }
                }

                @Override
                public void onTaskFinish(ILaunchTask task, long costMillis) {
                    statistics.put(task.getName(), costMillis);
                    if (observer != null) {
                        observer.onTaskFinish(task.getName(), costMillis);
                        if (left.decrementAndGet() == 0) {
                            observer.onFinish(projectName);
                        }
                    }
                }
            });
        }
    }
}
