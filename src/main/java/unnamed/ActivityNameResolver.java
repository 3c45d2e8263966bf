/*
 * Maps an ANR fallback token and the sampled stacks to a short component class name.
 * resolveComponentName picks a strategy from the token. "fakeIdle" searches the middle sample for
 * a receiver's onReceive. Tokens naming generic UI handlers fall back to the top activity. Tokens
 * naming lifecycle dispatch handlers search the middle sample for a lifecycle callback.
 * getMiddleFrameElements supplies the frames, getSimpleName2 strips the package, and every
 * unresolved path yields an empty string. The three lists are filled once at class load and are
 * only read afterwards.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.dingtalk.anrcanary.base.stack.AnnotatedStackTraceElement;
import com.alibaba.android.dingtalk.anrcanary.data.StackTraceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 将栈帧解析为组件名
 *
 */
public final class ActivityNameResolver {
    /**
     * Matched by exact method name only, so any class's method named, for example, onCreate or
     * onReceive counts as a component callback.
     */
    private static final List<String> lifecycleMethods = new ArrayList<String>();
    /**
     * Each entry is tested with contains against the token. One hit means the stuck message
     * belongs to framework UI work rather than one component, so the top activity is reported.
     */
    private static final List<String> handlerClassNames;
    /**
     * Handlers whose messages run component lifecycle or local broadcasts; for these the component
     * is read from the stack, not from the token.
     */
    private static final List<String> threadHandlerClassNames;

    static {
        lifecycleMethods.add("onCreate");
        lifecycleMethods.add("onStart");
        lifecycleMethods.add("onRestart");
        lifecycleMethods.add("onResume");
        lifecycleMethods.add("onNewIntent");
        lifecycleMethods.add("onPause");
        lifecycleMethods.add("onStop");
        lifecycleMethods.add("onDestroy");
        lifecycleMethods.add("onStartCommand");
        lifecycleMethods.add("onBind");
        lifecycleMethods.add("onUnbind");
        lifecycleMethods.add("onRebind");
        lifecycleMethods.add("onServiceConnected");
        lifecycleMethods.add("onServiceDisconnected");
        lifecycleMethods.add("onBindingDied");
        lifecycleMethods.add("onReceive");
    }

    static {
        handlerClassNames = new ArrayList<String>();
        handlerClassNames.add("Choreographer$FrameHandler");
        handlerClassNames.add("ViewRootImpl$ViewRootHandler");
        handlerClassNames.add("SurfaceTexture$1");
        handlerClassNames.add("Toast$TN$1");
        handlerClassNames.add("FragmentActivity$1");
        handlerClassNames.add("AccessibilityInteractionController$PrivateHandler");
        handlerClassNames.add("IInputConnectionWrapper$MyHandler");
    }

    static {
        threadHandlerClassNames = new ArrayList<String>();
        threadHandlerClassNames.add("ActivityThread$H");
        threadHandlerClassNames.add("LocalBroadcastManager$1");
    }

