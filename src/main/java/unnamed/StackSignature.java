/*
 * Reduces a thread's annotated stack to an int signature, so stacks with the same meaningful
 * frames compare equal. Each frame is converted to a StackTraceElement and classified by
 * class-name prefix against ignoreRules. It is then dropped, used to stop the walk, or turned into
 * a class or class.method string. The strings go into a sorted, de-duplicated set whose hashCode
 * is the result, so frame order and repetition do not change it.
 */
package unnamed;

import com.alibaba.android.dingtalk.anrcanary.base.aggre.IStackFrameGetter;
import com.alibaba.android.dingtalk.anrcanary.base.aggre.IgnoreType;
import com.alibaba.android.dingtalk.anrcanary.base.stack.AnnotatedStackTraceElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public final class StackSignature {

    // 空栈签名
    private static final int INVALID_STACK_HASH = 0x80000000; //Integer.MIN_VALUE
    // 栈帧获取器
    private static final IStackFrameGetter frameGetter = new AnnotatedStackFrameGetter();
    private static final StackTraceFrameGetter classifyFrame = new StackTraceFrameGetter();
    // 忽略规则
    private static final List<IgnoreRule> ignoreRules = new ArrayList<>();

    static {
        // 到达 IgnoreType.BOTTOM 后，其下层栈就不再处理
        ignoreRules.add(new IgnoreRule(IgnoreType.BOTTOM, "android.app.Instrumentation"));
        // Rules are tried in list order and the first prefix match wins. So android.os.Handler is
        // caught here as BOTTOM before the broader android.os TOP_ELEMENT rule below can match it.
        ignoreRules.add(new IgnoreRule(IgnoreType.BOTTOM, "android.os.Handler"));
        ignoreRules.add(new IgnoreRule(IgnoreType.BOTTOM, "android.view.Choreographer"));
        ignoreRules.add(new IgnoreRule(IgnoreType.BOTTOM, "android.view.ViewRootImpl"));
        ignoreRules.add(new IgnoreRule(IgnoreType.BOTTOM, "com.android.internal.os.RuntimeInit"));
        ignoreRules.add(new IgnoreRule(IgnoreType.BOTTOM, "com.android.internal.os.ZygoteInit"));
        ignoreRules.add(new IgnoreRule(IgnoreType.BOTTOM, "com.android.internal.policy.DecorView"));
        ignoreRules.add(new IgnoreRule(IgnoreType.BOTTOM, "java.lang.Thread"));
        ignoreRules.add(new IgnoreRule(IgnoreType.BOTTOM, "java.util.concurrent.FutureTask"));
        ignoreRules.add(new IgnoreRule(IgnoreType.BOTTOM, "java.util.concurrent.ThreadPoolExecutor"));
        ignoreRules.add(new IgnoreRule(IgnoreType.BOTTOM, "java.util.TimerThread"));
        // 到达 IgnoreType.ELEMENT 类型时，就跳过这一个栈帧
        ignoreRules.add(new IgnoreRule(IgnoreType.ELEMENT, "android.widget.AbsListView"));
        ignoreRules.add(new IgnoreRule(IgnoreType.ELEMENT, "android.widget.HwAbsListView"));
        // 到达 IgnoreType.ELEMENT_METHOD 类型时，只保留类名，忽略方法名
        ignoreRules.add(new IgnoreRule(IgnoreType.ELEMENT_METHOD, "android.widget.ListView"));
        // 到达 IgnoreType.TOP_ELEMENT 类型且位于栈顶时，就跳过这一个栈帧
        ignoreRules.add(new IgnoreRule(IgnoreType.TOP_ELEMENT, "android.app"));
        ignoreRules.add(new IgnoreRule(IgnoreType.TOP_ELEMENT, "android.os"));
        ignoreRules.add(new IgnoreRule(IgnoreType.TOP_ELEMENT, "android.view"));
        ignoreRules.add(new IgnoreRule(IgnoreType.TOP_ELEMENT, "dalvik.system"));
        ignoreRules.add(new IgnoreRule(IgnoreType.TOP_ELEMENT, "java.io"));
        ignoreRules.add(new IgnoreRule(IgnoreType.TOP_ELEMENT, "java.lang"));
        ignoreRules.add(new IgnoreRule(IgnoreType.TOP_ELEMENT, "java.util"));
        ignoreRules.add(new IgnoreRule(IgnoreType.TOP_ELEMENT, "sun.misc"));
        ignoreRules.add(new IgnoreRule(IgnoreType.TOP_ELEMENT, "sun.nio"));
    }

    /**
     * 获取某一只线程堆栈的堆栈签名
     *
     * @param elements 线程堆栈
     * @return 堆栈签名
     */
    public static int stackHash(AnnotatedStackTraceElement[] elements) {
        // Empty input returns 0, while a stack whose frames are all filtered out returns
        // INVALID_STACK_HASH, which keeps the two cases apart.
        if (CanaryUtils.isArrayEmpty(elements)) {
            return 0;
        }

        // 去重并排序的签名元素
        Set<String> list = new TreeSet<>();
        // top stays true until the first frame is kept, so TOP_ELEMENT rules drop every leading
        // frame in those packages. Example: for [java.lang.Object.wait, com.foo.Bar.run,
        // java.util.HashMap.get], Object.wait is skipped and Bar.run is kept.
        // java.util.HashMap.get is then kept too, because top is false by then.
        boolean top = true;
        for (AnnotatedStackTraceElement info : elements) {
            if (info == null) {
                continue;
            }
            StackTraceElement trace = frameGetter.getFrame(info);
            if (trace == null) {
                continue;
            }
            // 分析这个栈帧属于哪一种类型
            Sentinel state;
            IgnoreType type = classifyFrame(trace, top);
            if (IgnoreType.ELEMENT.equals(type) || IgnoreType.TOP_ELEMENT.equals(type)) {
                // 不生成签名，但是仍需要继续
                state = Sentinel.DEFAULT;
            } else if (IgnoreType.BOTTOM.equals(type)) {
                // 不生成签名，并且不再继续
                state = Sentinel.NONE;
            } else {
                // Both NONE and ELEMENT_METHOD reach this branch; ELEMENT_METHOD keeps only the
                // class name.
                boolean elementOnly = IgnoreType.ELEMENT_METHOD.equals(type);
                // 生成签名，并继续
                StringBuilder builder = new StringBuilder();
                String clazzName = trace.getClassName();
                // Everything from the first $ is cut. So com.foo.Bar$1 and com.foo.Bar give the
                // same name, and a method lambda$run$0 becomes lambda.
                if(clazzName.contains("$")) {
                    clazzName = clazzName.substring(0, clazzName.indexOf("$"));
                }
                builder.append(clazzName);
                if (!elementOnly) {
                    builder.append(".");
                    String methodName = trace.getMethodName();
                    if(methodName.contains("$")){
                        methodName = methodName.substring(0, methodName.indexOf("$"));
                    }
                    builder.append(methodName);
                }
                state = new Sentinel(builder.toString());
            }
            if (Sentinel.DEFAULT.equals(state)) {
                continue;
            }
            if (Sentinel.NONE.equals(state)) {
                break;
            }
            // 加入签名集合
            list.add(state.name);
            top = false;
        }

        if (list.isEmpty()) {
            return INVALID_STACK_HASH;
        }
        // A Set's hash is the sum of its element hashes, so it depends only on which names were
        // kept.
        return list.hashCode();
    }

    /**
     * 对栈帧元素分类
     *
     * @param trace 栈帧元素
     * @param top   是否是当前栈顶
     * @return 推断出来的元素类型
     */
    private static IgnoreType classifyFrame(StackTraceElement trace, boolean top) {
        // The class name is trimmed before matching. A TOP_ELEMENT rule matches only while top is
        // true; every other rule type matches anywhere in the stack.
        String clazz = trace.getClassName().trim();
        for (IgnoreRule rule : ignoreRules) {
            boolean matched = clazz.startsWith(rule.pattern) && (!IgnoreType.TOP_ELEMENT.equals(rule.type) || top);
            if (matched) {
                return rule.type;
            }
        }

        // 统一返回 IgnoreType.NONE，需注意调用方的处理
        return IgnoreType.NONE;
    }

}
