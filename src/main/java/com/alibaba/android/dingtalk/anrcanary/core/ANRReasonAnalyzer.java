/*
 * Picks one ANR cause from recorded history tasks, pending queue messages, the running task and
 * system-busy periods. It tests rules in a fixed priority order and returns the first match: huge
 * task, a sync barrier with no async message behind it, one pending message kind dominating the
 * queue, system busy, low memory, deadlock, freeze, and lastly unknown or misreported. All methods
 * are static and there are no fields, so calls share no state. Each match becomes a ReasonInfo
 * whose key groups similar causes and whose extra map carries details such as index, duration,
 * stack and counts.
 */
package com.alibaba.android.dingtalk.anrcanary.core;

import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.android.dingtalk.anrcanary.base.lost.LostThreadInfo;
import com.alibaba.android.dingtalk.anrcanary.data.HistoryTaskInfo;
import com.alibaba.android.dingtalk.anrcanary.data.LostThreadSummaryInfo;
import com.alibaba.android.dingtalk.anrcanary.data.MemoryState;
import com.alibaba.android.dingtalk.anrcanary.data.PendingTaskInfo;
import com.alibaba.android.dingtalk.anrcanary.data.ReasonInfo;
import com.alibaba.android.dingtalk.anrcanary.data.ReasonType;
import com.alibaba.android.dingtalk.anrcanary.data.RunningTaskInfo;
import com.alibaba.android.dingtalk.anrcanary.data.StackInfo;
import com.alibaba.android.dingtalk.anrcanary.data.SystemBusyInfo;
import com.alibaba.android.dingtalk.anrcanary.data.TaskInfo;
import com.alibaba.android.dingtalk.anrcanary.data.TaskType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ANRCanaryRuntime;
import unnamed.CanaryUtils;
import unnamed.DeadLockDetector;
import unnamed.MessageTagParser;
import unnamed.ReasonStatsProvider;
import unnamed.StackSimilarityAnalyzer;

/**
 * 使用简单规则分析ANR的原因
 * <p>
 * 该类是线程安全，无状态的
 */
public final class ANRReasonAnalyzer {
    /**
     * Predicate that lets findTask reuse one longest-task search for both the huge rule and the
     * freeze rule.
     */
    interface ITaskFilter {
        boolean accept(HistoryTaskInfo task);
    }

