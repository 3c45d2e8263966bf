/*
 * Unwraps an AnnotatedStackTraceElement to its StackTraceElement. Null yields null, and any other
 * type throws ClassCastException.
 */
package unnamed;

import com.alibaba.android.dingtalk.anrcanary.base.aggre.IStackFrameGetter;
import com.alibaba.android.dingtalk.anrcanary.base.stack.AnnotatedStackTraceElement;

final class AnnotatedStackFrameGetter implements IStackFrameGetter {
    @Override
    public StackTraceElement getFrame(Object frameWrapper) {
        return frameWrapper != null ? ((AnnotatedStackTraceElement) frameWrapper).getStackTraceElement() : null;
    }
}
