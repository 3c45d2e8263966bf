/*
 * Treats the frame wrapper as a plain StackTraceElement. Null passes through, and any other type
 * throws ClassCastException.
 */
package unnamed;

import com.alibaba.android.dingtalk.anrcanary.base.aggre.IStackFrameGetter;

final class StackTraceFrameGetter implements IStackFrameGetter {
    @Override
    public StackTraceElement getFrame(Object frameWrapper) {
        return (StackTraceElement) frameWrapper;
    }
}