    /**
     * 分析具体的原因
     *
     * @param history     历史Task
     * @param pend        待执行的Task
     * @param crt         正在执行的task
     * @param busyPeriods 系统繁忙的记录
     * @return 具体的原因
     */
    public static ReasonInfo analyze(List<HistoryTaskInfo> history, List<PendingTaskInfo> pend, RunningTaskInfo crt, List<SystemBusyInfo> busyPeriods) {
        if (ANRCanaryRuntime.isDebug()) {
            SystemClock.uptimeMillis();
        }

        try {
            // 检查是否有长时间执行的任务
            // 如果有，则直接进行返回
            {
                // 如果当前是长时间执行的任务，直接返回消息
                HistoryTaskInfo historyHugeTask = findTask(history, new ITaskFilter() {
                    @Override
                    public boolean accept(HistoryTaskInfo task) {
                        return isHuge2(task);
                    }
                });

                boolean isRunningHuge = isHuge2(crt);
                // The running task wins ties: a running huge task of 6000 ms against a history
                // huge task of 6000 ms reports the running one, while a longer history task is
                // reported instead.
                if (isRunningHuge && (historyHugeTask == null || crt.getWallDuration() >= historyHugeTask.getWallDuration())) {
                    // 如果当前有长时间的任务，先直接返回
                    return buildTaskReason(crt, ReasonType.HUGE);
                }

                if (historyHugeTask != null) {
                    return buildTaskReason(historyHugeTask, ReasonType.HUGE);
                }
            }

            // 检查Barrier
            {
                boolean barrierSuspend = false;
                PendingTaskInfo barrierMsg = null;
                // Scans the queue in order. The first barrier is remembered, and any async message
                // after it marks the barrier as not the blocker and stops the scan. Async messages
                // before the barrier are ignored because barrierMsg is still null then. So [A,
                // barrier, B] with A and B synchronous gives BARRIER, while [barrier, async] does
                // not.
                if (!CanaryUtils.isEmpty(pend)) {
                    for (PendingTaskInfo msg : pend) {
                        if (msg == null) {
                            continue;
                        }

                        if (barrierMsg == null && msg.isBarrier()) {
                            barrierMsg = msg;
                        }

                        if (barrierMsg != null && msg.isAsyncMessage()) {
                            // 在Barrier之后存在有Async消息，此时Barrier不是很可疑
                            barrierSuspend = true;
                            break;
                        }
                    }
                }

                if (!barrierSuspend && barrierMsg != null) {
                    // 在Barrier之后没有Async消息，非常可能是这里导致的
                    Map<String, Object> extra = new HashMap<String, Object>();
                    extra.put("index", barrierMsg.getIndex());
                    // An Android sync barrier message carries its token in arg1, so the token
                    // identifies which postSyncBarrier call left it in the queue.
                    extra.put("token", barrierMsg.getCopyMessageObj().arg1);
                    // pendingKey returns an empty key for a message with no target, no callback
                    // and what 0, which is the usual shape of a barrier.
                    return new ReasonInfo(ReasonType.BARRIER, pendingKey(barrierMsg), extra);
                }
            }

            // 检查是否存在大量相同的消息
            {
                // Only queues of at least 20 messages are checked, and the most common kind must
                // make up at least a third of the queue.
                MessageGroup group = findRepeatedMessages(pend);
                if (group != null) {
                    Map<String, Object> extra = new HashMap<String, Object>();
                    extra.put("repeatCount", group.count);
                    // totalCount is the raw list size, including any null entries that were
                    // skipped while grouping.
                    extra.put("totalCount", pend.size());
                    return new ReasonInfo(ReasonType.REPEAT, group.key, extra);
                }
            }

            // 是否有系统忙状态
            {
                // Any recorded busy period counts, whatever its timing relative to the tasks.
                if (!CanaryUtils.isEmpty(busyPeriods)) {
                    return new ReasonInfo(ReasonType.BUSY);
                }
            }

            // 内存不足
            {
                MemoryState memoryState = ANRCanaryRuntime.getMemoryState();
                if (memoryState != null && memoryState.isLowMemory()) {
                    Map<String, Object> extra = new HashMap<String, Object>();
                    extra.put("reason", memoryState.getReason());
                    return new ReasonInfo(ReasonType.MEMORY, extra);
                }
            }

            // 死锁
            {
                Map<Thread, LostThreadInfo> deadlocks = DeadLockDetector.checkDeadLocks();
                if (!CanaryUtils.isMapEmpty(deadlocks)) {
                    return buildDeadlockReason(deadlocks);
                }
            }

            // 是否存在卡死
            {
                HistoryTaskInfo historyFreezeTask = findTask(history, new ITaskFilter() {
                    @Override
                    public boolean accept(HistoryTaskInfo task) {
                        return isFreeze(task);
                    }
                });

                boolean isRunningFreeze = isFreeze(crt);
                // Same tie rule as the huge check: the running freeze is reported when it has
                // lasted at least as long as the longest history freeze.
                if (isRunningFreeze && (historyFreezeTask == null || crt.getWallDuration() >= historyFreezeTask.getWallDuration())) {
                    // 如果当前有长时间卡死的任务，则优先直接返回
                    return buildTaskReason(crt, ReasonType.FREEZE);
                }

                if (historyFreezeTask != null) {
                    return buildTaskReason(historyFreezeTask, ReasonType.FREEZE);
                }
            }

            // 无法在主线程判断的原因
            {
                Map<String, Long> stats = ReasonStatsProvider.getStats();

                // block stays -1 when the queue is empty or its first entry is null; otherwise it
                // is the first pending message's block time.
                long block = -1;
                if (!CanaryUtils.isEmpty(pend)) {
                    PendingTaskInfo firstMsg = pend.get(0);
                    block = firstMsg == null ? -1 : firstMsg.getBlockTime();
                }

                // With no stats and a block of 0 or -1 nothing points to a real stall, so
                // MISREPORTED is returned. With a block of 300 the result is UNKNOWN, carrying the
                // stats plus block 300.
                if (CanaryUtils.isMapEmpty(stats) && block <= 0) {
                    return new ReasonInfo(ReasonType.MISREPORTED);
                }

                Map<String, Object> extra = new HashMap<String, Object>(stats);
                extra.put("block", block);
                return new ReasonInfo(ReasonType.UNKNOWN, extra);
            }
        } finally {
            CanaryUtils.isUnsupported();
        }
    }

