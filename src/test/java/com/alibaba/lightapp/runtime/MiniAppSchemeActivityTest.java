/*
 * Opens MiniAppSchemeActivity with open_mini_app deep links and checks the outcome. A known app id
 * starts that app at the page given in the link. An unknown id starts the link's fallback URL and
 * records an OpenFail2 statistic with openStatus 404. The work finishes after create returns, so
 * waitFor polls while idling the main looper.
 */
package com.alibaba.lightapp.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.AppManager;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.statistics.Statistics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import dingtalk.alipay.mobile.nebula.provider.H5AppProvider;
import dingtalk.alipay.mobile.nebulacore.manager.H5ProviderManagerImpl;
import unnamed.SpmTracker;

@RunWith(RobolectricTestRunner.class)
public class MiniAppSchemeActivityTest {

    @Before
    public void setUp() {
        Doraemon.sContext = RuntimeEnvironment.getApplication();
    }

    private Activity open(String url) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        link.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolving the link first checks that the manifest maps this deep link to an activity of
        // the app, not only that the activity can be built directly.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0));
        return Robolectric.buildActivity(MiniAppSchemeActivity.class, link).create().get();
    }

    private static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
        // Up to 100 rounds of 50 ms, about five seconds; each round idles the main looper so
        // posted work can run, and a timeout returns silently, leaving the assertions to fail.
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void aMiniAppLinkStartsTheKnownAppAtItsPage() throws Exception {
        H5AppProvider provider = (H5AppProvider) H5ProviderManagerImpl.getInstance().getProvider(H5AppProvider.class.getName());
        // Registers app 2021001 with the H5 app provider so that the link names a known app.
        provider.putApp("2021001", "1.0.0", "{\"appOwnerOrgId\":\"456\"}");
        final AppManager appManager = RVProxy.get(AppManager.class);

        open("dingtalk://dingtalkclient/action/open_mini_app?miniAppId=2021001&packageType=1&page=pages%2Findex");
        waitFor(() -> appManager.findAppByAppId("2021001") != null);

        App app = appManager.findAppByAppId("2021001");
        assertNotNull(app);
        // The page parameter arrives URL-encoded as pages%2Findex and is decoded into the start
        // params.
        assertEquals("pages/index", app.getStartParams().getString("page"));
    }

    @Test
    public void anUnknownAppOpensTheFallbackAndReportsTheFailure() throws Exception {
        final Activity activity = open("dingtalk://dingtalkclient/action/open_mini_app?miniAppId=404404&packageType=1"
                + "&fallbackUrl=https%3A%2F%2Fmini.example%2Ffallback");
        final Intent[] opened = new Intent[1];
        // The assignment inside the lambda keeps the started intent, because
        // getNextStartedActivity removes it from the shadow's queue.
        waitFor(() -> (opened[0] = shadowOf(activity).getNextStartedActivity()) != null);

        assertNotNull(opened[0]);
        assertEquals("https://mini.example/fallback", opened[0].getDataString());
        boolean reported = false;
        for (Statistics.Record record : SpmTracker.getStatistics().getRecords()) {
            // The failure record is found in SpmTracker's statistics by its point and its
            // openStatus dimension.
            reported |= "OpenFail2".equals(record.point) && "404".equals(record.dimensions.get("openStatus"));
        }
        assertTrue(reported);
    }
}
