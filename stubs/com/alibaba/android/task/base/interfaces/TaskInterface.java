// Stand-in for the task module's entry point (the task module is not here); its switch is read from the config.
package com.alibaba.android.task.base.interfaces;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

public class TaskInterface {

    private static final TaskInterface INSTANCE = new TaskInterface();

    public static TaskInterface getInstance() {
        return INSTANCE;
    }

    public boolean isTaskEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean("task", "task_enabled", true);
    }
}