    /**
     * count starts at 1 because a group is created on the first message with its key.
     */
    static final class MessageGroup {
        String key;
        int count;

        public MessageGroup(String key) {
            this.key = key;
            this.count = 1;
        }
    }

    /**
     * Fills extra with whether the task is still running, its start index, wall duration, message
     * text and whether it came from an IdleHandler. StackSimilarityAnalyzer searches the task's
     * sampled stacks for a repeated pattern. The element it picks from that pattern is appended to
     * the key, so causes with the same hot frame group together.
     */
    private static ReasonInfo buildTaskReason(TaskInfo taskInfo, ReasonType reasonType) {
        Map<String, Object> extra = new HashMap<String, Object>();
        extra.put("isRunning", taskInfo instanceof RunningTaskInfo);
        extra.put("index", taskInfo.getStartIndex());
        extra.put("duration", taskInfo.getWallDuration());

        String msg = taskInfo.getMessageStr();
        extra.put("message", msg);
        extra.put("fromIdleHandler", !TextUtils.isEmpty(msg) && msg.startsWith("IdleHandler:"));

        StackSimilarityAnalyzer analyzer = new StackSimilarityAnalyzer(taskInfo.getThreadStackList());
        StackInfo stackInfo = analyzer.findRepeatPattern(taskInfo.getMessageStr());
        extra.put("stackInfo", stackInfo);

        StackTraceElement candidate = analyzer.getSimilarElement(stackInfo);
        return new ReasonInfo(reasonType, buildReasonKey(taskInfo.getMessageStr(), taskInfo.getComponentName(), candidate), extra);
    }

    /**
     * Each deadlocked thread becomes a summary stored under the keys "0", "1" and so on, in the
     * map's value iteration order.
     */
    private static ReasonInfo buildDeadlockReason(Map<Thread, LostThreadInfo> deadlocks) {
        Map<String, Object> extra = new HashMap<String, Object>();
        int index = 0;
        for (LostThreadInfo threadInfo : deadlocks.values()) {
            extra.put(String.valueOf(index), new LostThreadSummaryInfo(
                    threadInfo.getName(),
                    threadInfo.getStackTraceElements(),
                    true
            ));
            index++;
        }

        return new ReasonInfo(ReasonType.DEADLOCK, extra);
    }

    /**
     * Returns the longest task the filter accepts, or null when history is empty or nothing
     * matches. The <= comparison lets a later task win ties: durations 3000, 5000, 5000 select the
     * third.
     */
    private static HistoryTaskInfo findTask(List<HistoryTaskInfo> history, ITaskFilter filter) {
        if (CanaryUtils.isEmpty(history)) {
            return null;
        }

        HistoryTaskInfo candidate = null;
        for (HistoryTaskInfo taskInfo : history) {
            if (!filter.accept(taskInfo)) {
                // 过滤掉不合条件的选项
                continue;
            }

            if (candidate == null || candidate.getWallDuration() <= taskInfo.getWallDuration()) {
                // 1. 当前task的耗时，超过了candidate
                // 2. 如果candidate为空
                // 都保存到candidate当前栈上
                candidate = taskInfo;
            }
        }

        return candidate;
    }

