/*
 * Tests UcRenderMonitor with the render-process-gone alarm switch on. A gone render process raises
 * the count to 1, logs a RenderProcessGone record with count "1", and installs the monitor's UC
 * client on the view. A later web view event 107, followed by ten seconds of main looper time,
 * resets the count to 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.doraemon.statistics.Statistics;
import com.uc.webview.export.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UcRenderMonitorTest {

    @Test
    public void aGoneRenderProcessIsReportedRetriedAndItsCountResetAfterReady() {
        GaeaConfigInterface.getInstance().updateString("lightapp", "ra_511x_uc_render_process_gone_alarm_android", "true");
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        UcRenderMonitor monitor = new UcRenderMonitor();

        monitor.onRenderProcessGone(view, "https://mini.example/", "crashed");
        // Runs the work the gone handler posted before anything is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(1, monitor.renderProcessGoneCount);
        assertSame(monitor.ucClient, view.getUCExtension().getClient());
        boolean reported = false;
        // Any one record with this point and count "1" is enough to pass.
        for (Statistics.Record record : SpmTracker.getStatistics().getRecords()) {
            reported |= "RenderProcessGone".equals(record.point) && "1".equals(record.dimensions.get("count"));
        }
        assertTrue(reported);

        monitor.ucClient.onWebViewEvent(view, 107, null);
        // The reset needs main looper time to pass after the event, and ten seconds of idling is
        // enough to reach it.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(0, monitor.renderProcessGoneCount);
    }
}