    /**
     * 解析组件名称
     *
     * @param stacks  热点栈帧列表
     * @param fbToken FallBack token
     * @return 组件名称
     */
    public static String resolveComponentName(List<StackTraceInfo> stacks,
                                              String fbToken) {
        // A null or empty token gives no basis for any strategy.
        if (TextUtils.isEmpty(fbToken)) {
            return "";
        }

        //FakeIdle
        if ("fakeIdle".equals(fbToken)) {
            String componentName = "";
            AnnotatedStackTraceElement[] elements = getMiddleFrameElements(stacks);
            if (!CanaryUtils.isArrayEmpty(elements)) {

                // The scan starts at index k-1, the stack bottom, and once a ReceiverDispatcher
                // frame sets the flag it stays set. From then on, the first onReceive frame above
                // it wins. The flag is set before the method check on the same frame, so a
                // ReceiverDispatcher frame whose method is onReceive is itself chosen. Example:
                // bottom ... ReceiverDispatcher$Args.run, then com.x.MyReceiver.onReceive gives
                // "MyReceiver".
                boolean foundDispatcher = false;
                int k = elements.length;
                for (int i = 0; i < k; i++) {
                    //从下到上，遇到ReceiverDispatcher之后，第一个onReceive所在的类就是组件
                    AnnotatedStackTraceElement element = elements[k - 1 - i];
                    if (element == null) {
                        continue;
                    }
                    StackTraceElement stackTraceElement = element.getStackTraceElement();
                    if (stackTraceElement == null) {
                        continue;
                    }
                    String className = stackTraceElement.getClassName();
                    if (!TextUtils.isEmpty(className) && className.contains("ReceiverDispatcher")) {
                        foundDispatcher = true;
                    }
                    if (foundDispatcher && "onReceive".equals(stackTraceElement.getMethodName())) {
                        componentName = getSimpleName2(className);
                        break;
                    }
                }

            }

            // With no receiver frame found, fakeIdle is attributed to the top activity; the result
            // is still "" when no activity is tracked.
            return !TextUtils.isEmpty(componentName) ? componentName : getTopActivityName();
        }

        // Only a substring match is needed, so a Message description that embeds
        // "Choreographer$FrameHandler" anywhere qualifies.
        boolean isGenericHandler = false;
        for (String name : handlerClassNames) {
            if (fbToken.contains(name)) {
                isGenericHandler = true;
                break;
            }
        }
        //最高层的Activity
        if (isGenericHandler) {
            return getTopActivityName();
        }

        // Checked only after the generic list, so a token that contains names from both lists is
        // treated as generic.
        boolean isThreadHandler = false;
        for (String handlerClassName : threadHandlerClassNames) {
            if (fbToken.contains(handlerClassName)) {
                isThreadHandler = true;
                break;
            }
        }
        //栈帧中生命周期的某个函数
        if (isThreadHandler) {
            AnnotatedStackTraceElement[] elements = getMiddleFrameElements(stacks);
            if (!CanaryUtils.isArrayEmpty(elements)) {

                int k = elements.length;
                // The scan runs bottom-up, so the outermost lifecycle call wins. If
                // MainActivity.onCreate calls Helper.onStart, the result is "MainActivity".
                for (int i = 0; i < k; i++) {
                    //从下到上，如果某一层方法名可以在lifecycleMethods中找到，则它就是组件
                    AnnotatedStackTraceElement element = elements[k - 1 - i];
                    if (element == null) {
                        continue;
                    }
                    StackTraceElement stackTraceElement = element.getStackTraceElement();
                    if (stackTraceElement == null) {
                        continue;
                    }
                    String methodName = stackTraceElement.getMethodName();
                    if (lifecycleMethods.contains(methodName)) {
                        return getSimpleName2(stackTraceElement.getClassName());
                    }
                }

            }
        }

        // Reached for a thread-handler token with no lifecycle frame, or for a token that matches
        // neither list.
        return "";
    }

    /**
     * Uses the runtime class's getSimpleName, so an anonymous activity subclass yields "", the
     * same as having no activity.
     */
    private static String getTopActivityName() {
        Activity activity = ActivityTracker.getTopActivity();
        return activity == null ? "" : activity.getClass().getSimpleName();
    }

    /**
     * 取出列表中间位置的栈采样的注解栈帧
     *
     * @param stacks 热点栈帧列表
     * @return 中间位置采样的注解栈帧
     */
    private static AnnotatedStackTraceElement[] getMiddleFrameElements(List<StackTraceInfo> stacks) {
        // Only the sample at index size/2 is inspected. With 5 samples that is index 2, and with 4
        // it is also index 2, the upper middle.
        if (CanaryUtils.isEmpty(stacks)) {
            return null;
        }

        StackTraceInfo middleStackInfo = stacks.get(stacks.size() / 2);
        if (middleStackInfo == null) {
            return null;
        }

        return middleStackInfo.getStackTraceElements();
    }

    /**
     * 取出最后一个点后的文本
     *
     * @param fullName 类的全名
     * @return 简名
     */
    private static String getSimpleName2(String fullName) {
        if (TextUtils.isEmpty(fullName)) {
            return "";
        }

        // Cuts at the last dot, so "a.b.Outer$Inner" gives "Outer$Inner" and keeps the $
        // separator. A name with no dot is returned unchanged.
        int indexOfDot = fullName.lastIndexOf('.');
        if (indexOfDot < 0) {
            return fullName;
        }

        return fullName.substring(indexOfDot + 1);
    }
}
