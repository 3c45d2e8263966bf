/*
 * Hands UCDP tasks to executors borrowed from the framework TaskScheduleService: an ordered
 * executor keyed by string, an RPC pool, an urgent pool and a scheduled pool. Each executor is
 * acquired lazily by its init method on the first call that needs it, then kept in a field of the
 * singleton. When the service cannot be found the field stays null, the task is dropped without
 * error, and the lookup is repeated on the next call.
 */
package com.alipay.android.phone.businesscommon.ucdp.util;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.OrderedExecutor;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutorManager {
    private static TaskExecutorManager instance;

    /**
     * The whole body runs under the class lock, so the inner check only repeats the outer one; the
     * first caller creates and returns the instance, and later callers get the stored one.
     */
    public static TaskExecutorManager getInstance() {
        synchronized (TaskExecutorManager.class) {
            if (instance == null) {
                synchronized (TaskExecutorManager.class) {
                    if (instance == null) {
                        return (instance = new TaskExecutorManager());
                    }
                }
            }
            return instance;
        }
    }

    /**
     * 任务分组提交
     */
    private OrderedExecutor orderedExecutor;

    /**
     * 紧急优先级任务提交
     */
    private ThreadPoolExecutor urgentExecutor;

    /**
     * rpc线程池
     */
    private ThreadPoolExecutor rpcExecutor;

    /**
     * 定时线程池, 处理延时任务及定时任务
     */
    private ScheduledThreadPoolExecutor scheduledExecutor;

    /**
     * Tasks go to the ordered executor under key; clearOrdered with the same key addresses that
     * group.
     */
    public final void submitOrdered(String key, Runnable runnable) {
        if (orderedExecutor == null) {
            initOrderedExecutor();
        }
        // Checked again because initOrderedExecutor leaves the field null when the service is
        // missing, in which case the runnable is discarded.
        if (orderedExecutor != null) {
            orderedExecutor.submit(key, runnable);
        }
    }

    public final void submitRpc(Runnable runnable) {
        if (rpcExecutor == null) {
            initRpcExecutor();
        }
        if (rpcExecutor != null) {
            rpcExecutor.submit(runnable);
        }
    }

    /**
     * Runs the task once after delay milliseconds; a zero or negative delay runs it as soon as a
     * thread is free.
     */
    public final void scheduleDelayed(Runnable runnable, long delay) {
        if (scheduledExecutor == null) {
            initScheduledExecutor();
        }
        if (scheduledExecutor != null) {
            scheduledExecutor.schedule(runnable, delay, TimeUnit.MILLISECONDS);
        }
    }

    public final void submitUrgent(Runnable runnable) {
        if (urgentExecutor == null) {
            initUrgentExecutor();
        }

        if (urgentExecutor != null) {
            urgentExecutor.submit(runnable);
        }
    }

    /**
     * The early return stops a second call from replacing an executor already held; each init
     * looks up TaskScheduleService afresh.
     */
    private void initOrderedExecutor() {
        if (orderedExecutor != null) {
            return;
        }
        TaskScheduleService service = (TaskScheduleService) LauncherApplicationAgent
            .getInstance().getMicroApplicationContext()
            .findServiceByInterface(TaskScheduleService.class.getName());
        if (service != null) {
            orderedExecutor = service.acquireOrderedExecutor();
        }
    }

    private void initRpcExecutor() {
        if (rpcExecutor != null) {
            return;
        }

        TaskScheduleService service = (TaskScheduleService) LauncherApplicationAgent
            .getInstance().getMicroApplicationContext()
            .findServiceByInterface(TaskScheduleService.class.getName());
        if (service != null) {
            rpcExecutor = service.acquireExecutor(TaskScheduleService.ScheduleType.RPC);
        }
    }

    private void initUrgentExecutor() {
        if (urgentExecutor != null) {
            return;
        }

        TaskScheduleService service = (TaskScheduleService) LauncherApplicationAgent
            .getInstance().getMicroApplicationContext()
            .findServiceByInterface(TaskScheduleService.class.getName());
        if (service != null) {
            urgentExecutor = service.acquireExecutor(TaskScheduleService.ScheduleType.URGENT);
        }
    }

    private void initScheduledExecutor() {
        if (scheduledExecutor != null) {
            return;
        }

        TaskScheduleService service = (TaskScheduleService) LauncherApplicationAgent
            .getInstance().getMicroApplicationContext()
            .findServiceByInterface(TaskScheduleService.class.getName());
        if (service != null) {
            scheduledExecutor = service.acquireScheduledExecutor();
        }
    }

    /**
     * Even clearing acquires the ordered executor if none is held yet, so the clear reaches the
     * same executor that submitOrdered uses.
     */
    public final void clearOrdered(String key) {
        if (orderedExecutor == null) {
            initOrderedExecutor();
        }
        if (orderedExecutor != null) {
            orderedExecutor.clear(key);
        }
    }
}
