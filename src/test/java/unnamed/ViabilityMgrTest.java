/*
 * Tests that ViabilityMgr tells its listeners about each viability type only once: the first
 * result for a type is reported and later results for it are dropped. Fetching the main message
 * queue through CanaryUtils reports MESSAGE_QUEUE as a success, so the later failure for that type
 * is not reported. DEAD_LOOP_DETECT reports its failure, and the success that follows is dropped.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.dingtalk.anrcanary.base.viability.IViabilityListener;
import com.alibaba.android.dingtalk.anrcanary.base.viability.ViabilityResult;
import com.alibaba.android.dingtalk.anrcanary.base.viability.ViabilityType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ViabilityMgrTest {

    @Test
    public void onlyTheFirstResultOfATypeIsReported() {
        CanaryTestSupport.monitor();
        ViabilityMgr mgr = ViabilityMgr.InstanceHolder.getInstance();
        // earlier tests of this run may have reported already
        ReflectionHelpers.<Set<?>>getField(mgr, "viabilitySet").clear();
        // Each report is recorded as "type:result", which the final string comparison relies on.
        final List<String> reports = new ArrayList<>();
        mgr.listeners.addListener(new IViabilityListener() {
            @Override
            public void notifyViability(ViabilityType type, ViabilityResult result, int errorCode) {
                reports.add(type + ":" + result);
            }
        });

        // This call reports MESSAGE_QUEUE as a success, which comes before the failure marked
        // below.
        CanaryUtils.getMessageQueue(android.os.Looper.getMainLooper());
        mgr.markFailure(ViabilityType.MESSAGE_QUEUE);
        mgr.markFailure(ViabilityType.DEAD_LOOP_DETECT);
        mgr.markSuccess(ViabilityType.DEAD_LOOP_DETECT);

        assertEquals("[MESSAGE_QUEUE:SUCCESS, DEAD_LOOP_DETECT:FAIL]", reports.toString());
    }
}
