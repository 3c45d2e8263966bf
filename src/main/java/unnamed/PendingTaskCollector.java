/*
 * Snapshots the main thread's pending messages by reflection. It reads the queue's head message,
 * follows each message's private next link, and records up to getPendingTaskMaxCount entries as
 * PendingTaskInfo, each with a copy of the message. The walk holds the queue's own monitor, which
 * the platform queue also locks when it changes its list. A missing queue, head message or next
 * field gives an empty list.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;

import com.alibaba.android.dingtalk.anrcanary.base.log.ACLog;
import com.alibaba.android.dingtalk.anrcanary.data.PendingTaskInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PendingTaskCollector {

    public static List<PendingTaskInfo> collectPendingTasks() {
        MessageQueue messageQueue = CanaryUtils.getMessageQueue(Looper.getMainLooper());
        if (null == messageQueue) {
            return Collections.emptyList();
        }

        synchronized (messageQueue) {
            Message first = (Message) ReflectUtil.getFieldValue(MessageQueue.class, "mMessages", messageQueue);
            if (null == first) {
                return Collections.emptyList();
            }
            // field for getting next element from linked list
            Field next = findNextField();
            if (null == next) {
                return Collections.emptyList();
            }

            List<PendingTaskInfo> result = new ArrayList<PendingTaskInfo>();
            final long curTime = SystemClock.uptimeMillis();
            final int max = ANRCanaryRuntime.getPendingTaskMaxCount();
            // 最多遍历 max 个消息
            for (int index = 0; null != first && index < max; index++) {
                Message copy = new Message();
                // copyFrom does not carry target, callback or when, so those are read from the
                // original and passed separately.
                copy.copyFrom(first);
                // A when of 0 or less is replaced with the current uptime.
                final long when = first.getWhen() <= 0 ? curTime : first.getWhen();
                result.add(new PendingTaskInfo(index, curTime, when, first.getTarget(), first.getCallback(), copy));
                // 拿下一个节点
                try {
                    // An access failure ends the walk but keeps the entries already collected.
                    first = (Message) next.get(first);
                } catch (IllegalAccessException e) {
                    ACLog.a("[PendingTaskDump]", e);
                    first = null;
                }
            }
            return result;
        }
    }

    private static Field findNextField() {
        // Null is returned when Message declares no next field, and the caller then returns an
        // empty list.
        Field next = null;
        try {
            next = Message.class.getDeclaredField("next");
            next.setAccessible(true);
        } catch (NoSuchFieldException e) {
            ACLog.a("[PendingTaskDump]", e);
        }
        return next;
    }
}
