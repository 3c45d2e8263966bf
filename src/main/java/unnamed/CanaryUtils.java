/*
 * Static helpers shared across the canary: process-wide mode flags and a context set by init,
 * null-tolerant emptiness checks, stack capture, formatting and comparison, thread enumeration,
 * JSON output, and access to the main looper's MessageQueue. Stack helpers turn captured frames
 * into strings, hashes or a 0/1/2 similarity grade. Queue helpers get the MessageQueue through the
 * public API or through reflection, depending on SDK level, and report the outcome to
 * ViabilityMgr. The safe* methods wrap calls into arbitrary objects so that a throwing hashCode,
 * equals or toString is logged and replaced by a neutral value.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import com.alibaba.android.dingtalk.anrcanary.base.log.ACLog;
import com.alibaba.android.dingtalk.anrcanary.base.stack.AnnotatedStackTraceElement;
import com.alibaba.android.dingtalk.anrcanary.base.utils.ListenerMgr;
import com.alibaba.android.dingtalk.anrcanary.base.viability.ViabilityType;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CanaryUtils {
    /**
     * Built lazily by getMessageQueueReflector; volatile so that the unlocked double-checked read
     * sees a fully constructed accessor.
     */
    private static volatile FieldAccessor<MessageQueue> messageQueueReflector;
    private static boolean debugMode = false;
    public static boolean enabled;
    private static boolean forceMode = false;

    public static void init(Context context, boolean isDebugMode) {
        initWithFlags(context, isDebugMode, false);
    }

    /**
     * Both flags are OR-ed with their earlier values, so once any call turns one on it stays on
     * for the process; the context, by contrast, is replaced on every call.
     */
    public static void initWithFlags(Context context, boolean isDebugMode, boolean isForceMode) {
        CanaryUtils.context = context;
        debugMode = debugMode || isDebugMode;
        forceMode = forceMode || isForceMode;
        // Passes the combined debug flag, not just this call's argument.
        ListenerMgr.setRethrowOnError(debugMode);
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static boolean isForceMode() {
        return forceMode;
    }

    private static Context context;

    public static Context getContext() {
        return context;
    }

    /**
     * Monitoring counts as disabled unless debug or force mode has been turned on through init.
     */
    public static boolean isDisabled() {
        return !debugMode && !forceMode;
    }

    public static boolean isUnsupported() {
        return false;
    }

    /**
     * Marks a step of the barrier-leak check; like isUnsupported it keeps no record.
     */
    public static void traceVerifyStep() {
    }

    public static boolean isDebuggerAttached() {
        return Debug.isDebuggerConnected() || Debug.waitingForDebugger();
    }

    public static <T> boolean isEmpty(Collection<T> collection) {
        return collection == null || collection.isEmpty();
    }

    public static <T> boolean isArrayEmpty(T[] array) {
        return array == null || array.length == 0;
    }

    public static <K, V> boolean isMapEmpty(Map<K, V> map) {
        return map == null || map.isEmpty();
    }

    public static <T> boolean isSparseArrayEmpty(SparseArray<T> sparseArray) {
        return sparseArray == null || sparseArray.size() == 0;
    }

    @Deprecated
    public static StackTraceElement[] getStackTrace(Thread thread) {
        if (thread == null) {
            return null;
        }
        // Returns the live frames from Thread.getStackTrace and then clears StackTraceCache; a
        // null thread gives null.
        final StackTraceElement[] stackTraceElements = thread.getStackTrace();
        StackTraceCache.clear();
        return stackTraceElements;
    }

    public static AnnotatedStackTraceElement[] getAnnotatedStackTrace(Thread thread) {
        if (thread == null) {
            return null;
        }
        try {
            // Looks the thread up in the snapshot map held by the StackSnapshots singleton instead
            // of walking it live; a null thread, a missing entry or any throwable (which is
            // logged) gives null.
            AnnotatedStackTraceElement[] stackTraceElements =
                    StackSnapshots.SnapshotHolder.getInstance().snapshots.get(thread);
            StackTraceCache.clear();
            return stackTraceElements;
        } catch (Throwable e) {
            ACLog.a(e.getLocalizedMessage(), e);
        }

        return null;
    }

    /**
     * String.valueOf turns a null element into "null" instead of throwing; null or empty input
     * yields an immutable empty list, so callers must not add to it.
     */
    public static List<String> toStringList(StackTraceElement[] stackTraceElements) {
        if (isArrayEmpty(stackTraceElements)) {
            return Collections.emptyList();
        }

        List<String> stackTraces = new ArrayList<>();

        for (StackTraceElement element : stackTraceElements) {
            stackTraces.add(String.valueOf(element));
        }

        return stackTraces;
    }

    public static List<String> toAnnotatedStringList(AnnotatedStackTraceElement[] stackTraceElements) {
        if (isArrayEmpty(stackTraceElements)) {
            return Collections.emptyList();
        }

        List<String> stackTraces = new ArrayList<>();

        // One annotated element can expand into several lines, so the result may be longer than
        // the input array.
        for (AnnotatedStackTraceElement element : stackTraceElements) {
            stackTraces.addAll(element.toStringList());
        }

        return stackTraces;
    }

    public static Thread[] getAllThreads() {
        ThreadGroup root = null;
        ThreadGroup parent = Thread.currentThread().getThreadGroup();
        // walk up to the topmost thread group
        while (parent != null) {
            root = parent;
            parent = parent.getParent();
        }

        if (root == null) {
            return null;
        }

        // Doubles the estimate because activeCount is only approximate and threads may start
        // between the count and enumerate; enumerate fills at most the array length and returns
        // how many it stored, which trims the copy below.
        Thread[] threads = new Thread[root.activeCount() * 2];
        int count = root.enumerate(threads);

        final Thread[] allThreads = new Thread[count];
        System.arraycopy(threads, 0, allThreads, 0, count);

        return allThreads;
    }

    public static String toJsonString(Object obj) {
        try {
            // PrettyFormat indents the output and WriteMapNullValue keeps keys whose values are
            // null; if serialization throws, the error is logged and the literal text "null" is
            // returned.
            return JSON.toJSONString(obj, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue);
        } catch (Exception e) {
            ACLog.a(e.getLocalizedMessage(), e);
        }
        return "null";
    }

    public static int computeStackHash(AnnotatedStackTraceElement[] stackTraceElements) {
        return StackSignature.stackHash(stackTraceElements);
    }

    /**
     * Replaces every all-digit segment after a '$' with '*', so names differing only in those
     * numbers map to the same string, e.g. "com.Foo$1$Bar$23" becomes "com.Foo$*$Bar$*".
     */
    public static String maskNumericSegments(String line) {
        if (TextUtils.isEmpty(line)) {
            return line;
        }

        final int divIndex = line.indexOf('$');
        // A line with no '$', or whose first '$' is at index 0, comes back unchanged.
        if (divIndex <= 0) {
            return line;
        }

        StringBuilder result = new StringBuilder();
        result.append(line.substring(0, divIndex));
        String segment;
        int lastIndex = divIndex;
        int nextIndex;
        // Each pass appends the '$', then takes the text up to the next '$' (or the end) as one
        // segment; lastIndex is left on that next '$' so the following pass steps past it. Empty
        // segments, as in "a$$b", are kept because isAllDigits rejects them.
        do {
            result.append('$');
            lastIndex += 1;
            nextIndex = line.indexOf('$', lastIndex);
            if (nextIndex >= 0) {
                segment = line.substring(lastIndex, nextIndex);
                lastIndex = nextIndex;
            } else {
                segment = line.substring(lastIndex);
            }

            if (CanaryUtils.isAllDigits(segment)) {
                result.append('*');
            } else {
                result.append(segment);
            }

        } while (nextIndex >= 0);

        return result.toString();
    }

    /**
     * Character.isDigit accepts any Unicode decimal digit, not only ASCII 0-9; null or empty gives
     * false.
     */
    private static boolean isAllDigits(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }

        for (int i = 0; i < str.length(); ++i) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static void postWithToken(Handler handler, Runnable r, Object token) {
        postWithTokenDelayed(handler, r, token, 0);
    }

    /**
     * postAtTime with a token lets the callback be removed later with
     * removeCallbacksAndMessages(token); the due time is based on uptimeMillis, so time in deep
     * sleep does not count toward the delay. A null handler or runnable is silently ignored.
     */
    public static void postWithTokenDelayed(Handler handler, Runnable r, Object token, long delayMillis) {
        if (handler == null || r == null) {
            return;
        }
        handler.postAtTime(r, token, SystemClock.uptimeMillis() + delayMillis);
    }

    /**
     * Grades likeness by matching frames from the bottom of both stacks upward: 2 when both have
     * equal length and every frame matches, 1 when the matching run reaches two thirds (rounded
     * up) of the shorter stack, otherwise 0; null or empty input gives 0.
     */
    public static int compareStacks(AnnotatedStackTraceElement[] stack1,
                                    AnnotatedStackTraceElement[] stack2) {
        if (CanaryUtils.isArrayEmpty(stack1) || CanaryUtils.isArrayEmpty(stack2)) {

            return 0;
        }

        final int len = Math.min(stack1.length, stack2.length);

        // Float division keeps the fraction before ceil; e.g. lengths 9 and 6 give ceil(6.0)=6 and
        // ceil(4.0)=4, so 4 matching bottom frames are enough for a result of 1.
        final int thresholdHint1 = (int) Math.min(Math.ceil(stack1.length * 2 / 3.0F), Math.ceil(stack2.length * 2 / 3.0F));
        int thresholdHint2 = 0;
        for (int i = 0; i < len; ++i) {
            if (stack1[stack1.length - 1 - i].equals(stack2[stack2.length - 1 - i])) {
                thresholdHint2 += 1;
            } else {
                break;
            }
        }

        // Full equality needs the common run to cover both whole arrays, which also requires equal
        // lengths.
        if (thresholdHint2 == stack1.length && thresholdHint2 == stack2.length) {
            // 全部相等
            return 2;
        }

        if (thresholdHint2 >= thresholdHint1) {
            // 相似
            return 1;
        }

        // 不相等
        return 0;
    }

    /**
     * Looper.getQueue is public from API 23; older releases read the private mQueue field by
     * reflection. Either outcome goes to ViabilityMgr, which forwards only the first report for
     * MESSAGE_QUEUE.
     */
    public static MessageQueue getMessageQueue(Looper looper) {
        if (looper == null) {
            return null;
        }

        MessageQueue messageQueue = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            messageQueue = looper.getQueue();
        } else {
            try {
                messageQueue = getMessageQueueReflector().get(looper);
            } catch (Exception e) {
                ACLog.a("[getMessageQueue] " + e.getLocalizedMessage(), e);
            }
        }

        if (messageQueue == null) {
            ViabilityMgr.InstanceHolder.getInstance().markFailure(ViabilityType.MESSAGE_QUEUE);
        } else {
            ViabilityMgr.InstanceHolder.getInstance().markSuccess(ViabilityType.MESSAGE_QUEUE);
        }
        return messageQueue;
    }

    private static FieldAccessor<MessageQueue> getMessageQueueReflector() {
        // Double-checked locking: after the first build the fast path takes no lock.
        if (messageQueueReflector == null) {
            synchronized (CanaryUtils.class) {
                if (messageQueueReflector == null) {
                    messageQueueReflector = new FieldAccessor<>(Looper.class, "mQueue");
                }
            }
        }

        return messageQueueReflector;
    }


    /**
     * Looks up the hidden MessageQueue.removeSyncBarrier(int) on the main looper's queue and
     * invokes it with the given token; returns true only when the method was found and the call
     * did not throw.
     */
    public static boolean removeSyncBarrier(int token) {
        final MessageQueue messageQueue = getMessageQueue(Looper.getMainLooper());
        if (messageQueue != null) {
            try {
                final Method method =
                        ReflectUtil.findMethod(MessageQueue.class, "removeSyncBarrier", new Class[]{int.class});
                if (method != null) {
                    method.invoke(messageQueue, token);
                    return true;
                }
            } catch (Throwable e) {
                ACLog.a("[removeSyncBarrier] " + e.getLocalizedMessage(), e);
            }
        }
        return false;
    }

    /**
     * Message.setAsynchronous is public from API 22; earlier releases reach the same method
     * through a MethodInvoker built on each call. Asynchronous messages are not held back by a
     * sync barrier.
     */
    public static void setAsynchronous(Message msg) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            msg.setAsynchronous(true);
        } else {
            final Object[] args = new Object[]{true};
            final Class[] parameterTypes = new Class[]{boolean.class};
            final MethodInvoker setAsyncInvoker = new MethodInvoker(
                    Message.class,
                    "setAsynchronous",
                    parameterTypes
            );
            setAsyncInvoker.invoke(msg, args);
        }
    }

    /**
     * Null input and any throwable from the object's own hashCode both give 0, the latter after
     * logging; the other safe* methods follow the same pattern with "" or false.
     */
    public static int safeHashCode(Object obj) {
        try {
            return obj == null ? 0 : obj.hashCode();
        } catch (Throwable e) {
            ACLog.a(e.getLocalizedMessage(), e);
        }
        return 0;
    }

    public static int safeArrayHashCode(Object[] array) {
        try {
            // Arrays.hashCode calls each element's hashCode, so a single throwing element makes
            // the whole result 0.
            return array == null ? 0 : Arrays.hashCode(array);
        } catch (Throwable e) {
            ACLog.a(e.getLocalizedMessage(), e);
        }
        return 0;
    }

    public static String getCanonicalClassName(Object obj) {
        try {
            // getCanonicalName returns null for anonymous and local classes, so the result can be
            // null even for a non-null object.
            return obj == null ? "" : obj.getClass().getCanonicalName();
        } catch (Throwable e) {
            ACLog.a(e.getLocalizedMessage(), e);
        }
        return "";
    }

    public static String safeToString(Object obj) {
        try {
            return obj == null ? "" : obj.toString();
        } catch (Throwable e) {
            ACLog.a(e.getLocalizedMessage(), e);
        }
        return "";
    }

    public static String safeArrayToString(Object[] array) {
        try {
            return array == null ? "" : Arrays.toString(array);
        } catch (Throwable e) {
            ACLog.a(e.getLocalizedMessage(), e);
        }
        return "";
    }

    /**
     * Two nulls are equal, and a null first argument never reaches equals.
     */
    public static boolean safeEquals(Object obj1, Object obj2) {
        try {
            if (obj1 == null) {
                return obj2 == null;
            }
            return obj1.equals(obj2);
        } catch (Throwable e) {
            ACLog.a(e.getLocalizedMessage(), e);
        }
        return false;
    }

    public static boolean safeArrayEquals(Object[] array1, Object[] array2) {
        try {
            // Arrays.equals treats two null arrays as equal and compares elements with equals.
            return Arrays.equals(array1, array2);
        } catch (Throwable e) {
            ACLog.a(e.getLocalizedMessage(), e);
        }
        return false;
    }

}
