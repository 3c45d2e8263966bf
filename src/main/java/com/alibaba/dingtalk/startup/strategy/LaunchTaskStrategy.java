/*
 * Selects and orders launch tasks in two passes. build first filters the registered tasks through
 * runsIn, keyed by name in registration order. It then runs a depth-first visit from each kept
 * task, so every kept dependency is added to the result before the task that needs it.
 */
package com.alibaba.dingtalk.startup.strategy;

import com.alibaba.dingtalk.startup.LaunchContext;
import com.alibaba.dingtalk.startup.process.Process;
import com.alibaba.dingtalk.startup.task.ILaunchTask;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.StartupModel;

/**
 * Keeps the tasks meant for this process, launch mode and login state, and orders them so that
 * each comes after the tasks it depends on; otherwise the registration order stays.
 */
public class LaunchTaskStrategy implements ILaunchTaskStrategy {

    @Override
    public StrategyResult build(StartupModel startupModel, LaunchContext launchContext, List<ILaunchTask> registerTaskList) {
        // A later task with the same name replaces the earlier one but keeps the earlier one's
        // place in the order.
        Map<String, ILaunchTask> picked = new LinkedHashMap<>();
        for (ILaunchTask task : registerTaskList) {
            if (runsIn(task, startupModel)) {
                picked.put(task.getName(), task);
            }
        }
        List<ILaunchTask> ordered = new ArrayList<>();
        for (ILaunchTask task : picked.values()) {
            // Each root starts with a fresh path. Example: if A depends on B and they were
            // registered A then B, visiting A places B and then A, and the later visit of B is
            // skipped, giving [B, A].
            visit(task, picked, ordered, new ArrayList<String>());
        }
        return new StrategyResult(ordered);
    }

    private static boolean runsIn(ILaunchTask task, StartupModel model) {
        List<Process> on = task.processOn();
        // A null or empty processOn means any process; processes match by name, not by identity.
        if (on != null && !on.isEmpty() && !containsName(on, model.process)) {
            return false;
        }
        if (task.processExclude() != null && containsName(task.processExclude(), model.process)) {
            return false;
        }
        // A null or empty launchModeOn allows every launch mode.
        if (task.launchModeOn() != null && !task.launchModeOn().isEmpty() && !task.launchModeOn().contains(model.launchMode)) {
            return false;
        }
        // A null loginStatusOn allows any login state.
        return task.loginStatusOn() == null || task.loginStatusOn().matches(model.loginStatus);
    }

    private static boolean containsName(List<Process> processes, Process process) {
        for (Process p : processes) {
            if (p.getName().equals(process.getName())) {
                return true;
            }
        }
        return false;
    }

    // A dependency that is not picked is skipped; a cycle is broken where it closes.
    private static void visit(ILaunchTask task, Map<String, ILaunchTask> picked, List<ILaunchTask> ordered, List<String> path) {
        // path holds the names on the current chain, so meeting one again closes a cycle. For
        // A→B→A, B stops at A and is placed first.
        if (ordered.contains(task) || path.contains(task.getName())) {
            return;
        }
        path.add(task.getName());
        if (task.dependencyOn() != null) {
            for (String dependency : task.dependencyOn()) {
                ILaunchTask before = picked.get(dependency);
                if (before != null) {
                    visit(before, picked, ordered, path);
                }
            }
        }
        // Added only after its kept dependencies have been placed.
        ordered.add(task);
    }
}