    private static MessageGroup findRepeatedMessages(List<PendingTaskInfo> pend) {
        if (CanaryUtils.isEmpty(pend)) {
            return null;
        }

        if (pend.size() < 20) {
            // 消息数量较少时不做检查
            return null;
        }

        // Messages are grouped by pendingKey, so messages with an empty key, such as barriers,
        // share one group.
        Map<String, MessageGroup> info = new HashMap<String, MessageGroup>();

        for (PendingTaskInfo taskInfo : pend) {
            if (taskInfo == null) {
                continue;
            }

            String key = pendingKey(taskInfo);
            MessageGroup group = info.get(key);
            if (group == null) {
                info.put(key, new MessageGroup(key));
            } else {
                group.count++;
            }
        }

        if (CanaryUtils.isMapEmpty(info)) {
            return null;
        }

        List<MessageGroup> list = new ArrayList<MessageGroup>(info.values());
        // Sorts by descending count; the subtraction cannot overflow because every count lies
        // between 1 and the queue size.
        Collections.sort(list, new Comparator<MessageGroup>() {
            @Override
            public int compare(MessageGroup lhs, MessageGroup rhs) {
                return rhs.count - lhs.count;
            }
        });

        MessageGroup group = list.get(0);
        // Integer division sets the bar: with 30 pending messages a group needs at least 10, and
        // with 20 it needs 6.
        if (group.count >= (pend.size() / 3)) {
            // 如果次数最多的count >= size / 3，认为是重复消息过多导致的问题
            return group;
        }

        return null;
    }

    /**
     * Null-safe: a null task, or a task with no type, is never huge.
     */
    static boolean isHuge2(TaskInfo crt) {
        return crt != null && crt.getType() != null && crt.getType().isHuge();
    }

    static boolean isFreeze(TaskInfo task) {
        if (task == null) {
            return false;
        }

        return TaskType.FREEZE.equals(task.getType());
    }

    /**
     * Builds "target|callback|what" from class names and writes "null" for a missing target or
     * callback, so a handler class with no callback and what 3 yields "<handler class>|null|3".
     * getCopyMessageObj must return non-null here.
     */
    private static String pendingKey(PendingTaskInfo task) {
        if (task == null) {
            return "";
        }

        Handler targetObj = task.getTargetObj();
        Runnable callbackObj = task.getCallbackObj();
        int what = task.getCopyMessageObj().what;

        if (targetObj == null && callbackObj == null && what == 0) {
            // 如果当前是Barrier消息
            return "";
        }

        return (targetObj == null ? "null" : CanaryUtils.maskNumericSegments(targetObj.getClass().getName()))
                + "|"
                + (callbackObj != null ? CanaryUtils.maskNumericSegments(callbackObj.getClass().getName()) : "null")
                + "|"
                + what;
    }

    /**
     * The key is keyOf(message), then "|component" when a component name exists, then
     * "|Class.method" of the candidate frame. Each class and method name is passed through
     * maskNumericSegments.
     */
    private static String buildReasonKey(String msgInfo, String compName, StackTraceElement candidate) {
        String key = keyOf(msgInfo);

        if (!TextUtils.isEmpty(compName)) {
            key += "|" + compName;
        }

        if (candidate != null) {
            // 如果存在有候选者，则将相应的信息添加到数据中
            key += "|" + CanaryUtils.maskNumericSegments(candidate.getClassName()) + "." + CanaryUtils.maskNumericSegments(candidate.getMethodName());
        }

        return key;
    }

    /**
     * Empty messages give an empty key, and "fakeIdle", which HistoryTaskRecorder uses for
     * idle-gap tasks, is kept verbatim. IdleHandler messages lose their prefix, and anything else
     * is split by MessageTagParser.
     */
    private static String keyOf(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return "";
        }

        if ("fakeIdle".equals(msg)) {
            return msg;
        }

        if (msg.startsWith("IdleHandler:")) {
            return idleHandlerKey(msg);
        }

        return parseKey(msg);
    }

    private static String parseKey(String msg) {
        MessageTagParser parser = new MessageTagParser(msg);
        // Joins the parser's paren, brace and colon texts with "|", masking only the first two.
        return CanaryUtils.maskNumericSegments(parser.parenText)
                + "|"
                + CanaryUtils.maskNumericSegments(parser.braceText)
                + "|"
                + parser.colonText;
    }

    /**
     * For "IdleHandler:Foo" the prefix is cut, leaving "Foo" to be masked.
     */
    private static String idleHandlerKey(String msg) {
        final String PREFIX = "IdleHandler:";
        msg = msg.substring(PREFIX.length());
        return CanaryUtils.maskNumericSegments(msg);
    }
}
