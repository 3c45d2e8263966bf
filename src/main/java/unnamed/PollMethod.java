/*
 * Identifies a method by class name and method name so that a stack frame can be tested against it
 * by exact string equality on both names. An empty name throws in debug mode and otherwise becomes
 * an empty string. Both names are trimmed, and equals and hashCode use both, so identical pairs
 * collapse into one entry in a HashSet.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.android.dingtalk.anrcanary.base.stack.AnnotatedStackTraceElement;
import com.alibaba.android.dingtalk.anrcanary.base.utils.ANRCanaryException;

public final class PollMethod {

    private final String className;
    private final String methodName;

    public PollMethod(String className, String methodName) {
        if (TextUtils.isEmpty(className)) {
            if (ANRCanaryRuntime.isDebug()) {
                throw new ANRCanaryException("init PollMethod class is empty");
            }
            className = "";
        }
        if (TextUtils.isEmpty(methodName)) {
            if (ANRCanaryRuntime.isDebug()) {
                throw new ANRCanaryException("init PollMethod methodName is empty");
            }
            methodName = "";
        }
        // Trimming means a name given with surrounding spaces still matches the frame's exact
        // class name.
        this.className = className.trim();
        this.methodName = methodName.trim();
    }

    /**
     * A null element, or one without a StackTraceElement, never matches.
     */
    public final boolean matches(AnnotatedStackTraceElement st) {
        if (st == null) {
            return false;
        }
        StackTraceElement ste = st.getStackTraceElement();
        if (ste == null) {
            return false;
        }
        // Comparison is exact and case-sensitive. A nested class must be given in its $ form, as
        // getClassName reports it.
        return this.className.equals(ste.getClassName())
                && this.methodName.equals(ste.getMethodName());
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PollMethod that = (PollMethod) o;

        // The null branches cover both fields, although the constructor always stores non-null
        // trimmed strings.
        if (className != null ? !className.equals(that.className) : that.className != null)
            return false;
        return methodName != null ? methodName.equals(that.methodName) : that.methodName == null;

    }

    @Override
    public final int hashCode() {
        // Combines both names in the usual 31-multiplier pattern, consistent with equals.
        int result = className != null ? className.hashCode() : 0;
        result = 31 * result + (methodName != null ? methodName.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "PollMethod{" +
                "className='" + className + '\'' +
                ", methodName='" + methodName + '\'' +
                '}';
    }
}
