/*
 * Checks CanaryUtils.computeStackHash. A leading platform frame (Object.wait), an inner-class "$1"
 * suffix, a "$lambda$0" method suffix and frames after Handler.dispatchMessage (Looper.loop) do
 * not change the hash, so the noisy stack hashes like the plain one. Different app frames give a
 * different hash. A stack made only of a platform frame gives Integer.MIN_VALUE, and an empty
 * stack gives 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.alibaba.android.dingtalk.anrcanary.base.stack.AnnotatedStackTraceElement;

import org.junit.Test;

public class StackSignatureTest {

    /**
     * Splits each frame at its last dot, so "com.app.Feed$1.load" becomes class "com.app.Feed$1"
     * and method "load". The line number is the frame's index, so equal hashes for stacks of
     * different lengths also show that line numbers do not count.
     */
    private static AnnotatedStackTraceElement[] stack(String... frames) {
        AnnotatedStackTraceElement[] result = new AnnotatedStackTraceElement[frames.length];
        for (int i = 0; i < frames.length; i++) {
            int dot = frames[i].lastIndexOf('.');
            result[i] = new AnnotatedStackTraceElement(new StackTraceElement(
                    frames[i].substring(0, dot), frames[i].substring(dot + 1), "F.java", i));
        }
        return result;
    }

    @Test
    public void platformTopFramesLambdaSuffixesAndFramesBelowTheLooperDoNotCount() {
        int plain = CanaryUtils.computeStackHash(stack("com.app.Feed.load", "com.app.Feed.refresh", "android.os.Handler.dispatchMessage"));
        int noisy = CanaryUtils.computeStackHash(stack("java.lang.Object.wait", "com.app.Feed$1.load",
                "com.app.Feed.refresh$lambda$0", "android.os.Handler.dispatchMessage", "android.os.Looper.loop"));
        assertEquals(plain, noisy);
        assertNotEquals(plain, CanaryUtils.computeStackHash(stack("com.app.Feed.save", "com.app.Feed.refresh")));
        assertEquals(Integer.MIN_VALUE, CanaryUtils.computeStackHash(stack("java.lang.Thread.run")));
        assertEquals(0, CanaryUtils.computeStackHash(new AnnotatedStackTraceElement[0]));
    }
}
